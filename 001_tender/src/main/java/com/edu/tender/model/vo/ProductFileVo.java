/*
 * A product file as returned to clients: the stored columns plus url, filePreviewUrl and name,
 * none of which has a column in ProductFileInfo. Because callSuper is false, equals and hashCode
 * compare only the fields declared here, not those of BaseVo.
 */
package com.edu.tender.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 产品文件vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ProductFileVo extends BaseVo {

    @ApiModelProperty("所属产品id")
    private String productId;
    @ApiModelProperty("文件路径")
    private String filePath;
    @ApiModelProperty("文件名称")
    private String fileName;
    @ApiModelProperty("文件原始名称")
    private String fileOriginalName;
    @ApiModelProperty("文件类型")
    private String fileType;
    @ApiModelProperty("文件顺序")
    private Integer fileOrder;
    @ApiModelProperty("文件地址")
    private String url;
    @ApiModelProperty("文件预览地址")
    private String filePreviewUrl;
    @ApiModelProperty("文件显示名称")
    private String name;
}
