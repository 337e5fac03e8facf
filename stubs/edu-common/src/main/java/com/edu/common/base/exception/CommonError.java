package com.edu.common.base.exception;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public interface CommonError {

    Integer code();

    String msg();

    CommonError setMsg(String msg);
}
