/*
 * Manages numbering rules keyed by a prefix; each rule holds a start number, a current number, an
 * increment, a target length and a pad character. Create and edit first reject a prefix already
 * held by another record, then write through persist, and save seeds currentNum from startNum.
 * getCodeByPrefix reads a rule and formats its current number as a code without changing it.
 * updateByPrefix advances currentNum by incrementNum, and the module and role services call it
 * after inserting a record.
 */
package com.edu.tender.produce.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.tender.produce.exception.SystemNameErrorCodeEnum;
import com.edu.tender.produce.mapper.CustomCodeMapper;
import com.edu.tender.produce.model.dto.CustomCodeDto;
import com.edu.tender.produce.model.dto.CustomCodeQueryDto;
import com.edu.tender.produce.model.entity.CustomCode;
import com.edu.tender.produce.model.vo.CustomCodeVo;
import com.edu.tender.produce.service.CustomCodeService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

/**
 * @description 编码设置 服务实现类
 */
@Service
public class CustomCodeServiceImpl extends BaseServiceImpl<CustomCodeMapper, CustomCode> implements CustomCodeService {

    @Resource
    private CustomCodeMapper customCodeMapper;

    /**
     * Conditions come from the query DTO, rows are sorted newest created first, and the base class
     * pages them into VOs.
     */
    @Override
    public PageVo<CustomCodeVo> list(CustomCodeQueryDto queryDto) {
        LambdaQueryWrapper<CustomCode> queryWrapper = QueryAnalysis.getLambdaQueryWrapper(CustomCode.class, queryDto);
        queryWrapper.orderByDesc(CustomCode::getCreatedTime);
        return super.list(queryWrapper, queryDto, CustomCodeVo.class);
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(CustomCodeDto customCodeDto) {
        // 验证前缀
        if (this.prefixExists(null, customCodeDto.getPrefix())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL130001);
        }
        CustomCode entity = CglibUtil.copy(customCodeDto, CustomCode.class);
        // A new rule starts counting at its start number, so startNum 1 makes the first code end
        // in 1.
        entity.setCurrentNum(entity.getStartNum());
        return this.persist(entity, ActionTypeEnum.ADD);
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(CustomCodeDto customCodeDto) {
        // 验证前缀
        if (this.prefixExists(customCodeDto.getId(), customCodeDto.getPrefix())) {
            throw new BusinessException(SystemNameErrorCodeEnum.PL130001);
        }
        // The id assertion comes after the prefix check, so a DTO without an id is first checked
        // with a null id, as in save. Assert.notNull then rejects it with an
        // IllegalArgumentException.
        CustomCode entity = CglibUtil.copy(customCodeDto, CustomCode.class);
        Assert.notNull(entity.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        return this.persist(entity, ActionTypeEnum.UPDATE);
    }

    @Override
    public CustomCodeVo getById(Long id) {
        return CglibUtil.copy(super.getById(id), CustomCodeVo.class);
    }

    @Override
    public Boolean deleteById(String ids) {
        // Stops a null ids string before splitting, using PubUtils.isNull.
        if (PubUtils.isNull(ids)) {
            throw new BusinessException(ErrorCodeEnum.DELETE_ID_MUST_EXIST);
        }
        // 转id数组
        List<String> idsList = Arrays.asList(ids.split(","));
        // The comma-separated string "3,7" becomes ["3","7"], and both ids are passed as strings
        // to the base removeByIds.
        return this.removeByIds(idsList);
    }

    @Override
    public Boolean prefixExists(Long id, String prefix) {
        // Counts records matching the prefix through the mapper, with queryUnDelete set and the id
        // on the query. The id is null from save and the record's own id from update. Any count
        // above zero means the prefix is taken.
        CustomCodeQueryDto queryDto = new CustomCodeQueryDto();
        queryDto.setId(id);
        queryDto.setPrefix(prefix);
        queryDto.queryUnDelete();
        Integer count = customCodeMapper.countInfoByPrefix(queryDto);
        return count > 0;
    }

    @Override
    public String getCodeByPrefix(CustomCodeQueryDto queryDto) {
        // Returns an empty string when no rule with DEL_FLAG 正常 matches the prefix. Otherwise the
        // code is the prefix, then the placeholder repeated up to length, then the current number:
        // prefix "MK", currentNum 7, length 4 and placeholder "0" give "MK0007". A number with at
        // least length digits gets no padding, so 12345 with length 4 gives "MK12345".
        String codeStr = "";
        CustomCode customCode = customCodeMapper.getByPrefix(queryDto.getPrefix(), GlobalEnum.DEL_FLAG.正常.getValue());
        if (PubUtils.isNotNull(customCode)) {
            codeStr += customCode.getPrefix();
            // 使用的号码长度不足 填充前面使用的符号
            Integer current = customCode.getCurrentNum();
            Integer length = customCode.getLength();
            if (length > String.valueOf(current).length()) {
                int diff = length - String.valueOf(current).length();
                for (int i = 0; i < diff; i++) {
                    codeStr += customCode.getPlaceholder();
                }
            }
            codeStr += current;
        }
        return codeStr;
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean updateByPrefix(String prefix) {
        // getByPrefix locks the row until the transaction ends, so concurrent moves take turns.
        CustomCode customCode = customCodeMapper.getByPrefix(prefix, GlobalEnum.DEL_FLAG.正常.getValue());
        // Rejects an unknown or deleted prefix with RECORD_NOT_EXIST. Thrown inside a caller's
        // transaction, this also undoes the caller's insert.
        if (PubUtils.isNull(customCode)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // Moves the counter one step: currentNum 5 with incrementNum 2 becomes 7, which the next
        // getCodeByPrefix formats.
        customCode.setCurrentNum(customCode.getCurrentNum() + customCode.getIncrementNum());
        return this.persist(customCode, ActionTypeEnum.UPDATE);
    }

    /**
     * Maps ADD to the entity's own insert and UPDATE to its updateById; any other ActionTypeEnum
     * value throws PARAM_ERROR.
     */
    private Boolean persist(CustomCode customCode, ActionTypeEnum actionType) {
        switch (actionType) {
            case ADD:
                return customCode.insert();
            case UPDATE:
                return customCode.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
    }

}
