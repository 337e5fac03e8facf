/*
 * Persistent file row in um_tender_file, mapped for both JPA and MyBatis-Plus, with
 * Lombok-generated accessors. infoId links the row to its tender info record, fileType holds a
 * FileTypeEnum code, and fileOrder is the 1-based position given when the info is saved.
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
 * 投标文件表
 */
@Table(name = "um_tender_file")
@TableName("um_tender_file")
@Entity
@Data
public class TenderFile extends BaseEntity implements Serializable {

    private static final long serialVersionUID = -3012230330909279179L;

    @Column
    private Long infoId;

    @Column(length = 200)
    private String filePath;

    @Column(length = 200)
    private String fileName;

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
