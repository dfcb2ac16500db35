/*
 * Builds an in-memory table of per-event field schemas. schemaMap maps an event name to a map from
 * field name to a small descriptor map of string attributes. Each private static method builds one
 * event's field map, points every field at a descriptor, and stores the finished map in schemaMap
 * under a fixed event name as its last step. Nearly all fields share the single
 * COLCHECK_STRINGFALSE_CMFALSE descriptor, while extractmap gets a freshly built descriptor with
 * type map and both mandatory flags set to false. schemaMap must already hold a map before any
 * builder runs.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * The class has only static fields and static methods, so every caller in the same class loader
 * sees one shared schema table. The builders are independent of each other and can run in any
 * order, because each writes a different top-level key.
 */
public class SchemaSdkJava {
    /**
     * One descriptor object shared by reference across almost every field of every event; no
     * builder here fills or changes it. Because every entry holds the same reference, any change
     * made to this map through one field shows up under every field of every event that uses it.
     * final only fixes the reference, not the map's contents.
     */
    private static final Map<String, String> COLCHECK_STRINGFALSE_CMFALSE;

    /**
     * A three-level lookup: event name, then field name, then attribute name, giving the attribute
     * value as text. Each builder adds one top-level entry with put, so running a builder a second
     * time replaces that event's whole field map rather than merging fields into it.
     */
    private static Map<String, Map<String, Map<String, String>>> schemaMap;

    /**
     * Builds the lvl_up schema of 46 fields: 45 share the common descriptor and extractmap gets
     * its own. The field map is filled completely and handed to schemaMap only at the end. If a
     * field name were ever entered twice, the later put would overwrite the earlier one, and the
     * map would end up smaller than the highest id.
     */
    private static void lvl_up() {

        // The argument is an initial capacity, which HashMap rounds up to a power of two. For
        // example, 46 becomes a 64-slot table whose resize threshold is 48 at the default 0.75
        // load factor, so all 46 puts below finish without the table growing.
        Map<String, Map<String, String>> mapresult = new HashMap<>(46);
        //id:1
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("date_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("lv1", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("module", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("lv2", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // The capacity of 3 given just above rounds up to a 4-slot table with threshold 3, so
        // these three attribute puts fill it exactly without a resize.
        extractmapMap_1.put("type", "map");
        // Values are the text "false" and "map", not booleans, because the descriptor type is
        // Map<String, String>; anything reading them must compare or parse the string.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is a separate key from mandatory, so the two flags can be set
        // independently per descriptor; here both hold "false".
        extractmapMap_1.put("clientmandatory", "false");
        // Although this field is entered between id 34 and id 36, the order of puts has no effect
        // on later reads. HashMap iterates by hash bucket, so the id numbering is not the order in
        // which fields come back out.
        mapresult.put("extractmap", extractmapMap_1);
        //id:36
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Storing the map is the final step, and it needs schemaMap to be non-null, since put is
        // called on it directly. The exact string "lvl_up" is the only key under which this schema
        // can be found.
        schemaMap.put("lvl_up", mapresult);
    }

    /**
     * Builds the 51-field payment-order schema. It holds order and payment fields such as
     * order_id, pay_amount, pay_amount_usd, pay_unit, coins, goods_id, channel_id, ori_channel_id
     * and opposite_id, alongside the shared device and session fields. Unlike lvl_up, it has no
     * event_id, algorithm_tag, ai_flag, utc_diff or star entries, so those names are absent from
     * this event.
     */
    private static void pay_order_revise_10d() {

        // A capacity of 51 rounds up to a 64-slot table with threshold 48. The 49th distinct put
        // pushes the size past 48, so the table doubles once to 128 slots. The resulting contents
        // are the same either way.
        Map<String, Map<String, String>> mapresult = new HashMap<>(51);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // This descriptor has the same three attributes as lvl_up's extractmap descriptor but is
        // built anew, so the two are equal in content yet separate objects. A change to one does
        // not affect the other.
        extractmapMap_1.put("type", "map");
        // mandatory is stored as the text "false", in the same form the other descriptors in this
        // class use.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is likewise the text "false" here, matching mandatory for this field.
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap is id 45 of 51 in this event and is the only field whose descriptor is not
        // COLCHECK_STRINGFALSE_CMFALSE.
        mapresult.put("extractmap", extractmapMap_1);
        //id:46
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The event name must match exactly, including case, because HashMap finds String keys by
        // equals and hashCode. A caller asking for any other spelling gets no schema.
        schemaMap.put("pay_order_revise_10d", mapresult);
    }

    /**
     * Builds the 58-field useraction_friend schema. It contains near-identical pairs, gid and
     * g_id, and itemnum and item_num. These are distinct strings, so each pair gives two separate
     * entries, both pointing at the shared descriptor, and a record using one spelling matches
     * only that entry.
     */
    private static void useraction_friend() {

        // A capacity of 58 rounds up to a 64-slot table with threshold 48. The map grows once to
        // 128 slots when the 49th distinct field is added.
        Map<String, Map<String, String>> mapresult = new HashMap<>(58);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("itemnum", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("itemid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("friend_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("item_num", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // The "type" key here is a descriptor attribute, one level below the field names. So it
        // does not clash with this event's own field named type (id 7), which sits in the outer
        // map.
        extractmapMap_1.put("type", "map");
        // The mandatory flag is set to "false" as text in this event's private extractmap
        // descriptor.
        extractmapMap_1.put("mandatory", "false");
        // The clientmandatory flag is also "false" here, so both flags agree for extractmap in
        // this event.
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap is id 50 of 58 here. Every other field in useraction_friend reuses the shared
        // descriptor object.
        mapresult.put("extractmap", extractmapMap_1);
        //id:51
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:52
        mapresult.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:55
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:56
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:57
        mapresult.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:58
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The map is stored under "useraction_friend" only after all 58 fields are present. A
        // later run of this method would replace this entry with a new map.
        schemaMap.put("useraction_friend", mapresult);
    }

    /**
     * Builds the 55-field ad_user_new schema. Besides the common fields, it holds idfa_md5,
     * oaid_md5 and android_id_md5 as keys separate from idfa, oaid and android_id, plus
     * click_time, csite, channel_id_creative, rule_no, debug_match_type, is_new, install_key and
     * status.
     */
    private static void ad_user_new() {

        // A capacity of 55 rounds up to 64 slots with threshold 48. After the 49th field the table
        // doubles to 128, which is enough for all 55.
        Map<String, Map<String, String>> mapresult = new HashMap<>(55);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("csite", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("channel_id_creative", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("idfa_md5", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("ua", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("click_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("oaid_md5", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("android_id_md5", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("rule_no", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("debug_match_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("status", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // The descriptor is created fresh inside this method, so it belongs to ad_user_new alone
        // and is not shared with any other event.
        extractmapMap_1.put("type", "map");
        // The text "false" is stored because the descriptor holds only string values.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is set beside mandatory, so each of the two flags can be read on its
        // own.
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap is id 49 of 55 here and is the only field not using
        // COLCHECK_STRINGFALSE_CMFALSE.
        mapresult.put("extractmap", extractmapMap_1);
        //id:50
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        mapresult.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        //id:52
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:55
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The event is reachable only under the exact key "ad_user_new" once this put has run;
        // before that, a lookup for it finds nothing.
        schemaMap.put("ad_user_new", mapresult);
    }

    /**
     * Builds the 48-field data_839 schema. It includes sender_id, receiver_id, text,
     * text_launch_rec_request, data_latitude, data_longitude, data_vfid, data_tovfid,
     * data_subtype, data_key, created_at, app and callbackurl, along with the shared device and
     * session fields.
     */
    private static void data_839() {

        // Here 48 rounds up to 64 slots with a threshold of exactly 48. HashMap grows only when
        // the size goes above the threshold, so the 48th put leaves the table at 64 slots.
        Map<String, Map<String, String>> mapresult = new HashMap<>(48);
        //id:1
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("data_longitude", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("receiver_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("data_tovfid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("created_at", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("text_launch_rec_request", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("sender_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("data_vfid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("text", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("app", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("data_latitude", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("data_subtype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("data_key", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // This descriptor object is owned by this method alone and is not shared with the
        // extractmap descriptors of other events.
        extractmapMap_1.put("type", "map");
        // mandatory is stored as the text "false" rather than a boolean value.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is also "false", the same value every extractmap descriptor in this
        // class carries.
        extractmapMap_1.put("clientmandatory", "false");
        // This field has id 39 of 48. Like the type field at id 13, it is just another key in the
        // outer field map.
        mapresult.put("extractmap", extractmapMap_1);
        //id:40
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("callbackurl", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // The data_839 field map is stored as the last step, so anything reading schemaMap only
        // finds this event after all its fields are in place.
        schemaMap.put("data_839", mapresult);
    }

    /**
     * Builds the 42-field schema for five_step_free_coupon_possess, the smallest event here. It
     * has no sub_platform, utc_diff or star entries, but adds userfeatures, uid, sdkversion,
     * majorversion, minorversion, clientip, free_coupon_info and test_log.
     */
    private static void five_step_free_coupon_possess() {

        // A capacity of 42 rounds up to 64 slots with threshold 48. All 42 fields fit without the
        // table growing.
        Map<String, Map<String, String>> mapresult = new HashMap<>(42);
        //id:1
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("uid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("clientip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("free_coupon_info", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // The extractmap descriptor is rebuilt here with the same three attributes as in every
        // other event.
        extractmapMap_1.put("type", "map");
        // mandatory is set to the text "false".
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is set to the text "false".
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap is id 33 of 42 and is the only field in this event with its own descriptor.
        mapresult.put("extractmap", extractmapMap_1);
        //id:34
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Storing under this long event name replaces any earlier map held under the same key.
        schemaMap.put("five_step_free_coupon_possess", mapresult);
    }

    /**
     * Builds items_obtain, the largest schema here with 66 fields. It covers item data (item_id,
     * item_name, num, total_num, goodsid), value fields (pay_value, value_rmb, value_coin,
     * value_happycoin), stage fields (high_stage, current_stage, stage_state, stage_mode) and play
     * fields (playid, playinfo), besides the common fields.
     */
    private static void items_obtain() {

        // A capacity of 66 rounds up to 128 slots with threshold 96. Because 66 is below 96, the
        // table never grows while being filled.
        Map<String, Map<String, String>> mapresult = new HashMap<>(66);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("num", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("source", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("goodsid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("obtain_scene", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("pay_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("value_happycoin", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("value_rmb", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("value_coin", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:52
        mapresult.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        mapresult.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
        //id:55
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:56
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // The descriptor is separate from the shared one, so extractmap can carry the type
        // attribute map while the other fields share a single object.
        extractmapMap_1.put("type", "map");
        // mandatory is stored as the text "false" for extractmap in items_obtain.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is also stored as "false", so both flags match.
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap has id 56 of 66 in this event.
        mapresult.put("extractmap", extractmapMap_1);
        //id:57
        mapresult.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:58
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:59
        mapresult.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:60
        mapresult.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:61
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:62
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:63
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:64
        mapresult.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:65
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:66
        mapresult.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);

        // The key "items_obtain" is the only way to look up this 66-field map once it is stored.
        schemaMap.put("items_obtain", mapresult);
    }

    /**
     * Builds the 61-field data_201 schema. It shares panel_id, ads_exposure_id, entry, playid and
     * ogid with data_202 and adds location fields (country, province, city), energy fields
     * (current_energy, energy_limit), fruit_level, fruit_type, adver, entry_way, close_way and
     * reture_code.
     */
    private static void data_201() {

        // A capacity of 61 rounds up to 64 slots with threshold 48. The table doubles once to 128
        // when the 49th field is added.
        Map<String, Map<String, String>> mapresult = new HashMap<>(61);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("reture_code", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("current_energy", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("fruit_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("adver", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("energy_limit", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("entry_way", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("close_way", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // Each event builds its own extractmap descriptor like this one, so no two events share
        // it.
        extractmapMap_1.put("type", "map");
        // mandatory is set to "false" as a string value.
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is set to "false" as a string value.
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap has id 51 of 61 and uses a descriptor different from the other fields.
        mapresult.put("extractmap", extractmapMap_1);
        //id:52
        mapresult.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("fruit_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:55
        mapresult.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:56
        mapresult.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:57
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:58
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:59
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:60
        mapresult.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:61
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The data_201 field map becomes visible in schemaMap only at this point, after every
        // field has been added.
        schemaMap.put("data_201", mapresult);
    }

    /**
     * Builds the 64-field data_202 schema. It holds reward_id and reward_id1 through reward_id8 as
     * nine separate keys, entered in mixed order (5 and 6 before 3 and 4). The order makes no
     * difference because HashMap neither keeps nor sorts insertion order. It also has
     * reward_value, reward_get, reward_num, reward_level, reward_type, level_id and type_id.
     */
    private static void data_202() {

        // A capacity of 64 is already a power of two, so the table starts at 64 slots with
        // threshold 48. It doubles once to 128 when the 49th field is added.
        Map<String, Map<String, String>> mapresult = new HashMap<>(64);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("panel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("reward_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("reward_get", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("ads_exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("reward_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("entry", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("reward_id1", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("reward_id2", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("reward_id5", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("reward_id6", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("reward_id3", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("reward_id4", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("reward_id7", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("reward_id8", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        mapresult.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        //id:52
        mapresult.put("type_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // This extractmap descriptor is built fresh, with the same attributes as the other events.
        extractmapMap_1.put("type", "map");
        // mandatory holds the text "false".
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory holds the text "false".
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap has id 54 of 64 in data_202.
        mapresult.put("extractmap", extractmapMap_1);
        //id:55
        mapresult.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:56
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:57
        mapresult.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:58
        mapresult.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:59
        mapresult.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:60
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:61
        mapresult.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:62
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:63
        mapresult.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        //id:64
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The data_202 field map is stored under its exact event name and replaces any earlier
        // entry with that key.
        schemaMap.put("data_202", mapresult);
    }

    /**
     * Builds the 63-field pay_order_5min schema. It contains all 51 field names of
     * pay_order_revise_10d plus 12 more: language, locale, qpon, qpamt, clientdetail, create_time,
     * extend, dbid, duration, supplier_currency, goods_detail and state_info. The two events are
     * kept as separate maps, so a field added to one is not added to the other.
     */
    private static void pay_order_5min() {

        // A capacity of 63 rounds up to 64 slots with threshold 48. One doubling to 128 happens at
        // the 49th distinct field.
        Map<String, Map<String, String>> mapresult = new HashMap<>(63);
        //id:1
        mapresult.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:2
        mapresult.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:3
        mapresult.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        //id:4
        mapresult.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:5
        mapresult.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:6
        mapresult.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        //id:7
        mapresult.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        //id:8
        mapresult.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        //id:9
        mapresult.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:10
        mapresult.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        //id:11
        mapresult.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        //id:12
        mapresult.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:13
        mapresult.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:14
        mapresult.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        //id:15
        mapresult.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        //id:16
        mapresult.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        //id:17
        mapresult.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        //id:18
        mapresult.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        //id:19
        mapresult.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:20
        mapresult.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        //id:21
        mapresult.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        //id:22
        mapresult.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        //id:23
        mapresult.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        //id:24
        mapresult.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:25
        mapresult.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        //id:26
        mapresult.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        //id:27
        mapresult.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:28
        mapresult.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:29
        mapresult.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:30
        mapresult.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:31
        mapresult.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:32
        mapresult.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:33
        mapresult.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:34
        mapresult.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        //id:35
        mapresult.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:36
        mapresult.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        //id:37
        mapresult.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:38
        mapresult.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        //id:39
        mapresult.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        //id:40
        mapresult.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        //id:41
        mapresult.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        //id:42
        mapresult.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        //id:43
        mapresult.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        //id:44
        mapresult.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        //id:45
        mapresult.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        //id:46
        mapresult.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:47
        mapresult.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        //id:48
        mapresult.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        //id:49
        mapresult.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:50
        mapresult.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        //id:51
        mapresult.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        //id:52
        mapresult.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        //id:53
        mapresult.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        //id:54
        mapresult.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        //id:55
        mapresult.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        //id:56
        Map<String, String> extractmapMap_1 = new HashMap<>(3);
        // As in every other event, extractmap gets its own descriptor object instead of the shared
        // one.
        extractmapMap_1.put("type", "map");
        // mandatory is stored as the string "false".
        extractmapMap_1.put("mandatory", "false");
        // clientmandatory is stored as the string "false".
        extractmapMap_1.put("clientmandatory", "false");
        // extractmap has id 56 of 63 in pay_order_5min.
        mapresult.put("extractmap", extractmapMap_1);
        //id:57
        mapresult.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        //id:58
        mapresult.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        //id:59
        mapresult.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:60
        mapresult.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        //id:61
        mapresult.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:62
        mapresult.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        //id:63
        mapresult.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);

        // This is the last event map defined in the class. It is stored under "pay_order_5min",
        // separate from the revise_10d entry even though most of their fields overlap.
        schemaMap.put("pay_order_5min", mapresult);
    }

}
