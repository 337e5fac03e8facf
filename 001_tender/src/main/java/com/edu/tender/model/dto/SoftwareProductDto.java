/*
 * Carries one software product list entry between layers. It holds the owning system, module and
 * role ids, quantity, unit, price, owner, remarks, change reason and content, and lists of display
 * images and attachments. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
* <p>
* 软件产品清单 信息传输对象
* </p>
*
*/
@Data
public class SoftwareProductDto extends BaseDto implements Serializable {

	/**
	 * Fixed so that serialized forms stay readable while fields change, and changing it breaks
	 * reading instances serialized earlier.
	 */
	private static final long serialVersionUID = -908394023654689994L;

	@ApiModelProperty(value = "系统唯一标识")
    private String systemUuid;

    @ApiModelProperty(value = "所属系统id")
    private Long systemId;

    @ApiModelProperty(value = "所属模块id")
    private Long moduleId;

    @ApiModelProperty(value = "所属角色id")
    private Long roleId;

    @ApiModelProperty(value = "软件数据参数")
    private String parameter;

    @ApiModelProperty(value = "数量")
    private Integer quantity;

    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * Boxed types such as this stay null when no value is supplied, so null means unset rather
     * than zero.
     */
    @ApiModelProperty(value = "价格")
    private Double price;

    @ApiModelProperty(value = "负责人")
    private String principal;

    @ApiModelProperty(value = "备注")
    private String description;

    @ApiModelProperty(value = "修改原因")
    private String modifyReason;

    @ApiModelProperty(value = "修改内容")
    private String modifyContent;

    /**
     * Both lists use ProductFileDto, with display images kept apart from attachments.
     */
    @ApiModelProperty(value = "软件展示图列表")
    private List<ProductFileDto> descriptionImgList;
    
    @ApiModelProperty(value = "软件附件列表")
    private List<ProductFileDto> attachmentList;
}
