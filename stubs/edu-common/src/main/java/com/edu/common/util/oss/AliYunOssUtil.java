package com.edu.common.util.oss;

import com.edu.common.config.properties.BaseCoreProperties;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Object storage (Aliyun OSS) can't be had here: objects are read from the local folder
 * base.core.aliyun-oss.local-dir, as <local-dir>/<bucket>/<key>.
 */
@Component
public class AliYunOssUtil {

    @Resource
    private BaseCoreProperties baseCoreProperties;

    public InputStream getFile(String bucketName, String key) throws IOException {
        return Files.newInputStream(Paths.get(baseCoreProperties.getAliyunOss().getLocalDir(), bucketName, key));
    }
}
