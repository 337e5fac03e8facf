package com.edu.tender.produce.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.produce.model.dto.SystemNameDto;
import com.edu.tender.produce.model.dto.SystemNameQueryDto;
import com.edu.tender.produce.model.entity.SystemName;
import com.edu.tender.produce.model.vo.SystemNameBriefVo;
import com.edu.tender.produce.model.vo.SystemNameVo;

import java.util.List;

/**
 * Service over SystemName records, with the same checks as ModuleNameService: nameExists,
 * codeExists and checkNameUsed. It adds listHistory, which takes a system uuid and returns a List
 * of SystemNameVo. list returns a PageVo page, while listBrief returns a plain List of
 * SystemNameBriefVo.
 */
public interface SystemNameService extends BaseService<SystemName> {

    /**
     * 分页查询系统名称
     *
     * @param queryDto
     * @return
     */
    PageVo<SystemNameVo> list(SystemNameQueryDto queryDto);

    /**
     * 系统简要查询
     *
     * @param queryDto
     * @return
     */
    List<SystemNameBriefVo> listBrief(SystemNameQueryDto queryDto);

    /**
     * 添加系统名称
     *
     * @param dto
     * @return
     */
    Boolean save(SystemNameDto dto);

    /**
     * 修改系统名称
     *
     * @param dto
     * @return
     */
    Boolean update(SystemNameDto dto);

    /**
     * 根据id查询详情
     *
     * @param id
     * @return
     */
    SystemNameVo getById(Long id);

    /**
     * 根据id删除
     *
     * @param ids
     * @return
     */
    Boolean deleteById(String ids);

    /**
     * 验证系统名称是否存在
     *
     * @param id
     * @param name
     * @return
     */
    Boolean nameExists(Long id, String name);

    /**
     * 验证系统编码是否存在
     *
     * @param id
     * @param code
     * @return
     */
    Boolean codeExists(Long id, String code);

    /**
     * 验证名称是否已被使用
     *
     * @param idsList
     * @return
     */
    Boolean checkNameUsed(List<String> idsList);

    /**
     * 查询历史系统
     *
     * @param systemUuid
     * @return
     */
    List<SystemNameVo> listHistory(String systemUuid);
}
