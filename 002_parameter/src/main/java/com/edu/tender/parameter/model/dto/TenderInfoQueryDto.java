/*
 * Query parameters for listing tender info by name; equality ignores the inherited query fields.
 */
package com.edu.tender.parameter.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标信息查询DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenderInfoQueryDto extends BaseQueryDto {

    @ApiModelProperty("名称")
    private String name;
}
