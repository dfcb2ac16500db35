/*
 * Builds a static registry, schemaMap, that maps each log event name to that event's field table,
 * which maps a field name to a check spec. Each private static builder method creates one table,
 * fills it with field names, and registers it under its event name as its last step. Almost every
 * field shares the one spec object COLCHECK_STRINGFALSE_CMFALSE. The extractmap field instead gets
 * a freshly built spec with type "map" and mandatory and clientmandatory both "false". The
 * builders keep no state of their own, so schemaMap and the shared spec must both be assigned
 * before any builder runs.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the event schemas as static state only, so every caller in the process sees the same
 * registry. The builders are private, so whatever fills the registry must call them from inside
 * this class.
 */
public class SchemaSdkJava {

    /**
     * Registry from event name to field table. It is declared as a raw Map because the inner
     * tables mix two kinds of spec value, so a lookup yields Object and needs a cast. Each builder
     * writes exactly one key. The stored tables are the same objects the builders created, so
     * changing a table fetched from here changes the registry. The registry must be non-null
     * before any builder runs, because each builder ends with schemaMap.put and would throw
     * NullPointerException on a null reference.
     */
    private static Map schemaMap;

    /**
     * Shared spec used as the value for nearly every field in every event table. The same
     * reference is stored hundreds of times and never copied, so any change to its contents would
     * apply at once to every field of every event that uses it. As a static final field it can be
     * assigned only once, during class initialisation. Every builder reads it, so it must be set
     * before they run, or each of those fields would map to null.
     */
    private final static Map COLCHECK_STRINGFALSE_CMFALSE;


    /**
     * Builds and registers the useraction_pregoods table: 47 fields with the shared spec plus
     * extractmap with its own spec, 48 entries in all. Calling it again builds a new table and
     * replaces the registered one rather than merging into it.
     */
    private static void useraction_pregoods() {
        // The argument 48 equals the number of entries put below. HashMap rounds the capacity up
        // to a power of two, here 64. With the default load factor of 0.75 the resize threshold is
        // 48, so all 48 entries fit without rehashing. A 49th field would make the table double to
        // 128.
        Map useraction_pregoods = new HashMap<>(48);
        useraction_pregoods.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("ogid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);

        // Builds a separate spec for extractmap instead of reusing the shared constant, because
        // this is the one field typed "map". The two flags are stored as the text "false", so a
        // lookup returns a String rather than a Boolean.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        // extractmap gets a new spec object in every builder, so a change to this spec affects
        // only this event. That differs from the shared constant used by every other field.
        useraction_pregoods.put("extractmap",map8081);
        // HashMap keeps no insertion order, so placing these fields after extractmap changes
        // nothing about how the table is stored or iterated. The order of the puts only groups
        // them in the source.
        useraction_pregoods.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_pregoods.put("t2",COLCHECK_STRINGFALSE_CMFALSE);

        // put replaces any table already stored under the same name. Each event name must
        // therefore be unique across builders, or one table would overwrite another with no error.
        schemaMap.put("useraction_pregoods", useraction_pregoods);
    }


    /**
     * Builds and registers the useraction_star_bank_apply table. It holds 52 fields with the
     * shared spec, including the whole old_star_bank_* group, plus extractmap, 53 entries in all.
     */
    private static void useraction_star_bank_apply() {
        // The argument 53 matches the entry count: 43 fields, then extractmap, then 9 more. The
        // table is created with 64 slots and a threshold of 48, so inserting the 49th entry
        // doubles it to 128 slots. The remaining entries fit after that.
        Map useraction_star_bank_apply = new HashMap<>(53);
        useraction_star_bank_apply.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("bank_actual_use_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_trigger",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_end",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("minor_version",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_purchasable",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        // star_bank_id and old_star_bank_id are separate keys, so both are present in the table as
        // independent fields with the same shared spec.
        useraction_star_bank_apply.put("star_bank_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("anipop_bank_info",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_fulled",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_buy",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("bank_group_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("sdk_version",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_id",COLCHECK_STRINGFALSE_CMFALSE);

        // As in every builder, map8081 is a local variable, so each call allocates its own
        // extractmap spec. No builder shares its spec with another.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        // The extractmap spec goes in by reference, so the table owns this particular map and
        // nothing else refers to it.
        useraction_star_bank_apply.put("extractmap",map8081);
        useraction_star_bank_apply.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        // major_version here and minor_version earlier are separate keys. Both use the shared
        // spec, like the other plain fields.
        useraction_star_bank_apply.put("major_version",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("old_star_bank_cool",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_star_bank_apply.put("algorithm_id",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers the finished table under useraction_star_bank_apply, replacing any earlier
        // table with that name.
        schemaMap.put("useraction_star_bank_apply", useraction_star_bank_apply);
    }


    /**
     * Builds and registers the items_consume table: 62 fields with the shared spec plus
     * extractmap. The value_happycoin, value_rmb and value_coin fields are three separate keys
     * with identical specs.
     */
    private static void items_consume() {
        // The argument 63 equals 52 fields, plus extractmap, plus 10 more. The table starts at 64
        // slots with a threshold of 48, so it doubles once to 128 slots after the 48th entry.
        Map items_consume = new HashMap<>(63);
        items_consume.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        // num and total_num are distinct keys, so the table records a spec for each of them
        // separately.
        items_consume.put("num",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("source",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("high_stage",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("total_num",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("stage_state",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("activity_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("keyword_use",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("value_happycoin",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("feature",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("tutorial_condition",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("value_rmb",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("value_coin",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        // item_id and item_name are both registered as plain fields with the shared spec. Nothing
        // in the table links the two.
        items_consume.put("item_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("playinfo",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("item_name",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // This spec is the same in content as every other extractmap spec, but it is a separate
        // object, so changing it changes only items_consume.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        // Storing extractmap in the middle of the puts has no effect on its position, because
        // HashMap orders entries by hash, not by insertion.
        items_consume.put("extractmap",map8081);
        items_consume.put("playid",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        items_consume.put("stage_mode",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers the finished table under items_consume, replacing any earlier table with that
        // name.
        schemaMap.put("items_consume", items_consume);
    }


    /**
     * Builds and registers useraction_ui, the largest table here with 82 entries: 81 fields with
     * the shared spec plus extractmap. The t0 to t5 fields and the lone "t" field are all separate
     * keys.
     */
    private static void useraction_ui() {
        // The argument 82 equals 69 fields, plus extractmap, plus 12 more. It rounds up to 128
        // slots with a threshold of 96, so all 82 entries fit with no resize.
        Map useraction_ui = new HashMap<>(82);
        useraction_ui.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("num",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        // A field named "type" lives in this table as an ordinary key with the shared spec. It is
        // separate from the "type" entry inside the extractmap spec, which is one level deeper.
        useraction_ui.put("type",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("pop_type",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("phone_num",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("current_stage",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("bonding_result",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("fuuu_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("method",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("goods_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("verify_code",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("click",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("help_stage",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("install",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("user_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t0",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t2",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("treelevel",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t3",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t4",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("t5",COLCHECK_STRINGFALSE_CMFALSE);
        // gid and g_id are distinct keys, so both names are present in the table as separate
        // fields.
        useraction_ui.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("code",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("g_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("gender",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("action_type",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("ogid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("choose",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("pop",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("result",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("verify",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("reward",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("src",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("target",COLCHECK_STRINGFALSE_CMFALSE);

        // Builds the extractmap spec for useraction_ui as a new object, like the other builders.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        // Only this entry's spec has type "map". Every other field in this table maps to the
        // shared constant.
        useraction_ui.put("extractmap",map8081);
        useraction_ui.put("app_name",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        // The one-letter key "t" is just another field name. It has no link to t0 through t5
        // beyond sharing the same spec.
        useraction_ui.put("t",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("user_level",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("phone_result",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_ui.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers useraction_ui, replacing any earlier table with that name.
        schemaMap.put("useraction_ui", useraction_ui);
    }


    /**
     * Builds and registers the data_8090 table: 34 fields with the shared spec plus extractmap. It
     * holds only the field set that every builder here has in common, with no event-specific
     * fields.
     */
    private static void data_8090() {
        // The argument 35 matches 26 fields, plus extractmap, plus 8 more. It rounds up to 64
        // slots with a threshold of 48, so the table never resizes while it is being filled.
        Map data_8090 = new HashMap<>(35);
        data_8090.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for this table, with the same three string entries as in the
        // other builders.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        data_8090.put("extractmap",map8081);
        data_8090.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_8090.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers data_8090, replacing any earlier table with that name.
        schemaMap.put("data_8090", data_8090);
    }


    /**
     * Builds and registers the data_945 table: 47 fields with the shared spec plus extractmap, 48
     * entries in all.
     */
    private static void data_945() {
        // The argument 48 equals 37 fields, plus extractmap, plus 10 more. It rounds up to 64
        // slots with a threshold of exactly 48, so the last put lands on the threshold without
        // triggering a resize.
        Map data_945 = new HashMap<>(48);
        data_945.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        // target_item_minor_version, target_item_major_version, game_item_major_version and
        // game_item_minor_version are four separate keys, each with the shared spec.
        data_945.put("target_item_minor_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("iswin",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("grouptag",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("ranseeds",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("game_item_major_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("max_game_item_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        // finalsocre here and finalscore below are distinct keys, so the table holds both names as
        // separate fields.
        data_945.put("finalsocre",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("ver",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("game_item_minor_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("gamereplay",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("target_item_major_version",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("max_target_item_id",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for data_945.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        data_945.put("extractmap",map8081);
        data_945.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("levelid",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        // This key is separate from finalsocre above. Removing either one leaves the other in
        // place.
        data_945.put("finalscore",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_945.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers data_945, replacing any earlier table with that name.
        schemaMap.put("data_945", data_945);
    }


    /**
     * Builds and registers the ad_adlog table: 37 fields with the shared spec plus extractmap.
     */
    private static void ad_adlog() {
        // The argument 38 matches 27 fields, plus extractmap, plus 10 more. It rounds up to 64
        // slots with a threshold of 48, so the table does not resize.
        Map ad_adlog = new HashMap<>(38);
        ad_adlog.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        // client_ip is a different key from ip, which comes later, so the table has an entry for
        // each.
        ad_adlog.put("client_ip",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("user_agent",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for ad_adlog.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        ad_adlog.put("extractmap",map8081);
        ad_adlog.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        // http_status and channel_id are plain fields with the shared spec, like every other field
        // apart from extractmap.
        ad_adlog.put("http_status",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("channel_id",COLCHECK_STRINGFALSE_CMFALSE);
        ad_adlog.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers ad_adlog, replacing any earlier table with that name.
        schemaMap.put("ad_adlog", ad_adlog);
    }


    /**
     * Builds and registers the user_guid_comp table: 34 fields with the shared spec plus
     * extractmap. Besides the common set it adds only star.
     */
    private static void user_guid_comp() {
        // The argument 35 equals 26 fields, plus extractmap, plus 8 more. It rounds up to 64 slots
        // with a threshold of 48, so the table does not resize.
        Map user_guid_comp = new HashMap<>(35);
        user_guid_comp.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for user_guid_comp.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        user_guid_comp.put("extractmap",map8081);
        user_guid_comp.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        user_guid_comp.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers user_guid_comp, replacing any earlier table with that name.
        schemaMap.put("user_guid_comp", user_guid_comp);
    }


    /**
     * Builds and registers the data_1010 table: 36 fields with the shared spec plus extractmap.
     */
    private static void data_1010() {
        // The argument 37 matches 26 fields, plus extractmap, plus 10 more. It rounds up to 64
        // slots with a threshold of 48, so the table does not resize.
        Map data_1010 = new HashMap<>(37);
        data_1010.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for data_1010.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        data_1010.put("extractmap",map8081);
        // wechat_openid is an ordinary field with the shared spec. The table has no other field
        // specific to this event apart from sub_category and category.
        data_1010.put("wechat_openid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        data_1010.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers data_1010, replacing any earlier table with that name.
        schemaMap.put("data_1010", data_1010);
    }


    /**
     * Builds and registers the five_step_package table: 41 fields with the shared spec plus
     * extractmap.
     */
    private static void five_step_package() {
        // The argument 42 equals 32 fields, plus extractmap, plus 9 more. It rounds up to 64 slots
        // with a threshold of 48, so the table does not resize.
        Map five_step_package = new HashMap<>(42);
        five_step_package.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("userfeatures",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        // uid, sdkversion and clientip are keys of their own. They are separate from udid, ip and
        // the version fields that come later.
        five_step_package.put("uid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("sdkversion",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("clientip",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("package_info",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        // majorversion and minorversion are written without underscores here, so they are
        // different keys from the major_version and minor_version used in
        // useraction_star_bank_apply.
        five_step_package.put("majorversion",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("minorversion",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for five_step_package.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        five_step_package.put("extractmap",map8081);
        five_step_package.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);
        // test_log is a plain field with the shared spec, so the table treats it like any other
        // field.
        five_step_package.put("test_log",COLCHECK_STRINGFALSE_CMFALSE);
        five_step_package.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers five_step_package, replacing any earlier table with that name.
        schemaMap.put("five_step_package", five_step_package);
    }


    /**
     * Builds and registers the useraction_crash_resume table: 54 fields with the shared spec plus
     * extractmap. It includes the t1 to t9 series as separate keys.
     */
    private static void useraction_crash_resume() {
        // The argument 55 matches 46 fields, plus extractmap, plus 8 more. It rounds up to 64
        // slots with a threshold of 48, so the table doubles once to 128 slots after the 48th
        // entry.
        Map useraction_crash_resume = new HashMap<>(55);
        useraction_crash_resume.put("sub_platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("server_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("keyword_partition",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("clientpixel",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("networktype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("clientsize",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("role_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("aaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("keyword_level",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("meta_level_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("ip",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("idfa",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("equipment",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("seed_value",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("vaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("google_aid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("wifi_mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("network_state",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t1",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("keyword_server",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t2",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t3",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("dcsession_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t4",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("clienttype",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t5",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t6",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("gid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("keyword_location",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t7",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t8",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("sub_category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("t9",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("ogid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("mac",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("platform",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("utc_diff",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("browser",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("lang",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("udid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("oaid",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("gameversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("client_time",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("clientversion",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("star",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("time_zone",COLCHECK_STRINGFALSE_CMFALSE);

        // A fresh extractmap spec for useraction_crash_resume.
        HashMap map8081 = new HashMap<String,String>(3);
        map8081.put("type","map");
        map8081.put("mandatory","false");
        map8081.put("clientmandatory","false");

        // As in the other builders, extractmap is the only field whose value is not the shared
        // constant.
        useraction_crash_resume.put("extractmap",map8081);
        useraction_crash_resume.put("carrier",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("event_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("algorithm_tag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("ai_flag",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("imei",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("seq_id",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("category",COLCHECK_STRINGFALSE_CMFALSE);
        useraction_crash_resume.put("android_id",COLCHECK_STRINGFALSE_CMFALSE);

        // Registers useraction_crash_resume, replacing any earlier table with that name. Any
        // reader of schemaMap only finds this event after this builder has run.
        schemaMap.put("useraction_crash_resume", useraction_crash_resume);
    }


}
