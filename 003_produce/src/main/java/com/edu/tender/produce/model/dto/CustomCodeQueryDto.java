/*
 * Query filter that adds only a code prefix to BaseQueryDto and is the argument of
 * CustomCodeMapper.countInfoByPrefix; Lombok supplies a builder and both constructors.
 */
package com.edu.tender.produce.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 自定义编码查询封装实体DTO
 *
 * @ClassName CustomCodeQueryDto.java
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CustomCodeQueryDto extends BaseQueryDto {

    @ApiModelProperty("编码前缀")
    private String prefix;
}
