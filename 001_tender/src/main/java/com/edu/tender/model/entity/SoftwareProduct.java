/*
 * Maps one software product to um_tender_software_product, placing it under a system, a module and
 * a role by id. Alongside these it keeps parameter text, quantity, unit, price, owner, remark and
 * the reason and content of a change. The tests show that deleting a system or module is refused
 * while a product refers to it; SoftwareHistory repeats these columns with softwareId added.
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
 * 软件产品信息表
 */
@Entity
@Table(name = "um_tender_software_product")
@TableName("um_tender_software_product")
@Data
@EqualsAndHashCode(callSuper = false)
public class SoftwareProduct extends BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 系统唯一标识
     */
    @Column(length = 64)
    private String systemUuid;

    /**
     * 所属系统id
     */
    @Column
    private Long systemId;

    /**
     * 所属模块id
     */
    @Column
    private Long moduleId;

    /**
     * 所属角色id
     */
    @Column
    private Long roleId;

    /**
     * 软件数据参数
     */
    @Column(columnDefinition = "text")
    private String parameter;

    /**
     * 数量
     */
    @Column
    private Integer quantity;

    /**
     * 单位
     */
    @Column(length = 32)
    private String unit;

    /**
     * 价格
     */
    @Column
    private Double price;

    /**
     * 负责人
     */
    @Column(length = 64)
    private String principal;

    /**
     * 备注
     */
    @Column(length = 500)
    private String description;

    /**
     * 修改原因
     */
    @Column(length = 8)
    private String modifyReason;

    /**
     * 修改内容
     */
    @Column(length = 500)
    private String modifyContent;
}
