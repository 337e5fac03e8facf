package com.edu.tender.service;

import com.edu.common.core.service.BaseService;
import com.edu.tender.model.entity.ProductFileInfo;
import com.edu.tender.model.vo.ProductFileVo;

import java.util.List;

/**
 * @desc 产品文件接口
 */
public interface ProductFileService extends BaseService<ProductFileInfo> {

    /**
     * 根据产品id批量删除
     *
     * @param productIds
     */
    void deleteByProductId(String productIds);

    /**
     * 根据产品id和类型查询
     *
     * @param productId
     * @param fileType
     * @return
     */
    List<ProductFileVo> getListByIdAndType(String productId, String fileType);

    /**
     * 获取有图片的产品ID集合
     *
     * @return
     */
    List<Long> listProductIdsOfHaveFile();
}
