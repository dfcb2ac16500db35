/*
 * Builds a static, in-memory schema catalogue: each private method describes one named table as a
 * map from column name to a column-descriptor map, then registers that table in schemaMap under
 * the same name. Every ordinary column in every table points at the single shared descriptor
 * COLCHECK_STRINGFALSE_CMFALSE. The only column with its own descriptor is "extractmap", which
 * gets a freshly built map per table. The methods share no state except schemaMap and the shared
 * descriptor, and each writes a different key, so they may run in any order. schemaMap must
 * already be non-null when any of them runs.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state and static builders, so the catalogue is per class loader, not per
 * instance; all maps are raw-typed, with String keys and Map values as actually stored.
 */
public class SchemaSdkJava {
    /**
     * Shared column descriptor reused as the value for nearly every column of every table, so
     * mutating this one map would change the descriptor seen for all of those columns at once.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Catalogue of table name to column map; each builder overwrites its own key via Map.put, so
     * building a table twice replaces the earlier column map rather than merging.
     */
    private static Map schemaMap;

    /**
     * Registers the "useraction_props" table: 47 column entries, 46 of them sharing the common
     * descriptor plus one per-table "extractmap" descriptor.
     */
    private static void useraction_props() {
        // Capacity 47 matches the 47 puts below; a HashMap rounds this up to a 64-slot table with
        // a resize threshold of 48 at the default 0.75 load factor, so all entries fit without
        // growth.
        Map useraction_props = new HashMap(47);
        Map column;Map extractmap;
        // The shared descriptor is captured once into a local, so every later put in this method
        // reuses the same instance rather than a copy.
        column = COLCHECK_STRINGFALSE_CMFALSE;useraction_props.put("dcsession_id", column);
        useraction_props.put("server_time",column);
        useraction_props.put("keyword_partition",column);
        useraction_props.put("clienttype",column);
        useraction_props.put("gid",column);
        // "g_id" is a distinct key from "gid" above; both are kept, so neither put overwrites the
        // other.
        useraction_props.put("g_id",column);
        useraction_props.put("keyword_location",column);
        useraction_props.put("sub_category",column);
        useraction_props.put("hidestar",column);
        useraction_props.put("clientpixel",column);
        useraction_props.put("networktype",column);
        useraction_props.put("platform",column);
        useraction_props.put("mac",column);
        useraction_props.put("clientsize",column);
        useraction_props.put("role_id",column);
        useraction_props.put("aaid",column);
        useraction_props.put("browser",column);
        useraction_props.put("keyword_level",column);
        useraction_props.put("lang",column);
        useraction_props.put("meta_level_id",column);
        useraction_props.put("udid",column);
        useraction_props.put("seq",column);
        useraction_props.put("oaid",column);
        useraction_props.put("gameversion",column);
        useraction_props.put("prop_num",column);
        useraction_props.put("client_time",column);
        useraction_props.put("star",column);
        useraction_props.put("clientversion",column);
        useraction_props.put("src",column);
        useraction_props.put("prop_id",column);
        useraction_props.put("ip",column);
        useraction_props.put("idfa",column);
        useraction_props.put("equipment",column);
        useraction_props.put("time_zone",column);
        // Unlike ordinary columns, extractmap gets a new three-entry map here, so this table's
        // extractmap descriptor is not shared with any other table: type "map" and both mandatory
        // flags "false".
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");useraction_props.put("extractmap",extractmap);
        useraction_props.put("vaid",column);
        useraction_props.put("carrier",column);
        useraction_props.put("google_aid",column);
        useraction_props.put("algorithm_tag",column);
        useraction_props.put("ai_flag",column);
        useraction_props.put("imei",column);
        useraction_props.put("wifi_mac",column);
        useraction_props.put("seq_id",column);
        useraction_props.put("category",column);
        useraction_props.put("android_id",column);
        useraction_props.put("t1",column);
        useraction_props.put("keyword_server",column);
        // Publishes the finished table; this throws NullPointerException if schemaMap has not been
        // assigned yet.
        schemaMap.put("useraction_props", useraction_props);
    }

    /**
     * Registers the "data_909" table: 45 columns, including the friend, friend_xxl and friend_num
     * columns that the other tables here lack.
     */
    private static void data_909() {
        // Capacity 45 equals the 45 entries put below, which stays under the 48-entry threshold of
        // the 64-slot table HashMap allocates.
        Map data_909 = new HashMap(45);
        Map column;Map extractmap;
        // All ordinary columns below alias this one descriptor instance.
        column = COLCHECK_STRINGFALSE_CMFALSE;data_909.put("dcsession_id", column);
        data_909.put("sub_platform",column);
        data_909.put("server_time",column);
        data_909.put("clienttype",column);
        data_909.put("keyword_partition",column);
        data_909.put("gid",column);
        data_909.put("keyword_location",column);
        data_909.put("ogid",column);
        data_909.put("clientpixel",column);
        data_909.put("networktype",column);
        data_909.put("mac",column);
        data_909.put("platform",column);
        data_909.put("clientsize",column);
        data_909.put("utc_diff",column);
        data_909.put("role_id",column);
        data_909.put("aaid",column);
        data_909.put("browser",column);
        data_909.put("friend",column);
        data_909.put("friend_xxl",column);
        data_909.put("keyword_level",column);
        data_909.put("lang",column);
        data_909.put("udid",column);
        data_909.put("oaid",column);
        data_909.put("gameversion",column);
        data_909.put("client_time",column);
        data_909.put("clientversion",column);
        data_909.put("star",column);
        data_909.put("ip",column);
        data_909.put("idfa",column);
        data_909.put("equipment",column);
        data_909.put("time_zone",column);
        data_909.put("seed_value",column);
        // Per-table extractmap descriptor, built fresh so that changing it affects data_909 only.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");data_909.put("extractmap",extractmap);
        data_909.put("vaid",column);
        data_909.put("carrier",column);
        data_909.put("google_aid",column);
        data_909.put("event_id",column);
        data_909.put("algorithm_tag",column);
        data_909.put("friend_num",column);
        data_909.put("ai_flag",column);
        data_909.put("imei",column);
        data_909.put("wifi_mac",column);
        data_909.put("seq_id",column);
        data_909.put("android_id",column);
        data_909.put("keyword_server",column);

        // Table key matches the method name; a second call would replace this entry with a new
        // column map.
        schemaMap.put("data_909", data_909);
    }

    /**
     * Registers the "user_guid" table: 42 columns, with "step" as the column not found in the
     * sibling tables.
     */
    private static void user_guid() {
        // Capacity 42 matches the 42 puts; the table rounds up to 64 slots, so there is no growth
        // while filling.
        Map user_guid = new HashMap(42);
        Map column;Map extractmap;
        // From here on, every column except extractmap maps to the shared descriptor.
        column = COLCHECK_STRINGFALSE_CMFALSE;user_guid.put("dcsession_id", column);
        user_guid.put("sub_platform",column);
        user_guid.put("server_time",column);
        user_guid.put("clienttype",column);
        user_guid.put("keyword_partition",column);
        user_guid.put("gid",column);
        user_guid.put("keyword_location",column);
        user_guid.put("clientpixel",column);
        user_guid.put("networktype",column);
        user_guid.put("platform",column);
        user_guid.put("mac",column);
        user_guid.put("clientsize",column);
        user_guid.put("role_id",column);
        user_guid.put("utc_diff",column);
        user_guid.put("aaid",column);
        user_guid.put("browser",column);
        user_guid.put("keyword_level",column);
        user_guid.put("udid",column);
        user_guid.put("lang",column);
        user_guid.put("oaid",column);
        user_guid.put("gameversion",column);
        user_guid.put("client_time",column);
        user_guid.put("clientversion",column);
        user_guid.put("star",column);
        user_guid.put("ip",column);
        user_guid.put("idfa",column);
        user_guid.put("equipment",column);
        user_guid.put("time_zone",column);
        user_guid.put("seed_value",column);
        // Separate extractmap instance for this table, carrying the same three settings as the
        // other tables but not the same object.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");user_guid.put("extractmap",extractmap);
        user_guid.put("vaid",column);
        user_guid.put("carrier",column);
        user_guid.put("google_aid",column);
        user_guid.put("event_id",column);
        user_guid.put("algorithm_tag",column);
        user_guid.put("ai_flag",column);
        user_guid.put("imei",column);
        user_guid.put("wifi_mac",column);
        user_guid.put("step",column);
        user_guid.put("seq_id",column);
        user_guid.put("android_id",column);
        user_guid.put("keyword_server",column);
        // Makes the table visible through schemaMap; it requires schemaMap to be non-null.
        schemaMap.put("user_guid", user_guid);
    }

    /**
     * Registers the "data_908" table: 50 columns, including the numbered t1 to t14 series, which
     * is put in non-numeric order; HashMap ignores insertion order anyway.
     */
    private static void data_908() {
        // Capacity 50 rounds up to 64 slots with a threshold of 48, and 50 entries are put, so the
        // table grows once to 128 slots during filling; lookups are unaffected.
        Map data_908 = new HashMap(50);
        Map column;Map extractmap;
        // The first shared-descriptor column here is server_time rather than dcsession_id; key
        // order has no effect on the resulting map.
        column = COLCHECK_STRINGFALSE_CMFALSE;data_908.put("server_time", column);
        data_908.put("keyword_partition",column);
        data_908.put("clientpixel",column);
        data_908.put("networktype",column);
        data_908.put("clientsize",column);
        data_908.put("t10",column);
        data_908.put("t12",column);
        data_908.put("t11",column);
        data_908.put("role_id",column);
        // t14 is put before t13, and t12 before t11; each key is distinct, so the whole t-series
        // ends up present regardless of order.
        data_908.put("t14",column);
        data_908.put("aaid",column);
        data_908.put("t13",column);
        data_908.put("keyword_level",column);
        data_908.put("ip",column);
        data_908.put("idfa",column);
        data_908.put("equipment",column);
        data_908.put("vaid",column);
        data_908.put("google_aid",column);
        data_908.put("wifi_mac",column);
        data_908.put("t1",column);
        data_908.put("keyword_server",column);
        data_908.put("t2",column);
        data_908.put("t3",column);
        data_908.put("t4",column);
        data_908.put("dcsession_id",column);
        data_908.put("t5",column);
        data_908.put("clienttype",column);
        data_908.put("t6",column);
        data_908.put("gid",column);
        data_908.put("t7",column);
        data_908.put("keyword_location",column);
        data_908.put("t8",column);
        data_908.put("sub_category",column);
        data_908.put("t9",column);
        data_908.put("platform",column);
        data_908.put("mac",column);
        data_908.put("browser",column);
        data_908.put("udid",column);
        data_908.put("lang",column);
        data_908.put("oaid",column);
        data_908.put("gameversion",column);
        data_908.put("client_time",column);
        data_908.put("clientversion",column);
        data_908.put("time_zone",column);
        // Fresh extractmap descriptor, typed "map" and not mandatory on either side, owned by
        // data_908 alone.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");data_908.put("extractmap",extractmap);
        data_908.put("carrier",column);
        data_908.put("imei",column);
        data_908.put("seq_id",column);
        data_908.put("category",column);
        data_908.put("android_id",column);

        // Key "data_908" is distinct from the other table keys, so it never collides with them in
        // schemaMap.
        schemaMap.put("data_908", data_908);
    }

    /**
     * Registers the "data_907" table: 40 columns, including "type" and "app_name".
     */
    private static void data_907() {
        // Capacity 40 equals the 40 entries below; a 64-slot table holds them under its threshold
        // of 48.
        Map data_907 = new HashMap(40);
        Map column;Map extractmap;
        // Every ordinary column in this table shares the same descriptor instance as the other
        // tables.
        column = COLCHECK_STRINGFALSE_CMFALSE;data_907.put("dcsession_id", column);
        data_907.put("sub_platform",column);
        data_907.put("server_time",column);
        data_907.put("clienttype",column);
        data_907.put("keyword_partition",column);
        data_907.put("gid",column);
        data_907.put("keyword_location",column);
        data_907.put("ogid",column);
        data_907.put("clientpixel",column);
        data_907.put("networktype",column);
        // This column is named "type", the same word used as a key inside the extractmap
        // descriptor; they live in different maps, so they do not clash.
        data_907.put("type",column);
        data_907.put("mac",column);
        data_907.put("platform",column);
        data_907.put("clientsize",column);
        data_907.put("utc_diff",column);
        data_907.put("role_id",column);
        data_907.put("aaid",column);
        data_907.put("browser",column);
        data_907.put("keyword_level",column);
        data_907.put("lang",column);
        data_907.put("udid",column);
        data_907.put("oaid",column);
        data_907.put("gameversion",column);
        data_907.put("client_time",column);
        data_907.put("clientversion",column);
        data_907.put("ip",column);
        data_907.put("idfa",column);
        data_907.put("equipment",column);
        data_907.put("time_zone",column);
        // Only extractmap receives a non-shared descriptor; its "type" value of "map"
        // distinguishes it from the ordinary columns.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");data_907.put("extractmap",extractmap);
        data_907.put("app_name",column);
        data_907.put("vaid",column);
        data_907.put("carrier",column);
        data_907.put("google_aid",column);
        data_907.put("ai_flag",column);
        data_907.put("imei",column);
        data_907.put("wifi_mac",column);
        data_907.put("seq_id",column);
        data_907.put("android_id",column);
        data_907.put("keyword_server",column);
        // Registers the finished column map; any earlier "data_907" entry in schemaMap is
        // replaced.
        schemaMap.put("data_907",data_907);
    }

    /**
     * Registers the largest table, "useraction_package_apply", with 70 columns covering purchase,
     * exposure and display fields on top of the common device and session columns.
     */
    private static void useraction_package_apply() {
        // Capacity 70 rounds up to a 128-slot table with a threshold of 96, so all 70 entries fit
        // without growth.
        Map useraction_package_apply = new HashMap(70);
        Map column;Map extractmap;
        // The shared descriptor is bound once and reused for all 69 ordinary columns that follow.
        column = COLCHECK_STRINGFALSE_CMFALSE;useraction_package_apply.put("server_time", column);
        useraction_package_apply.put("country",column);
        useraction_package_apply.put("keyword_partition",column);
        useraction_package_apply.put("buy_type",column);
        useraction_package_apply.put("fsp_algorithm_id",column);
        useraction_package_apply.put("clientpixel",column);
        useraction_package_apply.put("networktype",column);
        useraction_package_apply.put("popping_point_id",column);
        useraction_package_apply.put("minor_version",column);
        useraction_package_apply.put("clientsize",column);
        useraction_package_apply.put("packages_rec",column);
        useraction_package_apply.put("province",column);
        useraction_package_apply.put("role_id",column);
        useraction_package_apply.put("price",column);
        useraction_package_apply.put("aaid",column);
        useraction_package_apply.put("exposure_id",column);
        useraction_package_apply.put("current_stage",column);
        useraction_package_apply.put("keyword_level",column);
        useraction_package_apply.put("place_label",column);
        useraction_package_apply.put("ip",column);
        useraction_package_apply.put("idfa",column);
        useraction_package_apply.put("equipment",column);
        useraction_package_apply.put("package_click",column);
        useraction_package_apply.put("fsp_group_tag",column);
        useraction_package_apply.put("vaid",column);
        useraction_package_apply.put("google_aid",column);
        useraction_package_apply.put("wifi_mac",column);
        useraction_package_apply.put("network_state",column);
        useraction_package_apply.put("pay_id",column);
        useraction_package_apply.put("t1",column);
        useraction_package_apply.put("order_id",column);
        useraction_package_apply.put("keyword_server",column);
        useraction_package_apply.put("package_buy",column);
        useraction_package_apply.put("dcsession_id",column);
        useraction_package_apply.put("clienttype",column);
        useraction_package_apply.put("fsp_event_id",column);
        useraction_package_apply.put("gid",column);
        useraction_package_apply.put("keyword_location",column);
        useraction_package_apply.put("sub_category",column);
        useraction_package_apply.put("city",column);
        useraction_package_apply.put("productid_show_others",column);
        useraction_package_apply.put("platform",column);
        useraction_package_apply.put("mac",column);
        useraction_package_apply.put("browser",column);
        useraction_package_apply.put("sdk_version",column);
        // daily_discount_package_duration and daily_discount_package_id are separate keys; the
        // later daily_discount_package_first_show is a third one, so none overwrites another.
        useraction_package_apply.put("daily_discount_package_duration",column);
        useraction_package_apply.put("daily_discount_package_id",column);
        useraction_package_apply.put("udid",column);
        useraction_package_apply.put("lang",column);
        useraction_package_apply.put("oaid",column);
        useraction_package_apply.put("packages_show",column);
        useraction_package_apply.put("gameversion",column);
        useraction_package_apply.put("packages_display_ui_id",column);
        useraction_package_apply.put("client_time",column);
        useraction_package_apply.put("clientversion",column);
        useraction_package_apply.put("buy_result",column);
        useraction_package_apply.put("package_see",column);
        useraction_package_apply.put("time_zone",column);
        // Only this column gets its own descriptor instance; the other 69 share one.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");useraction_package_apply.put("extractmap",extractmap);
        useraction_package_apply.put("playid",column);
        useraction_package_apply.put("carrier",column);
        useraction_package_apply.put("request_from",column);
        useraction_package_apply.put("major_version",column);
        useraction_package_apply.put("fsp_actual_use_tag",column);
        useraction_package_apply.put("daily_discount_package_first_show",column);
        useraction_package_apply.put("imei",column);
        useraction_package_apply.put("seq_id",column);
        useraction_package_apply.put("category",column);
        useraction_package_apply.put("android_id",column);
        useraction_package_apply.put("goodsid_show_others",column);

        // Publishes the 70-column map under the table's name.
        schemaMap.put("useraction_package_apply", useraction_package_apply);
    }

    /**
     * Registers the "data_8007" table: 35 columns, essentially the common device and session set
     * plus meta_level_id.
     */
    private static void data_8007() {
        // Capacity 35 matches the 35 puts; the 64-slot table has room up to 48 entries.
        Map data_8007 = new HashMap(35);
        Map column;Map extractmap;
        // From this point, columns alias the shared descriptor.
        column = COLCHECK_STRINGFALSE_CMFALSE;data_8007.put("dcsession_id", column);
        data_8007.put("server_time",column);
        data_8007.put("clienttype",column);
        data_8007.put("keyword_partition",column);
        data_8007.put("gid",column);
        data_8007.put("keyword_location",column);
        data_8007.put("clientpixel",column);
        data_8007.put("networktype",column);
        data_8007.put("platform",column);
        data_8007.put("mac",column);
        data_8007.put("clientsize",column);
        data_8007.put("role_id",column);
        data_8007.put("aaid",column);
        data_8007.put("browser",column);
        data_8007.put("keyword_level",column);
        data_8007.put("meta_level_id",column);
        data_8007.put("udid",column);
        data_8007.put("lang",column);
        data_8007.put("oaid",column);
        data_8007.put("gameversion",column);
        data_8007.put("client_time",column);
        data_8007.put("clientversion",column);
        data_8007.put("ip",column);
        data_8007.put("idfa",column);
        data_8007.put("equipment",column);
        data_8007.put("time_zone",column);
        // Table-private extractmap descriptor with type "map" and both mandatory flags "false".
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");data_8007.put("extractmap",extractmap);
        data_8007.put("vaid",column);
        data_8007.put("carrier",column);
        data_8007.put("google_aid",column);
        data_8007.put("imei",column);
        data_8007.put("wifi_mac",column);
        data_8007.put("seq_id",column);
        data_8007.put("android_id",column);
        data_8007.put("keyword_server",column);

        // Adds the table to the catalogue; it fails with NullPointerException if schemaMap is
        // null.
        schemaMap.put("data_8007", data_8007);
    }

    /**
     * Registers the "ad_user_active" table: 49 columns, including hashed identifier columns
     * (idfa_md5, oaid_md5, android_id_md5) alongside the plain ones.
     */
    private static void ad_user_active() {
        // Capacity 49 rounds up to 64 slots with a threshold of 48; the 49th put pushes the size
        // past that threshold, so the table grows once to 128 slots.
        Map ad_user_active = new HashMap(49);
        Map column;Map extractmap;
        // The shared descriptor is first stored under sub_platform here; every other ordinary
        // column in this table reuses it.
        column = COLCHECK_STRINGFALSE_CMFALSE;ad_user_active.put("sub_platform", column);
        ad_user_active.put("server_time",column);
        ad_user_active.put("keyword_partition",column);
        ad_user_active.put("channel_id_creative",column);
        // idfa_md5 is a separate key from idfa below, so both columns exist side by side.
        ad_user_active.put("idfa_md5",column);
        ad_user_active.put("clientpixel",column);
        ad_user_active.put("networktype",column);
        ad_user_active.put("ua",column);
        ad_user_active.put("clientsize",column);
        ad_user_active.put("role_id",column);
        ad_user_active.put("click_time",column);
        ad_user_active.put("oaid_md5",column);
        ad_user_active.put("android_id_md5",column);
        ad_user_active.put("aaid",column);
        ad_user_active.put("keyword_level",column);
        ad_user_active.put("tag",column);
        ad_user_active.put("ip",column);
        ad_user_active.put("idfa",column);
        ad_user_active.put("equipment",column);
        ad_user_active.put("rule_no",column);
        ad_user_active.put("vaid",column);
        ad_user_active.put("google_aid",column);
        ad_user_active.put("wifi_mac",column);
        ad_user_active.put("debug_match_type",column);
        ad_user_active.put("channel_id",column);
        ad_user_active.put("keyword_server",column);
        ad_user_active.put("status",column);
        ad_user_active.put("dcsession_id",column);
        ad_user_active.put("clienttype",column);
        ad_user_active.put("gid",column);
        ad_user_active.put("keyword_location",column);
        ad_user_active.put("mac",column);
        ad_user_active.put("platform",column);
        ad_user_active.put("utc_diff",column);
        ad_user_active.put("browser",column);
        ad_user_active.put("udid",column);
        ad_user_active.put("lang",column);
        ad_user_active.put("oaid",column);
        ad_user_active.put("gameversion",column);
        ad_user_active.put("client_time",column);
        ad_user_active.put("clientversion",column);
        ad_user_active.put("serial_number",column);
        ad_user_active.put("time_zone",column);
        // The extractmap descriptor is built fresh here, so it does not alias the shared column
        // descriptor or any other table's extractmap.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");ad_user_active.put("extractmap",extractmap);
        ad_user_active.put("carrier",column);
        ad_user_active.put("install_key",column);
        ad_user_active.put("imei",column);
        ad_user_active.put("seq_id",column);
        ad_user_active.put("android_id",column);

        // Stores the table under "ad_user_active"; repeated calls replace rather than accumulate.
        schemaMap.put("ad_user_active", ad_user_active);
    }

    /**
     * Registers the "data_199" table: 67 columns, including a family of tt-prefixed numeric-suffix
     * columns put in no particular order.
     */
    private static void data_199() {
        // Capacity 67 rounds up to 128 slots with a threshold of 96, so all 67 entries fit without
        // growth.
        Map data_199 = new HashMap(67);
        Map column;Map extractmap;
        // All tt-series columns, like every ordinary column here, share the one descriptor
        // instance.
        column = COLCHECK_STRINGFALSE_CMFALSE;data_199.put("sub_platform", column);
        data_199.put("server_time",column);
        data_199.put("keyword_partition",column);
        data_199.put("clientpixel",column);
        data_199.put("networktype",column);
        data_199.put("tt40200",column);
        data_199.put("clientsize",column);
        data_199.put("role_id",column);
        data_199.put("aaid",column);
        data_199.put("keyword_level",column);
        data_199.put("tt30200",column);
        data_199.put("tt60100",column);
        data_199.put("ip",column);
        data_199.put("idfa",column);
        data_199.put("tt20200",column);
        data_199.put("equipment",column);
        data_199.put("seed_value",column);
        // tt50100 and tt50101 are distinct keys, as are the other paired tt*00/tt*01 names below,
        // so each pair contributes two columns.
        data_199.put("tt50100",column);
        data_199.put("tt50101",column);
        data_199.put("vaid",column);
        data_199.put("google_aid",column);
        data_199.put("wifi_mac",column);
        data_199.put("tt10400",column);
        data_199.put("t1",column);
        data_199.put("tt10200",column);
        data_199.put("keyword_server",column);
        data_199.put("t2",column);
        data_199.put("tt50300",column);
        data_199.put("tt50301",column);
        data_199.put("dcsession_id",column);
        data_199.put("clienttype",column);
        data_199.put("gid",column);
        data_199.put("keyword_location",column);
        data_199.put("sub_category",column);
        data_199.put("ogid",column);
        data_199.put("tt40100",column);
        data_199.put("mac",column);
        data_199.put("platform",column);
        data_199.put("utc_diff",column);
        data_199.put("browser",column);
        data_199.put("lang",column);
        data_199.put("tt30300",column);
        data_199.put("udid",column);
        data_199.put("tt30100",column);
        data_199.put("oaid",column);
        data_199.put("gameversion",column);
        data_199.put("client_time",column);
        data_199.put("clientversion",column);
        data_199.put("star",column);
        data_199.put("tt20300",column);
        data_199.put("time_zone",column);
        data_199.put("tt20100",column);
        // Per-table extractmap descriptor, kept as its own instance.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");data_199.put("extractmap",extractmap);
        data_199.put("tt50200",column);
        data_199.put("carrier",column);
        data_199.put("event_id",column);
        data_199.put("algorithm_tag",column);
        data_199.put("ai_flag",column);
        data_199.put("imei",column);
        data_199.put("seq_id",column);
        data_199.put("tt10300",column);
        data_199.put("category",column);
        data_199.put("tt10100",column);
        data_199.put("tt50401",column);
        data_199.put("android_id",column);
        data_199.put("tt50201",column);
        data_199.put("tt50400",column);

        // Publishes data_199; afterwards a schemaMap lookup of "data_199" returns this 67-entry
        // map.
        schemaMap.put("data_199",data_199);
    }

    /**
     * Registers the "currency_obtain" table: 65 columns, including currency, payment and stage
     * columns such as coin1, coin2, value_rmb and stage_mode.
     */
    private static void currency_obtain() {
        // Capacity 65 rounds up to 128 slots with a threshold of 96, well above the 65 entries
        // put.
        Map currency_obtain = new HashMap(65);
        Map column;Map extractmap;
        // Binds the shared descriptor used by all 64 ordinary columns in this table.
        column = COLCHECK_STRINGFALSE_CMFALSE;currency_obtain.put("sub_platform", column);
        currency_obtain.put("server_time",column);
        currency_obtain.put("keyword_partition",column);
        currency_obtain.put("num",column);
        currency_obtain.put("clientpixel",column);
        currency_obtain.put("networktype",column);
        currency_obtain.put("source",column);
        currency_obtain.put("high_stage",column);
        currency_obtain.put("clientsize",column);
        currency_obtain.put("role_id",column);
        currency_obtain.put("aaid",column);
        currency_obtain.put("stage_state",column);
        currency_obtain.put("activity_id",column);
        currency_obtain.put("keyword_level",column);
        currency_obtain.put("current_stage",column);
        currency_obtain.put("meta_level_id",column);
        currency_obtain.put("ip",column);
        currency_obtain.put("module",column);
        currency_obtain.put("idfa",column);
        currency_obtain.put("equipment",column);
        currency_obtain.put("seed_value",column);
        currency_obtain.put("vaid",column);
        currency_obtain.put("google_aid",column);
        currency_obtain.put("wifi_mac",column);
        currency_obtain.put("network_state",column);
        currency_obtain.put("keyword_server",column);
        currency_obtain.put("dcsession_id",column);
        currency_obtain.put("clienttype",column);
        currency_obtain.put("gid",column);
        currency_obtain.put("keyword_location",column);
        currency_obtain.put("sub_category",column);
        currency_obtain.put("hidestar",column);
        currency_obtain.put("pay_value",column);
        currency_obtain.put("value_happycoin",column);
        currency_obtain.put("platform",column);
        currency_obtain.put("mac",column);
        currency_obtain.put("feature",column);
        currency_obtain.put("utc_diff",column);
        currency_obtain.put("browser",column);
        currency_obtain.put("value_rmb",column);
        currency_obtain.put("currency",column);
        currency_obtain.put("pay_type",column);
        currency_obtain.put("udid",column);
        currency_obtain.put("lang",column);
        currency_obtain.put("oaid",column);
        currency_obtain.put("gameversion",column);
        currency_obtain.put("client_time",column);
        currency_obtain.put("clientversion",column);
        currency_obtain.put("star",column);
        // coin2 is put before coin1; the order does not matter because the keys differ and HashMap
        // keeps no insertion order.
        currency_obtain.put("coin2",column);
        currency_obtain.put("coin1",column);
        currency_obtain.put("playinfo",column);
        currency_obtain.put("store",column);
        currency_obtain.put("time_zone",column);
        // The only column with a table-specific descriptor, created anew on each call.
        extractmap=new HashMap(3);extractmap.put("type", "map");extractmap.put("mandatory", "false");extractmap.put("clientmandatory", "false");currency_obtain.put("extractmap",extractmap);
        currency_obtain.put("playid",column);
        currency_obtain.put("carrier",column);
        currency_obtain.put("event_id",column);
        currency_obtain.put("algorithm_tag",column);
        currency_obtain.put("ai_flag",column);
        currency_obtain.put("imei",column);
        currency_obtain.put("seq_id",column);
        currency_obtain.put("category",column);
        currency_obtain.put("android_id",column);
        currency_obtain.put("stage_mode",column);
        // Final registration; like the other builders, it depends on schemaMap being initialised
        // and replaces any previous "currency_obtain" entry.
        schemaMap.put("currency_obtain",currency_obtain);
    }
}
