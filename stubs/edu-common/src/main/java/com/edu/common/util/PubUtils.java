package com.edu.common.util;

import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.StrUtil;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class PubUtils {

    /**
     * null, or blank text
     */
    public static boolean isNull(Object obj) {
        return obj == null || (obj instanceof CharSequence && StrUtil.isBlank((CharSequence) obj));
    }

    public static boolean isNotNull(Object obj) {
        return !isNull(obj);
    }

    public static Long snowFlakeId() {
        return IdUtil.getSnowflakeNextId();
    }
}
