/*
 * One row of the software history export, with columns in field order. It matches
 * SoftwareProductExport except that the modification reason and content come after isFile, moving
 * every later column two places right. Times are preformatted strings, and isFile is text, not a
 * boolean.
 */
package com.edu.tender.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 软件产品历史导出行
 */
@Data
public class SoftwareHistoryExport {

    @ExcelProperty("软件数据参数")
    private String parameter;
    @ExcelProperty("数量")
    private Integer quantity;
    @ExcelProperty("单位")
    private String unit;
    @ExcelProperty("价格")
    private Double price;
    @ExcelProperty("负责人")
    private String principal;
    @ExcelProperty("备注")
    private String description;
    @ExcelProperty("是否有文件")
    private String isFile;
    @ExcelProperty("修改原因")
    private String modifyReason;
    @ExcelProperty("修改内容")
    private String modifyContent;
    @ExcelProperty("创建人")
    private String createdBy;
    @ExcelProperty("创建时间")
    private String createdTime;
    @ExcelProperty("修改人")
    private String updatedBy;
    @ExcelProperty("修改时间")
    private String updatedTime;
}
