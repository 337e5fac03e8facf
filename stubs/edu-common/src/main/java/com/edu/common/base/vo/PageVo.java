package com.edu.common.base.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
@Data
@AllArgsConstructor
public class PageVo<T> {

    private List<T> list;

    private int total;
}
