/*
 * MyBatis mapper for role names that adds only a count by name, driven by a RoleNameQueryDto, to
 * the IBaseMapper operations.
 */
package com.edu.tender.produce.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.produce.model.dto.RoleNameQueryDto;
import com.edu.tender.produce.model.entity.RoleName;

public interface RoleNameMapper extends IBaseMapper<RoleName> {

    /**
     * 根据名称统计信息
     * @param roleNameQueryDto
     * @return
     */
    Integer countInfoByName(RoleNameQueryDto roleNameQueryDto);

}
