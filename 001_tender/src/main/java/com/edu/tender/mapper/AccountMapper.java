/*
 * MyBatis mapper that returns account rows as string-to-string maps, filtered by a delete-flag
 * parameter.
 */
package com.edu.tender.mapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface AccountMapper {
    List<Map<String, String>> listAccountInfo(@Param("delFlag") String delFlag);
}
