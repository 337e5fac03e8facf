/*
 * Lists this service's error codes as CommonError constants, each pairing a numeric code with a
 * message read through code(), msg() or the getters.
 */
package com.edu.tender.exception;

import com.edu.common.base.exception.CommonError;

public enum ProductErrorCodeEnum implements CommonError {
    /**
     * 服务接口异常 2-00-XXX
     */
    FILE_DOWNLOAD_FAILED(200001,"文件下载失败"),
    ;

    /**
     * 错误码
     */
    private Integer code;
    /**
     * 错误消息
     */
    private String msg;

    @Override
    public Integer code() {
        return this.code;
    }

    @Override
    public String msg() {
        return this.msg;
    }

    ProductErrorCodeEnum(Integer code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites the message on the constant itself and returns that constant; an enum constant is
     * one shared instance, so every later msg() on it sees the new text.
     */
    @Override
    public CommonError setMsg(String s) {
        this.msg=s;
        return this;
    }
}
