/*
 * MyBatis mapper for module names that extends IBaseMapper with a count by name, taken from a
 * ModuleNameQueryDto, and a usage check over a list of ids bound as idsList and filtered by a
 * delete flag.
 */
package com.edu.tender.produce.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.produce.model.dto.ModuleNameQueryDto;
import com.edu.tender.produce.model.entity.ModuleName;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ModuleNameMapper extends IBaseMapper<ModuleName> {

    /**
     * 根据名称统计信息
     * @param moduleNameQueryDto
     * @return
     */
    Integer countInfoByName(ModuleNameQueryDto moduleNameQueryDto);

    /**
     * 检查名称是否已使用
     * @param ids
     * @param delFlag
     * @return
     */
    Integer checkNameUsed(@Param("idsList") List<String> ids, @Param("delFlag") String delFlag);

}
