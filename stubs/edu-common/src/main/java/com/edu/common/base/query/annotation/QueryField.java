package com.edu.common.base.query.annotation;

import com.edu.common.base.query.dto.QueryType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Marks a query DTO field that QueryAnalysis turns into a condition on the column of the same name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryField {

    QueryType type() default QueryType.EQ;
}
