/*
 * Offers endpoints under the history path for software product history records: a filtered page,
 * one record by id, and an export written to the servlet response. Each is handed straight to
 * SoftwareHistoryService. Unlike the product controllers it has no save, update or delete.
 */
package com.edu.tender.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.tender.model.dto.HistoryQueryDto;
import com.edu.tender.model.vo.SoftwareHistoryVo;
import com.edu.tender.service.SoftwareHistoryService;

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
 * 软件产品历史信息
 *
 */
@RestController
@Api(value = "软件产品历史信息", tags = "软件产品历史信息")
@RequestMapping(value = "history", produces = "application/json")
public class SoftwareHistoryController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(SoftwareHistoryController.class);


    @Resource
    private SoftwareHistoryService softwareHistoryService;

    /**
     * Filter fields bind onto HistoryQueryDto from request parameters.
     */
    @ApiOperation(value = "根据条件查询软件产品历史信息列表")
    @PostMapping(value = "/list")
    public ResultVo<PageVo<SoftwareHistoryVo>> list(HistoryQueryDto historyQueryDto) {
        PageVo<SoftwareHistoryVo> dataPage = softwareHistoryService.list(historyQueryDto);
        return ResultMapper.ok(dataPage);
    }

    /**
     * id is required and passed on as a string; the service's result is wrapped without further
     * checks here.
     */
    @ApiOperation(value = "根据id查询软件产品历史信息详情")
    @PostMapping(value = "/getById")
    public ResultVo<SoftwareHistoryVo> getById(@RequestParam(value = "id") String id) {
        SoftwareHistoryVo historyVo = softwareHistoryService.getById(id);
        return ResultMapper.ok(historyVo);
    }

    /**
     * On the service the method is named softwareHistoryExport. The response carries the file
     * itself rather than a ResultVo.
     */
    @ApiOperation(value = "数据导出")
    @PostMapping(value = "/historyInfoExport", produces = "application/octet-stream")
    public void historyInfoExport(HistoryQueryDto queryDto, HttpServletResponse response) {
        softwareHistoryService.softwareHistoryExport(queryDto,response);
    }


}
