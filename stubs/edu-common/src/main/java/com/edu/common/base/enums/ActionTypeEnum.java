package com.edu.common.base.enums;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public enum ActionTypeEnum {
    ADD, UPDATE
}
