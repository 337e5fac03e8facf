/*
 * Handles system names through POST endpoints under /systemName, and each one delegates directly
 * to SystemNameService. Besides the usual paged list, brief list, save, update, lookup and delete,
 * it offers /listHistory, which returns every historical version recorded for one system
 * identified by its UUID. Inputs bind from request parameters, and mutations return the service's
 * Boolean through handleResult from BaseController, while reads are wrapped by ResultMapper.ok.
 */
package com.edu.tender.produce.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.produce.model.dto.SystemNameDto;
import com.edu.tender.produce.model.dto.SystemNameQueryDto;
import com.edu.tender.produce.model.vo.SystemNameBriefVo;
import com.edu.tender.produce.model.vo.SystemNameVo;
import com.edu.tender.produce.service.SystemNameService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 系统名称  前端控制器
 * </p>
 *
 */
@Api(value = "系统名称", tags = "系统名称")
@RequestMapping(value = "/systemName", produces = "application/json")
@RestController
public class SystemNameController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SystemNameController.class);

    @Resource
    private SystemNameService systemNameService;

    @ApiOperation("根据条件查询列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<SystemNameVo>> list(SystemNameQueryDto queryDto) {
        return ResultMapper.ok(systemNameService.list(queryDto));
    }

    /**
     * Accepts the same SystemNameQueryDto as /list but yields a plain List of SystemNameBriefVo
     * with no paging wrapper.
     */
    @ApiOperation("根据条件查询简洁列表")
    @PostMapping(value = "/listBrief")
    public ResultVo<List<SystemNameBriefVo>> listBrief(SystemNameQueryDto queryDto) {
        return ResultMapper.ok(systemNameService.listBrief(queryDto));
    }

    @ApiOperation("新增系统名称")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(@Valid SystemNameDto systemNameDto) {
        return handleResult(systemNameService.save(systemNameDto));
    }

    @ApiOperation("修改系统名称")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(@Valid SystemNameDto systemNameDto) {
        return handleResult(systemNameService.update(systemNameDto));
    }

    /**
     * The Long id is optional because it is unannotated, so a request without it passes null to
     * the service.
     */
    @ApiOperation("根据id查询系统名称")
    @PostMapping(value = "/getById")
    public ResultVo<SystemNameVo> getById(Long id) {
        return ResultMapper.ok(systemNameService.getById(id));
    }

    /**
     * The required ids string is forwarded as a single value; the service decides how it maps to
     * records.
     */
    @ApiOperation("删除系统名称")
    @PostMapping(value = "/deleteById")
    public ResultVo<Boolean> deleteById(@RequestParam String ids) {
        return handleResult(systemNameService.deleteById(ids));
    }

    /**
     * Unlike /list, this returns a plain List with no paging, and systemUuid is an optional
     * parameter that may arrive as null.
     */
    @ApiOperation("查询指定系统下的所有历史版本")
    @PostMapping(value = "/listHistory")
    public ResultVo<List<SystemNameVo>> listHistory(String systemUuid) {
        return ResultMapper.ok(systemNameService.listHistory(systemUuid));
    }
}
