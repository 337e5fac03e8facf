/*
 * Exercises the software-product endpoints end to end against a running application. The setup
 * step saves a code rule, a system, a module and a role, and keeps their ids, because every
 * product built here refers to them. Helpers build a product as a map and save it as JSON. The
 * save helper then finds the new product's id again by its principal, and the update helper adds
 * the id and the modification fields to a map. The tests check file order and type, list filters,
 * deletion, history snapshots, moving products to a new system version, and the exported rows.
 */
package com.edu.tender.product;

import static com.edu.tender.product.HardwareApiTest.image;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.edu.tender.ApiTestSupport;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Software products at /software and their history at /history, with systems, modules and roles made through
 * their own endpoints.
 */
class SoftwareApiTest extends ApiTestSupport {

    /**
     * First system row listed after setup; the system-version test replaces it after the update,
     * so later product maps carry the new system id.
     */
    private JsonNode system;
    /**
     * Module and role ids are kept as text from the brief lists and parsed to Long when a product
     * map is built.
     */
    private String moduleId;
    private String roleId;

    /**
     * Runs before each test, so every test starts with exactly one system, module and role; the
     * code rule is saved first, and the three saves below all use its prefix XT.
     */
    @BeforeEach
    void namesToReferTo() throws Exception {
        ok("/customCode/save", "prefix", "XT", "startNum", "1", "incrementNum", "1", "length", "3", "placeholder", "0");
        ok("/systemName/save", "name", "OA", "code", "XT001", "version", "1.0", "prefix", "XT");
        // Only one system exists here, so get(0) is the one just saved.
        system = ok("/systemName/list").get("list").get(0);
        ok("/moduleName/save", "name", "Login", "code", "XT002", "prefix", "XT");
        // The brief list is read as a bare array, without the "list" wrapper that /systemName/list
        // has.
        moduleId = ok("/moduleName/listBrief").get(0).get("id").asText();
        ok("/roleName/save", "name", "Admin", "code", "XT003", "prefix", "XT");
        roleId = ok("/roleName/listBrief").get(0).get("id").asText();
    }

    /**
     * Builds a product from the setup ids; the parameter wraps the principal in HTML, so "Li"
     * gives "<p>Li <b>v1</b></p>", which the exports show as "Li v1".
     */
    private Map<String, Object> product(String principal, List<?> images, List<?> attachments) {
        Map<String, Object> product = new HashMap<>();
        product.put("systemId", system.get("id").asLong());
        product.put("systemUuid", system.get("systemUuid").asText());
        product.put("moduleId", Long.parseLong(moduleId));
        product.put("roleId", Long.parseLong(roleId));
        product.put("parameter", "<p>" + principal + " <b>v1</b></p>");
        product.put("principal", principal);
        product.put("descriptionImgList", images);
        product.put("attachmentList", attachments);
        return product;
    }

    /**
     * Looks the id up by filtering on principal and taking the first hit, so principals must
     * differ within one test.
     */
    private String save(String principal, List<?> images, List<?> attachments) throws Exception {
        ok("/software/save", "softwareJson", json(product(principal, images, attachments)));
        return ok("/software/list", "principal", principal).get("list").get(0).get("id").asText();
    }

    /**
     * Changes the caller's map in place, adding id, modifyReason and modifyContent before sending
     * it.
     */
    private void update(String id, Map<String, Object> product, String reason, String content) throws Exception {
        product.put("id", Long.parseLong(id));
        product.put("modifyReason", reason);
        product.put("modifyContent", content);
        ok("/software/update", "softwareJson", json(product));
    }

    @Test
    void softwareRecords() throws Exception {
        String id = save("Li", List.of(image("a.png"), image("b.png")), List.of(image("c.pdf")));
        String other = save("Wang", List.of(), List.of());

        JsonNode product = ok("/software/getById", "id", id);
        JsonNode images = product.get("descriptionImgList");
        JsonNode attachments = product.get("attachmentList");
        // File order counts from 1 within each list: the second image has order 2, while the only
        // attachment has order 1; images carry type "1" and attachments type "2".
        assertEquals(2, images.get(1).get("fileOrder").asInt());
        assertEquals("1", images.get(1).get("fileType").asText());
        assertEquals("2", attachments.get(0).get("fileType").asText());
        assertEquals(1, attachments.get(0).get("fileOrder").asInt());
        assertEquals("http://localhost:8080/oss/img/c.pdf", attachments.get(0).get("filePreviewUrl").asText());

        // Both products match the module, but pageSize 1 limits the returned list to one item.
        assertEquals(1, ok("/software/list", "moduleId", moduleId, "pageNum", "1", "pageSize", "1").get("list").size());
        assertEquals(2, ok("/software/list", "systemUuid", system.get("systemUuid").asText()).get("total").asInt());
        assertEquals(1, ok("/software/list", "ids", id).get("total").asInt());

        ok("/software/delete", "ids", id + "," + other);
        assertEquals(0, ok("/software/list").get("total").asInt());
        // call is used here, not ok, so the response code can be read: 1004 for a deleted product.
        assertEquals(1004, call("/software/getById", "id", id).get("code").asInt());
        // The product files are marked deleted rather than removed: no row with del_flag '0' is
        // left.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(1) FROM um_tender_product_file WHERE del_flag = '0'", Integer.class));
    }

    @Test
    void editKeepsOneHistoryRowPerSystem() throws Exception {
        String id = save("Li", List.of(image("a.png")), List.of(image("c.pdf")));

        Map<String, Object> edited = product("Li", List.of(image("d.png")), List.of());
        edited.put("parameter", "second");
        update(id, edited, "1", "typo");
        // The first edit stores one history row holding the values from before the edit (the
        // original parameter, a.png and c.pdf) together with this edit's content.
        JsonNode history = ok("/history/list", "softwareId", id).get("list");
        assertEquals(1, history.size());
        assertEquals("<p>Li <b>v1</b></p>", history.get(0).get("parameter").asText());
        assertEquals("typo", history.get(0).get("modifyContent").asText());
        String historyId = history.get(0).get("id").asText();
        JsonNode snapshot = ok("/history/getById", "id", historyId);
        assertEquals("a.png", snapshot.get("descriptionImgList").get(0).get("fileName").asText());
        assertEquals("c.pdf", snapshot.get("attachmentList").get(0).get("fileName").asText());
        JsonNode product = ok("/software/getById", "id", id);
        assertEquals("d.png", product.get("descriptionImgList").get(0).get("fileName").asText());
        assertTrue(product.get("attachmentList").isEmpty());

        // A second edit on the same system reuses the same history row, same id, which now holds
        // the state before this edit: parameter "second" and d.png.
        update(id, product("Li", List.of(), List.of()), "2", "field");
        history = ok("/history/list", "softwareId", id).get("list");
        assertEquals(1, history.size());
        assertEquals(historyId, history.get(0).get("id").asText());
        assertEquals("second", history.get(0).get("parameter").asText());
        assertEquals("d.png", ok("/history/getById", "id", historyId).get("descriptionImgList").get(0).get("fileName").asText());
    }

    @Test
    void newSystemVersionMovesEveryProductOfTheSystem() throws Exception {
        String id = save("Li", List.of(), List.of());
        String other = save("Wang", List.of(), List.of());
        // Kept before the version update so the history rows can be checked against the old system
        // id.
        String oldSystemId = system.get("id").asText();
        ok("/systemName/update", "id", oldSystemId, "name", "OA", "code", "XT001", "version", "2.0",
                "systemUuid", system.get("systemUuid").asText());
        // Re-read so that system holds the 2.0 row; both products are then expected to carry this
        // row's id.
        system = ok("/systemName/list").get("list").get(0);

        update(id, product("Li", List.of(), List.of()), "3", "upgrade");
        // the edited product keeps the reason given with its edit
        Map<String, String> contents = Map.of(id, "upgrade", other, "版本改动,功能无变更");
        // Only id was edited, yet both products must now point at the new system, and each has a
        // history row with the old system id; the product that was not edited gets the fixed
        // content text.
        for (String product : List.of(id, other)) {
            assertEquals(system.get("id"), ok("/software/getById", "id", product).get("systemId"));
            JsonNode history = ok("/history/list", "softwareId", product).get("list").get(0);
            assertEquals(oldSystemId, history.get("systemId").asText());
            assertEquals(contents.get(product), history.get("modifyContent").asText());
        }
    }

    @Test
    void softwareExport() throws Exception {
        save("Li", List.of(image("a.png")), List.of());
        save("Wang", List.of(), List.of());

        // Wang, saved second, is the first row; column 6 is 否 for Wang, saved without images, and
        // 是 for Li, saved with one.
        List<Map<Integer, String>> rows = rows(send("/software/softwareExport"));
        assertEquals(2, rows.size());
        Map<Integer, String> wang = rows.get(0);
        assertEquals("Wang v1", wang.get(0));
        assertEquals("否", wang.get(6));
        assertEquals("张三", wang.get(7));
        assertEquals("是", rows.get(1).get(6));
    }

    @Test
    void historyListDetailAndExport() throws Exception {
        String id = save("Li", List.of(image("a.png")), List.of(image("c.pdf")));
        update(id, product("Li", List.of(), List.of()), "1", "typo");
        save("Wang", List.of(), List.of());

        // Only Li's edit made a history row, so version 1.0 finds one and 9.9 none.
        assertEquals(1, ok("/history/list", "version", "1.0").get("total").asInt());
        assertEquals(0, ok("/history/list", "version", "9.9").get("total").asInt());
        String historyId = ok("/history/list", "softwareId", id).get("list").get(0).get("id").asText();
        JsonNode snapshot = ok("/history/getById", "id", historyId);
        assertEquals("http://localhost:8080/oss/img/a.png", snapshot.get("descriptionImgList").get(0).get("url").asText());
        // The history snapshot gives each file a full url, and a display name with 原- before the
        // file name.
        assertEquals("原-c.pdf", snapshot.get("attachmentList").get(0).get("name").asText());

        // The history export filtered by softwareId has one row; column 8 holds the modification
        // content "typo".
        List<Map<Integer, String>> rows = rows(send("/history/historyInfoExport", "softwareId", id));
        assertEquals(1, rows.size());
        assertEquals("Li v1", rows.get(0).get(0));
        assertEquals("是", rows.get(0).get(6));
        assertEquals("typo", rows.get(0).get(8));
    }
}
