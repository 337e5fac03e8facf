/*
 * Holds the IS_CURRENT_VERSION flag, whose two constants carry the strings "true" and "false" as
 * their values.
 */
package com.edu.tender.produce.enums;

import lombok.Getter;

public class SystemNameEnum {
    /**
     * 是否当前(系统名称)版本
     */
    public enum IS_CURRENT_VERSION {
        是("true"),否("false"), ;

        @Getter
        private String value;

        IS_CURRENT_VERSION(String value) {
            this.value = value;
        }
    }

}
