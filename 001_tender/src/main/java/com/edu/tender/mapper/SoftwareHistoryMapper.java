/*
 * MyBatis mapper for software product history. It gives a filtered list and matching count for
 * paging, one record found by software id and system id together, and a detail lookup by history
 * id limited by a delete flag.
 */
package com.edu.tender.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.model.dto.HistoryQueryDto;
import com.edu.tender.model.entity.SoftwareHistory;
import com.edu.tender.model.vo.SoftwareHistoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 软件产品历史信息表 Mapper 接口
 * </p>
 *
 */
public interface SoftwareHistoryMapper extends IBaseMapper<SoftwareHistory> {

    List<SoftwareHistoryVo> listByCondition(HistoryQueryDto queryDto);

    Integer countByCondition(HistoryQueryDto queryDto);

    SoftwareHistoryVo queryOneByCondition(@Param("softwareId") Long softwareId, @Param("systemId") Long systemId);

    SoftwareHistoryVo detailById(@Param("historyId") String historyId, @Param("delFlag") String delFlag);
}
