/*
 * Maps tender info to table um_tender_info for both JPA and MyBatis-Plus; name holds up to 200
 * characters, code up to 32, and downloads is a nullable Integer count.
 */
package com.edu.tender.parameter.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 投标信息表
 */
@Table(name = "um_tender_info")
@TableName("um_tender_info")
@Entity
@Data
public class TenderInfo extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(length = 200)
    private String name;

    /**
     * 编码，不带前缀的数字串
     */
    @Column(length = 32)
    private String code;

    /**
     * 下载次数
     */
    @Column
    private Integer downloads;

}
