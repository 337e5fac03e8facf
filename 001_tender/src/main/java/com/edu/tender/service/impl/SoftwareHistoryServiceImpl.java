/*
 * Implements create, update, paged query, detail and Excel export for software product history
 * records, on top of the generic base service and a custom mapper. Save and update copy DTO fields
 * onto the entity before persisting. The query and export paths first restrict the query to
 * undeleted rows and stamp it with the configured data source type, then pass it to the mapper.
 * The detail view adds two file lists, with preview URLs built from the OSS proxy prefix. The
 * export adds account display names and a has-file flag before writing the workbook to the
 * response.
 */
package com.edu.tender.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.http.HtmlUtil;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.date.DateUtils;
import com.edu.common.util.excel.ExcelUtil;
import com.edu.tender.enums.FileTypeEnum;
import com.edu.tender.mapper.AccountMapper;
import com.edu.tender.mapper.SoftwareHistoryMapper;
import com.edu.tender.model.dto.HistoryQueryDto;
import com.edu.tender.model.dto.SoftwareHistoryDto;
import com.edu.tender.model.entity.SoftwareHistory;
import com.edu.tender.model.excel.SoftwareHistoryExport;
import com.edu.tender.model.vo.ProductFileVo;
import com.edu.tender.model.vo.SoftwareHistoryVo;
import com.edu.tender.service.ProductFileService;
import com.edu.tender.service.SoftwareHistoryService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class SoftwareHistoryServiceImpl extends BaseServiceImpl<SoftwareHistoryMapper, SoftwareHistory> implements SoftwareHistoryService {

    private static final Logger log = LoggerFactory.getLogger(SoftwareHistoryServiceImpl.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private SoftwareHistoryMapper softwareHistoryMapper;
    @Resource
    private ProductFileService productFileService;
    @Resource
    private AccountMapper accountMapper;


    /**
     * Copies matching DTO properties into a new entity and delegates persistence to the base
     * service, so any id or audit fields follow the base save rules.
     */
    @Override
    public Boolean save(SoftwareHistoryDto softwareHistoryDto) {
        // 1. 获取对应的实体类信息
        SoftwareHistory softwareHistory = CglibUtil.copy(softwareHistoryDto, SoftwareHistory.class);
        return super.save(softwareHistory);
    }

    @Override
    public Boolean update(SoftwareHistoryDto softwareHistoryDto) {
        // id判空
        Long id = softwareHistoryDto.getId();
        // Spring's Assert throws IllegalArgumentException with the given message when the id is
        // null, before any database access.
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());

        // 1. 获取当前实体记录
        SoftwareHistory softwareHistory = super.getById(id);
        if (PubUtils.isNull(softwareHistory)) {
            // 1.1 实体不存在, 抛出业务异常
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }

        // 2. 更新信息
        CglibUtil.copy(softwareHistoryDto, softwareHistory);
        // The DTO values are copied onto the loaded entity rather than a fresh one, so the
        // persisted row starts from its current state.
        return super.updateById(softwareHistory);
    }

    @Override
    public PageVo<SoftwareHistoryVo> list(HistoryQueryDto historyQueryDto) {
        // 添加未删除的限制
        historyQueryDto.queryUnDelete();
        // 设置数据源类型
        historyQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 返回分页对象
        return new PageVo<>(softwareHistoryMapper.listByCondition(historyQueryDto), softwareHistoryMapper.countByCondition(historyQueryDto).intValue());
    }

    @Override
    public SoftwareHistoryVo getById(String id) {
        // id判空
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());

        // 1. 获取数据对应的详情信息
        SoftwareHistoryVo softwareHistoryVo = softwareHistoryMapper.detailById(id, GlobalEnum.DEL_FLAG.正常.getValue());
        // Only rows whose delete flag equals the normal value are found, so a logically deleted id
        // also ends here with RECORD_NOT_EXIST.
        if (PubUtils.isNull(softwareHistoryVo)) {
            // 1.1 数据不存在，抛出业务异常
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }

        // 2. 构建装载详情信息所用的扩展字段
        List<ProductFileVo> descriptionImgList = productFileService.getListByIdAndType(id, FileTypeEnum.SAMPLE.getCode())
                .stream().map(fileVo -> {
                    // The URL is the proxy prefix plus the stored path, a slash and the stored
                    // file name. For example, prefix "P", path "docs" and name "f.png" give
                    // "Pdocs/f.png".
                    String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath() + "/" + fileVo.getFileName();
                    fileVo.setFilePreviewUrl(filePreviewUrl);
                    fileVo.setUrl(filePreviewUrl);
                    // 设置id为空
                    fileVo.setId(null);
                    // The display name comes from the name the file was uploaded with, not the
                    // stored file name.
                    fileVo.setName(fileVo.getFileOriginalName());
                    return fileVo;
                }).collect(Collectors.toList());
        // Same mapping as the sample images, applied to files of the attachment type.
        List<ProductFileVo> attachmentList = productFileService.getListByIdAndType(id, FileTypeEnum.ATTACHMENT.getCode())
                .stream().map(fileVo -> {
                    String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath() + "/" + fileVo.getFileName();
                    fileVo.setFilePreviewUrl(filePreviewUrl);
                    fileVo.setUrl(filePreviewUrl);
                    // 设置id为空
                    fileVo.setId(null);
                    fileVo.setName(fileVo.getFileOriginalName());
                    return fileVo;
                }).collect(Collectors.toList());

        // 3. 写入最终的返回值
        softwareHistoryVo.setDescriptionImgList(descriptionImgList);
        softwareHistoryVo.setAttachmentList(attachmentList);
        return softwareHistoryVo;
    }

    @Override
    public void softwareHistoryExport(HistoryQueryDto queryDto, HttpServletResponse response) {
        queryDto.queryUnDelete();
        queryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<SoftwareHistoryVo> softwareHistoryVos = softwareHistoryMapper.listByCondition(queryDto);
        // Each row is a map with "account" and "name" keys. If an account appears twice, the later
        // row's name wins in the lookup map.
        List<Map<String, String>> listAccountInfo = accountMapper.listAccountInfo(GlobalEnum.DEL_FLAG.正常.getValue());
        Map<String, String> accountNameMap = new HashMap<>();
        for (Map<String, String> map : listAccountInfo ) {
            String account = map.get("account");
            String name = map.get("name");
            accountNameMap.put(account, name);
        }
        // 构建导出主对象
        List<SoftwareHistoryExport> softwareHistoryExportList = softwareHistoryVos.stream().map(history -> {
            SoftwareHistoryExport softwareHistoryExport = CglibUtil.copy(history, SoftwareHistoryExport.class);
            softwareHistoryExport.setCreatedTime(LocalDateTimeUtil.formatNormal(history.getCreatedTime()));
            softwareHistoryExport.setUpdatedTime(LocalDateTimeUtil.formatNormal(history.getUpdatedTime()));
            // Strips HTML tags from the parameter text so the spreadsheet cell holds plain text.
            softwareHistoryExport.setParameter(HtmlUtil.cleanHtmlTag(softwareHistoryExport.getParameter()));

            // This lookup runs once for each exported row, and the row is flagged YES only when
            // its id appears in the returned list.
            List<Long> productIdList = productFileService.listProductIdsOfHaveFile();
            if (PubUtils.isNotNull(productIdList) && productIdList.indexOf(history.getId()) != -1){
                softwareHistoryExport.setIsFile(GlobalEnum.WHETHER.YES.getName());
            } else {
                softwareHistoryExport.setIsFile(GlobalEnum.WHETHER.NO.getName());
            }
            // Audit columns show display names. An account absent from the active-account list
            // leaves the cell null.
            softwareHistoryExport.setCreatedBy(accountNameMap.get(history.getCreatedBy()));
            softwareHistoryExport.setUpdatedBy(accountNameMap.get(history.getUpdatedBy()));
            return softwareHistoryExport;
        }).collect(Collectors.toList());

        // Today's date is appended to the file name, so exports from different days get different
        // names.
        String nowDate = DateUtils.getTodayDate();
        // 导出excel文档
        ExcelUtil.writeExcel(response, softwareHistoryExportList,"软件产品历史信息" + nowDate, "软件产品历史信息", SoftwareHistoryExport.class);
    }
}
