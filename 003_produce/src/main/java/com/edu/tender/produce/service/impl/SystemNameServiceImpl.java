/*
 * Manages versioned system-name records: save creates a first row marked current with a fresh
 * systemUuid, and update either edits a row in place or, when the submitted version differs from
 * the stored one, retires the stored row and inserts a new current one. Listing and the name and
 * code checks look only at current rows, while listHistory returns the undeleted rows of one
 * systemUuid. Every write goes through persist, and save also refreshes the matching code prefix
 * through CustomCodeService in the same transaction.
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
import com.edu.common.util.UuidUtils;
import com.edu.tender.produce.enums.SystemNameEnum;
import com.edu.tender.produce.exception.SystemNameErrorCodeEnum;
import com.edu.tender.produce.mapper.SystemNameMapper;
import com.edu.tender.produce.model.dto.SystemNameDto;
import com.edu.tender.produce.model.dto.SystemNameQueryDto;
import com.edu.tender.produce.model.entity.SystemName;
import com.edu.tender.produce.model.vo.SystemNameBriefVo;
import com.edu.tender.produce.model.vo.SystemNameVo;
import com.edu.tender.produce.service.CustomCodeService;
import com.edu.tender.produce.service.SystemNameService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

@Service
public class SystemNameServiceImpl extends BaseServiceImpl<SystemNameMapper, SystemName> implements SystemNameService {
	/**
	 * Used for the custom count queries that the generic base-service methods do not offer.
	 */
	@Resource
	private SystemNameMapper systemNameMapper;
	
	@Resource
	private CustomCodeService customCodeService;

	@Override
	public PageVo<SystemNameVo> list(SystemNameQueryDto queryDto) {
		// Overwrites any value the caller sent, so the paged list only shows current versions.
		// Newest rows come first.
		queryDto.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		LambdaQueryWrapper<SystemName> queryWrapper = QueryAnalysis.getLambdaQueryWrapper(SystemName.class, queryDto);
		queryWrapper.orderByDesc(SystemName::getCreatedTime);
		return list(queryWrapper, queryDto, SystemNameVo.class);
	}

	@Override
	public List<SystemNameBriefVo> listBrief(SystemNameQueryDto queryDto) {
		// Same current-version filter as list, but with no paging and no ordering. Rows are copied
		// into the brief view.
		queryDto.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		QueryWrapper<SystemName> queryWrapper = QueryAnalysis.getQueryWrapper(SystemName.class, queryDto);
		return super.list(queryWrapper).stream().map(systemName -> CglibUtil.copy(systemName, SystemNameBriefVo.class))
				.collect(Collectors.toList());
	}

	@Override
	@Transactional(rollbackOn = Exception.class)
	public Boolean save(SystemNameDto systemNameDto) {
		// 校验名称和代码的唯一性
		if (nameExists(null, systemNameDto.getName())) {
			throw new BusinessException(SystemNameErrorCodeEnum.PL100001);//系统名称已存在
		}
		
		// The code check uses the same countInfoByName query as the name check, with code set
		// instead of name.
		if (codeExists(null, systemNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL100002);
        }
		
		SystemName entity = CglibUtil.copy(systemNameDto, SystemName.class);
		entity.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		// Each newly saved system gets its own systemUuid, which later versions are looked up by
		// in listHistory.
		entity.setSystemUuid(UuidUtils.getUuid());
        Boolean boo = persist(entity, ActionTypeEnum.ADD);
        //更新对应编号前缀
        if(boo){
        	// Runs only after a successful insert. Because of rollbackOn = Exception.class, an
        	// exception from the prefix update also undoes the insert.
        	customCodeService.updateByPrefix(systemNameDto.getPrefix());
        }
		return boo;
	}

	@Override
	@Transactional(rollbackOn = Exception.class)
	public Boolean update(SystemNameDto systemNameDto) {
		// 校验名称和代码的唯一性
		if (nameExists(systemNameDto.getId(), systemNameDto.getName())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL100001);//系统名称已存在
        }
        if (codeExists(systemNameDto.getId(), systemNameDto.getCode())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL100002);
        }
        
		SystemName entity = CglibUtil.copy(systemNameDto, SystemName.class);
		
		Assert.notNull(entity.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
		SystemName oldData = super.getById(entity.getId());
		// For example, stored version 1 and submitted version 2 take the versioning branch below.
		// Equal versions fall through to a plain update by id.
		if (!oldData.getVersion().equals(entity.getVersion())) {
			// 将旧的数据标记无效
			oldData.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.否.getValue());
			// The retired row is flagged not current, so the current-version filters used elsewhere
			// skip it; it stays undeleted, so listHistory and the products still on it find it.
			oldData.setDelFlag(GlobalEnum.DEL_FLAG.正常.getValue());
			// The old row is written before the new row is inserted, both in this transaction.
			persist(oldData, ActionTypeEnum.UPDATE);
			// 执行新增
			entity.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
			// Clearing the id makes the insert create a separate row instead of overwriting the
			// retired one.
			entity.setId(null);
			return persist(entity, ActionTypeEnum.ADD);
		}
		

		return persist(entity, ActionTypeEnum.UPDATE);
	}
	
	@Override
	public SystemNameVo getById(Long id) {
		// The stored entity is copied into the view object with no further lookups.
		return CglibUtil.copy(super.getById(id), SystemNameVo.class);
	}

	@Override
	public Boolean deleteById(String ids) {
		if (PubUtils.isNull(ids)) {
			throw new BusinessException(ErrorCodeEnum.DELETE_ID_MUST_EXIST);
		}
		// A value such as "3,7" becomes ["3", "7"]. If any one of them is in use, the whole delete
		// is refused.
		List<String> idsList = Arrays.asList(ids.split(","));
        if (checkNameUsed(idsList)) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL100003);//系统名称已被使用
        }
		return super.removeByIds(idsList);
	}

	@Override
	public Boolean nameExists(Long id, String name) {
		SystemNameQueryDto queryDto = new SystemNameQueryDto();
		queryDto.setId(id);
		queryDto.setName(name);
		queryDto.queryUnDelete();
		queryDto.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		Integer count = systemNameMapper.countInfoByName(queryDto);
		// The mapper count is reduced to a yes/no answer. Any match at all blocks the save or
		// update.
		return count > 0;
	}

	@Override
	public Boolean codeExists(Long id, String code) {
		SystemNameQueryDto queryDto = new SystemNameQueryDto();
		queryDto.setId(id);
		queryDto.setCode(code);
		queryDto.queryUnDelete();
		queryDto.setIsCurrentVersion(SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		Integer count = systemNameMapper.countInfoByName(queryDto);
		return count > 0;
	}

	@Override
	public Boolean checkNameUsed(List<String> idsList) {
		// The mapper is given the normal delete flag and the current-version value, so it can
		// count only live, current usage.
		Integer count = systemNameMapper.checkNameUsed(idsList, GlobalEnum.DEL_FLAG.正常.getValue(), SystemNameEnum.IS_CURRENT_VERSION.是.getValue());
		return count > 0;
	}

	@Override
	public List<SystemNameVo> listHistory(String systemUuid) {
		SystemNameQueryDto queryDto = new SystemNameQueryDto();
		// No current-version value is set here, unlike list, so retired versions sharing the
		// systemUuid are returned too.
		queryDto.queryUnDelete();
		queryDto.setSystemUuid(systemUuid);
		QueryWrapper<SystemName> queryWrapper = QueryAnalysis.getQueryWrapper(SystemName.class, queryDto);
		return super.list(queryWrapper).stream().map(systemName -> CglibUtil.copy(systemName, SystemNameVo.class)).collect(Collectors.toList());
	}

	/**
     * 保存（按操作类型新增或更新）
     */
    private Boolean persist(SystemName systemName, ActionTypeEnum actionType) {
        // ADD maps to an ActiveRecord insert and UPDATE to an update by primary key. Any other
        // action type is rejected as a parameter error.
        switch (actionType) {
            case ADD:
                return systemName.insert();
            case UPDATE:
                return systemName.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
    }
}
