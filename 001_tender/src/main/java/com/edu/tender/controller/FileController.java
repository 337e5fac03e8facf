/*
 * Exposes one POST endpoint that passes the request's file path, file name, name and the servlet
 * response straight to FileService, which writes the download; the controller adds no checks.
 */
package com.edu.tender.controller;

import com.edu.tender.service.FileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件下载
 *
 */
@RestController
@Api(value = "文件下载", tags = "文件下载")
@RequestMapping(value = "file", produces = "application/json")
public class FileController {

    private static final Logger log = LoggerFactory.getLogger(FileController.class);


    @Resource
    private FileService fileService;

    /**
     * The three strings bind from request parameters by name. The method returns void, so the
     * response body is only what FileService writes, sent with the octet-stream type that
     * overrides the class-level JSON.
     */
    @ApiOperation(value = "单个文件下载")
    @PostMapping(value = "/download", produces = "application/octet-stream")
    public void downloadFile(String filePath, String fileName, String name, HttpServletResponse response) {

        fileService.downloadFile(filePath,fileName,name,response);
    }

}
