/*
 * Response view of tender info with name, code, download count and its files as TenderFileVo
 * items, named fileVoList rather than fileList as on TenderInfoDto.
 */
package com.edu.tender.parameter.model.vo;

import com.edu.common.base.vo.BaseVo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 投标信息vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class TenderInfoVo extends BaseVo {

    @ApiModelProperty("名称")
    private String name;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("下载次数")
    private Integer downloads;

    @ApiModelProperty("附件列表")
    private List<TenderFileVo> fileVoList;
}
