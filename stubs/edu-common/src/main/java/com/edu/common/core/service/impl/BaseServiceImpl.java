package com.edu.common.core.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.extension.toolkit.SqlHelper;
import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.mapper.IBaseMapper;
import com.edu.common.core.service.BaseService;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class BaseServiceImpl<M extends IBaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

    /**
     * 按条件查询，给出页码与页大小时分页，否则返回全部；每行复制为 voClass
     */
    public <V> PageVo<V> list(Wrapper<T> wrapper, BaseQueryDto queryDto, Class<V> voClass) {
        if (queryDto.getPageNum() != null && queryDto.getPageSize() != null) {
            Page<T> page = page(new Page<>(queryDto.getPageNum(), queryDto.getPageSize()), wrapper);
            return new PageVo<>(copy(page.getRecords(), voClass), (int) page.getTotal());
        }
        List<T> rows = list(wrapper);
        return new PageVo<>(copy(rows, voClass), rows.size());
    }

    private static <T, V> List<V> copy(List<T> rows, Class<V> voClass) {
        return rows.stream().map(row -> CglibUtil.copy(row, voClass)).collect(Collectors.toList());
    }

    /**
     * 未删除的记录中是否有 column = value
     */
    public Boolean exists(String column, Object value) {
        return count(new QueryWrapper<T>().eq(column, value)) > 0;
    }

    /**
     * 除 id 这条外，未删除的记录中没有 column = value
     */
    public Boolean unique(Long id, String column, Object value) {
        return count(new QueryWrapper<T>().eq(column, value).ne(id != null, "id", id)) == 0;
    }

    /**
     * Soft-deletes in one statement: the ids come from the controllers as text.
     */
    @Override
    public boolean removeByIds(Collection<?> list) {
        return !CollectionUtils.isEmpty(list) && SqlHelper.retBool(getBaseMapper().deleteBatchIds(list));
    }
}
