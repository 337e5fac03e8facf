package com.edu.common.util;

import cn.hutool.core.util.IdUtil;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class UuidUtils {

    public static String getUuid() {
        return IdUtil.simpleUUID();
    }
}
