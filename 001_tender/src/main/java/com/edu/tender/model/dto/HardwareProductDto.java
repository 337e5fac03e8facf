/*
 * Holds a hardware product's name, code, parameter text and display images, each image a
 * ProductFileDto with path and names, on top of the fields inherited from BaseDto.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 硬件产品 信息传输对象
 */
@Data
public class HardwareProductDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("硬件参数")
    private String parameter;
    @ApiModelProperty("硬件展示图列表")
    private List<ProductFileDto> descriptionImgList;
}
