package com.edu.tender.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.tender.model.entity.ProductFileInfo;
import com.edu.tender.model.vo.ProductFileVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProductFileMapper extends IBaseMapper<ProductFileInfo> {

    /**
     * 根据产品id数组批量逻辑删除文件
     *
     * @param productIds 产品id数组
     * @param delFlag 删除标识
     */
    void deleteByProductId(@Param("productIds") String productIds,@Param("delFlag") String delFlag);

    /**
     * 根据硬件或软件id和文件类型查询该产品对应的文件列表数据
     *
     * @param id 硬件或软件id
     * @param fileType 文件类型
     * @param delFlag 删除标识
     * @return 文件列表
     */
    List<ProductFileVo> getListByIdAndType(@Param("productId") String id, @Param("fileType") String fileType,@Param("delFlag") String delFlag);

    /**
     * 查询存在文件的硬件产品或软件产品id集合
     * @param delFlag 删除标识
     * @return 产品id集合
     */
    List<Long> listProductIdsOfHaveFile(@Param("delFlag") String delFlag);

}
