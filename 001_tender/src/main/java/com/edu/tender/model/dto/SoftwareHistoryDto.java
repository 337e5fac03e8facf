/*
 * Holds one software history entry: the owning product, system, module and role, the quantity,
 * unit and price, the responsible person and notes, the modification reason and content, and two
 * lists of ProductFileDto items for display images and attachments. Lombok @Data generates
 * accessors, equals, hashCode and toString, and other shared fields come from BaseDto.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @className SoftwareHistoryDto
 */
@Data
public class SoftwareHistoryDto extends BaseDto implements Serializable {
    /**
     * A fixed serial version keeps serialized instances compatible; changing it breaks
     * deserialization of earlier data.
     */
    private static final long serialVersionUID = 6879259055072624624L;

    @ApiModelProperty("软件产品表id")
    private Long softwareId;
    /**
     * The system is carried both as a numeric id and as systemUuid, while HistoryQueryDto filters
     * only by the UUID.
     */
    @ApiModelProperty("所属系统id")
    private Long systemId;
    @ApiModelProperty("所属系统唯一标识")
    private String systemUuid;
    @ApiModelProperty("所属模块id")
    private Long moduleId;
    @ApiModelProperty("所属角色id")
    private Long roleId;
    @ApiModelProperty("软件数据参数")
    private String parameter;
    /**
     * Quantity and price are boxed types, so either can be null when unset and must be checked
     * before arithmetic.
     */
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
    /**
     * Display images and attachments use the same ProductFileDto type but are kept in separate
     * lists.
     */
    @ApiModelProperty("软件展示图列表")
    private List<ProductFileDto> descriptionImgList;
    @ApiModelProperty("软件附件列表")
    private List<ProductFileDto> attachmentList;

}
