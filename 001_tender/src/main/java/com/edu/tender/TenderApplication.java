/*
 * Starts the Spring Boot application. It scans beans under both the tender and common packages and
 * registers MyBatis mapper interfaces from three mapper packages, so services can inject them.
 */
package com.edu.tender;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 投标管理服务的启动类：产品（001）、投标文件（002）与编码、系统、模块、角色（003）
 */
@SpringBootApplication(scanBasePackages = {"com.edu.tender", "com.edu.common"})
@MapperScan({"com.edu.tender.mapper", "com.edu.tender.parameter.mapper", "com.edu.tender.produce.mapper"})
public class TenderApplication {

    public static void main(String[] args) {
        SpringApplication.run(TenderApplication.class, args);
    }
}
