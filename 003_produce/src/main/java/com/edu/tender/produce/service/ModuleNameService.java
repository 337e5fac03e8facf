package com.edu.tender.produce.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.produce.model.dto.ModuleNameDto;
import com.edu.tender.produce.model.dto.ModuleNameQueryDto;
import com.edu.tender.produce.model.entity.ModuleName;
import com.edu.tender.produce.model.vo.ModuleNameBriefVo;
import com.edu.tender.produce.model.vo.ModuleNameVo;

import java.util.List;

/**
 * Service over ModuleName records. nameExists and codeExists check name and code separately, each
 * taking a Long before the value to check. checkNameUsed takes a list of ids. list returns a
 * PageVo page, while listBrief returns a plain List of ModuleNameBriefVo.
 */
public interface ModuleNameService extends BaseService<ModuleName> {

    /**
     * 分页查询模块名称
     *
     * @param queryDto
     * @return
     */
    PageVo<ModuleNameVo> list(ModuleNameQueryDto queryDto);

    /**
     * 模块简要查询
     *
     * @param queryDto
     * @return
     */
    List<ModuleNameBriefVo> listBrief(ModuleNameQueryDto queryDto);

    /**
     * 添加模块名称
     *
     * @param dto
     * @return
     */
    Boolean save(ModuleNameDto dto);

    /**
     * 修改模块名称
     *
     * @param dto
     * @return
     */
    Boolean update(ModuleNameDto dto);

    /**
     * 根据id查询详情
     *
     * @param id
     * @return
     */
    ModuleNameVo getById(Long id);

    /**
     * 根据id删除
     *
     * @param ids
     * @return
     */
    Boolean deleteById(String ids);

    /**
     * 验证模块名称是否存在
     *
     * @param id
     * @param name
     * @return
     */
    Boolean nameExists(Long id, String name);

    /**
     * 验证模块编码是否存在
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
}
