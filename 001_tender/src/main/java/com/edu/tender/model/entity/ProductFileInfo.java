/*
 * Maps one file owned by a hardware product, software product or software history row to
 * um_tender_product_file. The owner's id goes into productId, a string of at most 32 characters,
 * and fileType separates sample images from attachments.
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
 * 产品文件表：硬件、软件产品及软件历史的文件
 */
@Entity
@Table(name = "um_tender_product_file")
@TableName("um_tender_product_file")
@Data
@EqualsAndHashCode(callSuper = false)
public class ProductFileInfo extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 所属产品（或软件历史）的id
     */
    @Column(length = 32)
    private String productId;

    /**
     * Directory part of the stored file. In the hardware tests the preview address is a fixed base
     * followed by filePath and fileName, so img and a.png end in img/a.png.
     */
    @Column(length = 200)
    private String filePath;

    @Column(length = 200)
    private String fileName;

    /**
     * Name the file had when uploaded, kept apart from fileName, the name it is stored under.
     */
    @Column(length = 200)
    private String fileOriginalName;

    /**
     * 文件类型：1--样品图，2--附件
     */
    @Column(length = 32)
    private String fileType;

    @Column
    private Integer fileOrder;
}
