package com.edu.common.core.support;

import com.edu.common.base.vo.ResultVo;

/**
 * Stand-in for the maker's common library (com.edu.common), which no registry serves.
 */
public class BaseController {

    protected ResultVo<Boolean> handleResult(boolean result) {
        return result ? new ResultVo<>(ResultVo.SUCCESS, "成功", true) : new ResultVo<>(ResultVo.FAILURE, "失败", false);
    }
}
