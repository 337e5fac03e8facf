/*
 * Response-side copy of the CustomCode fields, each labelled for Swagger docs; as with the entity,
 * Lombok equality ignores the inherited BaseVo fields.
 */
package com.edu.tender.produce.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义编码vo
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomCodeVo extends BaseVo {

    @ApiModelProperty(value = "编码前缀")
    private String prefix;

    @ApiModelProperty(value = "起始数")
    private Integer startNum;

    @ApiModelProperty(value = "递增数")
    private Integer incrementNum;

    @ApiModelProperty(value = "编码长度")
    private Integer length;

    /**
     * Passed through as stored; nothing here checks it against startNum or length.
     */
    @ApiModelProperty(value = "当前值")
    private Integer currentNum;

    @ApiModelProperty(value = "占位符")
    private String placeholder;
}
