/*
 * Exercises hardware product records, their spreadsheet export and file download. Records go
 * through MockMvc like the other API tests, while download goes through TestRestTemplate to the
 * running server on its random port. save stores a product with a rich-text parameter and images,
 * then answers its id by listing on the name.
 */
package com.edu.tender.product;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.edu.common.util.date.DateUtils;
import com.edu.tender.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Hardware products at /hardware, their export, and file download at /file.
 */
class HardwareApiTest extends ApiTestSupport {

    /**
     * Client for the running server, used only by download.
     */
    @Resource
    private TestRestTemplate restTemplate;

    /**
     * Image entries carry no fileType; the saved images come back as type 1.
     */
    static Map<String, String> image(String name) {
        return Map.of("filePath", "img", "fileName", name, "fileOriginalName", "原-" + name);
    }

    /**
     * Every product gets the same markup parameter, which hardwareExport checks comes out without
     * tags.
     */
    private String save(String name, Map<?, ?>... images) throws Exception {
        ok("/hardware/save", "productJson", json(Map.of("name", name, "parameter", "<p>CPU <b>8</b> 核</p>",
                "descriptionImgList", List.of(images))));
        return ok("/hardware/list", "name", name).get("list").get(0).get("id").asText();
    }

    @Test
    void hardwareRecords() throws Exception {
        String id = save("Server", image("a.png"), image("b.png"));
        String other = save("Switch");

        JsonNode product = ok("/hardware/getById", "id", id);
        // Codes run CPYJ00001, CPYJ00002 in save order.
        assertEquals("CPYJ00001", product.get("code").asText());
        JsonNode images = product.get("descriptionImgList");
        // Images keep their send order, so b.png, sent second, is read back second.
        assertEquals("b.png", images.get(1).get("fileName").asText());
        assertEquals("1", images.get(1).get("fileType").asText());
        assertEquals("http://localhost:8080/oss/img/a.png", images.get(0).get("filePreviewUrl").asText());
        assertEquals("CPYJ00002", ok("/hardware/getById", "id", other).get("code").asText());

        // The update sends the existing code and one image. The new image replaces both old ones
        // and the code stays CPYJ00001.
        ok("/hardware/update", "productJson", json(Map.of("id", Long.parseLong(id), "name", "Server 2",
                "code", product.get("code").asText(), "descriptionImgList", List.of(image("c.png")))));
        product = ok("/hardware/getById", "id", id);
        assertEquals("Server 2", product.get("name").asText());
        assertEquals("CPYJ00001", product.get("code").asText());
        assertEquals(1, product.get("descriptionImgList").size());

        // Page 1 of size 1 holds Switch, the newer record, so the list runs newest first.
        JsonNode page = ok("/hardware/list", "pageNum", "1", "pageSize", "1");
        assertEquals(2, page.get("total").asInt());
        assertEquals("Switch", page.get("list").get(0).get("name").asText());

        ok("/hardware/delete", "ids", id + "," + other);
        assertEquals(1004, call("/hardware/getById", "id", id).get("code").asInt());
        // Deleting the products also leaves no row in um_tender_product_file with del_flag '0'.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM um_tender_product_file WHERE del_flag = '0'", Integer.class));
    }

    @Test
    void hardwareExport() throws Exception {
        String id = save("Server");
        save("Switch");

        // Export only the id sent, one of the two saved products.
        MockHttpServletResponse response = send("/hardware/hardwareExport", "ids", id);
        // The file name is the URL-encoded title plus today's date from DateUtils, so the test
        // builds it the same way and passes on any day.
        String fileName = URLEncoder.encode("硬件产品信息" + DateUtils.getTodayDate(), "UTF-8") + ".xlsx";
        assertEquals("attachment;filename=" + fileName, response.getHeader("Content-disposition"));
        List<Map<Integer, String>> rows = rows(response);
        assertEquals(1, rows.size());
        Map<Integer, String> row = rows.get(0);
        assertEquals("Server", row.get(0));
        // Column 2 has the tags stripped: <p>CPU <b>8</b> 核</p> becomes CPU 8 核.
        assertEquals("CPU 8 核", row.get(2));
        // Creator and editor, columns 4 and 6, show the account's display name from the account
        // table, not the account key sent in the header.
        assertEquals("张三", row.get(4));
        // The creation time is written as year-month-day hour:minute:second.
        assertTrue(row.get(5).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("张三", row.get(6));
        // Exporting counts as one download of the exported product.
        assertEquals(1, ok("/hardware/getById", "id", id).get("downloads").asInt());
    }

    @Test
    void fileDownload() throws Exception {
        // Writes the file where the server looks for filePath doc and fileName a1.pdf: the storage
        // directory from ApiTestSupport, then tender, then doc.
        Path stored = Paths.get("target/test-storage/tender/doc/a1.pdf");
        Files.createDirectories(stored.getParent());
        byte[] bytes = "stored bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(stored, bytes);

        ResponseEntity<byte[]> response = download("a1.pdf", "方案.pdf");
        assertArrayEquals(bytes, response.getBody());
        // The attachment header carries the display name, URL-encoded, rather than the stored
        // name.
        assertEquals("attachment;filename=" + URLEncoder.encode("方案.pdf", "UTF-8"), response.getHeaders().getFirst("content-disposition"));

        // through the real server, where a response stream once opened and closed can carry no error
        JsonNode missing = JSON.readTree(download("none.pdf", "x").getBody());
        // A missing file answers a JSON body carrying code 200001 instead of file bytes.
        assertEquals(200001, missing.get("code").asInt());
    }

    /**
     * Posts filePath, fileName and name as a form and keeps the body as raw bytes, so either file
     * content or a JSON error can be read from it.
     */
    private ResponseEntity<byte[]> download(String fileName, String name) {
        LinkedMultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("filePath", "doc");
        form.add("fileName", fileName);
        form.add("name", name);
        return restTemplate.postForEntity("/file/download", form, byte[].class);
    }
}
