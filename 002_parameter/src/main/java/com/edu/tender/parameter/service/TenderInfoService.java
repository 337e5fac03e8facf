/*
 * Service contract used by the tender controller: paged listing, create and update from a JSON
 * string, detail lookup with attachments, bulk deletion, name checks and a download counter.
 */
package com.edu.tender.parameter.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.parameter.model.dto.TenderInfoQueryDto;
import com.edu.tender.parameter.model.entity.TenderInfo;
import com.edu.tender.parameter.model.vo.TenderInfoVo;

/**
 * 投标信息service层接口
 */
public interface TenderInfoService extends BaseService<TenderInfo> {

    PageVo<TenderInfoVo> list(TenderInfoQueryDto queryDto);

    Boolean save(String infoJson);

    Boolean update(String infoJson);

    TenderInfoVo getById(Long id);

    /**
     * ids is a comma-separated string of record ids, not a single id.
     */
    Boolean deleteById(String ids);

    /**
     * 添加前校验项目名称
     *
     * @param name
     * @return
     */
    Boolean checkNameBeforeSave(String name);

    /**
     * 修改前校验项目名称
     *
     * @param id
     * @param name
     * @return
     */
    Boolean checkNameBeforeUpdate(Long id, String name);

    /**
     * 增加下载次数
     *
     * @param id
     * @return
     */
    Boolean downloadsAdd(Long id);

}
