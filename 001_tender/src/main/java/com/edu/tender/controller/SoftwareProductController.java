/*
 * Maps software product endpoints under the software path onto SoftwareProductService, in the same
 * shape as the hardware controller. Save and update take the whole product as one JSON string, and
 * delete takes one ids string. List and getById wrap service results with ResultMapper.ok, and
 * export writes into the servlet response. Write results go through the inherited handleResult.
 */
package com.edu.tender.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.model.dto.SoftwareQueryDto;
import com.edu.tender.model.vo.SoftwareProductVo;
import com.edu.tender.service.SoftwareProductService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 软件产品信息
 *
 */
@RestController
@Api(value = "软件产品信息", tags = "软件产品信息")
@RequestMapping(value = "software", produces = "application/json")
public class SoftwareProductController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SoftwareProductController.class);


    @Resource
    private SoftwareProductService softwareProductService;

    /**
     * softwareJson is one request parameter holding the serialized product; it is not bound to an
     * object here.
     */
    @ApiOperation(value = "新增软件产品信息")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(String softwareJson) {
        boolean res = softwareProductService.save(softwareJson);
        return handleResult(res);
    }

    @ApiOperation(value = "编辑软件产品信息")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(String softwareJson) {
        boolean res = softwareProductService.update(softwareJson);
        return handleResult(res);
    }

    /**
     * ids must be present or the request is rejected before the service runs; splitting the string
     * is left to the service.
     */
    @ApiOperation(value = "删除软件产品信息")
    @PostMapping(value = "/delete")
    public ResultVo<Boolean> delete(@RequestParam(value = "ids") String ids) {
        boolean res = softwareProductService.delete(ids);
        return handleResult(res);
    }

    @ApiOperation(value = "根据条件查询软件产品列表信息")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<SoftwareProductVo>> list(SoftwareQueryDto softwareQueryDto) {
        PageVo<SoftwareProductVo> dataPage = softwareProductService.list(softwareQueryDto);
        return ResultMapper.ok(dataPage);
    }

    /**
     * id stays a string here, and any conversion is up to the service.
     */
    @ApiOperation(value = "根据id查询软件产品信息详情")
    @PostMapping(value = "/getById")
    public ResultVo<SoftwareProductVo> getById(@RequestParam(value = "id") String id) {
        SoftwareProductVo productVo = softwareProductService.getById(id);
        return ResultMapper.ok(productVo);
    }

    /**
     * Void handler: the output is whatever the service writes into the response as an octet
     * stream.
     */
    @ApiOperation(value = "数据导出")
    @PostMapping(value = "/softwareExport", produces = "application/octet-stream")
    public void softwareExport(SoftwareQueryDto queryDto, HttpServletResponse response) {
        softwareProductService.softwareExport(queryDto,response);
    }

}
