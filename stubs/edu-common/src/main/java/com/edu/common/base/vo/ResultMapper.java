package com.edu.common.base.vo;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class ResultMapper {

    public static <T> ResultVo<T> ok(T data) {
        return new ResultVo<>(ResultVo.SUCCESS, "成功", data);
    }
}
