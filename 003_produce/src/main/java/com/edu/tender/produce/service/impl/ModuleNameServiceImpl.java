/*
 * Manages module names, each with a name and a code that must both be unique among records, and
 * ties creation to the numbering rules of CustomCodeService. save checks name and code, inserts
 * through persist and, on success, advances the counter of the DTO's prefix within the same
 * transaction, so a failure there undoes the insert. Deletion splits a comma-separated id string
 * and refuses the whole batch if checkNameUsed finds any of the ids in use. listBrief returns
 * unpaged brief views, while list pages full views newest first.
 */
package com.edu.tender.produce.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.tender.produce.exception.SystemNameErrorCodeEnum;
import com.edu.tender.produce.mapper.ModuleNameMapper;
import com.edu.tender.produce.model.dto.ModuleNameDto;
import com.edu.tender.produce.model.dto.ModuleNameQueryDto;
import com.edu.tender.produce.model.entity.ModuleName;
import com.edu.tender.produce.model.vo.ModuleNameBriefVo;
import com.edu.tender.produce.model.vo.ModuleNameVo;
import com.edu.tender.produce.service.CustomCodeService;
import com.edu.tender.produce.service.ModuleNameService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

/**
 * @description 模块名称 服务实现类
 */
@Service
public class ModuleNameServiceImpl extends BaseServiceImpl<ModuleNameMapper, ModuleName>
        implements ModuleNameService {

    @Resource
    private ModuleNameMapper moduleNameMapper;
    /**
     * Used only by save, to advance the code counter after a successful insert.
     */
    @Resource
    private CustomCodeService customCodeService;

    @Override
    public PageVo<ModuleNameVo> list(ModuleNameQueryDto queryDto) {
        LambdaQueryWrapper<ModuleName> queryWrapper = QueryAnalysis.getLambdaQueryWrapper(ModuleName.class, queryDto);
        queryWrapper.orderByDesc(ModuleName::getCreatedTime);
        // Rows are sorted newest created first, and the base class pages them into VOs.
        return super.list(queryWrapper, queryDto, ModuleNameVo.class);
    }

    @Override
    public List<ModuleNameBriefVo> listBrief(ModuleNameQueryDto queryDto) {
        // Uses a plain QueryWrapper with no ordering or paging and copies each matching row into a
        // brief VO.
        QueryWrapper<ModuleName> queryWrapper = QueryAnalysis.getQueryWrapper(ModuleName.class, queryDto);
        return super.list( queryWrapper)
                .stream()
                .map(moduleName -> CglibUtil.copy(moduleName, ModuleNameBriefVo.class))
                .collect(Collectors.toList());
    }

    /**
     * Both checks run before any write, name first, so a DTO that clashes on both reports
     * PL110001. If updateByPrefix throws for an unknown prefix, rollbackOn = Exception.class rolls
     * the insert back.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(ModuleNameDto moduleNameDto) {
        // 验证名称
        if (this.nameExists(null, moduleNameDto.getName())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL110001);
        }
        // 验证编码
        if (this.codeExists(null, moduleNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL110002);
        }
        ModuleName entity = CglibUtil.copy(moduleNameDto, ModuleName.class);
        // persist returns the insert result, and the counter moves only when it is true, so a
        // failed insert leaves the counter where it was.
        Boolean boo = this.persist(entity, ActionTypeEnum.ADD);
        if (boo) {
            // 更改编码的下一个值
            customCodeService.updateByPrefix(moduleNameDto.getPrefix());
        }
        return boo;
    }

    /**
     * Passes the record's own id to nameExists and codeExists. The null-id assertion comes after
     * both checks, so a DTO without an id is checked as a new record first. An update never moves
     * the code counter.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(ModuleNameDto moduleNameDto) {
        // 验证名称
        if (this.nameExists(moduleNameDto.getId(), moduleNameDto.getName())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL110001);
        }
        // 验证编码
        if (this.codeExists(moduleNameDto.getId(), moduleNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL110002);
        }
        ModuleName entity = CglibUtil.copy(moduleNameDto, ModuleName.class);
        Assert.notNull(moduleNameDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        return this.persist(entity, ActionTypeEnum.UPDATE);
    }

    @Override
    public ModuleNameVo getById(Long id) {
        return CglibUtil.copy(super.getById(id),ModuleNameVo.class);
    }

    @Override
    public Boolean deleteById(String ids) {
        // A null ids string stops here; otherwise "1,2" splits into ["1","2"].
        if (PubUtils.isNull(ids)) {
            throw new BusinessException(ErrorCodeEnum.DELETE_ID_MUST_EXIST);
        }
        // 转id数组
        List<String> idsList = Arrays.asList(ids.split(","));
        // 判断是否使用过
        if (this.checkNameUsed(idsList)) {
            // Any id in use rejects the whole request before removal, so for "1,2" with row 2 in
            // use neither row is removed.
            throw new BusinessException(SystemNameErrorCodeEnum.PL110003);
        }
        return this.removeByIds(idsList);
    }

    @Override
    public Boolean nameExists(Long id, String name) {
        ModuleNameQueryDto queryDto = new ModuleNameQueryDto();
        queryDto.setId(id);
        queryDto.setName(name);
        queryDto.queryUnDelete();
        Integer count = moduleNameMapper.countInfoByName(queryDto);
        return count > 0;
    }

    @Override
    public Boolean codeExists(Long id, String code) {
        ModuleNameQueryDto queryDto = new ModuleNameQueryDto();
        queryDto.setId(id);
        queryDto.setCode(code);
        queryDto.queryUnDelete();
        Integer count = moduleNameMapper.countInfoByName(queryDto);
        return count > 0;
    }

    @Override
    public Boolean checkNameUsed(List<String> idsList) {
        // Asks the mapper how many rows match the ids under DEL_FLAG 正常; any count above zero
        // means the ids are in use.
        Integer count = moduleNameMapper.checkNameUsed(idsList, GlobalEnum.DEL_FLAG.正常.getValue());
        return count > 0;
    }

    /**
     * Dispatches ADD to insert and UPDATE to updateById on the entity itself; other action types
     * throw PARAM_ERROR.
     */
    private Boolean persist(ModuleName moduleName, ActionTypeEnum actionType) {
        switch (actionType) {
            case ADD:
                return moduleName.insert();
            case UPDATE:
                return moduleName.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
    }

}
