/*
 * Holds filter criteria for querying software product list entries. It adds system, module, role,
 * uploader and owner filters to what BaseQueryDto provides.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
* <p>
* 软件产品清单 查询信息传输对象
* </p>
*
*/
@Data
public class SoftwareQueryDto extends BaseQueryDto implements Serializable {

	private static final long serialVersionUID = -613228270620504798L;

	@ApiModelProperty(value = "系统唯一标识")
    private String systemUuid;

    @ApiModelProperty(value = "所属模块id")
    private Long moduleId;

    @ApiModelProperty(value = "所属角色id")
    private Long roleId;

    @ApiModelProperty(value = "上传人/创建人")
    private String createdBy;

    @ApiModelProperty(value = "负责人")
    private String principal;

    /**
     * Ids of the selected rows, for acting on a chosen subset.
     */
    @ApiModelProperty(value = "选中数据id")
    private List<Long> ids;
}
