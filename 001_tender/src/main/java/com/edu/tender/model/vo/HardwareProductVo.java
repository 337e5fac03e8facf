/*
 * Hardware product as returned to clients: the stored columns, raw images string included, plus
 * descriptionImgList, the display images as ProductFileVo entries. equals and hashCode ignore
 * BaseVo's fields because callSuper is false.
 */
package com.edu.tender.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 硬件产品vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HardwareProductVo extends BaseVo {

    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("编码")
    private String code;
    @ApiModelProperty("硬件参数")
    private String parameter;
    @ApiModelProperty("下载次数")
    private Integer downloads;
    @ApiModelProperty("图片")
    private String images;
    @ApiModelProperty("硬件展示图列表")
    private List<ProductFileVo> descriptionImgList;
}
