/*
 * Service contract for file records that adds a lookup of active files by owning info id and type
 * code.
 */
package com.edu.tender.parameter.service;

import com.edu.common.core.service.BaseService;
import com.edu.tender.parameter.model.entity.TenderFile;
import com.edu.tender.parameter.model.vo.TenderFileVo;

import java.util.List;

/**
 * 投标文件service
 */
public interface TenderFileService extends BaseService<TenderFile> {

    List<TenderFileVo> getListByIdAndType(String infoId, String fileType);

}
