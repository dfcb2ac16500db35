/*
 * Builds a table of event schemas: each private builder fills a new HashMap that maps field names
 * to field descriptors, then stores it in the shared static schemaMap under the event's name.
 * Nearly every field points at the single shared COLCHECK_STRINGFALSE_CMFALSE descriptor. The one
 * key extractmap instead gets its own freshly built descriptor, whose type is "map" and whose
 * mandatory and clientmandatory flags are the string "false". The builders share only these two
 * static fields and do not depend on each other, so they can run in any order. Both fields must
 * already hold their values before any builder runs. Keys such as server_time, seq_id and
 * extractmap appear in every event; the rest of each key set is specific to its event.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds per-event field definitions in the schema map, keyed by event name.
 */
public class SchemaSdkJava
{
    /**
     * One descriptor object is stored as the value for nearly every field of every event, so all
     * those entries hold the same reference. Changing its contents would change the rule seen
     * under every one of those field names in every event at once. The builders only read it, so
     * it must be assigned before any of them runs; otherwise HashMap would store null as each
     * field's descriptor without complaint.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Maps an event name, such as pay_success, to that event's field map. Each builder ends with
     * one put here, so this field must refer to a map before any builder runs, or that put throws
     * NullPointerException. Running a builder a second time replaces the event's entry with a
     * newly built map; it does not merge. With raw types the values come back as Object and must
     * be cast to Map by whoever reads them.
     */
    private static Map schemaMap;

    /**
     * Registers data_2003: 65 plain fields that share the common descriptor, plus extractmap, for
     * 66 keys in all. Its item and currency keys are on the consumption side
     * (currency_stock_after_consumed, item_stock_after_consumed, itemid_currency_consumed,
     * item_currency_count). Otherwise it largely overlaps data_2004.
     */
    private static void data_2003()
    {
        // The capacity hint equals the 66 puts in this method. HashMap rounds 66 up to a 128-slot
        // table with a resize threshold of 128 × 0.75 = 96, so every entry fits without rehashing.
        // The hint only affects sizing: a key added here without raising it is still stored, and
        // the table simply grows once the size passes 96.
        Map fields2003Map = new HashMap(66);

        // Because every plain put passes the same shared object, the value says nothing unique
        // about a field. Only the key string distinguishes entries, and lookups must match it
        // exactly, including underscores and case.
        fields2003Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("currency_stock_after_consumed", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("front_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("time_send", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("item_stock_after_consumed", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("item_currency_count", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("district", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("scenes", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        // gid here and g_id on the next line are different strings, so both become separate
        // entries. Dropping either would remove that key from the schema and bring the count below
        // the 66 the capacity hint was sized for.
        fields2003Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("ai_setup", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("back_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("itemid_currency_consumed", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("session_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // A separate descriptor is built for extractmap alone. A hint of 3 gives a 4-slot table
        // with threshold 3, so its three puts fit exactly. The object is new for each event, so
        // unlike the shared descriptor, editing it affects data_2003 only.
        Map fields2003MapInner = new HashMap(3);

        // The flag values are the strings "false", not Boolean.FALSE, so code reading them must
        // compare text; for example, value.equals(Boolean.FALSE) returns false for these entries.
        fields2003MapInner.put("type", "map");
        fields2003MapInner.put("mandatory", "false");
        fields2003MapInner.put("clientmandatory", "false");
        // The position of extractmap among the puts has no effect. HashMap keeps no insertion
        // order, so iterating this map yields keys in hash order whatever order the source lists
        // them in.
        fields2003Map.put("extractmap", fields2003MapInner);

        fields2003Map.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("plt", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2003Map.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // The event is stored under the literal "data_2003", and a lookup must use exactly that
        // string. HashMap keeps a reference to fields2003Map, not a copy, so anything later put
        // into that map is visible through schemaMap as well.
        schemaMap.put("data_2003", fields2003Map);
    }

    /**
     * Registers user_new: 52 plain fields plus extractmap, for 53 keys. It has no user_id,
     * session_id or event_id keys. Instead it adds device and install identifiers such as caid,
     * caid_version, caid_last, idfv, install_key, serial_number, boot_time, simulator and the two
     * adservices keys.
     */
    private static void user_new()
    {
        // The hint of 53 matches the puts, but HashMap rounds it to a 64-slot table with threshold
        // 48. The 49th insert therefore doubles the table to 128 once during filling. The finished
        // contents are the same either way; only the sizing work differs.
        Map fieldsUserNewMap = new HashMap(53);

        fieldsUserNewMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        // new_user, is_new (below) and new_device (further down) are three independent keys. Each
        // gets the shared descriptor, and none of them implies another in this map.
        fieldsUserNewMap.put("new_user", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("idfv", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("caid_version", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("new_device", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("adservices_payload", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("caid_last", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("caid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("adservices_token", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Built fresh for user_new, so flipping one of its flags changes this event's extractmap
        // rule only. Its three keys fit the 4-slot table HashMap derives from the hint of 3.
        Map fieldsUserNewMapInner = new HashMap(3);

        fieldsUserNewMapInner.put("type", "map");
        fieldsUserNewMapInner.put("mandatory", "false");
        fieldsUserNewMapInner.put("clientmandatory", "false");
        // extractmap is the only key in user_new whose descriptor is not the shared object. A
        // check for type "map" is therefore what singles it out from the other 52 keys.
        fieldsUserNewMap.put("extractmap", fieldsUserNewMapInner);

        fieldsUserNewMap.put("boot_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUserNewMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // A lookup must use the literal "user_new". Putting under a name that is already present
        // would silently replace the earlier schema, because HashMap.put overwrites the old value
        // for an existing key.
        schemaMap.put("user_new", fieldsUserNewMap);
    }

    /**
     * Registers data_2004: 78 plain fields plus extractmap. Besides the device, stage and session
     * keys it shares with data_2003, it carries obtained-side stock keys and goods keys. The goods
     * keys include costs in rmb, goldcoin and silvercoin, each split into original and discount,
     * plus goods_count, goods_info, goods_context, goodsid_obtained, package_id and iosproductid.
     */
    private static void data_2004()
    {
        // The 79 puts go into a 128-slot table whose threshold is 96, leaving room for 17 more
        // keys before HashMap would resize.
        Map fields2004Map = new HashMap(79);

        fields2004Map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        // This key and item_stock_after_obtained are the data_2004 counterparts of the _consumed
        // keys in data_2003. The spellings differ, so the two events never share these entries.
        fields2004Map.put("currency_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_info", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goodsid_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("package_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("front_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("iosproductid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("time_send", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("keyword_file", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_discount_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_original_cost_silvercoin", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("item_stock_after_obtained", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("district", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("scenes", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("seed", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("ai_setup", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("line", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_count", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_original_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("back_end_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_original_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_context", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("session_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Each event builds its own copy of the extractmap descriptor rather than reusing one
        // instance. Changing this map therefore leaves the other events' extractmap rules
        // untouched.
        Map fields2004MapInner = new HashMap(3);

        fields2004MapInner.put("type", "map");
        fields2004MapInner.put("mandatory", "false");
        fields2004MapInner.put("clientmandatory", "false");
        // Among the 79 keys, only extractmap holds a descriptor other than the shared one.
        fields2004Map.put("extractmap", fields2004MapInner);

        fields2004Map.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_discount_cost_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("plt", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("goods_discount_cost_goldcoin", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        fields2004Map.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // The name stored here is the same text as the method name. Renaming one without the other
        // would leave callers looking up a key that is no longer present.
        schemaMap.put("data_2004", fields2004Map);
    }

    /**
     * Registers pay_order_revise_1d: 61 plain fields plus extractmap. Its key set is that of
     * pay_success plus state and state_info, minus ori_channel_id, giving 62 keys against
     * pay_success's 61. A field meant for both payment events has to be added in both builders.
     */
    private static void pay_order_revise_1d()
    {
        // The 62 entries exceed the threshold of 48 that HashMap derives from this hint (62 rounds
        // up to 64 slots, and 64 × 0.75 = 48). The table therefore grows to 128 partway through
        // filling; lookups are unaffected.
        Map fieldsOrderRevise1dMap = new HashMap(62);

        fieldsOrderRevise1dMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        // language, locale and lang are three separate keys here. Each needs its own entry because
        // lookups use the exact string.
        fieldsOrderRevise1dMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        // state, together with state_info further down, appears only in this event. pay_success
        // has neither key.
        fieldsOrderRevise1dMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // This event gets its own extractmap descriptor with the same three string values as every
        // other event. They are separate objects that only happen to hold equal contents.
        Map fieldsOrderRevise1dMapInner = new HashMap(3);

        fieldsOrderRevise1dMapInner.put("type", "map");
        fieldsOrderRevise1dMapInner.put("mandatory", "false");
        fieldsOrderRevise1dMapInner.put("clientmandatory", "false");
        // This is the only non-shared descriptor among the 62 keys of pay_order_revise_1d.
        fieldsOrderRevise1dMap.put("extractmap", fieldsOrderRevise1dMapInner);

        fieldsOrderRevise1dMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsOrderRevise1dMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The name contains the digit and letter suffix _1d, and lookups must include it;
        // "pay_order_revise" alone finds nothing.
        schemaMap.put("pay_order_revise_1d", fieldsOrderRevise1dMap);
    }

    /**
     * Registers pay_success: 60 plain fields plus extractmap. Field for field it mirrors
     * pay_order_revise_1d, except that it adds ori_channel_id and leaves out state and state_info.
     */
    private static void pay_success()
    {
        // A hint of 61 becomes a 64-slot table with threshold 48. The 49th put doubles it to 128,
        // so this map ends up the same table size as data_2003's.
        Map fieldsPaySuccessMap = new HashMap(61);

        fieldsPaySuccessMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        // Kept per event, so changes here stay within pay_success's extractmap rule.
        Map fieldsPaySuccessMapInner = new HashMap(3);

        fieldsPaySuccessMapInner.put("type", "map");
        fieldsPaySuccessMapInner.put("mandatory", "false");
        fieldsPaySuccessMapInner.put("clientmandatory", "false");
        // After this put the map holds 55 keys; the six puts below bring it to the final 61.
        fieldsPaySuccessMap.put("extractmap", fieldsPaySuccessMapInner);

        fieldsPaySuccessMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        // ori_channel_id sits beside channel_id as a distinct key and exists only in this payment
        // event.
        fieldsPaySuccessMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsPaySuccessMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The map is stored under "pay_success". The key differs from "pay_order_revise_1d", so
        // both payment schemas coexist in schemaMap.
        schemaMap.put("pay_success", fieldsPaySuccessMap);
    }

    /**
     * Registers incentivized_ad_rec: 40 plain fields plus extractmap, the smallest schema here.
     * Its version keys are spelled majorversion, minorversion and sdkversion without underscores,
     * and it lists clientip alongside ip. A lookup written for the underscore spellings used by
     * data_2003 or useraction_addsteps_apply therefore finds nothing in this map.
     */
    private static void incentivized_ad_rec()
    {
        // A hint of 41 gives a 64-slot table with threshold 48, so the 41 puts leave seven spare
        // before any resize.
        Map fieldsIncentivizedAdRecMap = new HashMap(41);

        fieldsIncentivizedAdRecMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // This descriptor belongs only to incentivized_ad_rec; its flags can be changed without
        // touching the shared descriptor.
        Map fieldsIncentivizedAdRecMapInner = new HashMap(3);

        fieldsIncentivizedAdRecMapInner.put("type", "map");
        fieldsIncentivizedAdRecMapInner.put("mandatory", "false");
        fieldsIncentivizedAdRecMapInner.put("clientmandatory", "false");
        // After this put the map holds 31 keys; the ten puts below complete the 41.
        fieldsIncentivizedAdRecMap.put("extractmap", fieldsIncentivizedAdRecMapInner);

        fieldsIncentivizedAdRecMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("incentivized_ad_info", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // test_log is unique to this event. ad_overseas uses is_test, a differently spelled key,
        // so the two are never the same entry.
        fieldsIncentivizedAdRecMap.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsIncentivizedAdRecMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // The key is the literal "incentivized_ad_rec"; lookups must match it exactly.
        schemaMap.put("incentivized_ad_rec", fieldsIncentivizedAdRecMap);
    }

    /**
     * Registers ad_overseas: 54 plain fields plus extractmap. The keys beyond the common device
     * and session set include campaign, ad, creative and inventory names and ids, media region,
     * country and language, click, impression and activate times, data_source and data_source_id,
     * adwords_matchtype, debug_match_type and account_id.
     */
    private static void ad_overseas()
    {
        // A hint of 55 becomes a 64-slot table with threshold 48, so the 49th put doubles it to
        // 128 while the schema is filled.
        Map fieldsAdOverseasMap = new HashMap(55);

        fieldsAdOverseasMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("creative_name", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("adwords_matchtype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("media_region", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("activate_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("inventory_name", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("creative_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("media_language", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        // is_test is an ordinary key with the shared descriptor. Nothing in this builder treats it
        // differently from the other fields.
        fieldsAdOverseasMap.put("is_test", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("campaign_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("data_source_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("data_source", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("ad_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("campaign_name", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("media_country", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("impression_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("ad_name", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Built per event, like every extractmap descriptor; ad_overseas's copy can diverge from
        // the others without side effects.
        Map fieldsAdOverseasMapInner = new HashMap(3);

        fieldsAdOverseasMapInner.put("type", "map");
        fieldsAdOverseasMapInner.put("mandatory", "false");
        fieldsAdOverseasMapInner.put("clientmandatory", "false");
        // This is the only entry among ad_overseas's 55 keys whose descriptor declares type "map".
        fieldsAdOverseasMap.put("extractmap", fieldsAdOverseasMapInner);

        fieldsAdOverseasMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("account_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsAdOverseasMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The key is the literal "ad_overseas". Storing again under it replaces this map, because
        // HashMap.put overwrites an existing key's value.
        schemaMap.put("ad_overseas", fieldsAdOverseasMap);
    }

    /**
     * Registers useraction_icon: 46 plain fields plus extractmap. It keeps the keys t1, t2 and t3,
     * of which useraction_addsteps_apply lists only t1, and adds ogid, meta_level_id and star.
     */
    private static void useraction_icon()
    {
        // A hint of 47 gives a 64-slot table with threshold 48. The 47 keys leave room for one
        // more; a 49th would double the table.
        Map fieldsUseractionIconMap = new HashMap(47);

        fieldsUseractionIconMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);

        // Each event's extractmap descriptor is its own object, so edits here reach only
        // useraction_icon.
        Map fieldsUseractionIconMapInner = new HashMap(3);

        fieldsUseractionIconMapInner.put("type", "map");
        fieldsUseractionIconMapInner.put("mandatory", "false");
        fieldsUseractionIconMapInner.put("clientmandatory", "false");
        // After this put the map holds 32 keys; the 15 puts below complete the 47.
        fieldsUseractionIconMap.put("extractmap", fieldsUseractionIconMapInner);

        fieldsUseractionIconMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // t1, t2 and t3 are independent keys; removing one leaves the other two in place.
        fieldsUseractionIconMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionIconMap.put("t3", COLCHECK_STRINGFALSE_CMFALSE);

        // Stored under "useraction_icon". Other useraction_ events use their own full names, so
        // there is no shared prefix lookup.
        schemaMap.put("useraction_icon", fieldsUseractionIconMap);
    }

    /**
     * Registers useraction_addsteps_apply, the largest schema here: 89 plain fields plus
     * extractmap. Many extra keys come in two-step and five-step pairs (two_price/five_price,
     * two_buy_type/five_buy_type, two_step_goods_id/five_step_goods_id, and the
     * twosteps_/fivesteps_ gift and item_rec keys), plus coupon_ and fsf_ groups. Every spelling
     * is a separate key.
     */
    private static void useraction_addsteps_apply()
    {
        // A hint of 90 rounds to a 128-slot table with threshold 96, leaving six keys of room
        // before a resize.
        Map fieldsUseractionAddsApplyMap = new HashMap(90);

        fieldsUseractionAddsApplyMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("two_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("gift_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fivesteps_gift_num", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("five_price", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_expired", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_cool_down", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("price", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_price", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("twosteps_gift_item", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("exposure_count", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("gift_action", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_send_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_num", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("pay_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fivesteps_gift_item", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("coupon_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("add_steps_panel_order", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("twosteps_gift_num", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("gift_num", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fsf_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        // sdk_version is spelled with an underscore here, while incentivized_ad_rec uses
        // sdkversion. The same idea is stored under two different key strings across events.
        fieldsUseractionAddsApplyMap.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("itemid_show", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fivesteps_gift_action", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fsf_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fivesteps_gift_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("twosteps_gift_action", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("playtype", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("itemid_rec", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("button_name", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("twosteps_gift_item_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("two_price", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("twosteps_item_rec", COLCHECK_STRINGFALSE_CMFALSE);

        // This event's own extractmap descriptor; changing it does not affect the other eight
        // event schemas.
        Map fieldsUseractionAddsApplyMapInner = new HashMap(3);

        fieldsUseractionAddsApplyMapInner.put("type", "map");
        fieldsUseractionAddsApplyMapInner.put("mandatory", "false");
        fieldsUseractionAddsApplyMapInner.put("clientmandatory", "false");
        // After this put the map holds 78 keys; the twelve puts below complete the 90.
        fieldsUseractionAddsApplyMap.put("extractmap", fieldsUseractionAddsApplyMapInner);

        fieldsUseractionAddsApplyMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("five_buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("target_completion_detail", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("fivesteps_item_rec", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        fieldsUseractionAddsApplyMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // Stored under "useraction_addsteps_apply". After every builder has run, schemaMap holds
        // nine event names, each mapped to its own field map.
        schemaMap.put("useraction_addsteps_apply", fieldsUseractionAddsApplyMap);
    }
}
