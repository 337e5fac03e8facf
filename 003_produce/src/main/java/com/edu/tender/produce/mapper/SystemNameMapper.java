/*
 * MyBatis mapper for system names that extends IBaseMapper with a count by name from a
 * SystemNameQueryDto and a usage check over ids.
 */
package com.edu.tender.produce.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.produce.model.dto.SystemNameQueryDto;
import com.edu.tender.produce.model.entity.SystemName;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SystemNameMapper extends IBaseMapper<SystemName> {
    /**
     * 根据名称统计信息
     * @param systemNameQueryDto
     * @return
     */
    Integer countInfoByName(SystemNameQueryDto systemNameQueryDto);

    /**
     * The id list is bound as idsList next to delFlag and isCurrentVersion, a string in the same
     * form as the SystemNameEnum.IS_CURRENT_VERSION values.
     */
    Integer checkNameUsed(@Param("idsList") List<String> ids, @Param("delFlag") String delFlag, @Param("isCurrentVersion") String isCurrentVersion);

}
