/*
 * Carries a system's id, name and systemUuid, so rows for different versions of one system can be
 * told apart and grouped.
 */
package com.edu.tender.produce.model.vo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 系统名称简要vo
 *
 */
@Data
public class SystemNameBriefVo {

    @ApiModelProperty(value = "id")
    private Long id;

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "系统唯一标识")
    private String systemUuid;
}
