package com.edu.common.util;

import cn.hutool.core.util.StrUtil;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class SnUtils {

    /**
     * n padded with zeros on the left to length digits
     */
    public static String getSn(int n, int length) {
        return StrUtil.padPre(String.valueOf(n), length, '0');
    }
}
