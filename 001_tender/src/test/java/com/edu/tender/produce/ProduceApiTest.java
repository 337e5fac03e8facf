/*
 * Exercises custom code rules and the system, module and role name endpoints that draw codes from
 * them. Before each test a rule MK is saved with start 42, step 1, length 5 and pad 0, so the
 * first code is MK00042. nextCode only reads the next code, while each save with prefix MK moves
 * the rule on by one. Deleting a system or module is refused while a software product refers to
 * it.
 */
package com.edu.tender.produce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.edu.tender.ApiTestSupport;
import com.edu.tender.produce.service.CustomCodeService;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.LockSupport;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Custom code rules, system names with their versions, module names and role names.
 */
class ProduceApiTest extends ApiTestSupport {

    /**
     * Called directly, outside HTTP, so the concurrency test can move the rule on inside a
     * transaction it holds open.
     */
    @Resource
    private CustomCodeService customCodeService;

    /**
     * Opens the outer transaction in the concurrency test.
     */
    @Resource
    private PlatformTransactionManager transactionManager;

    @BeforeEach
    void codeRule() throws Exception {
        ok("/customCode/save", "prefix", "MK", "startNum", "42", "incrementNum", "1", "length", "5", "placeholder", "0");
    }

    /**
     * Reads the code the MK rule would issue next without moving its counter, so calling it twice
     * gives the same code.
     */
    private String nextCode() throws Exception {
        return ok("/customCode/getCodeByPrefix", "prefix", "MK").asText();
    }

    /**
     * Saves a system with prefix MK, which advances the MK rule. It answers the listed record so
     * callers get its id and systemUuid.
     */
    private JsonNode saveSystem(String name, String code) throws Exception {
        ok("/systemName/save", "name", name, "code", code, "version", "1.0", "prefix", "MK");
        return ok("/systemName/list", "name", name).get("list").get(0);
    }

    /**
     * A software product that uses this system and module.
     */
    private void useInProduct(JsonNode system, String moduleId) throws Exception {
        // Saves a software product that names the system by id and uuid and the module by id,
        // which is enough for the delete checks to see both as in use.
        ok("/software/save", "softwareJson", json(Map.of("systemId", system.get("id").asLong(),
                "systemUuid", system.get("systemUuid").asText(), "moduleId", Long.parseLong(moduleId))));
    }

    @Test
    void customCodeRules() throws Exception {
        JsonNode rule = ok("/customCode/list").get("list").get(0);
        String id = rule.get("id").asText();
        // currentNum starts at startNum, 42.
        assertEquals(42, rule.get("currentNum").asInt());
        assertEquals("MK00042", nextCode());
        // ok() passes here, so an unknown prefix is not treated as an error.
        assertEquals("", ok("/customCode/getCodeByPrefix", "prefix", "NONE").asText());
        // A second rule for an existing prefix is refused with code 130001.
        assertEquals(130001, call("/customCode/save", "prefix", "MK", "startNum", "1").get("code").asInt());

        // Setting length 3 and currentNum 7 gives MK007: 7 left-padded with 0 to three digits.
        ok("/customCode/update", "id", id, "prefix", "MK", "length", "3", "currentNum", "7");
        assertEquals("MK007", nextCode());
        assertEquals(3, ok("/customCode/getById", "id", id).get("length").asInt());

        ok("/customCode/deleteById", "ids", id);
        assertEquals(0, ok("/customCode/list").get("total").asInt());
    }

    @Test
    void systemSaveTakesNextCodeAndRefusesDuplicates() throws Exception {
        // A new system is the current version and gets a 32-character uuid. Saving it with prefix
        // MK moved the counter from 42 to 43.
        JsonNode system = saveSystem("OA", nextCode());
        assertEquals("true", system.get("isCurrentVersion").asText());
        assertEquals(32, system.get("systemUuid").asText().length());
        assertEquals("MK00043", nextCode());

        // A duplicate name answers 100001 and a duplicate code 100002, so the two clashes are told
        // apart.
        assertEquals(100001, call("/systemName/save", "name", "OA", "code", "OTHER").get("code").asInt());
        assertEquals(100002, call("/systemName/save", "name", "ERP", "code", "MK00042").get("code").asInt());
        // An empty code fails request validation with 400 and the field's message before any
        // duplicate check.
        JsonNode invalid = call("/systemName/save", "name", "ERP", "code", "");
        assertEquals(400, invalid.get("code").asInt());
        assertEquals("系统编码不能为空", invalid.get("msg").asText());

        assertEquals("OA", ok("/systemName/listBrief").get(0).get("name").asText());
        assertEquals("MK00042", ok("/systemName/getById", "id", system.get("id").asText()).get("code").asText());
    }

    @Test
    void systemVersions() throws Exception {
        JsonNode system = saveSystem("OA", "S1");
        String uuid = system.get("systemUuid").asText();
        String id = system.get("id").asText();

        // Updating with the same version edits the existing row in place.
        ok("/systemName/update", "id", id, "name", "OA office", "code", "S1", "version", "1.0", "systemUuid", uuid);
        assertEquals("OA office", ok("/systemName/getById", "id", id).get("name").asText());

        // A new version adds a row with the same uuid. list shows only current versions, the old
        // id turns not current, and listHistory returns both rows.
        ok("/systemName/update", "id", id, "name", "OA office", "code", "S1", "version", "2.0", "systemUuid", uuid);
        JsonNode current = ok("/systemName/list").get("list");
        assertEquals(1, current.size());
        assertEquals("2.0", current.get(0).get("version").asText());
        assertEquals(uuid, current.get(0).get("systemUuid").asText());
        assertEquals("false", ok("/systemName/getById", "id", id).get("isCurrentVersion").asText());
        assertEquals(2, ok("/systemName/listHistory", "systemUuid", uuid).size());
    }

    @Test
    void systemDeleteIsRefusedWhileUsed() throws Exception {
        JsonNode used = saveSystem("OA", "S1");
        JsonNode unused = saveSystem("ERP", "S2");
        useInProduct(used, "1");

        // The system used by a product answers 100003 and stays, while the unused one is deleted,
        // leaving total 1.
        assertEquals(100003, call("/systemName/deleteById", "ids", used.get("id").asText()).get("code").asInt());
        ok("/systemName/deleteById", "ids", unused.get("id").asText());
        assertEquals(1, ok("/systemName/list").get("total").asInt());
    }

    @Test
    void moduleNames() throws Exception {
        // Saving a module with prefix MK advances the rule, just as saving a system does.
        ok("/moduleName/save", "name", "Login", "code", nextCode(), "prefix", "MK");
        assertEquals("MK00043", nextCode());
        // A duplicate module name answers 110001 and a duplicate code 110002.
        assertEquals(110001, call("/moduleName/save", "name", "Login", "code", "X").get("code").asInt());
        assertEquals(110002, call("/moduleName/save", "name", "Audit", "code", "MK00042").get("code").asInt());

        String id = ok("/moduleName/listBrief").get(0).get("id").asText();
        // An update may keep its own code without tripping the duplicate-code check.
        ok("/moduleName/update", "id", id, "name", "Sign in", "code", "MK00042");
        assertEquals("Sign in", ok("/moduleName/getById", "id", id).get("name").asText());
        // list filters modules by name substring, so Sign matches Sign in.
        assertEquals(1, ok("/moduleName/list", "name", "Sign").get("total").asInt());

        useInProduct(saveSystem("OA", "S1"), id);
        // Once a product uses the module, its delete is refused with 110003.
        assertEquals(110003, call("/moduleName/deleteById", "ids", id).get("code").asInt());
    }

    @Test
    void roleNames() throws Exception {
        ok("/roleName/save", "name", "Admin", "code", nextCode(), "prefix", "MK");
        assertEquals("MK00043", nextCode());
        // A code already held by another role is refused with 120001.
        assertEquals(120001, call("/roleName/save", "name", "Other", "code", "MK00042").get("code").asInt());

        String id = ok("/roleName/listBrief").get(0).get("id").asText();
        ok("/roleName/update", "id", id, "name", "Auditor", "code", "MK00042");
        assertEquals("Auditor", ok("/roleName/getById", "id", id).get("name").asText());
        // Roles can also be filtered by code in list.
        assertEquals(1, ok("/roleName/list", "code", "MK00042").get("total").asInt());

        // A role no product uses is deleted without complaint.
        ok("/roleName/deleteById", "ids", id);
        assertTrue(ok("/roleName/listBrief").isEmpty());

        // moving an unknown code rule on fails, and the role saved in the same transaction goes with it
        assertEquals(1004, call("/roleName/save", "name", "Ghost", "code", "G1", "prefix", "NONE").get("code").asInt());
        assertTrue(ok("/roleName/listBrief").isEmpty());
    }

    @Test
    void concurrentCodeMovesTakeTurns() throws Exception {
        // Moves the MK rule inside an open transaction, then starts a second move on another
        // thread before committing. The second move must wait for the first to commit, so after
        // both the rule issues MK00044, that is 42 plus two moves.
        CompletableFuture<Boolean> second = new TransactionTemplate(transactionManager).execute(status -> {
            customCodeService.updateByPrefix("MK");
            CompletableFuture<Boolean> other = CompletableFuture.supplyAsync(() -> customCodeService.updateByPrefix("MK"));
            // Keeps the transaction open half a second so the other thread reaches its move
            // meanwhile. If the moves did not take turns, both could read 42 and the next code
            // would be MK00043.
            LockSupport.parkNanos(500_000_000L);
            return other;
        });
        // Waits for the second move to finish before reading the code.
        second.get();
        assertEquals("MK00044", nextCode());
    }
}
