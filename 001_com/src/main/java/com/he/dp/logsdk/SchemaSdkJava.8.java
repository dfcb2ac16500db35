/*
 * Builds one field table for each of eleven event names and stores each table in the static
 * schemaMap under the event's name. Each private static builder creates a fresh HashMap and maps
 * every allowed field name to the one shared COLCHECK_STRINGFALSE_CMFALSE object. It also adds its
 * own "extractmap" entry, a descriptor of map type that is neither mandatory nor client-mandatory,
 * and then makes a single schemaMap.put. The builders share only these two static fields and never
 * call each other, so they can run in any order. schemaMap must already refer to a map before any
 * of them runs, and running a builder again replaces that event's earlier table.
 */
package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers per-event field tables in the shared schema map. Every plain field
 * uses the common default column check; "extractmap" is an optional map-typed field.
 */
public class SchemaSdkJava {
    /**
     * A single descriptor object that serves as the value for every plain field in every table
     * below, so all those entries hold the same reference. Final only stops this field from being
     * reassigned, so any change to the descriptor's contents would show in every field of every
     * event at once. A field that needs different rules, as extractmap does, is given its own map
     * rather than a changed copy of this one.
     */
    private static final Map COLCHECK_STRINGFALSE_CMFALSE;
    /**
     * Registry from event name to that event's field table; each table maps a field name to a
     * descriptor map. Because Map is raw, the compiler checks neither keys nor values, so code
     * reading from it must cast what it gets. Every builder ends with schemaMap.put, which throws
     * NullPointerException if this field is still null; by that point the whole table has been
     * built and is simply lost.
     */
    private static Map schemaMap;

    /**
     * Registers the 63-field pay_order table. It holds every field of front_pay_success plus
     * "state" and "state_info", so a field meant for both payment events has to be added in both
     * builders by hand.
     */
    private static void pay_order() {
        // Capacity 63 equals the number of puts below. HashMap rounds it up to a 64-slot table
        // with a resize threshold of 64 × 0.75 = 48, so the 49th put doubles the table to 128
        // slots and rehashes it. The number only sizes the map and never limits how many fields it
        // can hold. Iteration order ignores the order of these put lines, so reordering them
        // changes nothing.
        Map map = new HashMap<>(63);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        // "state" appears in this table but not in front_pay_success, which is one of the two keys
        // that make this table 63 entries against that one's 61.
        map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        // Built anew in each builder instead of shared, so each event's extractmap descriptor is a
        // separate object that can change without touching the others. Capacity 3 gives a 4-slot
        // table with threshold 3, which holds exactly these three entries without resizing. The
        // flags are the strings "false", not Boolean values, so a comparison against Boolean.FALSE
        // would not match them.
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // extractmap is the one entry in the table whose descriptor is not the shared default. Its
        // position among the puts has no effect, because a HashMap keeps no insertion order.
        map.put("extractmap", map2);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        // "state_info" is the second key that front_pay_success lacks.
        map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // The literal "pay_order" is the registry key; the method name plays no part in lookups.
        // put replaces any table already stored under that name, so a second call leaves a new
        // 63-entry table and drops the old one.
        schemaMap.put("pay_order", map);
    }

    /**
     * Registers the 36-field role_new table. It is the one table here that declares first_role and
     * role_type; the rest are the device, session and keyword fields common to all events.
     */
    private static void role_new() {
        // The 36 requested slots round up to 64 with threshold 48, so all 36 entries fit without a
        // resize, and up to 12 more fields could be added before the first rehash.
        Map map = new HashMap(36);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("first_role", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // The same three-flag map-type descriptor as in every other builder, created here as its
        // own object for role_new.
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // A table already registered under "role_new" is overwritten, not merged, so fields from
        // an earlier call do not survive.
        schemaMap.put("role_new", map);
    }

    /**
     * Registers the 58-field useraction_addsteps_show_purchase table. Besides the common fields,
     * it adds purchase-display fields (price, buy_type, two_step_goods_id, five_step_goods_id,
     * itemid_show, itemid_rec), fsf_ tag and id fields, version fields, and country, province and
     * city.
     */
    private static void useraction_addsteps_show_purchase() {
        // 58 rounds up to 64 slots with threshold 48, so the 49th put grows the table to 128 slots
        // (threshold 96), which then holds all 58 entries with room to spare.
        Map map = new HashMap(58);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("country", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("buy_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("province", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("price", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("city", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("fsf_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("itemid_show", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("fsf_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("itemid_rec", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Descriptor for the optional map-typed field; the nested keys "type", "mandatory" and
        // "clientmandatory" live only in this inner map and never collide with the outer field
        // names.
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Stored under the full event name; a lookup that uses a shortened or differently cased
        // name will not find this table.
        schemaMap.put("useraction_addsteps_show_purchase", map);
    }

    /**
     * Registers the 44-field incentivized_ad_apply table. ad_algorithm_id and ad_algorithm_id_v2
     * are separate keys, each with the shared descriptor, so both can be present in one event.
     */
    private static void incentivized_ad_apply() {
        // 44 rounds up to 64 slots with threshold 48, so the table never resizes while it is
        // filled; a fifth added field would be the 49th and would trigger the first doubling.
        Map map = new HashMap(44);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ad_actual_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ad_intended_group_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("use_ad_rec", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("receive_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ad_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        // Built again rather than reused from another event, so this table's extractmap descriptor
        // is independent of the others.
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ad_algorithm_id_v2", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ad_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // The final put publishes the finished table; until it runs, no lookup under
        // "incentivized_ad_apply" can see any of the entries above.
        schemaMap.put("incentivized_ad_apply", map);
    }

    /**
     * Registers the 43-field useraction_aoe_apply table. Alongside the common fields it declares
     * aoe_event_id, the activity_class, activity_type and activity_id fields, scenes, category,
     * sub_category and the major and minor version fields.
     */
    private static void useraction_aoe_apply() {
        // 43 rounds up to 64 slots with threshold 48, so all entries fit in the first table with
        // no rehash.
        Map map = new HashMap(43);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_class", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aoe_event_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // As in every builder, extractmap is the one map-typed entry.
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("major_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("scenes", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any earlier "useraction_aoe_apply" table in full.
        schemaMap.put("useraction_aoe_apply", map);
    }

    /**
     * Registers the 43-field msg_arrival table, which adds message fields such as src, textid,
     * app_name, install_key, viral_id and friend_count to the common set.
     */
    private static void msg_arrival() {
        // 43 rounds up to 64 slots with threshold 48, so no resize happens while the 43 entries go
        // in.
        Map map = new HashMap(43);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        // A plain top-level field named "type" that uses the shared descriptor. It does not clash
        // with the "type" key inside the extractmap descriptor, because the two keys live in
        // different maps.
        map.put("type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("friend_count", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("src", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // extractmap keeps its own descriptor here even though this table also has a plain "type"
        // field.
        map.put("extractmap", map2);
        map.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("textid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Registered under "msg_arrival"; a repeat call swaps in a fresh table.
        schemaMap.put("msg_arrival", map);
    }

    /**
     * Registers the 61-field front_pay_success table. It matches pay_order field for field except
     * that it has no "state" or "state_info", so checks against this event accept neither key.
     */
    private static void front_pay_success() {
        // 61 rounds up to 64 slots with threshold 48, so the 49th put doubles the table to 128
        // slots before the remaining 12 entries go in.
        Map map = new HashMap(61);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // Same optional map-type descriptor that pay_order uses, but a separate object, so
        // changing one payment event's extractmap rules leaves the other as it is.
        map.put("extractmap", map2);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Once stored, the table is reachable only through the "front_pay_success" key in
        // schemaMap.
        schemaMap.put("front_pay_success", map);
    }

    /**
     * Registers the 44-field useraction_newupdate table. It adds t0 and t1, star, meta_level_id,
     * utc_diff, algorithm_tag and a plain "version" field, which is a separate key from
     * gameversion and clientversion.
     */
    private static void useraction_newupdate() {
        // 44 rounds up to 64 slots with threshold 48, so all 44 puts go into the first table with
        // no rehash.
        Map map = new HashMap(44);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("version", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // Optional map-typed field, described by its own freshly built three-flag map.
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("t0", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Overwrites any table previously stored under "useraction_newupdate".
        schemaMap.put("useraction_newupdate", map);
    }

    /**
     * Registers the 35-field heartbeat_back table, the smallest here. It is the common device,
     * session and keyword set plus total_num.
     */
    private static void heartbeat_back() {
        // 35 rounds up to 64 slots with threshold 48, the same table size as a request of 63, so
        // the smaller number saves no memory but still avoids any resize.
        Map map = new HashMap(35);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // extractmap is added here as in every table, so even this minimal event accepts an
        // optional map field.
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Stored under "heartbeat_back", a separate key and table from heartbeat_front.
        schemaMap.put("heartbeat_back", map);
    }

    /**
     * Registers the 49-field heartbeat_front table. It is the one table here with the device-id
     * fields idfv, caid, caid_last and caid_version, as well as seed_value, gender, cum_time and
     * event_id.
     */
    private static void heartbeat_front() {
        // 49 rounds up to 64 slots with threshold 48, one below the entry count, so the 49th and
        // last put (android_id) triggers a doubling to 128 slots. Removing any single field from
        // this method would let the table stay at 64 slots.
        Map map = new HashMap(49);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfv", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("caid_version", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gender", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("caid_last", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("caid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("cum_time", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // The nested descriptor is the one entry that is not shared, so changing its flags affects
        // heartbeat_front alone.
        map.put("extractmap", map2);
        map.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        // Replaces any "heartbeat_front" table already in the registry.
        schemaMap.put("heartbeat_front", map);
    }

    /**
     * Registers the 39-field user_old table, which adds serial_number, install_key, ai_flag and
     * utc_diff to the common set.
     */
    private static void user_old() {
        // 39 rounds up to 64 slots with threshold 48, so the table fills without resizing.
        Map map = new HashMap(39);
        map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
        Map map2 = new HashMap(3);
        map2.put("type", "map");
        map2.put("mandatory", "false");
        map2.put("clientmandatory", "false");
        // Like every other table, user_old accepts an optional extractmap field through its own
        // map-type descriptor.
        map.put("extractmap", map2);
        map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
        map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
        // Publishes the user_old table under its literal name, replacing any earlier one.
        schemaMap.put("user_old", map);
    }
}
