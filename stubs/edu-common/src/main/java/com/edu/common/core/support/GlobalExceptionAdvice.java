package com.edu.common.core.support;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.ResultVo;

import org.springframework.validation.BindException;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 * Answers errors as a ResultVo with HTTP 200.
 */
@RestControllerAdvice
public class GlobalExceptionAdvice {

    @ExceptionHandler(BusinessException.class)
    public ResultVo<Object> business(BusinessException e) {
        return new ResultVo<>(e.code(), e.msg(), null);
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public ResultVo<Object> illegalArgument(IllegalArgumentException e) {
        return new ResultVo<>(ErrorCodeEnum.PARAM_ERROR.code(), e.getMessage(), null);
    }

    @ExceptionHandler(BindException.class)
    public ResultVo<Object> invalid(BindException e) {
        ObjectError error = e.getAllErrors().get(0);
        return new ResultVo<>(ErrorCodeEnum.PARAM_ERROR.code(), error.getDefaultMessage(), null);
    }
}
