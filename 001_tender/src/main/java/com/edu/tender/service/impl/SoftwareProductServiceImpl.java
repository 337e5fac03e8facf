/*
 * Manages software product records together with their file rows and a history snapshot per
 * product. Create and edit parse a JSON string into a DTO and copy it into the entity. After the
 * product row is written, they rebuild its file rows from two lists, sample images and
 * attachments. Before an edit overwrites a product, its stored fields and current files are copied
 * into a history row. When the product's system is not the current version, the other products
 * sharing its system uuid are moved to the submitted system id, and each gets a history entry.
 * Listing, detail and Excel export read through the mapper; list and export pass through
 * queryUnDelete and the configured data-source type.
 */
package com.edu.tender.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.http.HtmlUtil;
import cn.hutool.json.JSONUtil;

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
import com.edu.tender.enums.ModifyReasonEnum;
import com.edu.tender.mapper.AccountMapper;
import com.edu.tender.mapper.SoftwareHistoryMapper;
import com.edu.tender.mapper.SoftwareProductMapper;
import com.edu.tender.model.dto.ProductFileDto;
import com.edu.tender.model.dto.SoftwareHistoryDto;
import com.edu.tender.model.dto.SoftwareProductDto;
import com.edu.tender.model.dto.SoftwareQueryDto;
import com.edu.tender.model.entity.ProductFileInfo;
import com.edu.tender.model.entity.SoftwareHistory;
import com.edu.tender.model.entity.SoftwareProduct;
import com.edu.tender.model.excel.SoftwareProductExport;
import com.edu.tender.model.vo.ProductFileVo;
import com.edu.tender.model.vo.SoftwareHistoryVo;
import com.edu.tender.model.vo.SoftwareProductVo;
import com.edu.tender.produce.enums.SystemNameEnum;
import com.edu.tender.produce.model.vo.SystemNameVo;
import com.edu.tender.produce.service.SystemNameService;
import com.edu.tender.service.ProductFileService;
import com.edu.tender.service.SoftwareHistoryService;
import com.edu.tender.service.SoftwareProductService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SoftwareProductServiceImpl extends BaseServiceImpl<SoftwareProductMapper, SoftwareProduct> implements SoftwareProductService {

    private static final Logger log = LoggerFactory.getLogger(SoftwareProductServiceImpl.class);

    /**
     * Supplies the data-source type set on each mapper query and the OSS proxy prefix used to
     * build file preview URLs.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private SoftwareProductMapper softwareProductMapper;

    @Resource
    private SystemNameService systemNameService;

    @Resource
    private SoftwareHistoryService softwareHistoryService;

    /**
     * Used here only to look up an existing history row; history writes go through
     * softwareHistoryService.
     */
    @Resource
    private SoftwareHistoryMapper softwareHistoryMapper;

    @Resource
    private ProductFileService productFileService;

    /**
     * Used only by the export, to turn the account values in created/updated-by into display
     * names.
     */
    @Resource
    private AccountMapper accountMapper;


    /**
     * 添加
     *
     * @param softwareJson
     * @return
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean save(String softwareJson) {
        // The DTO carries the two file lists; only the properties it shares with the entity are
        // copied into the row that gets saved.
        SoftwareProductDto softwareProductDto = JSONUtil.toBean(softwareJson, SoftwareProductDto.class);
        SoftwareProduct softwareProduct = CglibUtil.copy(softwareProductDto, SoftwareProduct.class);
        // File rows are written only if the product row saves; a false result skips them and the
        // method returns false.
        Boolean result = super.save(softwareProduct);
        if (result) {
            List<ProductFileDto> descriptionImgList = softwareProductDto.getDescriptionImgList();
            List<ProductFileDto> attachmentList = softwareProductDto.getAttachmentList();
            // With both lists null or empty, no file rows are written and the result is true.
            if ((PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) || (PubUtils.isNotNull(attachmentList) && attachmentList.size() > 0)) {
                List<ProductFileInfo> fileList = new ArrayList<>();
                if (PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) {
                    // Each list is numbered on its own: two images and three attachments give
                    // orders 1,2 as SAMPLE and 1,2,3 as ATTACHMENT, five rows in one batch.
                    int index = 1;
                    for (ProductFileDto productFileDto : descriptionImgList) {
                        ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                        // Relies on the save having filled in the product's generated id; the file
                        // row stores it as a string.
                        productFileInfo.setProductId(softwareProduct.getId().toString());
                        productFileInfo.setFileOrder(index++);
                        productFileInfo.setFileType(FileTypeEnum.SAMPLE.getCode());
                        fileList.add(productFileInfo);
                    }
                }
                if (PubUtils.isNotNull(attachmentList) && attachmentList.size() > 0) {
                    int index1 = 1;
                    for (ProductFileDto productFileDto : attachmentList) {
                        ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                        productFileInfo.setProductId(softwareProduct.getId().toString());
                        productFileInfo.setFileOrder(index1++);
                        productFileInfo.setFileType(FileTypeEnum.ATTACHMENT.getCode());
                        fileList.add(productFileInfo);
                    }
                }
                // The method's result then comes from the batch insert of the file rows.
                return productFileService.saveBatch(fileList);
            }
            return true;
        }
        return false;
    }

    /**
     * 编辑
     *
     * @param softwareJson
     * @return
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean update(String softwareJson) {
        SoftwareProductDto softwareProductDto = JSONUtil.toBean(softwareJson, SoftwareProductDto.class);
        Long id = softwareProductDto.getId();
        // Without an id in the JSON, Spring's Assert throws IllegalArgumentException with the
        // update-id message before anything is read.
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());

        // The stored row is loaded so that history and version handling see the values from before
        // this edit.
        SoftwareProduct softwareProduct = super.getById(id);
        if (PubUtils.isNull(softwareProduct)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // Must run before the product row and its files are replaced, so the snapshot holds the
        // old field values and the old file rows; passing true always refreshes the history's
        // files.
        handleHistoryOnUpdate(softwareProductDto, CglibUtil.copy(softwareProduct, SoftwareProductDto.class), true);

        // The version check uses the stored system id, not the submitted one.
        Long systemId = softwareProduct.getSystemId();
        SystemNameVo systemNameVo = systemNameService.getById(systemId);
        if (SystemNameEnum.IS_CURRENT_VERSION.否.getValue().equals(systemNameVo.getIsCurrentVersion())) {
            // Moves the sibling products to the submitted system id before this product itself is
            // saved.
            changeVersionHandle(softwareProductDto, CglibUtil.copy(softwareProduct, SoftwareProductDto.class));
        }
        // Copies the submitted DTO's properties onto the loaded entity, which is then written back
        // by id.
        CglibUtil.copy(softwareProductDto, softwareProduct);
        Boolean result = super.updateById(softwareProduct);
        if (result) {
            // All existing file rows of the product are removed and rebuilt from the submitted
            // lists, so leaving a list out of the JSON drops those files.
            productFileService.deleteByProductId(id.toString());
            List<ProductFileDto> descriptionImgList = softwareProductDto.getDescriptionImgList();
            List<ProductFileDto> attachmentList = softwareProductDto.getAttachmentList();
            if ((PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) || (PubUtils.isNotNull(attachmentList) && attachmentList.size() > 0)) {
                List<ProductFileInfo> fileList = new ArrayList<>();
                if (PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) {
                    int index = 1;
                    for (ProductFileDto productFileDto : descriptionImgList) {
                        ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                        productFileInfo.setProductId(softwareProduct.getId().toString());
                        productFileInfo.setFileOrder(index++);
                        productFileInfo.setFileType(FileTypeEnum.SAMPLE.getCode());
                        fileList.add(productFileInfo);
                    }
                }
                if (PubUtils.isNotNull(attachmentList) && attachmentList.size() > 0) {
                    int index1 = 1;
                    for (ProductFileDto productFileDto : attachmentList) {
                        ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                        productFileInfo.setProductId(softwareProduct.getId().toString());
                        productFileInfo.setFileOrder(index1++);
                        productFileInfo.setFileType(FileTypeEnum.ATTACHMENT.getCode());
                        fileList.add(productFileInfo);
                    }
                }
                return productFileService.saveBatch(fileList);
            }
            return true;
        }
        return false;
    }

    /**
     * 编辑时处理历史
     *
     * @param newInfo
     * @param currentInfo
     */
    private void handleHistoryOnUpdate(SoftwareProductDto newInfo, SoftwareProductDto currentInfo, Boolean isUpdateFile) {

        // Looks for an existing history row for this product under the system id it has before the
        // edit.
        SoftwareHistoryVo softwareHistoryVo = softwareHistoryMapper.queryOneByCondition(currentInfo.getId(), currentInfo.getSystemId());

        // A caller passing false still gets the files copied when no history row exists yet, so a
        // newly created history row also receives file copies.
        if (!isUpdateFile && PubUtils.isNull(softwareHistoryVo)) {
            isUpdateFile = true;
        }

        // The snapshot takes the old field values from currentInfo but the modify reason and
        // content from newInfo.
        SoftwareHistoryDto softwareHistoryDto = CglibUtil.copy(currentInfo, SoftwareHistoryDto.class);
        softwareHistoryDto.setSoftwareId(currentInfo.getId());
        softwareHistoryDto.setModifyReason(newInfo.getModifyReason());
        softwareHistoryDto.setModifyContent(newInfo.getModifyContent());
        // Reusing the found row's id and revision points the save at that row. Clearing id in the
        // other branch matters because the copy from currentInfo brought the product's own id into
        // the history id.
        if (PubUtils.isNotNull(softwareHistoryVo)) {
            softwareHistoryDto.setRevision(softwareHistoryVo.getRevision());
            softwareHistoryDto.setId(softwareHistoryVo.getId());
        } else {
            softwareHistoryDto.setRevision(null);
            softwareHistoryDto.setId(null);
        }
        SoftwareHistory softwareHistory = CglibUtil.copy(softwareHistoryDto, SoftwareHistory.class);
        Boolean result = softwareHistoryService.saveOrUpdate(softwareHistory);

        // 新增历史成功，更新操作需要更新文件
        if (result && isUpdateFile) {
            // Reads the product's file rows as they still are, since update replaces them only
            // after this method returns.
            List<ProductFileVo> descriptionImgList = productFileService.getListByIdAndType(softwareHistory.getSoftwareId().toString(), FileTypeEnum.SAMPLE.getCode());
            List<ProductFileVo> attachmentList = productFileService.getListByIdAndType(softwareHistory.getSoftwareId().toString(), FileTypeEnum.ATTACHMENT.getCode());
            // Copies already stored under the history id are deleted first, so repeated edits do
            // not pile up duplicates.
            productFileService.deleteByProductId(softwareHistory.getId().toString());

            List<ProductFileInfo> fileList = new ArrayList<>();
            for (ProductFileVo fileVo : descriptionImgList) {
                ProductFileInfo productFileInfo = CglibUtil.copy(fileVo, ProductFileInfo.class);
                // Clearing the id keeps the copy from carrying the product file row's id; type and
                // order come across unchanged.
                productFileInfo.setId(null);
                productFileInfo.setProductId(softwareHistory.getId().toString());
                fileList.add(productFileInfo);
            }
            for (ProductFileVo fileVo : attachmentList) {
                ProductFileInfo productFileInfo = CglibUtil.copy(fileVo, ProductFileInfo.class);
                productFileInfo.setId(null);
                productFileInfo.setProductId(softwareHistory.getId().toString());
                fileList.add(productFileInfo);
            }
            productFileService.saveBatch(fileList);
        }

    }

    /**
     * 修改版本，版本处理
     *
     * @param newInfo
     * @param currentInfo
     */
    private void changeVersionHandle(SoftwareProductDto newInfo, SoftwareProductDto currentInfo) {
        // Builds a query for products sharing the stored system uuid, with the same filter and
        // data-source type that list uses.
        SoftwareQueryDto softwareQueryDto = new SoftwareQueryDto();
        softwareQueryDto.queryUnDelete();
        softwareQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        softwareQueryDto.setSystemUuid(currentInfo.getSystemUuid());
        // This returns every undeleted product with the same system uuid and moves each to the
        // submitted system id. The one being edited is skipped: its edit already wrote its history
        // row, and the update itself saves the submitted system id.
        List<SoftwareProductVo> softwareProductVos = softwareProductMapper.listByCondition(softwareQueryDto);
        for (SoftwareProductVo vo : softwareProductVos) {
            if (vo.getId().equals(currentInfo.getId())) {
                continue;
            }
            // The listed row is written back with only its system id changed.
            SoftwareProduct softwareProduct = CglibUtil.copy(vo, SoftwareProduct.class);
            softwareProduct.setSystemId(newInfo.getSystemId());
            super.updateById(softwareProduct);

            SoftwareProductDto updateDto = CglibUtil.copy(softwareProduct, SoftwareProductDto.class);
            // Each sibling's history carries the REASON4 code and name instead of a user-entered
            // reason.
            updateDto.setModifyReason(ModifyReasonEnum.REASON4.getCode());
            updateDto.setModifyContent(ModifyReasonEnum.REASON4.getName());
            // currentInfo here is the listed row with its old system id, so the history lookup
            // uses that id; false means files are copied only when no history row exists yet for
            // it.
            handleHistoryOnUpdate(updateDto, CglibUtil.copy(vo, SoftwareProductDto.class), false);
        }
    }

    /**
     * 删除
     *
     * @param ids
     * @return
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean delete(String ids) {
        // A null ids string fails here; an empty or non-numeric entry fails in parseLong with
        // NumberFormatException before any row is removed.
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        // Example: "3,7" becomes [3, 7]; entries are not trimmed, so "3, 7" fails to parse.
        List<Long> idList = Arrays.asList(ids.split(",")).stream().map(id -> Long.parseLong(id)).collect(Collectors.toList());
        Boolean result = this.removeByIds(idList);
        if (result) {
            // File rows are removed only after the products were, using the same comma-separated
            // string.
            productFileService.deleteByProductId(ids);
        }
        // Returns false when no rows were removed.
        return result;
    }

    /**
     * 列表
     *
     * @param softwareQueryDto
     * @return
     */
    @Override
    public PageVo<SoftwareProductVo> list(SoftwareQueryDto softwareQueryDto) {
        // The page rows and the total count are both built from this same query object, so the
        // total follows the same filter.
        softwareQueryDto.queryUnDelete();
        softwareQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        return new PageVo<SoftwareProductVo>(softwareProductMapper.listByCondition(softwareQueryDto),
                softwareProductMapper.countByCondition(softwareQueryDto).intValue());
    }

    /**
     * 根据 id获取详情
     *
     * @return
     */
    @Override
    public SoftwareProductVo getById(String id) {
        // A null id throws here; a record not found with the normal del-flag value becomes a
        // RECORD_NOT_EXIST business error.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        SoftwareProductVo softwareProductVo = softwareProductMapper.detailById(id, GlobalEnum.DEL_FLAG.正常.getValue());
        if (PubUtils.isNull(softwareProductVo)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // Each file gets a preview URL of proxy prefix + filePath + "/" + fileName; for example,
        // path a/b and name c.png give the prefix followed by a/b/c.png. The same value fills url,
        // the id is cleared and name takes the original file name.
        List<ProductFileVo> descriptionImgList = productFileService.getListByIdAndType(id, FileTypeEnum.SAMPLE.getCode()).stream().map(fileVo -> {
            String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath() + "/" + fileVo.getFileName();
            fileVo.setFilePreviewUrl(filePreviewUrl);
            fileVo.setUrl(filePreviewUrl);
            fileVo.setId(null);
            fileVo.setName(fileVo.getFileOriginalName());
            return fileVo;
        }).collect(Collectors.toList());
        // Attachments are mapped the same way as the sample images.
        List<ProductFileVo> attachmentList = productFileService.getListByIdAndType(id, FileTypeEnum.ATTACHMENT.getCode()).stream().map(fileVo -> {
            String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath() + "/" + fileVo.getFileName();
            fileVo.setFilePreviewUrl(filePreviewUrl);
            fileVo.setUrl(filePreviewUrl);
            fileVo.setId(null);
            fileVo.setName(fileVo.getFileOriginalName());
            return fileVo;
        }).collect(Collectors.toList());
        softwareProductVo.setDescriptionImgList(descriptionImgList);
        softwareProductVo.setAttachmentList(attachmentList);
        return softwareProductVo;
    }

    /**
     * 软件产品导出
     *
     * @param queryDto
     * @param response
     */
    @Override
    public void softwareExport(SoftwareQueryDto queryDto, HttpServletResponse response) {
        // Applies the same filter and data-source type as list before fetching the rows to export.
        queryDto.queryUnDelete();
        queryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<SoftwareProductVo> softwareProductVos = softwareProductMapper.listByCondition(queryDto);
        // Builds an account-to-name map; a repeated account keeps the last name, and an account
        // missing from the map leaves created/updated-by null in the export.
        List<Map<String, String>> listAccountInfo = accountMapper.listAccountInfo(GlobalEnum.DEL_FLAG.正常.getValue());
        Map<String, String> accountNameMap = new HashMap<>();
        for (Map<String, String> map : listAccountInfo) {
            String account = map.get("account");
            String name = map.get("name");
            accountNameMap.put(account, name);
        }
        List<SoftwareProductExport> softwareProductExportList = softwareProductVos.stream().map(software -> {
            SoftwareProductExport softwareProductExport = CglibUtil.copy(software, SoftwareProductExport.class);
            // Times become text in hutool's normal pattern, yyyy-MM-dd HH:mm:ss.
            softwareProductExport.setCreatedTime(LocalDateTimeUtil.formatNormal(software.getCreatedTime()));
            softwareProductExport.setUpdatedTime(LocalDateTimeUtil.formatNormal(software.getUpdatedTime()));
            // HTML tags are stripped from the parameter so the cell holds plain text.
            softwareProductExport.setParameter(HtmlUtil.cleanHtmlTag(softwareProductExport.getParameter()));
            // The ids of products that have files are fetched again for each exported row; indexOf
            // compares with Long.equals, so a matching id marks the row YES and anything else NO.
            List<Long> productIdList = productFileService.listProductIdsOfHaveFile();
            if (PubUtils.isNotNull(productIdList) && productIdList.indexOf(software.getId()) != -1) {
                softwareProductExport.setIsFile(GlobalEnum.WHETHER.YES.getName());
            } else {
                softwareProductExport.setIsFile(GlobalEnum.WHETHER.NO.getName());
            }
            softwareProductExport.setCreatedBy(accountNameMap.get(software.getCreatedBy()));
            softwareProductExport.setUpdatedBy(accountNameMap.get(software.getUpdatedBy()));
            return softwareProductExport;
        }).collect(Collectors.toList());
        // The download name is the fixed base title plus today's date from DateUtils; the sheet
        // keeps the base title alone.
        String nowDate = DateUtils.getTodayDate();
        ExcelUtil.writeExcel(response, softwareProductExportList, "软件产品信息" + nowDate, "软件产品信息", SoftwareProductExport.class);
    }


}
