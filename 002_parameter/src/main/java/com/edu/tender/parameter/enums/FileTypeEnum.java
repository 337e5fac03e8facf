/*
 * Pairs each file type code stored on a file record with its display name. When the enum is
 * initialised, the static block fills the public map from code to name, so a code such as "2" can
 * be looked up without looping over values().
 */
package com.edu.tender.parameter.enums;

import java.util.HashMap;
import java.util.Map;

public enum FileTypeEnum {
    SAMPLE("1", "样品图"),
    ATTACHMENT("2", "附件");

    private String code;
    private String name;

    //静态map，缓存所有的枚举值
    public static Map<String, String> map = new HashMap<>();

    //静态代码块，将所有的枚举值存入到map中
    static {
        for (FileTypeEnum fileTypeEnum : FileTypeEnum.values()) {
            map.put(fileTypeEnum.code, fileTypeEnum.name);
        }
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    FileTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
