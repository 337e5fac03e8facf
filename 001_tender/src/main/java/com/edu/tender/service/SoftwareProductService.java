package com.edu.tender.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.model.dto.SoftwareQueryDto;
import com.edu.tender.model.entity.SoftwareProduct;
import com.edu.tender.model.vo.SoftwareProductVo;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 软件产品service
 */
public interface SoftwareProductService extends BaseService<SoftwareProduct> {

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
     * @param queryDto
     * @return
     */
    PageVo<SoftwareProductVo> list(SoftwareQueryDto queryDto);

    /**
     * @param id
     * @return
     */
    SoftwareProductVo getById(String id);

    /**
     * @param queryDto
     * @param response
     */
    void softwareExport(SoftwareQueryDto queryDto, HttpServletResponse response);
}
