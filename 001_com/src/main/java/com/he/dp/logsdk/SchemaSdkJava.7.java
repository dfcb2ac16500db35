/*
 * Builds per-event field tables and registers each one in the static schemaMap under its event
 * name. Each private builder creates a HashMap sized to exactly the number of entries it adds. It
 * maps every field name to the one shared COLCHECK_STRINGFALSE_CMFALSE instance, except
 * extractmap, which gets a fresh three-entry settings map. The builders share only those two
 * statics and do not depend on each other or on call order. Both statics must be assigned before
 * any builder runs, because each builder ends by putting its table into schemaMap.
 */
package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-event schema tables. Each method builds a map from field name to its
 * column check settings, adds an "extractmap" entry of type map, and stores
 * the table in the shared schema map under the event name.
 */
public class SchemaSdkJava {
    /**
     * Settings map shared by reference as the value of nearly every field in every table built
     * here. Because this one instance is stored many times, changing its contents would change the
     * settings for all those fields in all events at once, so treat it as read-only. It is
     * declared with a raw Map type, so no key or value types are enforced at compile time. If it
     * were null when a builder runs, HashMap would store null as each field's value without
     * complaint.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Registry keyed by event name, whose values are the per-event field tables. It is the only
     * output of the builders, which return nothing. It must be assigned before any builder is
     * called, since each builder ends with schemaMap.put and would throw NullPointerException on a
     * null map. Under the Map.put contract, calling the same builder a second time replaces the
     * earlier table for that event rather than merging with it.
     */
    private static Map schemaMap;

    /**
     * Builds the largest table here: 136 field names mapped to the shared constant plus the
     * extractmap entry, 137 entries in total, then registers it as useraction_stage. Keys are
     * matched as exact strings, so use_item and useitem, result and results, and gid and g_id are
     * all separate entries. Renaming one removes the old key rather than aliasing it.
     */
    private static void useraction_stage() {
        // The capacity 137 equals the number of puts below. HashMap rounds it up to a 256-slot
        // table with a resize threshold of 192 (256 × 0.75), so all 137 entries go in without
        // rehashing. When a field is added or removed, keep this number in step with the count.
        Map schema = new HashMap(137);
        // Each put stores a reference to the single shared settings map, not a separate copy, so
        // every field in this table points at the same object.
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("currlevel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("new_total_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("play_id_create_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("score", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("helpeduid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("intervene_seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("intervene_seq_used", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("energy", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("helped_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_interference", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("addtarget", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star_bank_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("left_steps_seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("first_pass", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("diff_adjust_exp_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("cost_steps_seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("steptargetprogress", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("old_total_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("useitem", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("location_province", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type_list2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("strategy_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("fail_reason", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("skiped_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_group_algorithmid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("max_energy_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sum", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_rank", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("location_city", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("origin_score", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("stage_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("restart_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("definite_failed", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_group_feature", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("strategy_reason", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("diff_adjust_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sum2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("play_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("realcostmove", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("energy_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sum3", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sum4", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("level_score", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star_bank_state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("location_district", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("current_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("new_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("stage_start_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("repeat_seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        // results and result (added earlier) are distinct keys; a record using either spelling
        // matches only its own entry.
        schema.put("results", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("target_count", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("old_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("help_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("totaltarget", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        // g_id sits beside gid as a separate key, so both names are accepted independently.
        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("item_state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("action_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_seed_first_get_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("addtarget2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("origin_star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("left_moves", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("target_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("tutorial_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("saved_coins", COLCHECK_STRINGFALSE_CMFALSE);
        // Unlike the other fields, extractmap gets a fresh map per table, so its settings cannot
        // be changed through the shared constant and each table's copy is independent. Capacity 3
        // rounds to a 4-slot table with threshold 3, which holds exactly these three entries
        // without a resize.
        Map extractmap = new HashMap(3);
        // Because this value differs from the shared constant's, the table is mixed. Any code that
        // walks it must read each field's own settings map rather than assume one layout for all
        // values.
        extractmap.put("type", "map");
        // Both flags are the string false, not Boolean values, so code that checks them must
        // compare text. mandatory and clientmandatory are separate keys and are set independently.
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Where this put falls in the sequence has no effect. HashMap iteration follows hash
        // buckets, not the order of these calls, so extractmap could sit anywhere among the field
        // puts.
        schema.put("extractmap", extractmap);
        schema.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("intervene_seq_rec", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // This is the last field put. It brings the table to 137 entries, the count passed to the
        // constructor.
        schema.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // Registration comes last, after the table is complete, so the table is reachable through
        // schemaMap only once it is fully filled. The local reference is dropped on return, so
        // within this class schemaMap is the only holder of the table.
        schemaMap.put("useraction_stage", schema);
    }

    /**
     * Builds user_certification: 33 fields on the shared constant plus extractmap, 34 entries, the
     * smallest table here. Several other builders add a few fields on top of this same set.
     */
    private static void user_certification() {
        // Capacity 34 equals the entry count. It rounds to a 64-slot table with threshold 48,
        // leaving room for 14 more fields before the first resize.
        Map schema = new HashMap(34);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Same three settings as in every table here, built anew so this table's extractmap value
        // is its own object.
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // The string key is the only link between the event name and this table; the method name
        // plays no part in lookup. Renaming the method leaves registration unchanged, while
        // changing this string moves the table to a different key.
        schemaMap.put("user_certification", schema);
    }

    /**
     * Builds useraction_unknown_category: 130 fields on the shared constant plus extractmap, 131
     * entries, the second-largest table here. It includes numbered slots t0 through t12 and num_1
     * to num_3, plus a field named type. That field is a top-level column name and is unrelated to
     * the type key inside extractmap's settings, which lives one map level down.
     */
    private static void useraction_unknown_category() {
        // Capacity 131 matches the entry count and rounds to a 256-slot table with threshold 192,
        // so filling it never triggers a resize.
        Map schema = new HashMap(131);
        schema.put("errcode", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("tree_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("score", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("action", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("new_value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_interference", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("steptargetprogress", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clicktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("click", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("item_id_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("operate", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("old_value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("afterstate", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("task_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("result", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("useprop", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("verify", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("item_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_data", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("realcostmove", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("msg", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("rmb", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("provinceid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pop_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("iccid", COLCHECK_STRINGFALSE_CMFALSE);
        // t10, t12 and t11 are inserted out of numeric order. HashMap keeps no insertion order, so
        // the order of these puts does not matter; only the key strings count.
        schema.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oplog", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t11", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("payid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("fruit_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("fuuu_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type1", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("choose_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("name", COLCHECK_STRINGFALSE_CMFALSE);
        // error_code here and errcode at the top of this method are distinct keys, each matching
        // only its own spelling.
        schema.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        // pay_id and payid are kept as separate fields, as are item_id, itemid and item_id_num
        // elsewhere in this table.
        schema.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("game_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("itemid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("friend_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("times", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("devicememory", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("tutorial_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("fruit_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("num_1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("num_2", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("age", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("num_3", COLCHECK_STRINGFALSE_CMFALSE);

        // Registered under useraction_unknown_category. Putting it under a key that already exists
        // would replace that table.
        schemaMap.put("useraction_unknown_category", schema);
    }

    /**
     * Builds visitor_del: 38 fields plus extractmap, 39 entries. It is the user_certification
     * field set plus sub_platform, utc_diff, install_key, ai_flag and channel_id.
     */
    private static void visitor_del() {
        // Capacity 39 rounds to a 64-slot table with threshold 48, so the 39 entries fit without
        // resizing.
        Map schema = new HashMap(39);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schemaMap.put("visitor_del", schema);
    }

    /**
     * Builds useraction_login: 58 fields plus extractmap, 59 entries. It includes names that
     * appear in no other table here, such as total_days, reward_day, send_id and phonenumber,
     * alongside the common device and session columns.
     */
    private static void useraction_login() {
        // Capacity 59 equals the entry count, but it rounds to a 64-slot table whose threshold is
        // 48. The table therefore doubles to 128 slots when the 49th entry goes in; only the
        // allocation changes, not the contents.
        Map schema = new HashMap(59);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("action", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("app_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("total_days", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("send_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        // dcsession_id is put mid-sequence here rather than first as in most builders, which makes
        // no difference to lookup or iteration.
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("phonenumber", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("verify", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("reward_day", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // Registered under useraction_login once all 59 entries are in place.
        schemaMap.put("useraction_login", schema);
    }

    /**
     * Builds msg_activate: 42 fields plus extractmap, 43 entries. Beyond the common columns it has
     * label_type, src, textid and viral_id, and a type field that is a column name separate from
     * extractmap's type setting.
     */
    private static void msg_activate() {
        // Capacity 43 rounds to 64 slots with threshold 48, so filling does not resize.
        Map schema = new HashMap(43);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("label_type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Registered under msg_activate; the key string, not the method name, decides where the
        // table is found.
        schemaMap.put("msg_activate", schema);
    }

    /**
     * Builds ad_click: 51 fields plus extractmap, 52 entries. Several columns come as a plain name
     * and a name with an _md5 suffix, such as oaid and oaid_md5, android_id and android_id_md5,
     * and imei and imei_md5. There are also three address-like keys: ip, client_ip and ua_ip. Each
     * is its own key, so a record supplying only one of a pair matches only that entry.
     */
    private static void ad_click(){
        // Capacity 52 is the entry count. As with useraction_login, it rounds to a 64-slot table
        // with threshold 48, so the table doubles to 128 slots during the last few puts.
        Map schema=new HashMap(52);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("csite", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("device_key_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ua_ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei_md5", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("device_key", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        // The two puts after seq_id come before this registration, so every field is in the table
        // before it becomes reachable through schemaMap.
        schemaMap.put("ad_click",schema);
    }

    /**
     * Builds user_logout_force: 37 fields plus extractmap, 38 entries. It is the
     * user_certification set plus app_name and the te, ti and ts columns.
     */
    private static void user_logout_force() {
        // Capacity 38 rounds to 64 slots with threshold 48, so no resize happens while filling.
        Map schema = new HashMap(38);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("te", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ti", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ts", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under user_logout_force directly after the last field put.
        schemaMap.put("user_logout_force", schema);
    }

    /**
     * Builds ad_impressions_usual: 36 fields plus extractmap, 37 entries. It is the
     * user_certification set plus sub_category, category and channel_id.
     */
    private static void ad_impressions_usual() {
        // Capacity 37 rounds to 64 slots with threshold 48, leaving room before any resize.
        Map schema = new HashMap(37);
        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map extractmap = new HashMap(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap);
        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Like every builder here, this only registers the table. It returns nothing and reads
        // nothing back, so a caller wanting the table must fetch it from schemaMap by the
        // event-name key.
        schemaMap.put("ad_impressions_usual", schema);
    }
}
