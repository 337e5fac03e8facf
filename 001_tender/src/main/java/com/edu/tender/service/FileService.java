package com.edu.tender.service;

import javax.servlet.http.HttpServletResponse;

/**
 * @desc 文件服务接口
 */
public interface FileService {

    /**
     * 下载
     *
     * @param filePath
     * @param fileName
     * @param name
     * @param response
     */
    void downloadFile(String filePath, String fileName, String name, HttpServletResponse response);
}
