package com.edu.tender.produce.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.tender.produce.model.dto.CustomCodeDto;
import com.edu.tender.produce.model.dto.CustomCodeQueryDto;
import com.edu.tender.produce.model.entity.CustomCode;
import com.edu.tender.produce.model.vo.CustomCodeVo;

/**
 * Service over CustomCode records. Besides paging, saving, updating and deleting, it returns a
 * code for a prefix through getCodeByPrefix and changes the stored current value for a prefix
 * through updateByPrefix. deleteById takes its ids as one String.
 */
public interface CustomCodeService extends BaseService<CustomCode> {

    /**
     * 分页查询自定义编码
     *
     * @param queryDto
     * @return
     */
    PageVo<CustomCodeVo> list(CustomCodeQueryDto queryDto);

    /**
     * 添加自定义编码
     *
     * @param dto
     * @return
     */
    Boolean save(CustomCodeDto dto);

    /**
     * 修改自定义编码
     *
     * @param dto
     * @return
     */
    Boolean update(CustomCodeDto dto);

    /**
     * 根据id查询详情
     *
     * @param id
     * @return
     */
    CustomCodeVo getById(Long id);

    /**
     * 根据id删除
     *
     * @param ids
     * @return
     */
    Boolean deleteById(String ids);

    /**
     * 验证前缀是否存在
     *
     * @param id
     * @param prefix
     * @return
     */
    Boolean prefixExists(Long id, String prefix);

    /**
     * 通过编码前缀获取编码
     *
     * @param queryDto
     * @return
     */
    String getCodeByPrefix(CustomCodeQueryDto queryDto);

    /**
     * 修改当前值
     *
     * @param prefix
     * @return
     */
    Boolean updateByPrefix(String prefix);

}
