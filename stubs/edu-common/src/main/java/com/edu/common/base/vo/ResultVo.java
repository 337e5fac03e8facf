package com.edu.common.base.vo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ResultVo<T> {

    public static final int SUCCESS = 200;

    public static final int FAILURE = 500;

    private Integer code;

    private String msg;

    private T data;
}
