/*
 * Request body for saving a role name; bean validation rejects a blank name or code with the given
 * messages, while prefix is optional.
 */
package com.edu.tender.produce.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class RoleNameDto extends BaseDto {

    @ApiModelProperty("名称")
    @NotBlank(message = "角色名称不能为空")
    private String name;

    @ApiModelProperty("编码")
    @NotBlank(message = "角色编码不能为空")
    private String code;

    @ApiModelProperty("编码前缀")
    private String prefix;
}
