/*
 * One row of the hardware spreadsheet export. EasyExcel lays the fields out as columns in
 * declaration order, which is how the export test finds name at index 0, parameter at 2 and
 * creator at 4.
 */
package com.edu.tender.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;

import lombok.Data;

/**
 * 硬件产品导出行
 */
@Data
public class HardwareProductExport {

    @ExcelProperty("名称")
    private String name;
    @ExcelProperty("编码")
    private String code;
    @ExcelProperty("硬件参数")
    private String parameter;
    @ExcelProperty("下载次数")
    private Integer downloads;
    @ExcelProperty("创建人")
    private String createdBy;
    @ExcelProperty("创建时间")
    private String createdTime;
    @ExcelProperty("修改人")
    private String updatedBy;
    @ExcelProperty("修改时间")
    private String updatedTime;
}
