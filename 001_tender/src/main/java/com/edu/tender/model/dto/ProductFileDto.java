/*
 * Describes one product file in a request: the path it is stored under, its stored file name, and
 * the name it carried when uploaded.
 */
package com.edu.tender.model.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 产品文件 信息传输对象
 */
@Data
public class ProductFileDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("文件路径")
    private String filePath;
    @ApiModelProperty("文件名称")
    private String fileName;
    @ApiModelProperty("文件原始名称")
    private String fileOriginalName;
}
