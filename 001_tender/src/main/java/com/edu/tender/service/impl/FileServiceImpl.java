/*
 * Streams a stored object from the Aliyun OSS bucket named in the core properties to the HTTP
 * response as an attachment. The object key is built from filePath and fileName, while name only
 * sets the download filename the browser sees. Read and copy failures are logged and rethrown as
 * BusinessException with FILE_DOWNLOAD_FAILED, and both streams are closed in the finally block.
 */
package com.edu.tender.service.impl;

import com.edu.common.base.exception.BusinessException;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.util.oss.AliYunOssUtil;
import com.edu.tender.exception.ProductErrorCodeEnum;
import com.edu.tender.service.FileService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import javax.annotation.Resource;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @desc 文件服务
 */
@Service
public class FileServiceImpl implements FileService {

    private static final Logger log = LoggerFactory.getLogger(FileServiceImpl.class);

    @Resource
    private AliYunOssUtil aliYunOssUtil;
    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Override
    public void downloadFile(String filePath, String fileName, String name, HttpServletResponse response) {
        InputStream in = null;
        ServletOutputStream stream = null;
        try {
            try {
                in = aliYunOssUtil.getFile(baseCoreProperties.getAliyunOss().getBucketName(), filePath + "/" + fileName);
                // The header has to be set before anything is written to the output stream, since
                // body bytes can commit the response; the name is URL-encoded as UTF-8 so
                // non-ASCII names survive in the header.
                response.setHeader("content-disposition", "attachment;filename=" + URLEncoder.encode(name, "UTF-8"));
                stream = response.getOutputStream();
                byte[] data = new byte[1024];
                int len = 0;
                while ((len = in.read(data)) != -1) {
                    stream.write(data, 0, len);
                }
                stream.flush();

            } catch (Exception e) {
                log.error("文件下载异常：{}", e.getMessage());
                throw new BusinessException(ProductErrorCodeEnum.FILE_DOWNLOAD_FAILED);
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                log.error("文件下载异常：{}", e.getMessage());
                throw new BusinessException(ProductErrorCodeEnum.FILE_DOWNLOAD_FAILED);
            }
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                log.error("文件下载异常：{}", e.getMessage());
                throw new BusinessException(ProductErrorCodeEnum.FILE_DOWNLOAD_FAILED);
            }
        }
    }
}
