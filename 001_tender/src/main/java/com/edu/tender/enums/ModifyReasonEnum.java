/*
 * Four modification reasons coded "1" to "4", split by whether the version changed and what kind
 * of change was made.
 */
package com.edu.tender.enums;

import lombok.Getter;

/**
 * 修改原因
 */
@Getter
public enum ModifyReasonEnum {

    REASON1("1","版本无改动,参数变更,文字,标点出现错误"),
    REASON2("2","版本无改动,字段变更"),
    REASON3("3","版本改动,功能变更"),
    REASON4("4","版本改动,功能无变更")
    ;

    private String code;
    private String name;

    ModifyReasonEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
