/*
 * Carries only a module's id and name, without the base fields the full view inherits.
 */
package com.edu.tender.produce.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 模块名称简要vo
 *
 */
@Data
public class ModuleNameBriefVo {

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "名称")
    private String name;
}
