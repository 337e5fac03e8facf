package com.edu.common.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public interface IBaseMapper<T> extends BaseMapper<T> {
}
