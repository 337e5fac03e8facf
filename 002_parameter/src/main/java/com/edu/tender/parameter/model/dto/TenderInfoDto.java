/*
 * Request body for saving tender info: a name, a code and its files; equals and hashCode ignore
 * inherited fields because callSuper is false.
 */
package com.edu.tender.parameter.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标信息DTO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenderInfoDto extends BaseDto {

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("文件列表")
    private List<TenderFileDto> fileList;
}
