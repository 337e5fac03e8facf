/*
 * Handles tender info records. It parses client JSON into a DTO, copies the DTO onto entities, and
 * writes the info row and its file rows through persist. Save assigns a snowflake id and the next
 * sequential code. Update replaces the file rows only when a new file list is sent. Reads filter
 * on the normal deletion flag, and the detail view adds a preview URL to each attachment.
 */
package com.edu.tender.parameter.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.edu.common.base.contant.GlobalConstant;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.SnUtils;
import com.edu.tender.parameter.enums.FileTypeEnum;
import com.edu.tender.parameter.mapper.TenderInfoMapper;
import com.edu.tender.parameter.model.dto.TenderInfoDto;
import com.edu.tender.parameter.model.dto.TenderInfoQueryDto;
import com.edu.tender.parameter.model.entity.TenderFile;
import com.edu.tender.parameter.model.entity.TenderInfo;
import com.edu.tender.parameter.model.vo.TenderFileVo;
import com.edu.tender.parameter.model.vo.TenderInfoVo;
import com.edu.tender.parameter.service.TenderFileService;
import com.edu.tender.parameter.service.TenderInfoService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.stereotype.Service;

/**
 * 投标信息service层接口实现类
 */
@Service
public class TenderInfoServiceImpl extends BaseServiceImpl<TenderInfoMapper, TenderInfo>
        implements TenderInfoService {

    /**
     * Supplies the database type for list queries and the OSS proxy URL for file previews.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private TenderInfoMapper tenderInfoMapper;

    @Resource
    private TenderFileService tenderFileService;

    @Override
    public PageVo<TenderInfoVo> list(TenderInfoQueryDto queryDto) {
        //查询未删除的记录
        queryDto.queryUnDelete();
        //设置数据库类型
        queryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // Both queries use the same DTO, with the deletion filter and database type already set,
        // so the total matches the listed rows.
        return new PageVo<>(tenderInfoMapper.listByCondition(queryDto),
                tenderInfoMapper.countByCondition(queryDto));
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(String infoJson) {
        // Any code sent by the client is replaced by the generated one.
        TenderInfoDto tenderInfoDto = JSONUtil.toBean(infoJson, TenderInfoDto.class);
        tenderInfoDto.setCode(getCode());
        TenderInfo tenderInfo = CglibUtil.copy(tenderInfoDto, TenderInfo.class);
        // The id is created before the insert so the file rows can reference it in infoId.
        Long id = PubUtils.snowFlakeId();
        tenderInfo.setId(id);

        List<TenderFile> files = new ArrayList<>();
        // A null or empty file list leaves files empty, and persist then inserts the info row
        // alone.
        if (PubUtils.isNotNull(tenderInfoDto.getFileList()) && tenderInfoDto.getFileList().size() > 0) {
            files = tenderInfoDto.getFileList().stream()
                    .map(tenderFileDto -> CglibUtil.copy(tenderFileDto, TenderFile.class))
                    .collect(Collectors.toList());

            // Orders follow list position: three files get 1, 2 and 3, and each is forced to the
            // ATTACHMENT type code "2" whatever the DTO held.
            int index = 1;
            for (TenderFile file : files) {
                file.setInfoId(id);
                file.setFileOrder(index);
                file.setFileType(FileTypeEnum.ATTACHMENT.getCode());
                index++;
            }
        }
        return persist(tenderInfo, files, ActionTypeEnum.ADD);
    }

    /**
     * 生成有规律的唯一编码
     */
    private String getCode() {
        // Highest code among all records, deleted ones too, so no code is given out twice; the read
        // locks the rows until the save commits. Example: max 41 yields getSn(42, CODE_LENGTH).
        Integer code = tenderInfoMapper.getMaxCodeValue(null);
        // When the mapper returns null, 0 is used, so the first code becomes getSn(1,
        // CODE_LENGTH).
        if (PubUtils.isNull(code)) {
            code = 0;
        }
        return SnUtils.getSn(code + 1, GlobalConstant.CODE_LENGTH);
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(String infoJson) {
        TenderInfoDto tenderInfoDto = JSONUtil.toBean(infoJson, TenderInfoDto.class);
        TenderInfo tenderInfo = CglibUtil.copy(tenderInfoDto, TenderInfo.class);
        // Hutool's Assert throws IllegalArgumentException with this message when the id is null.
        Assert.notNull(tenderInfoDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());

        List<TenderFile> files = new ArrayList<>();
        // Without a file list, the existing file rows stay as they are and only the info row is
        // updated.
        if (PubUtils.isNotNull(tenderInfoDto.getFileList()) && tenderInfoDto.getFileList().size() > 0) {
            //删除原来的文件记录
            LambdaUpdateWrapper<TenderFile> wrapper = new LambdaUpdateWrapper<>();
            // Marks every file row of this info as deleted; persist then inserts the new list as
            // fresh rows.
            wrapper.set(TenderFile::getDelFlag, GlobalEnum.DEL_FLAG.删除.getValue())
                    .eq(TenderFile::getInfoId, tenderInfo.getId());
            tenderFileService.update(wrapper);

            //创建插入的文件entity
            files = tenderInfoDto.getFileList().stream()
                    .map(tenderFileDto -> CglibUtil.copy(tenderFileDto, TenderFile.class))
                    .collect(Collectors.toList());

            // Numbering and type work as in save, so orders restart at 1 for the new list.
            int index = 1;
            for (TenderFile file : files) {
                file.setInfoId(tenderInfo.getId());
                file.setFileOrder(index);
                file.setFileType(FileTypeEnum.ATTACHMENT.getCode());
                index++;
            }
        }
        return persist(tenderInfo, files, ActionTypeEnum.UPDATE);
    }

    @Override
    public TenderInfoVo getById(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.getMsg());
        // Only a record with the normal flag is found; a deleted or missing id leads to
        // RECORD_NOT_EXIST.
        TenderInfo tenderInfo = tenderInfoMapper.getById(id, GlobalEnum.DEL_FLAG.正常.getValue());
        if (PubUtils.isNull(tenderInfo)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        TenderInfoVo tenderInfoVo = CglibUtil.copy(tenderInfo, TenderInfoVo.class);
        // Only the returned view gets the fixed "TBWJ" prefix; the stored code keeps its plain
        // form.
        tenderInfoVo.setCode("TBWJ" + tenderInfoVo.getCode());

        //处理附件的fileVoList
        List<TenderFileVo> attachmentList = tenderFileService.getListByIdAndType(id.toString(),
                FileTypeEnum.ATTACHMENT.getCode()).stream()
                .map(fileVo -> {
                    //处理文件预览的地址
                    String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath()
                            + "/" + fileVo.getFileName();
                    // The URL is joined as proxy + filePath + "/" + fileName with no separator
                    // after the proxy: proxy "P", path "a/b" and name "c.pdf" give "Pa/b/c.pdf".
                    fileVo.setFilePreviewUrl(filePreviewUrl);
                    fileVo.setUrl(filePreviewUrl);
                    // The id is cleared, and name takes the uploaded original file name.
                    fileVo.setId(null);
                    fileVo.setName(fileVo.getFileOriginalName());
                    return fileVo;
                }).collect(Collectors.toList());
        tenderInfoVo.setFileVoList(attachmentList);

        return tenderInfoVo;
    }

    @Override
    public Boolean deleteById(String ids) {
        if (PubUtils.isNull(ids)) {
            throw new BusinessException(ErrorCodeEnum.DELETE_ID_MUST_EXIST);
        }
        // "5,7" becomes ["5","7"]; the same list drives both the info removal and the file update.
        List<String> idList = Arrays.asList(ids.split(","));
        //逻辑删除投标文件记录
        LambdaUpdateWrapper<TenderFile> wrapper = new LambdaUpdateWrapper<>();
        wrapper.set(TenderFile::getDelFlag, GlobalEnum.DEL_FLAG.删除.getValue())
                .in(TenderFile::getInfoId, idList);
        // Because of the short-circuit, the file rows are updated only when removeByIds returns
        // true.
        return this.removeByIds(idList) && tenderFileService.update(wrapper);
    }

    @Override
    public Boolean checkNameBeforeSave(String name) {
        // Returns the base existence check on the name column as is.
        return exists("name", name);
    }

    @Override
    public Boolean checkNameBeforeUpdate(Long id, String name) {
        // Negates the base uniqueness check on name for the record with this id.
        return !unique(id, "name", name);
    }

    @Override
    public Boolean downloadsAdd(Long id) {
        // True when the mapper reports at least one affected row.
        return tenderInfoMapper.downloadsAdd(id) > 0;
    }

    /**
     * 保存数据
     *
     * @param tenderInfo 实体对象信息
     * @return 操作结果
     */
    private Boolean persist(TenderInfo tenderInfo,
                            List<TenderFile> fileList, ActionTypeEnum actionType) {
        // ADD inserts the info row, UPDATE updates it by id; either way the file batch is inserted
        // only if that first step returned true, because of &&. Any other action type raises
        // PARAM_ERROR.
        switch (actionType) {
            case ADD:
                if (PubUtils.isNotNull(fileList) && fileList.size() > 0) {
                    return this.save(tenderInfo) && tenderFileService.saveBatch(fileList);
                } else {
                    return this.save(tenderInfo);
                }
            case UPDATE:
                if (PubUtils.isNotNull(fileList) && fileList.size() > 0) {
                    return tenderInfo.updateById() && tenderFileService.saveBatch(fileList);
                } else {
                    return tenderInfo.updateById();
                }
            default:
                throw new BusinessException(ErrorCodeEnum.PARAM_ERROR);
        }
    }

}
