package com.edu.common.base.contant;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class GlobalConstant {

    /**
     * 自动生成编码的数字位数
     */
    public static final int CODE_LENGTH = 5;
}
