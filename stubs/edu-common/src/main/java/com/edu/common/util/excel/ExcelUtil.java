package com.edu.common.util.excel;

import cn.hutool.core.io.IORuntimeException;

import com.alibaba.excel.EasyExcel;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Writes rows as an .xlsx attachment through EasyExcel.
 */
public class ExcelUtil {

    public static <T> void writeExcel(HttpServletResponse response, List<T> rows, String fileName, String sheetName, Class<T> headClass) {
        try {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            response.setHeader("Content-disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".xlsx");
            EasyExcel.write(response.getOutputStream(), headClass).sheet(sheetName).doWrite(rows);
        } catch (IOException e) {
            throw new IORuntimeException(e);
        }
    }
}
