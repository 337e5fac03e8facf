package com.edu.common.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.OptimisticLockerInnerInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.edu.common.base.enums.GlobalEnum;

import java.time.LocalDateTime;

import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Registers paging, optimistic locking and the filling of the BaseEntity columns. Sign-in is the platform's
 * service and is not rebuilt: the signed-in account is taken from the request header "account".
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        interceptor.addInnerInterceptor(new OptimisticLockerInnerInterceptor());
        return interceptor;
    }

    @Bean
    public MetaObjectHandler metaObjectHandler() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                setFieldValByName("delFlag", GlobalEnum.DEL_FLAG.正常.getValue(), metaObject);
                setFieldValByName("createdBy", account(), metaObject);
                setFieldValByName("createdTime", LocalDateTime.now(), metaObject);
                updateFill(metaObject);
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                setFieldValByName("updatedBy", account(), metaObject);
                setFieldValByName("updatedTime", LocalDateTime.now(), metaObject);
            }
        };
    }

    /**
     * 当前登录账号：请求头 account，没有请求或没有该头时为 null
     */
    private static String account() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        if (attributes == null) {
            return null;
        }
        HttpServletRequest request = attributes.getRequest();
        return request.getHeader("account");
    }
}
