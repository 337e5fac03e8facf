/*
 * Carries only a role's id and name, without the base fields the full view inherits.
 */
package com.edu.tender.produce.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 角色名称简要vo
 *
 */
@Data
public class RoleNameBriefVo {

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "名称")
    private String name;
}
