/*
 * Exercises the tender-document endpoints end to end: save, update, paged list, delete, name
 * checks and download counting. Each test starts from emptied tables and creates records through
 * save, which learns the new id by listing on the same name. It then reads records back through
 * getById or list and checks codes, file lists and counters.
 */
package com.edu.tender.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.edu.tender.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Tender documents at /tenderFile.
 */
class TenderInfoApiTest extends ApiTestSupport {

    /**
     * Builds a file entry sent with fileType 1. The saved file comes back as type 2, so the server
     * decides the type itself.
     */
    private static Map<String, String> file(String name) {
        return Map.of("filePath", "tender/2026", "fileName", name, "fileOriginalName", "原-" + name, "fileType", "1");
    }

    /**
     * Saves a document and answers its id. list filters by substring and puts the newest first
     * (see listPagesAndFilters), so get(0) is the record just saved even when an older name
     * contains this one.
     */
    private String save(String name, Map<?, ?>... files) throws Exception {
        ok("/tenderFile/save", "infoJson", json(Map.of("name", name, "fileList", List.of(files))));
        return ok("/tenderFile/list", "name", name).get("list").get(0).get("id").asText();
    }

    @Test
    void saveNumbersRecordsAndStoresFilesAsAttachments() throws Exception {
        // b.pdf, sent second of two files, comes back second with fileOrder 2, so the send order
        // is kept.
        String id = save("Bridge", file("a.pdf"), file("b.pdf"));
        save("Road");

        JsonNode info = ok("/tenderFile/getById", "id", id);
        // The first document saved gets TBWJ00001, a prefix and a five-digit counter that starts
        // at 1; the second gets 00002.
        assertEquals("TBWJ00001", info.get("code").asText());
        JsonNode files = info.get("fileVoList");
        assertEquals(2, files.size());
        assertEquals("b.pdf", files.get(1).get("fileName").asText());
        assertEquals(2, files.get(1).get("fileOrder").asInt());
        assertEquals("2", files.get(0).get("fileType").asText());
        // The preview address is a fixed base followed by filePath and fileName. url holds the
        // same value, and name holds the original upload name.
        assertEquals("http://localhost:8080/oss/tender/2026/a.pdf", files.get(0).get("filePreviewUrl").asText());
        assertEquals(files.get(0).get("filePreviewUrl"), files.get(0).get("url"));
        assertEquals("原-a.pdf", files.get(0).get("name").asText());
        // list answers the bare number 00002 while getById adds the prefix, so the two endpoints
        // format code differently.
        assertEquals("00002", ok("/tenderFile/list", "name", "Road").get("list").get(0).get("code").asText());
    }

    @Test
    void updateReplacesFilesOnlyWhenSent() throws Exception {
        String id = save("Bridge", file("a.pdf"), file("b.pdf"));

        // An update that sends no fileList leaves the two existing files in place.
        ok("/tenderFile/update", "infoJson", json(Map.of("id", Long.parseLong(id), "name", "Bridge 2")));
        assertEquals(2, ok("/tenderFile/getById", "id", id).get("fileVoList").size());

        // This sent list of one file replaces both old files. The name from the previous update
        // survives because this update sends no name.
        ok("/tenderFile/update", "infoJson", json(Map.of("id", Long.parseLong(id), "fileList", List.of(file("c.pdf")))));
        JsonNode info = ok("/tenderFile/getById", "id", id);
        assertEquals("Bridge 2", info.get("name").asText());
        assertEquals("c.pdf", info.get("fileVoList").get(0).get("fileName").asText());
        assertEquals(1, info.get("fileVoList").size());

        // A missing id is refused with a message, not code 200, so call() is used to read msg
        // where ok() would throw.
        JsonNode noId = call("/tenderFile/update", "infoJson", json(Map.of("name", "x")));
        assertEquals("修改时id不能为空", noId.get("msg").asText());
    }

    @Test
    void listPagesAndFilters() throws Exception {
        save("Bridge north");
        save("Bridge south");
        save("Road");

        // Filter Bridge matches two of the three names. Page 2 of size 1 holds Bridge north, the
        // older one, which shows the list runs newest first.
        JsonNode page = ok("/tenderFile/list", "name", "Bridge", "pageNum", "2", "pageSize", "1");
        assertEquals(2, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals("Bridge north", page.get("list").get(0).get("name").asText());
        assertEquals(3, ok("/tenderFile/list").get("list").size());
    }

    @Test
    void deleteRemovesRecordsAndFiles() throws Exception {
        String first = save("Bridge", file("a.pdf"));
        String second = save("Road");

        // ids takes several ids joined by commas, here both records at once.
        ok("/tenderFile/deleteById", "ids", first + "," + second);
        assertEquals(0, ok("/tenderFile/list").get("total").asInt());
        // A deleted record can no longer be read: getById answers code 1004 instead of 200.
        assertEquals(1004, call("/tenderFile/getById", "id", first).get("code").asInt());
        // The deleted document's files go too, leaving no row in um_tender_file with del_flag '0'.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM um_tender_file WHERE del_flag = '0'", Integer.class));
    }

    @Test
    void nameChecks() throws Exception {
        String id = save("Bridge");
        save("Road");

        // checkNameBeforeSave answers true for a name already taken and false for a free one.
        assertTrue(ok("/tenderFile/checkNameBeforeSave", "name", "Bridge").asBoolean());
        assertFalse(call("/tenderFile/checkNameBeforeSave", "name", "Tunnel").get("data").asBoolean());
        // checkNameBeforeUpdate ignores the record's own name, giving false for Bridge on its own
        // id, but reports a name held by another record, giving true for Road.
        assertFalse(call("/tenderFile/checkNameBeforeUpdate", "id", id, "name", "Bridge").get("data").asBoolean());
        assertTrue(ok("/tenderFile/checkNameBeforeUpdate", "id", id, "name", "Road").asBoolean());
    }

    @Test
    void downloadsAdd() throws Exception {
        String id = save("Bridge");

        // Each call adds one, so two calls give downloads 2.
        ok("/tenderFile/downloadsAdd", "id", id);
        ok("/tenderFile/downloadsAdd", "id", id);
        assertEquals(2, ok("/tenderFile/getById", "id", id).get("downloads").asInt());
        // An unknown id answers false instead of counting.
        assertFalse(call("/tenderFile/downloadsAdd", "id", "1").get("data").asBoolean());
    }
}
