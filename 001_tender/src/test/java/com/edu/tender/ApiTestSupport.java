package com.edu.tender;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.excel.EasyExcel;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Runs the whole program, on a random port, against the tender_test database, emptied before each test, and calls it
 * as a client would: POST with form parameters.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = {
        "spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/tender_test",
        "base.core.aliyun-oss.local-dir=target/test-storage"})
@AutoConfigureMockMvc
public abstract class ApiTestSupport {

    protected static final ObjectMapper JSON = new ObjectMapper();

    @Resource
    protected MockMvc mockMvc;

    @Resource
    protected JdbcTemplate jdbcTemplate;

    @BeforeEach
    void emptyTables() {
        for (String table : jdbcTemplate.queryForList("SHOW TABLES", String.class)) {
            jdbcTemplate.execute("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO account (account, name, del_flag) VALUES ('zhang', '张三', '0')");
    }

    /**
     * POSTs name/value pairs as the signed-in account zhang; answers the raw response.
     */
    protected MockHttpServletResponse send(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(url).header("account", "zhang");
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        MockHttpServletResponse response = mockMvc.perform(request).andReturn().getResponse();
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        return response;
    }

    /**
     * POSTs and answers the ResultVo as JSON.
     */
    protected JsonNode call(String url, String... params) throws Exception {
        return JSON.readTree(send(url, params).getContentAsString());
    }

    /**
     * POSTs and answers the ResultVo's data, failing unless the code is success.
     */
    protected JsonNode ok(String url, String... params) throws Exception {
        JsonNode result = call(url, params);
        if (result.get("code").asInt() != 200) {
            throw new AssertionError(url + " answered " + result);
        }
        return result.get("data");
    }

    protected static String json(Object value) throws Exception {
        return JSON.writeValueAsString(value);
    }

    /**
     * The data rows of an exported .xlsx, by column index.
     */
    protected static List<Map<Integer, String>> rows(MockHttpServletResponse response) {
        return EasyExcel.read(new ByteArrayInputStream(response.getContentAsByteArray())).sheet().doReadSync();
    }
}
