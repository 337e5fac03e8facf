/*
 * Query for role names: the QueryField marks make name a LIKE match and code an exact match. The
 * builder and both constructors allow direct construction, and equals and hashCode cover only
 * these two fields.
 */
package com.edu.tender.produce.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 角色名称查询封装实体DTO
 *
 * @ClassName RoleNameQueryDto.java
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RoleNameQueryDto extends BaseQueryDto {

    @ApiModelProperty("名称")
    @QueryField(type = QueryType.LIKE)
    private String name;

    @QueryField(type = QueryType.EQ)
    private String code;

}
