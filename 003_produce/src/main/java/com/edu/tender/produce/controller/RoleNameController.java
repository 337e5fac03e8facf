/*
 * Provides role-name maintenance over POST endpoints under /roleName, and each handler is a
 * one-line pass-through to RoleNameService. Query and DTO objects bind from request parameters,
 * not a JSON body. The paged /list and the brief /listBrief accept the same RoleNameQueryDto but
 * return a PageVo of RoleNameVo and a List of RoleNameBriefVo respectively. Write endpoints send
 * the service's Boolean through handleResult from BaseController, and read endpoints wrap results
 * with ResultMapper.ok.
 */
package com.edu.tender.produce.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.produce.model.dto.RoleNameDto;
import com.edu.tender.produce.model.dto.RoleNameQueryDto;
import com.edu.tender.produce.model.vo.RoleNameBriefVo;
import com.edu.tender.produce.model.vo.RoleNameVo;
import com.edu.tender.produce.service.RoleNameService;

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
 * 角色名称  前端控制器
 * </p>
 *
 */
@Api(value = "角色名称", tags = "角色名称")
@RequestMapping(value = "/roleName", produces = "application/json")
@RestController
public class RoleNameController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(RoleNameController.class);

    @Resource
    private RoleNameService roleNameService;

    @ApiOperation("根据条件查询列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<RoleNameVo>> list(RoleNameQueryDto queryDto) {
        return ResultMapper.ok(roleNameService.list(queryDto));
    }

    /**
     * Same filter DTO as /list, but the result is an unpaged List of brief items.
     */
    @ApiOperation("根据条件查询简洁列表")
    @PostMapping(value = "/listBrief")
    public ResultVo<List<RoleNameBriefVo>> listBrief(RoleNameQueryDto queryDto) {
        return ResultMapper.ok(roleNameService.listBrief(queryDto));
    }

    /**
     * Bean validation on the bound DTO runs first, so an invalid request never reaches the save
     * call.
     */
    @ApiOperation("新增角色名称")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(@Valid RoleNameDto roleNameDto) {
        return handleResult(roleNameService.save(roleNameDto));
    }

    @ApiOperation("修改角色名称")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(@Valid RoleNameDto roleNameDto) {
        return handleResult(roleNameService.update(roleNameDto));
    }

    /**
     * id has no annotation, so Spring treats it as an optional request parameter and passes null
     * when it is absent.
     */
    @ApiOperation("根据id查询角色名称")
    @PostMapping(value = "/getById")
    public ResultVo<RoleNameVo> getById(Long id) {
        return ResultMapper.ok(roleNameService.getById(id));
    }

    @ApiOperation("删除角色名称")
    @PostMapping(value = "/deleteById")
    public ResultVo<Boolean> deleteById(@RequestParam String ids) {
        return handleResult(roleNameService.deleteById(ids));
    }
}
