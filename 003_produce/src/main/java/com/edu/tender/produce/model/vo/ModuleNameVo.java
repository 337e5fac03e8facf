/*
 * Full response view of a module: name and code, plus the fields inherited from BaseVo.
 */
package com.edu.tender.produce.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 模块名称vo
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ModuleNameVo extends BaseVo {

    @ApiModelProperty(value = "名称")
    private String name;

    @ApiModelProperty(value = "编码")
    private String code;
}
