/*
 * Exposes create, update, lookup, delete, paged query and prefix-based code retrieval for custom
 * codes as POST endpoints under /customCode, and each one delegates straight to CustomCodeService
 * with no logic of its own. No parameter carries @RequestBody, so request fields bind from form or
 * query parameters rather than from a JSON body. Read endpoints hand the service result to
 * ResultMapper.ok, while save, update and delete pass the service's Boolean through handleResult
 * inherited from BaseController.
 */
package com.edu.tender.produce.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.produce.model.dto.CustomCodeDto;
import com.edu.tender.produce.model.dto.CustomCodeQueryDto;
import com.edu.tender.produce.model.vo.CustomCodeVo;
import com.edu.tender.produce.service.CustomCodeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * 自定义编码  前端控制器
 * </p>
 *
 */
@Api(value = "自定义编码", tags = "自定义编码")
@RequestMapping(value = "/customCode", produces = "application/json")
@RestController
public class CustomCodeController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(CustomCodeController.class);

    @Resource
    private CustomCodeService customCodeService;

    @ApiOperation("根据条件查询列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<CustomCodeVo>> list(CustomCodeQueryDto queryDto) {
        return ResultMapper.ok(customCodeService.list(queryDto));
    }

    @ApiOperation("新增自定义编码")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(@Valid CustomCodeDto customCodeDto) {
        return handleResult(customCodeService.save(customCodeDto));
    }

    @ApiOperation("修改自定义编码")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(@Valid CustomCodeDto customCodeDto) {
        return handleResult(customCodeService.update(customCodeDto));
    }

    /**
     * The id is an unannotated simple parameter, so it is optional and arrives as null when the
     * request omits it.
     */
    @ApiOperation("根据id查询自定义编码")
    @PostMapping(value = "/getById")
    public ResultVo<CustomCodeVo> getById(Long id) {
        return ResultMapper.ok(customCodeService.getById(id));
    }

    @ApiOperation("删除自定义编码")
    @PostMapping(value = "/deleteById")
    public ResultVo<Boolean> deleteById(@RequestParam String ids) {
        return handleResult(customCodeService.deleteById(ids));
    }

    /**
     * Reuses the list query DTO as input and returns the produced code as a plain string.
     */
    @ApiOperation("根据前缀获取自定义编码")
    @PostMapping(value = "/getCodeByPrefix")
    public ResultVo<String> getCodeByPrefix(CustomCodeQueryDto queryDto) {
        return ResultMapper.ok(customCodeService.getCodeByPrefix(queryDto));
    }
}
