/*
 * Delegates the file lookup to the mapper, always with the normal deletion flag value, so callers
 * only get file rows that have not been logically deleted. All other operations come from the base
 * service.
 */
package com.edu.tender.parameter.service.impl;

import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.tender.parameter.mapper.TenderFileMapper;
import com.edu.tender.parameter.model.entity.TenderFile;
import com.edu.tender.parameter.model.vo.TenderFileVo;
import com.edu.tender.parameter.service.TenderFileService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 投标文件service
 */
@Service
public class TenderFileServiceImpl extends BaseServiceImpl<TenderFileMapper, TenderFile>
        implements TenderFileService {

    @Resource
    private TenderFileMapper tenderFileMapper;

    @Override
    public List<TenderFileVo> getListByIdAndType(String infoId, String fileType) {
        // infoId arrives as a string; the info service converts its Long id with toString before
        // calling.
        return tenderFileMapper.getListByIdAndType(infoId, fileType,
                GlobalEnum.DEL_FLAG.正常.getValue());
    }
}
