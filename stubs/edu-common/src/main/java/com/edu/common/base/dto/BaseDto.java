package com.edu.common.base.dto;

import lombok.Data;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
@Data
public class BaseDto {

    private Long id;

    private Integer revision;
}
