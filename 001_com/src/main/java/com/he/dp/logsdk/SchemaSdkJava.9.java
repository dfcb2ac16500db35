/*
 * Builds a lookup of per-event field schemas: each private static method fills one HashMap from
 * field name to a field descriptor, then stores it in the shared schemaMap under that event's
 * name. Almost every field points at the single shared COLCHECK_STRINGFALSE_CMFALSE descriptor.
 * The one extractmap field in each event gets its own new descriptor, typed map with both
 * mandatory flags false. The builders share only schemaMap and that descriptor, so they can run in
 * any order, but each needs schemaMap to hold a map first; running one again replaces that event's
 * entry.
 */
package com.he.dp.logsdk;
import java.util.HashMap;
import java.util.Map;

/**
 * Private static helpers that each build one event's field schema map
 * and store it in schemaMap under the event name.
 */
public class SchemaSdkJava {

	/**
	 * One descriptor instance is reused as the value of nearly every field in every event, so a
	 * change made through any field's entry would show under all of them. It is declared as a raw
	 * Map; each builder reads it into a Map<String, Object> local by unchecked conversion, so its
	 * contents are not type-checked here.
	 */
	private final static Map COLCHECK_STRINGFALSE_CMFALSE;
	/**
	 * Maps each event name to that event's field map. Every builder writes here with put, so this
	 * must be non-null before any builder runs, or that final put throws NullPointerException. A
	 * repeated event name overwrites, leaving the map from the latest call.
	 */
	private static Map schemaMap;

	/**
	 * Registers 66 fields for user_active: 65 share the common descriptor and extractmap has its
	 * own.
	 */
	private static void user_active() {
		// 66 equals the number of puts below. HashMap rounds it up to a 128-slot table with a
		// resize threshold of 96 at the default 0.75 load factor, so all 66 entries fit without
		// rehashing.
		Map<String, Object> eventParameters = new HashMap<String, Object>(66);
		// The local is the shared instance itself, not a copy, so every put with item stores the
		// same reference.
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("country", item);
		eventParameters.put("last_login_time", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("iccid", item);
		eventParameters.put("province", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("idfv", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("gofront", item);
		eventParameters.put("is_new", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("caid_version", item);
		eventParameters.put("equipment", item);
		eventParameters.put("seed_value", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("channel_id", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("birthday", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("sns_id", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("city", item);
		eventParameters.put("certification_condition", item);
		eventParameters.put("udid_remainder", item);
		eventParameters.put("mac", item);
		eventParameters.put("platform", item);
		eventParameters.put("certification_age", item);
		eventParameters.put("utc_diff", item);
		eventParameters.put("caid_last", item);
		eventParameters.put("browser", item);
		eventParameters.put("caid", item);
		eventParameters.put("keyword_operator", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("devicememory", item);
		eventParameters.put("simulator", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("star", item);
		eventParameters.put("src", item);
		eventParameters.put("sex", item);
		eventParameters.put("serial_number", item);
		eventParameters.put("time_zone", item);
		// Built new on each call rather than shared, so each event's extractmap descriptor is a
		// separate object, and editing one leaves the other events alone.
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("install_key", item);
		eventParameters.put("event_id", item);
		eventParameters.put("algorithm_tag", item);
		eventParameters.put("ai_flag", item);
		eventParameters.put("imei", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		eventParameters.put("age", item);
		// Stored only after the last field is in, so within one thread schemaMap never holds a
		// half-filled map for this event; a second call swaps in a new map rather than merging
		// into the old one.
		SchemaSdkJava.schemaMap.put("user_active", eventParameters);
	}

	/**
	 * Registers 50 fields, adding payment keys such as order_id, pay_amount and pay_amount_usd; it
	 * has no certification or caid keys, unlike user_active.
	 */
	private static void pay_success_revise_10d() {
		// 50 matches the put count. The table rounds up to 64 slots with a threshold of 48, so
		// inserting the 49th entry doubles it to 128 once; the argument only sizes the start, and
		// any number of fields still fits.
		Map<String, Object> eventParameters = new HashMap<String, Object>(50);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("client_appid", item);
		eventParameters.put("payment_time", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("pay_amount_usd", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("pay_unit", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("payment_date", item);
		eventParameters.put("coins", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("goods_id", item);
		eventParameters.put("equipment", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("user_id", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("channel_id", item);
		eventParameters.put("order_id", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("flag", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("browser", item);
		eventParameters.put("pay_type", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("pay_amount", item);
		eventParameters.put("time_zone", item);
		// Same three settings as every other event's extractmap descriptor, but a distinct object
		// from them.
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("ori_channel_id", item);
		eventParameters.put("imei", item);
		eventParameters.put("opposite_id", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		// Keyed by the literal event name; lookups must use exactly this string, since HashMap
		// keys match by equals.
		SchemaSdkJava.schemaMap.put("pay_success_revise_10d", eventParameters);
	}

	/**
	 * Registers 57 fields for useraction_star_bank, mixing the common device and session keys with
	 * star_bank_* keys.
	 */
	private static void useraction_star_bank() {
		// 57 matches the put count; it rounds up to 64 slots with a threshold of 48, so the table
		// doubles once during filling.
		Map<String, Object> eventParameters = new HashMap<String, Object>(57);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("server_time", item);
		eventParameters.put("reason", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("star_bank_state", item);
		eventParameters.put("source", item);
		eventParameters.put("networktype", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("star_bank_id", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("goods_id", item);
		eventParameters.put("equipment", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("network_state", item);
		eventParameters.put("pay_id", item);
		// t1, t2 and t3 are plain keys that take the common descriptor; nothing here links them to
		// each other.
		eventParameters.put("t1", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("t2", item);
		eventParameters.put("happy_coin_stock", item);
		eventParameters.put("t3", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("sub_category", item);
		eventParameters.put("star_bank_to", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("star_bank_algorithm_tag", item);
		eventParameters.put("utc_diff", item);
		eventParameters.put("browser", item);
		eventParameters.put("lang", item);
		eventParameters.put("udid", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("star_bank_event_id", item);
		eventParameters.put("time_zone", item);
		eventParameters.put("saved_coins", item);
		// old_star_bank_id is a separate key from star_bank_id; both share the same descriptor.
		eventParameters.put("old_star_bank_id", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// Put in the middle of the sequence; HashMap ignores insertion order, so where this
		// appears has no effect on lookups or iteration.
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("event_id", item);
		eventParameters.put("algorithm_tag", item);
		eventParameters.put("ai_flag", item);
		eventParameters.put("imei", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("category", item);
		eventParameters.put("star_bank_from", item);
		eventParameters.put("android_id", item);
		// Overwrites any earlier useraction_star_bank entry in schemaMap.
		SchemaSdkJava.schemaMap.put("useraction_star_bank", eventParameters);
	}

	/**
	 * Registers 66 fields for pay_return, the widest payment schema here.
	 */
	private static void pay_return() {
		// 66 entries round up to 128 slots with a threshold of 96, so no resize happens.
		Map<String, Object> eventParameters = new HashMap<String, Object>(66);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("client_appid", item);
		eventParameters.put("payment_time", item);
		// language is kept beside lang as a separate key, because string keys match only when
		// identical.
		eventParameters.put("language", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("qpon", item);
		eventParameters.put("pay_amount_usd", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("pay_unit", item);
		eventParameters.put("clientdetail", item);
		eventParameters.put("keyword_level", item);
		// state and state_info, along with happy_coins, pay_date and gender, are the five keys
		// pay_return has that pay_success_5min lacks: 66 - 5 = 61.
		eventParameters.put("state", item);
		eventParameters.put("payment_date", item);
		eventParameters.put("create_time", item);
		eventParameters.put("happy_coins", item);
		eventParameters.put("coins", item);
		eventParameters.put("qpamt", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		eventParameters.put("goods_id", item);
		eventParameters.put("extend", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("user_id", item);
		eventParameters.put("dbid", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("order_id", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("channel_id", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("pay_date", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("flag", item);
		eventParameters.put("gender", item);
		eventParameters.put("locale", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("duration", item);
		eventParameters.put("browser", item);
		eventParameters.put("pay_type", item);
		eventParameters.put("lang", item);
		eventParameters.put("udid", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("pay_amount", item);
		eventParameters.put("supplier_currency", item);
		eventParameters.put("time_zone", item);
		eventParameters.put("goods_detail", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// The extractmap value here is the only one in this event whose type differs from the
		// shared descriptor.
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("state_info", item);
		eventParameters.put("ori_channel_id", item);
		eventParameters.put("imei", item);
		eventParameters.put("opposite_id", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		// Overwrites any earlier pay_return entry in schemaMap.
		SchemaSdkJava.schemaMap.put("pay_return", eventParameters);
	}

	/**
	 * Registers 61 fields for pay_success_5min: pay_return's 66 without state, happy_coins,
	 * pay_date, gender and state_info.
	 */
	private static void pay_success_5min() {
		// 61 rounds up to 128 slots with a threshold of 96, so all entries fit without a resize.
		Map<String, Object> eventParameters = new HashMap<String, Object>(61);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("client_appid", item);
		eventParameters.put("payment_time", item);
		eventParameters.put("language", item);
		eventParameters.put("qpon", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("pay_amount_usd", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("clientdetail", item);
		eventParameters.put("pay_unit", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("payment_date", item);
		eventParameters.put("create_time", item);
		eventParameters.put("coins", item);
		eventParameters.put("qpamt", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("goods_id", item);
		eventParameters.put("equipment", item);
		eventParameters.put("extend", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("user_id", item);
		eventParameters.put("dbid", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("channel_id", item);
		eventParameters.put("order_id", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("flag", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("locale", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("duration", item);
		eventParameters.put("browser", item);
		eventParameters.put("pay_type", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("clientversion", item);
		// client_time and clientversion come in the reverse of pay_return's order, which changes
		// nothing because HashMap ignores put order.
		eventParameters.put("client_time", item);
		eventParameters.put("pay_amount", item);
		eventParameters.put("supplier_currency", item);
		eventParameters.put("time_zone", item);
		eventParameters.put("goods_detail", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// Gives this event its own extractmap descriptor; editing it leaves pay_return's
		// extractmap descriptor untouched.
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("ori_channel_id", item);
		eventParameters.put("imei", item);
		eventParameters.put("opposite_id", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		// Overwrites any earlier pay_success_5min entry in schemaMap.
		SchemaSdkJava.schemaMap.put("pay_success_5min", eventParameters);
	}

	/**
	 * Registers 79 fields for useraction_payment, the largest schema here.
	 */
	private static void useraction_payment() {
		// 79 rounds up to 128 slots with a threshold of 96, so the table is not resized.
		Map<String, Object> eventParameters = new HashMap<String, Object>(79);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("msg", item);
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		// type is an ordinary field name in this event's map; it does not clash with the type key
		// inside item1, which lives in a different map.
		eventParameters.put("type", item);
		eventParameters.put("minor_version", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("trade_id", item);
		eventParameters.put("province", item);
		eventParameters.put("role_id", item);
		eventParameters.put("price", item);
		eventParameters.put("aaid", item);
		eventParameters.put("current_stage", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("meta_level_id", item);
		eventParameters.put("ip", item);
		eventParameters.put("sign_choose_type", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		eventParameters.put("goods_id", item);
		eventParameters.put("version", item);
		eventParameters.put("seed_value", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		// type_list1, type_list2 and the later type_list_cat1, type_list_cat2 and type_list_repay
		// are each separate keys with the shared descriptor.
		eventParameters.put("type_list1", item);
		eventParameters.put("type_list2", item);
		eventParameters.put("goods_num", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("error_code", item);
		eventParameters.put("network_state", item);
		eventParameters.put("pay_id", item);
		eventParameters.put("order_id", item);
		eventParameters.put("t1", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("sub_category", item);
		// new_goods_id and goods_id are both registered, as distinct keys.
		eventParameters.put("new_goods_id", item);
		eventParameters.put("ogid", item);
		eventParameters.put("type_status", item);
		eventParameters.put("mac", item);
		eventParameters.put("platform", item);
		eventParameters.put("result", item);
		eventParameters.put("type_choose", item);
		eventParameters.put("times", item);
		eventParameters.put("utc_diff", item);
		eventParameters.put("browser", item);
		eventParameters.put("keyword_operator", item);
		eventParameters.put("pay_type", item);
		eventParameters.put("lang", item);
		eventParameters.put("udid", item);
		eventParameters.put("oaid", item);
		eventParameters.put("authentication", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("type_default", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("star", item);
		eventParameters.put("time_zone", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// extractmap is the only key here whose value is not the shared descriptor.
		eventParameters.put("extractmap", item1);
		eventParameters.put("playid", item);
		eventParameters.put("carrier", item);
		eventParameters.put("event_id", item);
		eventParameters.put("type_list_cat1", item);
		eventParameters.put("algorithm_tag", item);
		eventParameters.put("ai_flag", item);
		eventParameters.put("type_list_repay", item);
		eventParameters.put("imei", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("type_list_cat2", item);
		eventParameters.put("goods_type", item);
		eventParameters.put("category", item);
		eventParameters.put("android_id", item);
		// channelid and channel_id differ only by the underscore, and this event registers only
		// channelid; a record sending channel_id would not match it.
		eventParameters.put("channelid", item);
		// pay_id_src is a separate key from pay_id, which is registered earlier.
		eventParameters.put("pay_id_src", item);
		// Overwrites any earlier useraction_payment entry in schemaMap.
		SchemaSdkJava.schemaMap.put("useraction_payment", eventParameters);
	}

	/**
	 * Registers 35 fields for device_new, the smallest schema: mostly device, network and session
	 * keys.
	 */
	private static void device_new() {
		// 35 rounds up to 64 slots with a threshold of 48, so no resize is needed.
		Map<String, Object> eventParameters = new HashMap<String, Object>(35);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("dcsession_id", item);
		eventParameters.put("server_time", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("mac", item);
		eventParameters.put("platform", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("browser", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		// uid_type appears in no other event built here.
		eventParameters.put("uid_type", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		eventParameters.put("time_zone", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// Even this small event gets its own extractmap descriptor with the same three settings.
		eventParameters.put("extractmap", item1);
		eventParameters.put("vaid", item);
		eventParameters.put("carrier", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("imei", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		eventParameters.put("keyword_server", item);
		// Overwrites any earlier device_new entry in schemaMap.
		SchemaSdkJava.schemaMap.put("device_new", eventParameters);
	}

	/**
	 * Registers 53 fields for lvl_firstwin_before, adding stage and reward keys to the common set.
	 */
	private static void lvl_firstwin_before() {
		// 53 rounds up to 64 slots with a threshold of 48, so the 49th put doubles the table to
		// 128 once.
		Map<String, Object> eventParameters = new HashMap<String, Object>(53);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("sub_platform", item);
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("high_stage", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("current_stage", item);
		eventParameters.put("meta_level_id", item);
		// rewardbox1 to rewardbox3 are three independent keys, each holding the shared descriptor.
		eventParameters.put("rewardbox1", item);
		eventParameters.put("rewardbox2", item);
		eventParameters.put("rewardbox3", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		eventParameters.put("seed_value", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("result", item);
		eventParameters.put("use_item", item);
		eventParameters.put("stage_time", item);
		eventParameters.put("utc_diff", item);
		eventParameters.put("browser", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("stage_first", item);
		eventParameters.put("star", item);
		eventParameters.put("store", item);
		eventParameters.put("time_zone", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// Each call builds a new item1 object, so two events never share an extractmap descriptor.
		eventParameters.put("extractmap", item1);
		eventParameters.put("carrier", item);
		eventParameters.put("event_id", item);
		eventParameters.put("algorithm_tag", item);
		eventParameters.put("ai_flag", item);
		eventParameters.put("imei", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		eventParameters.put("stage_mode", item);
		// Overwrites any earlier lvl_firstwin_before entry in schemaMap.
		SchemaSdkJava.schemaMap.put("lvl_firstwin_before", eventParameters);
	}

	/**
	 * Registers 41 fields for user_zombie, including last_login_date and hidestar beside the
	 * common keys.
	 */
	private static void user_zombie() {
		// 41 rounds up to 64 slots with a threshold of 48, so all entries fit without a resize.
		Map<String, Object> eventParameters = new HashMap<String, Object>(41);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("dcsession_id", item);
		eventParameters.put("server_time", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("sub_category", item);
		eventParameters.put("hidestar", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("browser", item);
		eventParameters.put("pay_type", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("udid", item);
		eventParameters.put("lang", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("star", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		// last_login_date is distinct from last_login_time in user_active; each event keeps its
		// own key set.
		eventParameters.put("last_login_date", item);
		eventParameters.put("time_zone", item);
		eventParameters.put("version", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// Uses the same three settings as the other events; only the object is new.
		eventParameters.put("extractmap", item1);
		eventParameters.put("vaid", item);
		eventParameters.put("carrier", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("imei", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("category", item);
		eventParameters.put("android_id", item);
		eventParameters.put("keyword_server", item);
		// Overwrites any earlier user_zombie entry in schemaMap.
		SchemaSdkJava.schemaMap.put("user_zombie", eventParameters);
	}

	/**
	 * Registers 52 fields for user_logout, adding stage_* keys and app_name to the common set.
	 */
	private static void user_logout() {
		// 52 rounds up to 64 slots with a threshold of 48, so the table doubles once while
		// filling.
		Map<String, Object> eventParameters = new HashMap<String, Object>(52);
		Map<String, Object> item = SchemaSdkJava.COLCHECK_STRINGFALSE_CMFALSE;
		eventParameters.put("server_time", item);
		eventParameters.put("keyword_partition", item);
		eventParameters.put("clientpixel", item);
		eventParameters.put("networktype", item);
		eventParameters.put("clientsize", item);
		eventParameters.put("role_id", item);
		eventParameters.put("aaid", item);
		eventParameters.put("current_stage", item);
		eventParameters.put("keyword_level", item);
		eventParameters.put("meta_level_id", item);
		// results is a separate key from result, which other events use; this event registers only
		// results.
		eventParameters.put("results", item);
		eventParameters.put("ip", item);
		eventParameters.put("idfa", item);
		eventParameters.put("equipment", item);
		eventParameters.put("seed_value", item);
		eventParameters.put("vaid", item);
		eventParameters.put("google_aid", item);
		eventParameters.put("user_id", item);
		eventParameters.put("wifi_mac", item);
		eventParameters.put("keyword_server", item);
		eventParameters.put("dcsession_id", item);
		eventParameters.put("clienttype", item);
		eventParameters.put("gid", item);
		eventParameters.put("keyword_location", item);
		eventParameters.put("platform", item);
		eventParameters.put("mac", item);
		eventParameters.put("use_item", item);
		eventParameters.put("stage_time", item);
		eventParameters.put("utc_diff", item);
		eventParameters.put("browser", item);
		eventParameters.put("stage_objective", item);
		eventParameters.put("lang", item);
		eventParameters.put("udid", item);
		eventParameters.put("oaid", item);
		eventParameters.put("gameversion", item);
		eventParameters.put("client_time", item);
		eventParameters.put("clientversion", item);
		eventParameters.put("stage_first", item);
		eventParameters.put("star", item);
		eventParameters.put("stage_rabbit", item);
		eventParameters.put("time_zone", item);
		eventParameters.put("stage_finish", item);
		Map<String, Object> item1 = new HashMap<String, Object>(3);
		item1.put("type", "map");
		item1.put("mandatory", "false");
		item1.put("clientmandatory", "false");
		// extractmap is the only field in this event with its own descriptor.
		eventParameters.put("extractmap", item1);
		eventParameters.put("app_name", item);
		eventParameters.put("carrier", item);
		eventParameters.put("event_id", item);
		eventParameters.put("algorithm_tag", item);
		eventParameters.put("ai_flag", item);
		eventParameters.put("imei", item);
		eventParameters.put("seq_id", item);
		eventParameters.put("android_id", item);
		eventParameters.put("stage_mode", item);
		// Overwrites any earlier user_logout entry in schemaMap. Like every builder, it needs
		// schemaMap set beforehand.
		SchemaSdkJava.schemaMap.put("user_logout", eventParameters);
	}
}
