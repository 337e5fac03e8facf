package com.edu.common.core.query.analysis;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.query.annotation.QueryField;

import java.lang.reflect.Field;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Builds eq / like conditions from the @QueryField fields of a query DTO that hold a value.
 */
public class QueryAnalysis {

    public static <T> QueryWrapper<T> getQueryWrapper(Class<T> entityClass, Object dto) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        wrapper.setEntityClass(entityClass);
        for (Field field : ReflectUtil.getFields(dto.getClass())) {
            QueryField queryField = field.getAnnotation(QueryField.class);
            Object value = ReflectUtil.getFieldValue(dto, field);
            if (queryField == null || ObjectUtil.isEmpty(value)) {
                continue;
            }
            String column = StrUtil.toUnderlineCase(field.getName());
            switch (queryField.type()) {
                case LIKE:
                    wrapper.like(column, value);
                    break;
                default:
                    wrapper.eq(column, value);
            }
        }
        return wrapper;
    }

    public static <T> LambdaQueryWrapper<T> getLambdaQueryWrapper(Class<T> entityClass, Object dto) {
        return getQueryWrapper(entityClass, dto).lambda();
    }
}
