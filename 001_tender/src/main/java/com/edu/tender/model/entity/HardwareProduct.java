/*
 * Maps one hardware product to um_tender_hardware_product, with JPA and MyBatis-Plus annotations
 * naming the same table, so a rename must change both. Column sizes cap name at 200, code at 32
 * and images at 500 characters. parameter is a text column holding markup, which the export test
 * shows stripped of its tags.
 */
package com.edu.tender.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 硬件产品信息表
 */
@Entity
@Table(name = "um_tender_hardware_product")
@TableName("um_tender_hardware_product")
@Data
@EqualsAndHashCode(callSuper = false)
public class HardwareProduct extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @Column(length = 200)
    private String name;

    /**
     * 编码，不带前缀的数字串
     */
    @Column(length = 32)
    private String code;

    /**
     * 硬件参数
     */
    @Column(columnDefinition = "text")
    private String parameter;

    /**
     * 下载次数
     */
    @Column
    private Integer downloads;

    /**
     * 图片
     */
    @Column(length = 500)
    private String images;
}
