/*
 * Carries the filter criteria for looking up software history records (product, system UUID,
 * module, role, version, responsible person, modification reason) plus a list of selected record
 * ids. Lombok @Data generates its accessors, equals, hashCode and toString, and it adds these
 * fields to whatever BaseQueryDto supplies.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @className HistoryQueryDto
 */
@Data
public class HistoryQueryDto extends BaseQueryDto implements Serializable {
    /**
     * A fixed serial version keeps serialized instances compatible across recompiles; changing it
     * makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 4027309899462989974L;

    @ApiModelProperty("软件产品表id")
    private Long softwareId;
    @ApiModelProperty("系统唯一标识")
    private String systemUuid;
    @ApiModelProperty("所属模块id")
    private Long moduleId;
    @ApiModelProperty("所属角色id")
    private Long roleId;
    @ApiModelProperty("版本号")
    private String version;
    @ApiModelProperty("负责人")
    private String principal;
    @ApiModelProperty("修改原因")
    private String modifyReason;
    /**
     * Boxed list of selected record ids; callers must handle both null and empty.
     */
    @ApiModelProperty("选中数据id")
    private List<Long> ids;
}
