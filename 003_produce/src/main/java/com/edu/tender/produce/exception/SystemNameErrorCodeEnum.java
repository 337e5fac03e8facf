/*
 * Defines error codes for duplicate or in-use system names, module names, role codes and code
 * prefixes. Each constant pairs a numeric code with a Chinese message and exposes both through the
 * CommonError code() and msg() methods. The group comments place the codes in the ranges 1-00-XXX
 * to 1-03-XXX.
 */
package com.edu.tender.produce.exception;

import com.edu.common.base.exception.CommonError;

public enum SystemNameErrorCodeEnum implements CommonError {
    /**
     * 服务接口异常 1-00-XXX
     */
    PL100001(100001,"系统名称已存在，不可添加"),
    PL100002(100002,"系统编码已存在，不可添加"),
    PL100003(100003,"系统名称已使用，不可删除"),
    /**
     * 服务接口异常 1-01-XXX
     */
    PL110001(110001,"模块名称已存在，不可添加"),
    PL110002(110002,"模块编码已存在，不可添加"),
    PL110003(110003,"模块名称已使用，不可删除"),
    /**
     * 服务接口异常 1-02-XXX
     */
    PL120001(120001,"角色编码已存在，不可添加"),
    PL120002(120002,"角色名称已使用，不可删除"),
    /**
     * 服务接口异常 1-03-XXX
     */
    PL130001(130001,"编码前缀已存在，不可添加"),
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

    SystemNameErrorCodeEnum(Integer code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }
    public String getMsg() {
        return msg;
    }

    @Override
    public CommonError setMsg(String s) {
        // The message is changed on the shared enum constant itself, so the new text is returned
        // by every later msg() call on that constant, not just for one error.
        this.msg=s;
        return this;
    }
}
