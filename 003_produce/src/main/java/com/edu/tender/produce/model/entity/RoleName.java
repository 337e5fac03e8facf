/*
 * Maps role names to table um_tender_role_name, with the same name given to JPA and MyBatis-Plus;
 * name holds up to 100 characters and code up to 64. Equality ignores the inherited base fields.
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
 * 角色名称实体
 *
 */
@Entity
@Table(name = "um_tender_role_name")
@TableName("um_tender_role_name")
@Data
@EqualsAndHashCode(callSuper = false)
public class RoleName extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 名称
     */
    @Column(length = 100)
    private String name;

    /**
     * 编码
     */
    @Column(length = 64)
    private String code;
}
