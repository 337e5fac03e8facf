/*
 * Persistent record of one custom code rule, mapped to table um_tender_custom_code for both JPA
 * (@Entity, @Table) and MyBatis-Plus (@TableName). Lombok generates the accessors, and
 * equals/hashCode compare only the fields declared here, ignoring those inherited from BaseEntity.
 */
package com.edu.tender.produce.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义编码实体
 *
 */
@Entity
@Table(name = "um_tender_custom_code")
@TableName("um_tender_custom_code")
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomCode extends BaseEntity implements Serializable {

    /**
     * Fixed serialization id; changing it stops instances written under the old value from
     * deserializing.
     */
    private static final long serialVersionUID = -2707670481464675025L;

    /**
     * 编码前缀
     */
    @Column(length = 64)
    private String prefix;

    /**
     * 起始数
     */
    @Column
    private Integer startNum;

    /**
     * 递增数
     */
    @Column
    private Integer incrementNum;

    /**
     * 编码长度
     */
    @Column
    private Integer length;

    /**
     * 当前值
     */
    @Column
    private Integer currentNum;

    /**
     * 占位符
     */
    @Column(length = 64)
    private String placeholder;
}
