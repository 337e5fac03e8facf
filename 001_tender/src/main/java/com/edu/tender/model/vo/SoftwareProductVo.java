/*
 * A software product as returned to clients: every column of SoftwareProduct plus two
 * ProductFileVo lists, display images and attachments, mirroring ProductFileInfo's file types 1
 * and 2. It differs from SoftwareHistoryVo only in lacking softwareId, and its equals and hashCode
 * ignore BaseVo's fields.
 */
package com.edu.tender.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 软件产品vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SoftwareProductVo extends BaseVo {

    @ApiModelProperty("系统唯一标识")
    private String systemUuid;
    @ApiModelProperty("所属系统id")
    private Long systemId;
    @ApiModelProperty("所属模块id")
    private Long moduleId;
    @ApiModelProperty("所属角色id")
    private Long roleId;
    @ApiModelProperty("软件数据参数")
    private String parameter;
    @ApiModelProperty("数量")
    private Integer quantity;
    @ApiModelProperty("单位")
    private String unit;
    @ApiModelProperty("价格")
    private Double price;
    @ApiModelProperty("负责人")
    private String principal;
    @ApiModelProperty("备注")
    private String description;
    @ApiModelProperty("修改原因")
    private String modifyReason;
    @ApiModelProperty("修改内容")
    private String modifyContent;
    @ApiModelProperty("软件展示图列表")
    private List<ProductFileVo> descriptionImgList;
    @ApiModelProperty("软件附件列表")
    private List<ProductFileVo> attachmentList;
}
