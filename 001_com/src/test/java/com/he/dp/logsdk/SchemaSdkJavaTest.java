package com.he.dp.logsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class SchemaSdkJavaTest {

    private static Map<String, String> record(String acType) {
        Map<String, String> log = new HashMap<>();
        log.put("_ac_type", acType);
        log.put("_uniq_key", "k1");
        log.put("_user_id", "u1");
        return log;
    }

    @Test
    public void translatesOldNamesAndKeepsUnknownOnes() {
        assertEquals("pay_success", SchemaSdkJava.getNewAcType("51"));
        assertEquals("orderid", SchemaSdkJava.getNewAttr("orderId"));
        assertEquals("useraction_login", SchemaSdkJava.getNewAcTypeSplit("101", "login"));
        assertEquals("nope", SchemaSdkJava.getNewAttr("nope"));
        assertEquals("5000", SchemaSdkJava.getNewAcType("5000"));
        // only the 101 prefix has a wildcard entry
        assertEquals("useraction_unknown_category", SchemaSdkJava.getNewAcTypeSplit("101", "nope"));
        assertNull(SchemaSdkJava.getNewAcTypeSplit("50", "x"));
    }

    @Test
    public void goodRecordPassesAndIsStamped() {
        Map<String, String> log = record("pay_success");
        log.put("goods_id", "g7");
        SchemaSdkJava.PackageResponse r = SchemaSdkJava.checkRequest(log, null);
        assertTrue(r.errorReason, r.success);
        assertEquals("10", log.get("_schema_cver"));
        assertTrue(SchemaSdkJava.isExistInSchema("pay_success", "goods_id"));
        assertTrue(SchemaSdkJava.isExistInSchema("pay_success", "_user_id"));
        assertFalse(SchemaSdkJava.isExistInSchema("nope", "_user_id"));
        assertFalse(SchemaSdkJava.isExistInSchema("pay_success", "bogus"));
    }

    @Test
    public void badRecordsFailWithTheirReason() {
        Map<String, String> noType = record("pay_success");
        noType.remove("_ac_type");
        assertEquals("point must has col _ac_type", SchemaSdkJava.checkRequest(noType, null).errorReason);

        assertEquals("point nope not in schema", SchemaSdkJava.checkRequest(record("nope"), null).errorReason);

        Map<String, String> extra = record("pay_success");
        extra.put("bogus", "1");
        SchemaSdkJava.PackageResponse r = SchemaSdkJava.checkRequest(extra, null);
        assertFalse(r.success);
        assertEquals("col bogus not in point", r.errorReason);
        assertFalse(extra.containsKey("_schema_cver"));

        assertEquals("log map is null or empty", SchemaSdkJava.checkRequest(new HashMap<>(), null).errorReason);
    }

    @Test
    public void userIdRuleAndExtractMapRules() {
        Map<String, String> noUser = record("pay_success");
        noUser.remove("_user_id");
        assertEquals("point must has col _user_id", SchemaSdkJava.checkRequest(noUser, null).errorReason);
        Map<String, String> load = record("user_load");
        load.remove("_user_id");
        assertTrue(SchemaSdkJava.checkRequest(load, null).success);

        Map<String, String> withExtract = record("pay_success");
        withExtract.put("extractmap", "{}");
        assertFalse(SchemaSdkJava.checkRequest(withExtract, null).success);

        Map<String, String> big = new HashMap<>();
        for (int i = 0; i < 200; i++) {
            big.put("k" + i, "v");
        }
        SchemaSdkJava.PackageResponse r = SchemaSdkJava.checkRequest(record("pay_success"), big);
        assertEquals("kv size in extractMap need less than 200", r.errorReason);
        big.remove("k0");
        assertTrue(SchemaSdkJava.checkRequest(record("pay_success"), big).success);
    }
}
