/*
 * MyBatis mapper for hardware products. It offers a filtered list and count over HardwareQueryDto
 * for paging, plus updateDownloads and a single lookup driven by the same DTO. It also returns the
 * highest numeric product code among rows matching a delete flag.
 */
package com.edu.tender.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.model.dto.HardwareQueryDto;
import com.edu.tender.model.entity.HardwareProduct;
import com.edu.tender.model.vo.HardwareProductVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 硬件产品信息表 Mapper 接口
 * </p>
 *
 */
public interface HardwareProductMapper extends IBaseMapper<HardwareProduct> {

    List<HardwareProductVo> listByCondition(HardwareQueryDto queryDto);

    Integer countByCondition(HardwareQueryDto queryDto);

    void updateDownloads(HardwareQueryDto queryDto);

    HardwareProductVo queryById(HardwareQueryDto queryDto);

    /**
     * 查询硬件产品中最大的code数字
     *
     * @param delFlag 是否删除标识
     * @return 最大code值
     */
    Integer getMaxCodeValue(@Param("delFlag") String delFlag);
}
