/*
 * Maps the hardware product endpoints under the hardware path onto HardwareProductService. Save
 * and update take the whole product as one JSON string, and delete takes one ids string. List and
 * getById wrap the service result with ResultMapper.ok, and export streams into the servlet
 * response. Each write call turns the service's boolean into a ResultVo through the inherited
 * handleResult.
 */
package com.edu.tender.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.model.dto.HardwareQueryDto;
import com.edu.tender.model.vo.HardwareProductVo;
import com.edu.tender.service.HardwareProductService;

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
 * 硬件产品信息
 *
 */
@RestController
@Api(value = "硬件产品信息", tags = "硬件产品信息")
@RequestMapping(value = "hardware", produces = "application/json")
public class HardwareProductController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(HardwareProductController.class);


    @Resource
    private HardwareProductService hardwareProductService;

    /**
     * The product arrives as a single JSON string request parameter; parsing and validation are
     * left to the service, not done here.
     */
    @ApiOperation(value = "新增硬件产品信息")
    @PostMapping(value = "/save")
    public ResultVo<Boolean> save(String productJson) {
        boolean res = hardwareProductService.save(productJson);
        return handleResult(res);
    }

    @ApiOperation(value = "编辑硬件产品信息")
    @PostMapping(value = "/update")
    public ResultVo<Boolean> update(String productJson) {
        boolean res = hardwareProductService.update(productJson);
        return handleResult(res);
    }

    /**
     * ids is required, so a request without it is rejected before the service runs; the whole
     * string is passed on unsplit.
     */
    @ApiOperation(value = "删除硬件产品信息")
    @PostMapping(value = "/delete")
    public ResultVo<Boolean> delete(@RequestParam(value = "ids") String ids) {
        boolean res = hardwareProductService.delete(ids);
        return handleResult(res);
    }

    /**
     * Query fields bind from request parameters onto the DTO, and the page the service returns is
     * wrapped unchanged.
     */
    @ApiOperation(value = "根据条件查询硬件产品列表信息")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<HardwareProductVo>> list(HardwareQueryDto hardwareQueryDto) {
        PageVo<HardwareProductVo> dataPage = hardwareProductService.list(hardwareQueryDto);
        return ResultMapper.ok(dataPage);
    }

    @ApiOperation(value = "根据id查询硬件产品信息详情")
    @PostMapping(value = "/getById")
    public ResultVo<HardwareProductVo> getById(@RequestParam(value = "id") String id) {
        HardwareProductVo productVo = hardwareProductService.getById(id);
        return ResultMapper.ok(productVo);
    }

    /**
     * Returns nothing: the service writes the exported data into the response, whose octet-stream
     * type overrides the class-level JSON one.
     */
    @ApiOperation(value = "数据导出")
    @PostMapping(value = "/hardwareExport", produces = "application/octet-stream")
    public void hardwareExport(HardwareQueryDto queryDto, HttpServletResponse response) {
        hardwareProductService.hardwareExport(queryDto,response);
    }

}
