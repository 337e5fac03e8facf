package com.edu.common.base.query.dto;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public enum QueryType {
    EQ, LIKE
}
