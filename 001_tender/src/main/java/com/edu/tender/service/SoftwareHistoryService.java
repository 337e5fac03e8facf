package com.edu.tender.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.model.dto.HistoryQueryDto;
import com.edu.tender.model.dto.SoftwareHistoryDto;
import com.edu.tender.model.entity.SoftwareHistory;
import com.edu.tender.model.vo.SoftwareHistoryVo;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 软件历史service
 */
public interface SoftwareHistoryService extends BaseService<SoftwareHistory> {

    /**
     * @param historyDto
     * @return
     */
    Boolean save(SoftwareHistoryDto historyDto);

    /**
     * @param historyDto
     * @return
     */
    Boolean update(SoftwareHistoryDto historyDto);

    /**
     * @param queryDto
     * @return
     */
    PageVo<SoftwareHistoryVo> list(HistoryQueryDto queryDto);

    /**
     * @param id
     * @return
     */
    SoftwareHistoryVo getById(String id);

    /**
     * @param queryDto
     * @param response
     */
    void softwareHistoryExport(HistoryQueryDto queryDto, HttpServletResponse response);
}
