package com.edu.common.base.vo;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
@Data
public class BaseVo {

    private Long id;

    private Integer revision;

    private String createdBy;

    private LocalDateTime createdTime;

    private String updatedBy;

    private LocalDateTime updatedTime;
}
