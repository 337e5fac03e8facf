/*
 * Exposes the tender file endpoints under /tenderFile as POST handlers that pass their request
 * parameters straight to TenderInfoService. Query results are wrapped with ResultMapper.ok, and
 * boolean outcomes go through the inherited handleResult. No parameter is bound from the request
 * body: save and update receive the whole record as a JSON string in infoJson, which the service
 * parses.
 */
package com.edu.tender.parameter.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.parameter.model.dto.TenderInfoQueryDto;
import com.edu.tender.parameter.model.vo.TenderInfoVo;
import com.edu.tender.parameter.service.TenderInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 投标文件管理模块的controller
 */
@Api(value = "投标文件管理", tags = "投标文件管理")
@RequestMapping(value = "/tenderFile", produces = "application/json")
@RestController
public class TenderInfoController extends BaseController {
    private static final Logger log = LoggerFactory.getLogger(TenderInfoController.class);

    @Autowired
    private TenderInfoService tenderInfoService;

    @ApiOperation(value = "根据条件查询列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<TenderInfoVo>> list(TenderInfoQueryDto queryDto) {
        // The returned page carries both the matching rows and their total count, taken from two
        // queries over the same filter.
        return ResultMapper.ok(tenderInfoService.list(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(String infoJson) {
        // The code field in the JSON is overwritten by the service with the next sequential code.
        return handleResult(tenderInfoService.save(infoJson));
    }

    @ApiOperation(value = "修改")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(String infoJson) {
        return handleResult(tenderInfoService.update(infoJson));
    }

    @ApiOperation(value = "根据id查询详情")
    @PostMapping(value = "/getById")
    public ResultVo<TenderInfoVo> getById(Long id) {
        return ResultMapper.ok(tenderInfoService.getById(id));
    }

    @ApiOperation(value = "根据id删除")
    @PostMapping(value = "/deleteById")
    public ResultVo<Boolean> deleteById(String ids) {
        // ids is a comma-separated list; for example "5,7" removes both records and logically
        // deletes their file rows.
        return handleResult(tenderInfoService.deleteById(ids));
    }

    @ApiOperation(value = "添加前校验项目名称")
    @PostMapping(value = "/checkNameBeforeSave")
    public ResultVo<Boolean> checkNameBeforeSave(String name) {
        // Passes back the service's existence check on the name column unchanged.
        return handleResult(tenderInfoService.checkNameBeforeSave(name));
    }

    @ApiOperation(value = "修改前校验项目名称")
    @PostMapping(value = "/checkNameBeforeUpdate")
    public ResultVo<Boolean> checkNameBeforeUpdate(Long id, String name) {
        // The service negates a uniqueness check that is scoped by this id.
        return handleResult(tenderInfoService.checkNameBeforeUpdate(id, name));
    }

    @ApiOperation(value = "增加下载次数")
    @PostMapping("/downloadsAdd")
    public ResultVo<Boolean> downloadsAdd(Long id) {
        // Yields false when the increment touches no row, for example for an unknown id.
        return handleResult(tenderInfoService.downloadsAdd(id));
    }

}
