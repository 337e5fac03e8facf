package com.edu.common.config.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Settings under base.core.
 */
@Data
@Component
@ConfigurationProperties(prefix = "base.core")
public class BaseCoreProperties {

    private DataSource dataSource = new DataSource();

    private AliyunOss aliyunOss = new AliyunOss();

    @Data
    public static class DataSource {
        /**
         * 数据库类型，如 mysql
         */
        private String type;
    }

    @Data
    public static class AliyunOss {
        /**
         * 预览地址前缀
         */
        private String proxyUrl;

        private String bucketName;

        /**
         * 对象存储的本地替身目录：对象在 localDir/bucket/key
         */
        private String localDir;
    }
}
