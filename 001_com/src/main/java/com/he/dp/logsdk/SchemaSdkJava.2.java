/*
 * Validates client log records, each a map of column name to string value, against an in-memory
 * schema keyed by point name (the _ac_type value). Each private builder registers one point's
 * column map in the shared static schemaMap, and every column maps to a small check map that is
 * read for mandatory, clientmandatory, type and range. The builders must have filled schemaMap
 * before any lookup, because every public method reads it directly. checkRequest wraps
 * getRequestStr, which runs the record through ordered checks, stops at the first failure and
 * records its message in a PackageResponse. isExistInSchema answers single point and column
 * membership questions against the same map.
 */
package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * schema init and request logic
 */
public class SchemaSdkJava {

    /**
     * Maps each point name to that point's column map, and each column name to its check map.
     * Every static method here reads it and the builders below fill it, so every read assumes it
     * is already populated.
     */
    private static Map schemaMap;

    /**
     * Result of one validation. success is true only when every check passed; errorReason holds
     * the message of the first failing check and stays null after a full pass.
     */
    public static class PackageResponse {
        public boolean success;
        public String errorReason;
    }

    /**
     * One check map shared by nearly every column of every point. Because the same instance is
     * reused, any change to its entries changes the mandatory, type and range rules for all of
     * those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * Returns true only when the point is known and the column is either one of the three reserved
     * columns or a key of the point's column map; null arguments and unknown points give false.
     * Example: ("game_start", "_user_id") is true through the reserved list, though game_start's
     * map has no such key. ("game_start", "levels") is false, since of the points registered here
     * only data_2001 declares levels.
     */
    public static boolean isExistInSchema(String newActype, String newAttr) {
        // The point test comes first, so reserved columns are accepted only for known points and
        // an unknown point never reaches the reserved-name shortcut.
        if (newActype == null || newAttr == null || !schemaMap.containsKey(newActype)) {
            return false;
        }
        // reserved columns are accepted for every point
        if (newAttr.equals("_ac_type") || newAttr.equals("_uniq_key") || newAttr.equals("_user_id")) {
            return true;
        }
        // The cast to HashMap holds for every map put by the builders here, since each one creates
        // a HashMap.
        return ((HashMap) schemaMap.get(newActype)).containsKey(newAttr);
    }

    /**
     * Runs the full record validation first and the extractMap rules only after it, so a bad
     * record reports its own error first. A record with an extractmap column and a null extractMap
     * fails regardless of the earlier result.
     */
    public static PackageResponse checkRequest(Map<String, String> logMap, Map<String, String> extractMap) {
        PackageResponse response = getRequestStr(logMap);
        // This test does not look at response.success, so it can override a passing result. By
        // then getRequestStr has already added _schema_cver to logMap, so the caller's map can be
        // changed even though the response reports failure.
        if (logMap != null && logMap.containsKey("extractmap") && extractMap == null) {
            response.success = false;
            response.errorReason = String.format("if log map contain %s, param extractMap must is not null",
                    "extractmap");
            return response;
        }
        // Applied only to a record that passed. The bound is exclusive: 199 entries pass and 200
        // fail. Only the size of extractMap is inspected here, not its contents.
        if (response.success && extractMap != null && extractMap.size() >= 200) {
            response.success = false;
            response.errorReason = "kv size in extractMap need less than 200";
        }
        return response;
    }

    /**
     * Checks run in a fixed order and the first failure returns with errorReason set: non-empty
     * map, _ac_type present and a known point, _uniq_key present, _user_id present unless exempt,
     * the size bound, required columns, and then each entry's characters, membership, type and
     * range. success starts false, so every early return reports failure. Only a full pass sets it
     * true and writes _schema_cver into logMap, so the caller must pass a mutable map.
     */
    public static PackageResponse getRequestStr(Map<String, String> logMap) {
        PackageResponse response = new PackageResponse();
        response.success = false;
        // Returns before any other access to the map, so the later steps can rely on logMap being
        // non-null and holding at least one entry.
        if (logMap == null || logMap.size() == 0) {
            response.errorReason = String.format("log map is null or empty");
            return response;
        }
        if (!logMap.containsKey("_ac_type")) {
            response.errorReason = String.format("point must has col %s", "_ac_type");
            return response;
        }
        String acType = logMap.get("_ac_type");
        // The point lookup runs before the _uniq_key and _user_id checks, so an unknown point is
        // reported even when those columns are also missing.
        if (!schemaMap.containsKey(acType)) {
            response.errorReason = String.format("point %s not in schema", acType);
            return response;
        }
        if (!logMap.containsKey("_uniq_key")) {
            response.errorReason = String.format("point must has col %s", "_uniq_key");
            return response;
        }
        // user_load and game_install may omit _user_id, and every other point needs it. Only
        // presence is tested here; the value is checked for characters in the entry loop below.
        if (!logMap.containsKey("_user_id") && !acType.equals("user_load") && !acType.equals("game_install")) {
            response.errorReason = String.format("point must has col %s", "_user_id");
            return response;
        }
        Map colMap = (Map) schemaMap.get(acType);
        // three reserved columns are allowed beyond the schema columns
        if (colMap.size() + 3 < logMap.size()) {
            response.errorReason = "log map size more than schema column size";
            return response;
        }
        // Iterates the schema side rather than the log, which is how it finds required columns
        // that are absent. A column is required when either mandatory or clientmandatory is the
        // string "true". The comparison uses equals on the literal, so a missing or null setting
        // means optional. extractmap is therefore always optional, because its check map holds
        // "false" for both flags.
        for (Map.Entry colEntry : (Set<Map.Entry>) colMap.entrySet()) {
            String colName = (String) colEntry.getKey();
            Map colCheck = (Map) colEntry.getValue();
            if ("true".equals(colCheck.get("mandatory")) && !logMap.containsKey(colName)) {
                response.errorReason = String.format("point must has col %s", colName);
                return response;
            }
            if ("true".equals(colCheck.get("clientmandatory")) && !logMap.containsKey(colName)) {
                response.errorReason = String.format("point must has col %s", colName);
                return response;
            }
        }
        // Second pass, over the log entries, in logMap's own iteration order. When several entries
        // are bad, that order decides which error is reported.
        for (Map.Entry<String, String> logEntry : logMap.entrySet()) {
            String key = logEntry.getKey();
            String value = logEntry.getValue();
            // The builders do not list the reserved columns, so these skip the schema lookup, but
            // their values still go through checkLogValue.
            if (key.equals("_ac_type") || key.equals("_uniq_key") || key.equals("_user_id")) {
                // A non-null result is treated as the offending character and echoed into the
                // message; null means the value passed.
                String illegalChar = checkLogValue(value);
                if (illegalChar != null) {
                    response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                            key, value, illegalChar, "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                    return response;
                }
                continue;
            }
            // Any non-reserved key the point does not declare is rejected. No builder here
            // declares _schema_cver, so a map already stamped by a successful call fails this test
            // if it is validated again.
            if (!colMap.containsKey(key)) {
                response.errorReason = String.format("col %s not in point", key);
                return response;
            }
            // extractmap uses its own character check with a different listed set and then
            // continues. As a result, its declared type "map" and any range in its check map are
            // never passed to checkColType or checkColRange.
            if (key.equals("extractmap")) {
                String illegalChar = checkLogValueExtractMap(value);
                if (illegalChar != null) {
                    response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                            key, value, illegalChar, "'\\n\\001\\f\\002\\003&?%#[]\\|");
                    return response;
                }
                continue;
            }
            // Ordinary columns are checked for characters first, then type, then range, so a value
            // containing a bad character is never type checked.
            String illegalChar = checkLogValue(value);
            if (illegalChar != null) {
                response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                        key, value, illegalChar, "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                return response;
            }
            Map colCheck = (Map) colMap.get(key);
            // Type and range are each optional per column; when a check map lacks the key, that
            // test is skipped.
            if (colCheck.containsKey("type")) {
                String type = (String) colCheck.get("type");
                if (!checkColType(type, value)) {
                    response.errorReason = String.format("point %s's col %s type must is %s", acType, key, type);
                    return response;
                }
            }
            if (colCheck.containsKey("range")) {
                String range = (String) colCheck.get("range");
                // The column's type is passed along with the range. It is null when the check map
                // has a range but no type.
                if (!checkColRange(range, value, (String) colCheck.get("type"))) {
                    response.errorReason = String.format("point %s's col %s range is %s,but log's value is %s",
                            acType, key, range, value);
                    return response;
                }
            }
        }
        // Written only after every check passed, so the size bound above never counts it. It
        // overwrites any earlier value under the same key.
        logMap.put("_schema_cver", "10");
        response.success = true;
        return response;
    }

    /**
     * Registers game_start with 43 columns, and the initial capacity matches that count. Every
     * column except extractmap shares COLCHECK_STRINGFALSE_CMFALSE. Besides the common device and
     * session columns, it declares caid, caid_last, caid_version, idfv, simulator, serial_number,
     * install_key and channel_id.
     */
    private static void game_start() {
        Map colMap = new HashMap(43);
        Map colCheck;

        // colCheck is assigned once and reused for every put below, so these columns all hold the
        // same instance.
        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("caid_last", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("caid", colCheck);
        colMap.put("idfv", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("simulator", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("caid_version", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("serial_number", colCheck);
        colMap.put("time_zone", colCheck);
        // extractmap gets its own check map because its rules differ from the shared ones. It is
        // built fresh in each builder, so no two points share it.
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("install_key", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("channel_id", colCheck);
        colMap.put("keyword_server", colCheck);

        // put replaces any earlier map for the same point, so calling a builder again leaves the
        // newest column set in place.
        schemaMap.put("game_start", colMap);
    }

    /**
     * Registers app_active with 36 columns, so getRequestStr accepts at most 39 log entries for
     * it. Its columns are game_start's minus caid, caid_last, caid_version, idfv, simulator,
     * serial_number, install_key and channel_id, plus sub_category.
     */
    private static void app_active() {
        Map colMap = new HashMap(36);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("app_active", colMap);
    }

    /**
     * Registers data_203 with 47 columns, so up to 50 log entries pass the size bound. Beyond the
     * common columns, it declares sub_platform, code, sub_category, ogid, utc_diff, star, adver,
     * seed_value, show_type, event_id, algorithm_tag and ai_flag.
     */
    private static void data_203() {
        Map colMap = new HashMap(47);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("sub_platform", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("code", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("ogid", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("utc_diff", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star", colCheck);
        colMap.put("adver", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        colMap.put("seed_value", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("show_type", colCheck);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("event_id", colCheck);
        colMap.put("algorithm_tag", colCheck);
        colMap.put("ai_flag", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("data_203", colMap);
    }

    /**
     * Registers msg_send, the largest point here at 49 columns, so up to 52 log entries pass the
     * size bound. It also declares textid, success, viral_id, src and app_name.
     */
    private static void msg_send() {
        Map colMap = new HashMap(49);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("sub_platform", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        // This column is named type but is an ordinary data column that uses the shared check map.
        // It is unrelated to the type key inside check maps that getRequestStr reads for
        // validation.
        colMap.put("type", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("seed_value", colCheck);
        colMap.put("textid", colCheck);
        colMap.put("vaid", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("success", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("viral_id", colCheck);
        colMap.put("keyword_server", colCheck);
        colMap.put("dcsession_id", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("utc_diff", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star", colCheck);
        colMap.put("src", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("app_name", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("event_id", colCheck);
        colMap.put("algorithm_tag", colCheck);
        colMap.put("ai_flag", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);

        schemaMap.put("msg_send", colMap);
    }

    /**
     * Registers star_bank_ai_rec_p3. Its 43 columns are the same set that star_bank_ai_rec_p2 and
     * star_bank_ai_rec_p1 register, so a change meant for all three must be made in each builder.
     */
    private static void star_bank_ai_rec_p3() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p3", colMap);
    }

    /**
     * Registers five_step_free_item with 42 columns: the star_bank set without star_bank_id and
     * star_bank_info, plus free_item_info.
     */
    private static void five_step_free_item() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("free_item_info", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("five_step_free_item", colMap);
    }

    /**
     * Same 43 columns as star_bank_ai_rec_p3. Each builder creates its own column map and
     * extractmap entry, so the three points share only the COLCHECK_STRINGFALSE_CMFALSE instance.
     */
    private static void star_bank_ai_rec_p2() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p2", colMap);
    }

    /**
     * Registers the same star_bank column set a third time, under the name star_bank_ai_rec_p1,
     * with the same 46-entry limit on log records.
     */
    private static void star_bank_ai_rec_p1() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p1", colMap);
    }

    /**
     * Registers data_2001 with 42 columns: the star_bank set without star_bank_id and
     * star_bank_info, plus levels. This makes it the only point here whose records may carry
     * levels.
     */
    private static void data_2001() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);
        colMap.put("levels", colCheck);

        schemaMap.put("data_2001", colMap);
    }

    /**
     * Registers data_2002 with 42 columns, so records of up to 45 entries pass the size bound. It
     * declares gid and g_id as separate keys and adds eventid, score, time_send, star, orderid,
     * levelid and plt. It lacks userfeatures, uid, sdkversion, clientip, majorversion,
     * minorversion and test_log from the star_bank set.
     */
    private static void data_2002() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("eventid", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("g_id", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("score", colCheck);
        colMap.put("time_send", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("star", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("orderid", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("levelid", colCheck);
        colMap.put("plt", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("data_2002", colMap);
    }
}
