/*
 * Full response view of a system version: name, code, version, the current-version flag as text,
 * and the systemUuid that all its versions share.
 */
package com.edu.tender.produce.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统名称vo
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SystemNameVo extends BaseVo {

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "版本号")
    private String version;

    @ApiModelProperty(value = "是否当前版本")
    private String isCurrentVersion;

    @ApiModelProperty(value = "系统唯一标识")
    private String systemUuid;
}
