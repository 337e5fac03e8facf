/*
 * Response view of one tender file, tied to its tender info through infoId, with stored and
 * original names, a string type, an Integer order, two addresses and a display name.
 */
package com.edu.tender.parameter.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标文件vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenderFileVo extends BaseVo {

    @ApiModelProperty("投标信息id")
    private Long infoId;

    @ApiModelProperty("文件路径")
    private String filePath;

    @ApiModelProperty("文件名称")
    private String fileName;

    @ApiModelProperty("文件原始名称")
    private String fileOriginalName;

    @ApiModelProperty("文件类型")
    private String fileType;

    /**
     * Integer here, while fileType stays a string code.
     */
    @ApiModelProperty("文件顺序")
    private Integer fileOrder;

    @ApiModelProperty("文件地址")
    private String url;

    @ApiModelProperty("文件预览地址")
    private String filePreviewUrl;

    @ApiModelProperty("文件显示名称")
    private String name;
}
