/*
 * Holds one custom code rule: prefix, start number, increment step, code length, current value and
 * placeholder, with getters, setters and equality generated by Lombok @Data.
 */
package com.edu.tender.produce.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CustomCodeDto extends BaseDto {

    @ApiModelProperty("编码前缀")
    private String prefix;

    @ApiModelProperty("起始数")
    private Integer startNum;

    @ApiModelProperty("递增数")
    private Integer incrementNum;

    @ApiModelProperty("编码长度")
    private Integer length;

    @ApiModelProperty("当前值")
    private Integer currentNum;

    @ApiModelProperty("占位符")
    private String placeholder;
}
