package com.edu.common.base.dto;

import com.edu.common.base.enums.GlobalEnum;

import lombok.Data;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
@Data
public class BaseQueryDto {

    private Long id;

    private String delFlag;

    /**
     * 数据库类型，决定分页语句
     */
    private String dataSourceType;

    private Integer pageNum;

    private Integer pageSize;

    /**
     * 只查询未删除的记录
     */
    public void queryUnDelete() {
        this.delFlag = GlobalEnum.DEL_FLAG.正常.getValue();
    }
}
