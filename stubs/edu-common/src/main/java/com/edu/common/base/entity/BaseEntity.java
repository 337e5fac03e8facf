package com.edu.common.base.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Model gives insert()/updateById() on the subclass itself; the JPA annotations let Hibernate create the tables.
 */
@Getter
@Setter
@MappedSuperclass
@SuppressWarnings("rawtypes")
public abstract class BaseEntity extends Model {

    @Id
    @TableId(type = IdType.ASSIGN_ID)
    private Long id;

    @javax.persistence.Version
    @com.baomidou.mybatisplus.annotation.Version
    private Integer revision;

    @TableLogic
    @TableField(fill = FieldFill.INSERT)
    @Column(length = 1)
    private String delFlag;

    @TableField(fill = FieldFill.INSERT)
    @Column(length = 64)
    private String createdBy;

    @TableField(fill = FieldFill.INSERT)
    private LocalDateTime createdTime;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    @Column(length = 64)
    private String updatedBy;

    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updatedTime;
}
