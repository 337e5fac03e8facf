/*
 * MyBatis mapper for software products, giving a filtered list and count over SoftwareQueryDto for
 * paging, and a detail lookup by software id that also takes a delete flag.
 */
package com.edu.tender.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.model.dto.SoftwareQueryDto;
import com.edu.tender.model.entity.SoftwareProduct;
import com.edu.tender.model.vo.SoftwareProductVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 软件产品信息表 Mapper 接口
 * </p>
 *
 */
public interface SoftwareProductMapper extends IBaseMapper<SoftwareProduct> {

    List<SoftwareProductVo> listByCondition(SoftwareQueryDto queryDto);

    Integer countByCondition(SoftwareQueryDto queryDto);

    SoftwareProductVo detailById(@Param("softwareId") String softwareId, @Param("delFlag") String delFlag);
}
