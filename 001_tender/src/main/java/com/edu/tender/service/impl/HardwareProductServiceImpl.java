/*
 * Manages hardware product records together with their sample images, which are ProductFileInfo
 * rows in ProductFileService keyed by the product id as a string. save and update take the product
 * as JSON, write the product row first and only then its images, inside one transaction that rolls
 * back on any exception. Reads go through HardwareProductMapper with the undeleted filter, and the
 * detail view adds image preview URLs. The export reuses the list query, calls updateDownloads and
 * writes an Excel sheet showing account names.
 */
package com.edu.tender.service.impl;

import cn.hutool.core.date.LocalDateTimeUtil;
import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.http.HtmlUtil;
import cn.hutool.json.JSONUtil;

import com.edu.common.base.contant.GlobalConstant;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.SnUtils;
import com.edu.common.util.date.DateUtils;
import com.edu.common.util.excel.ExcelUtil;
import com.edu.tender.enums.FileTypeEnum;
import com.edu.tender.mapper.AccountMapper;
import com.edu.tender.mapper.HardwareProductMapper;
import com.edu.tender.model.dto.HardwareProductDto;
import com.edu.tender.model.dto.HardwareQueryDto;
import com.edu.tender.model.dto.ProductFileDto;
import com.edu.tender.model.entity.HardwareProduct;
import com.edu.tender.model.entity.ProductFileInfo;
import com.edu.tender.model.excel.HardwareProductExport;
import com.edu.tender.model.vo.HardwareProductVo;
import com.edu.tender.model.vo.ProductFileVo;
import com.edu.tender.service.HardwareProductService;
import com.edu.tender.service.ProductFileService;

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

/**
 * @desc 硬件产品service实现类
 */
@Service
public class HardwareProductServiceImpl extends BaseServiceImpl<HardwareProductMapper, HardwareProduct> implements HardwareProductService {

    private static final Logger log = LoggerFactory.getLogger(HardwareProductServiceImpl.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private HardwareProductMapper hardwareProductMapper;
    @Resource
    private ProductFileService productFileService;
    @Resource
    private AccountMapper accountMapper;

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(String productJson) {

        // The code is always generated here, so any code inside the JSON is overwritten before the
        // copy into the entity.
        HardwareProductDto hardwareProductDto = JSONUtil.toBean(productJson, HardwareProductDto.class);
        hardwareProductDto.setCode(getCode());

        HardwareProduct hardwareProduct = CglibUtil.copy(hardwareProductDto, HardwareProduct.class);
        Boolean result = super.save(hardwareProduct);

        if (result) {
            List<ProductFileDto> descriptionImgList = hardwareProductDto.getDescriptionImgList();
            if (PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) {
                List<ProductFileInfo> fileList = new ArrayList<>();
                // Images are numbered in list order starting at 1, so a list of three gets
                // fileOrder 1, 2 and 3, all with type SAMPLE.
                int index = 1;
                for (ProductFileDto productFileDto : descriptionImgList) {
                    ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                    productFileInfo.setProductId(hardwareProduct.getId().toString());
                    productFileInfo.setFileOrder(index++);
                    productFileInfo.setFileType(FileTypeEnum.SAMPLE.getCode());
                    fileList.add(productFileInfo);
                }

                // Once images exist the result is the batch insert's result; with a null or empty
                // list the method returns true after the product save alone.
                return productFileService.saveBatch(fileList);
            }

            return true;
        }

        return false;
    }

    /**
     * Issues the next product code from the highest stored value: with a maximum of 41 it passes
     * 42 and GlobalConstant.CODE_LENGTH to SnUtils.getSn, and with no rows the null maximum
     * becomes 0 so the first code is built from 1.
     */
    private String getCode() {

        // Deleted products count too, and the read locks the rows until the save commits.
        Integer code = hardwareProductMapper.getMaxCodeValue(null);
        if (PubUtils.isNull(code)) {
            code = 0;
        }
        return SnUtils.getSn(code + 1, GlobalConstant.CODE_LENGTH);
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(String productJson) {

        HardwareProductDto hardwareProductDto = JSONUtil.toBean(productJson, HardwareProductDto.class);

        Long id = hardwareProductDto.getId();
        // Assert.notNull throws IllegalArgumentException with the UPDATE_ID_MUST_EXIST message
        // when the JSON has no id, before any database read.
        Assert.notNull(id, ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());

        HardwareProduct hardwareProduct = super.getById(id);
        if (PubUtils.isNull(hardwareProduct)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }

        // The code is issued on save and kept: the request may omit it or send the detail's prefixed form.
        hardwareProductDto.setCode(hardwareProduct.getCode());
        CglibUtil.copy(hardwareProductDto, hardwareProduct);
        Boolean result = super.updateById(hardwareProduct);

        if (result) {
            // All current image rows of the product are passed to deleteByProductId first and the
            // list is reinserted from scratch, so images left out of the request disappear and
            // fileOrder restarts at 1; an empty or missing list therefore clears every image.
            productFileService.deleteByProductId(hardwareProduct.getId().toString());

            List<ProductFileDto> descriptionImgList = hardwareProductDto.getDescriptionImgList();
            if (PubUtils.isNotNull(descriptionImgList) && descriptionImgList.size() > 0) {

                List<ProductFileInfo> fileList = new ArrayList<>();
                int index = 1;
                for (ProductFileDto productFileDto : descriptionImgList) {
                    ProductFileInfo productFileInfo = CglibUtil.copy(productFileDto, ProductFileInfo.class);
                    productFileInfo.setProductId(hardwareProduct.getId().toString());
                    productFileInfo.setFileOrder(index++);
                    productFileInfo.setFileType(FileTypeEnum.SAMPLE.getCode());
                    fileList.add(productFileInfo);
                }

                return productFileService.saveBatch(fileList);
            }

            return true;
        }

        return false;
    }

    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean delete(String ids) {

        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        // The ids string is comma-separated, as in "3,7,12"; Long.parseLong throws
        // NumberFormatException on any blank or non-numeric part, such as " 7" in "3, 7", which
        // stops the delete before anything is removed.
        List<Long> idList = Arrays.asList(ids.split(",")).stream().map(id -> Long.parseLong(id)).collect(Collectors.toList());

        Boolean result = removeByIds(idList);

        if (result) {
            // The raw ids string, not the parsed list, is handed to deleteByProductId, and only
            // when removeByIds reported success.
            productFileService.deleteByProductId(ids);
        }

        return result;
    }

    @Override
    public PageVo<HardwareProductVo> list(HardwareQueryDto hardwareQueryDto) {

        //查询未被删除的
        hardwareQueryDto.queryUnDelete();
        // The configured data source type goes into the same DTO that both mapper calls read,
        // alongside the undeleted filter set above.
        hardwareQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // The page holds the matching rows from listByCondition and the total from
        // countByCondition, narrowed to int.
        return new PageVo(
                hardwareProductMapper.listByCondition(hardwareQueryDto),
                hardwareProductMapper.countByCondition(hardwareQueryDto).intValue());
    }

    @Override
    public HardwareProductVo getById(String id) {

        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());

        HardwareQueryDto queryDto = new HardwareQueryDto();
        queryDto.setId(Long.parseLong(id));
        queryDto.queryUnDelete();

        HardwareProductVo hardwareProductVo = hardwareProductMapper.queryById(queryDto);
        if (PubUtils.isNull(hardwareProductVo)) {
            throw new BusinessException(ErrorCodeEnum.RECORD_NOT_EXIST);
        }
        // The stored code is shown with the CPYJ prefix, so a stored code X is returned as CPYJX;
        // this display form is not what update stores.
        hardwareProductVo.setCode("CPYJ" + hardwareProductVo.getCode());

        List<ProductFileVo> descriptionImgList = productFileService.getListByIdAndType(id, FileTypeEnum.SAMPLE.getCode())
                .stream().map(fileVo -> {

                    // The preview URL is the configured proxy URL followed directly by path, a
                    // slash and file name, so path "img" and name "a.png" append "img/a.png" to
                    // the proxy URL as it stands.
                    String filePreviewUrl = baseCoreProperties.getAliyunOss().getProxyUrl() + fileVo.getFilePath() + "/" + fileVo.getFileName();
                    fileVo.setFilePreviewUrl(filePreviewUrl);
                    fileVo.setUrl(filePreviewUrl);
                    // Each entry comes back with its row id cleared and name set to the original
                    // upload name, while url and filePreviewUrl hold the same value.
                    fileVo.setId(null);
                    fileVo.setName(fileVo.getFileOriginalName());

                    return fileVo;
                }).collect(Collectors.toList());

        hardwareProductVo.setDescriptionImgList(descriptionImgList);

        return hardwareProductVo;
    }

    @Override
    public void hardwareExport(HardwareQueryDto queryDto, HttpServletResponse response) {

        queryDto.queryUnDelete();
        queryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<HardwareProductVo> hardwareProductVos = hardwareProductMapper.listByCondition(queryDto);
        // updateDownloads receives the same query DTO as the listing, after the rows have been
        // read.
        hardwareProductMapper.updateDownloads(queryDto);

        //Excel展示用户名称
        List<Map<String, String>> listAccountInfo = accountMapper.listAccountInfo(GlobalEnum.DEL_FLAG.正常.getValue());
        // Maps account to display name for accounts with the 正常 flag only; a creator or updater
        // missing from this map gets a null name in the export, and a repeated account keeps the
        // last name read.
        Map<String, String> accountNameMap = new HashMap<>();
        for (Map<String, String> map : listAccountInfo) {

            String account = map.get("account");
            String name = map.get("name");
            accountNameMap.put(account, name);
        }

        List<HardwareProductExport> hardwareProductExportList = hardwareProductVos.stream().map(hardware -> {
            HardwareProductExport hardwareProductExport = CglibUtil.copy(hardware, HardwareProductExport.class);
            hardwareProductExport.setCreatedTime(LocalDateTimeUtil.formatNormal(hardware.getCreatedTime()));
            hardwareProductExport.setUpdatedTime(LocalDateTimeUtil.formatNormal(hardware.getUpdatedTime()));
            hardwareProductExport.setParameter(HtmlUtil.cleanHtmlTag(hardwareProductExport.getParameter()));
            hardwareProductExport.setCreatedBy(accountNameMap.get(hardware.getCreatedBy()));
            hardwareProductExport.setUpdatedBy(accountNameMap.get(hardware.getUpdatedBy()));
            return hardwareProductExport;
        }).collect(Collectors.toList());

        String nowDate = DateUtils.getTodayDate();

        // The file and sheet are named 硬件产品信息, with the file name ending in the date from
        // DateUtils.getTodayDate.
        ExcelUtil.writeExcel(response, hardwareProductExportList, "硬件产品信息" + nowDate, "硬件产品信息", HardwareProductExport.class);
    }
}
