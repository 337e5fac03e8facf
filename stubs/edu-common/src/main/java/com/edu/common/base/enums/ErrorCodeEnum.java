package com.edu.common.base.enums;

import com.edu.common.base.exception.CommonError;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public enum ErrorCodeEnum implements CommonError {
    PARAM_ERROR(400, "参数错误"),
    UPDATE_ID_MUST_EXIST(1001, "修改时id不能为空"),
    DELETE_ID_MUST_EXIST(1002, "删除时id不能为空"),
    DETAIL_ID_MUST_EXIST(1003, "查询详情时id不能为空"),
    RECORD_NOT_EXIST(1004, "记录不存在"),
    ;

    private final Integer code;
    private String msg;

    ErrorCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public Integer code() {
        return code;
    }

    @Override
    public String msg() {
        return msg;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public CommonError setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
