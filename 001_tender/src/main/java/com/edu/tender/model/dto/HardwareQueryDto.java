/*
 * Query criteria for hardware products: a name filter and the ids of selected rows, added to the
 * fields inherited from BaseQueryDto.
 */
package com.edu.tender.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 硬件产品 查询信息传输对象
 */
@Data
public class HardwareQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("名称")
    private String name;
    @ApiModelProperty("选中数据id")
    private List<Long> ids;
}
