package com.edu.common.core.service;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public interface BaseService<T> extends IService<T> {
}
