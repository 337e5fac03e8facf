/*
 * Lists the two product file kinds, sample image and attachment, each with a string code and a
 * display name.
 */
package com.edu.tender.enums;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

/**
 * 文件类型
 */
@Getter
public enum FileTypeEnum {

    SAMPLE("1","样品图"),
    ATTACHMENT("2","附件")
    ;

    private String code;
    private String name;
    public static Map<String,String> map;

    static {
        // The static block runs after all constants exist, so the map gets every code, e.g. "2"
        // maps to the attachment name.
        map = new HashMap<>();
        for (FileTypeEnum type:FileTypeEnum.values()) {
            map.put(type.code,type.name);
        }
    }

    FileTypeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
