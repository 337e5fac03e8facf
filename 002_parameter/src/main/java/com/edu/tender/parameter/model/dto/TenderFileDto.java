/*
 * Carries one tender file in a request: stored path and name, original upload name, and a string
 * type code, "1" or "2".
 */
package com.edu.tender.parameter.model.dto;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 投标文件DTO
 */
@Data
public class TenderFileDto {

    @ApiModelProperty("文件路径")
    private String filePath;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("文件原始名称")
    private String fileOriginalName;

    @ApiModelProperty("文件类型：1--样品图，2--附件")
    private String fileType;
}
