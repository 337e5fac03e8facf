/*
 * Thin service over ProductFileMapper that adds a GlobalEnum.DEL_FLAG value to each call: 删除 for
 * the product-id delete and 正常 for both reads, so the reads are given only the flag of undeleted
 * rows.
 */
package com.edu.tender.service.impl;

import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.tender.mapper.ProductFileMapper;
import com.edu.tender.model.entity.ProductFileInfo;
import com.edu.tender.model.vo.ProductFileVo;
import com.edu.tender.service.ProductFileService;

import java.util.List;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc 产品文件接口实现
 */
@Service
public class ProductFileServiceImpl extends BaseServiceImpl<ProductFileMapper, ProductFileInfo> implements ProductFileService {

    private static final Logger log = LoggerFactory.getLogger(ProductFileServiceImpl.class);

    @Resource
    private ProductFileMapper productFileMapper;

    @Transactional(rollbackOn = Exception.class)
    @Override
    public void deleteByProductId(String productIds) {

        // The id string goes to the mapper unchanged, so the comma-separated list from a hardware
        // delete arrives as one value; the transaction annotation rolls the delete back on any
        // exception.
        productFileMapper.deleteByProductId(productIds, GlobalEnum.DEL_FLAG.删除.getValue());
    }

    @Override
    public List<ProductFileVo> getListByIdAndType(String productId, String fileType) {

        return productFileMapper.getListByIdAndType(productId, fileType, GlobalEnum.DEL_FLAG.正常.getValue());
    }

    @Override
    public List<Long> listProductIdsOfHaveFile() {

        return productFileMapper.listProductIdsOfHaveFile(GlobalEnum.DEL_FLAG.正常.getValue());
    }
}
