/*
 * Request body for saving or updating a system name; name and code must not be blank. The tests
 * create a new version by updating with the existing systemUuid and a new version string.
 */
package com.edu.tender.produce.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class SystemNameDto extends BaseDto {

    @ApiModelProperty("名称")
    @NotBlank(message = "系统名称不能为空")
    private String name;

    @ApiModelProperty("编码")
    @NotBlank(message = "系统编码不能为空")
    private String code;

    @ApiModelProperty("版本号")
    private String version;

    @ApiModelProperty("编码前缀")
    private String prefix;

    @ApiModelProperty("系统唯一标识")
    private String systemUuid;
}
