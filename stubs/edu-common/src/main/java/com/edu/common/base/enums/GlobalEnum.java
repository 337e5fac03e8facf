package com.edu.common.base.enums;

import lombok.Getter;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class GlobalEnum {

    @Getter
    public enum DEL_FLAG {
        正常("0"), 删除("1");

        private final String value;

        DEL_FLAG(String value) {
            this.value = value;
        }
    }

    @Getter
    public enum WHETHER {
        YES("是"), NO("否");

        private final String name;

        WHETHER(String name) {
            this.name = name;
        }
    }
}
