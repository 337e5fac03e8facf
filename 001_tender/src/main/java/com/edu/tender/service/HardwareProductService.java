package com.edu.tender.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.model.dto.HardwareQueryDto;
import com.edu.tender.model.entity.HardwareProduct;
import com.edu.tender.model.vo.HardwareProductVo;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 硬件产品service
 */
public interface HardwareProductService extends BaseService<HardwareProduct> {

    /**
     * @param productJson
     * @return
     */
    Boolean save(String productJson);

    /**
     * @param productJson
     * @return
     */
    Boolean update(String productJson);

    /**
     * @param ids
     * @return
     */
    Boolean delete(String ids);

    /**
     * @param hardwareQueryDto
     * @return
     */
    PageVo<HardwareProductVo> list(HardwareQueryDto hardwareQueryDto);

    /**
     * @param id
     * @return
     */
    HardwareProductVo getById(String id);

    /**
     * @param queryDto
     * @param response
     */
    void hardwareExport(HardwareQueryDto queryDto, HttpServletResponse response);
}
