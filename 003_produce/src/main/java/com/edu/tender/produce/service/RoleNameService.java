package com.edu.tender.produce.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.produce.model.dto.RoleNameDto;
import com.edu.tender.produce.model.dto.RoleNameQueryDto;
import com.edu.tender.produce.model.entity.RoleName;
import com.edu.tender.produce.model.vo.RoleNameBriefVo;
import com.edu.tender.produce.model.vo.RoleNameVo;

import java.util.List;

/**
 * Service over RoleName records. Unlike ModuleNameService and SystemNameService, it offers only
 * codeExists, with no nameExists or checkNameUsed. list returns a PageVo page, while listBrief
 * returns a plain List of RoleNameBriefVo.
 */
public interface RoleNameService extends BaseService<RoleName> {

    /**
     * 分页查询角色名称
     *
     * @param queryDto
     * @return
     */
    PageVo<RoleNameVo> list(RoleNameQueryDto queryDto);

    /**
     * 角色简要查询
     *
     * @param queryDto
     * @return
     */
    List<RoleNameBriefVo> listBrief(RoleNameQueryDto queryDto);

    /**
     * 添加角色名称
     *
     * @param dto
     * @return
     */
    Boolean save(RoleNameDto dto);

    /**
     * 修改角色名称
     *
     * @param dto
     * @return
     */
    Boolean update(RoleNameDto dto);

    /**
     * 根据id查询详情
     *
     * @param id
     * @return
     */
    RoleNameVo getById(Long id);

    /**
     * 根据id删除
     *
     * @param ids
     * @return
     */
    Boolean deleteById(String ids);

    /**
     * 验证角色编码是否存在
     *
     * @param id
     * @param code
     * @return
     */
    Boolean codeExists(Long id, String code);
}
