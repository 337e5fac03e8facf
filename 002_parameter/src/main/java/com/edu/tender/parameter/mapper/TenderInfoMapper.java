package com.edu.tender.parameter.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.parameter.model.dto.TenderInfoQueryDto;
import com.edu.tender.parameter.model.entity.TenderInfo;
import com.edu.tender.parameter.model.vo.TenderInfoVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 投标信息表
 */
public interface TenderInfoMapper extends IBaseMapper<TenderInfo> {
    
    /**
     * 增加下载次数
     *
     * @param id
     * @return
     */
    Integer downloadsAdd(Long id);

    /**
     * Returns one page of rows. countByCondition takes the same dto and returns the matching
     * total.
     */
    List<TenderInfoVo> listByCondition(TenderInfoQueryDto queryDto);

    /**
     * 根据条件查询项目总数
     *
     * @param queryDto
     * @return
     */
    Integer countByCondition(TenderInfoQueryDto queryDto);

    /**
     * The delFlag filter means soft-deleted records come back as null.
     */
    TenderInfo getById(@Param("id") Long id, @Param("delFlag") String delFlag);

    /**
     * Returns null when no rows match the flag (a null flag matches every row). Callers treat that as 0.
     */
    Integer getMaxCodeValue(@Param("delFlag") String delFlag);
}
