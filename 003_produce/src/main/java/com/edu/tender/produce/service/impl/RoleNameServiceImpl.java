/*
 * Manages business role names, whose code must be unique among records, and ties creation to the
 * numbering of CustomCodeService. save checks the code, inserts through persist and, if the insert
 * succeeds, advances the counter for the DTO's prefix in the same transaction. update checks the
 * code with the record's own id and leaves the counter alone. Deletion removes every id in a
 * comma-separated string with no in-use check.
 */
package com.edu.tender.produce.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.tender.produce.exception.SystemNameErrorCodeEnum;
import com.edu.tender.produce.mapper.RoleNameMapper;
import com.edu.tender.produce.model.dto.RoleNameDto;
import com.edu.tender.produce.model.dto.RoleNameQueryDto;
import com.edu.tender.produce.model.entity.RoleName;
import com.edu.tender.produce.model.vo.RoleNameBriefVo;
import com.edu.tender.produce.model.vo.RoleNameVo;
import com.edu.tender.produce.service.CustomCodeService;
import com.edu.tender.produce.service.RoleNameService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

/**
 * @description 业务角色名称 服务实现类
 */
@Service
public class RoleNameServiceImpl extends BaseServiceImpl<RoleNameMapper, RoleName> implements RoleNameService {

    @Resource
    private RoleNameMapper roleNameMapper;
    /**
     * Advances the code counter after a successful save; update and delete do not touch it.
     */
    @Resource
    private CustomCodeService customCodeService;

    @Override
    public PageVo<RoleNameVo> list(RoleNameQueryDto queryDto) {
        LambdaQueryWrapper<RoleName> queryWrapper = QueryAnalysis.getLambdaQueryWrapper(RoleName.class, queryDto);
        queryWrapper.orderByDesc(RoleName::getCreatedTime);
        // Rows are sorted newest created first, and the base class pages them into VOs.
        return super.list(queryWrapper, queryDto, RoleNameVo.class);
    }

    @Override
    public List<RoleNameBriefVo> listBrief(RoleNameQueryDto queryDto) {
        // Unpaged and unordered; each matching row is copied into a brief VO.
        QueryWrapper<RoleName> queryWrapper = QueryAnalysis.getQueryWrapper(RoleName.class, queryDto);
        return super.list( queryWrapper)
                .stream()
                .map(roleName -> CglibUtil.copy(roleName, RoleNameBriefVo.class))
                .collect(Collectors.toList());
    }

    /**
     * The code check runs before the insert. An exception from updateByPrefix, such as
     * RECORD_NOT_EXIST for an unknown prefix, rolls the insert back under rollbackOn =
     * Exception.class.
     */
    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(RoleNameDto roleNameDto) {
        // 验证编码
        if (this.codeExists(null, roleNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL120001);
        }
        RoleName entity = CglibUtil.copy(roleNameDto, RoleName.class);
        Boolean boo = this.persist(entity, ActionTypeEnum.ADD);
        // Only a true insert result moves the counter; with currentNum 3 and incrementNum 1, the
        // next code is built from 4.
        if (boo) {
            // 更改编码的下一个值
            customCodeService.updateByPrefix(roleNameDto.getPrefix());
        }
        return boo;
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(RoleNameDto roleNameDto) {
        // 验证编码
        if (this.codeExists(roleNameDto.getId(), roleNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL120001);
        }
        RoleName entity = CglibUtil.copy(roleNameDto, RoleName.class);
        // The id is asserted after the code check, so a DTO without one is first checked like a
        // new record and then rejected with an IllegalArgumentException.
        Assert.notNull(roleNameDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        return this.persist(entity, ActionTypeEnum.UPDATE);
    }

    @Override
    public RoleNameVo getById(Long id) {
        return CglibUtil.copy(super.getById(id), RoleNameVo.class);
    }

    @Override
    public Boolean deleteById(String ids) {
        // A null ids string is rejected before splitting.
        if (PubUtils.isNull(ids)) {
            throw new BusinessException(ErrorCodeEnum.DELETE_ID_MUST_EXIST);
        }
        // 转id数组
        List<String> idsList = Arrays.asList(ids.split(","));
        // A string such as "4,9" splits into ["4","9"], and the ids are passed as strings to
        // removeByIds.
        return this.removeByIds(idsList);
    }

    @Override
    public Boolean codeExists(Long id, String code) {
        RoleNameQueryDto queryDto = new RoleNameQueryDto();
        queryDto.setId(id);
        queryDto.setCode(code);
        queryDto.queryUnDelete();
        Integer count = roleNameMapper.countInfoByName(queryDto);
        return count > 0;
    }

    /**
     * ADD inserts, UPDATE updates by id, and any other action type throws PARAM_ERROR.
     */
    private Boolean persist(RoleName roleName, ActionTypeEnum actionType) {
        switch (actionType) {
            case ADD:
                return roleName.insert();
            case UPDATE:
                return roleName.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
    }

}
