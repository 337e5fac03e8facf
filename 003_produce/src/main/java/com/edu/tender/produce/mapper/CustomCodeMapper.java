/*
 * MyBatis mapper for custom codes that adds two things to the IBaseMapper operations: a row count
 * by prefix, taken from a CustomCodeQueryDto, and a single-row lookup by prefix and delete flag.
 */
package com.edu.tender.produce.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.produce.model.dto.CustomCodeQueryDto;
import com.edu.tender.produce.model.entity.CustomCode;

import org.apache.ibatis.annotations.Param;

public interface CustomCodeMapper extends IBaseMapper<CustomCode> {

    /**
     * 根据前缀统计自定义编码信息
     * @param customCodeQueryDto
     * @return
     */
    Integer countInfoByPrefix(CustomCodeQueryDto customCodeQueryDto);

    /**
     * 根据前缀查询自定义编码信息
     * @param prefix
     * @param delFlag
     * @return
     */
    CustomCode getByPrefix(@Param("prefix") String prefix, @Param("delFlag") String delFlag);

}
