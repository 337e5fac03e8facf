package com.edu.common.util.date;

import cn.hutool.core.date.DateUtil;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class DateUtils {

    /**
     * today as yyyy-MM-dd
     */
    public static String getTodayDate() {
        return DateUtil.today();
    }
}
