/*
 * Query filter for system names, taken by SystemNameMapper.countInfoByName, whose fields carry
 * @QueryField marks stating how each one is matched.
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
 * 系统名称查询封装实体DTO
 *
 * @ClassName SystemNameQueryDto.java
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SystemNameQueryDto extends BaseQueryDto {

    /**
     * The name is marked for LIKE matching rather than exact equality.
     */
    @ApiModelProperty("名称")
    @QueryField(type = QueryType.LIKE)
    private String name;

    /**
     * Code, isCurrentVersion and systemUuid are marked for exact EQ matching; isCurrentVersion
     * uses strings in the form of the SystemNameEnum.IS_CURRENT_VERSION values.
     */
    @QueryField(type = QueryType.EQ)
    private String code;

    @QueryField(type = QueryType.EQ)
    private String isCurrentVersion;

    @QueryField(type = QueryType.EQ)
    private String systemUuid;

}
