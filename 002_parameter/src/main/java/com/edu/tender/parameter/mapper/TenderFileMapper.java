/*
 * Data access for file records. Besides the inherited CRUD, it lists file views filtered by owning
 * info id, type code and deletion flag, bound by name.
 */
package com.edu.tender.parameter.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.parameter.model.entity.TenderFile;
import com.edu.tender.parameter.model.vo.TenderFileVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 投标文件mapper
 */
public interface TenderFileMapper extends IBaseMapper<TenderFile> {

    List<TenderFileVo> getListByIdAndType(@Param("infoId") String infoId, @Param("fileType") String fileType, @Param("delFlag") String delFlag);

}
