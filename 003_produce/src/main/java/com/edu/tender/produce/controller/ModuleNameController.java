/*
 * Serves module names through POST endpoints under /moduleName: a paged list, a brief list, save,
 * update, lookup by id and delete, each forwarding to ModuleNameService. Both list endpoints bind
 * the same ModuleNameQueryDto from request parameters and differ only in result shape: a PageVo of
 * full ModuleNameVo items or a plain List of ModuleNameBriefVo. Mutations return the service's
 * Boolean through handleResult from BaseController, and reads go through ResultMapper.ok.
 */
package com.edu.tender.produce.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.produce.model.dto.ModuleNameDto;
import com.edu.tender.produce.model.dto.ModuleNameQueryDto;
import com.edu.tender.produce.model.vo.ModuleNameBriefVo;
import com.edu.tender.produce.model.vo.ModuleNameVo;
import com.edu.tender.produce.service.ModuleNameService;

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
 * 模块名称  前端控制器
 * </p>
 *
 */
@Api(value = "模块名称", tags = "模块名称")
@RequestMapping(value = "/moduleName", produces = "application/json")
@RestController
public class ModuleNameController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ModuleNameController.class);

    @Resource
    private ModuleNameService moduleNameService;

    @ApiOperation("根据条件查询列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<ModuleNameVo>> list(ModuleNameQueryDto queryDto) {
        return ResultMapper.ok(moduleNameService.list(queryDto));
    }

    /**
     * Returns a List rather than a PageVo, so no page metadata reaches the caller.
     */
    @ApiOperation("根据条件查询简洁列表")
    @PostMapping(value = "/listBrief")
    public ResultVo<List<ModuleNameBriefVo>> listBrief(ModuleNameQueryDto queryDto) {
        return ResultMapper.ok(moduleNameService.listBrief(queryDto));
    }

    @ApiOperation("新增模块名称")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(@Valid ModuleNameDto moduleNameDto) {
        return handleResult(moduleNameService.save(moduleNameDto));
    }

    @ApiOperation("修改模块名称")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(@Valid ModuleNameDto moduleNameDto) {
        return handleResult(moduleNameService.update(moduleNameDto));
    }

    /**
     * The unannotated Long id is optional and is null when the parameter is missing; it is passed
     * on without a check.
     */
    @ApiOperation("根据id查询模块名称")
    @PostMapping(value = "/getById")
    public ResultVo<ModuleNameVo> getById(Long id) {
        return ResultMapper.ok(moduleNameService.getById(id));
    }

    @ApiOperation("删除模块名称")
    @PostMapping(value = "/deleteById")
    public ResultVo<Boolean> deleteById(@RequestParam String ids) {
        return handleResult(moduleNameService.deleteById(ids));
    }
}
