package com.edu.common.base.exception;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class BusinessException extends RuntimeException {

    private final CommonError error;

    public BusinessException(CommonError error) {
        super(error.msg());
        this.error = error;
    }

    public Integer code() {
        return error.code();
    }

    public String msg() {
        return error.msg();
    }
}
