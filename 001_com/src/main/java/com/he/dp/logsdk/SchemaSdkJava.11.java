/*
 * Builds a registry of nine event schemas. Each private static builder collects one event's field
 * names into a fresh map and registers it in the static schemaMap under the event's name. Almost
 * every field maps to the single shared descriptor COLCHECK_STRINGFALSE_CMFALSE. The extractmap
 * field instead gets its own small map whose type is "map" and whose two mandatory flags are the
 * string "false". Builders share only schemaMap and that constant, and none reads what another
 * wrote, so they can run in any order once schemaMap refers to a map.
 */
package com.he.dp.logsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Private static methods that each build one event schema as a map of field
 * names and store it in the shared schema map.
 */
public class SchemaSdkJava {
	/**
	 * Descriptor stored as the value of nearly every field in every schema below. Each put stores
	 * this same reference, so the fields hold one shared object rather than copies, and a change
	 * to its contents would appear in every field of all nine schemas at once. Because it is
	 * final, the reference stays fixed after class initialization.
	 */
	private static final Map COLCHECK_STRINGFALSE_CMFALSE;
	/**
	 * Registry from event name to that event's field map, filled by the builders below with one
	 * put each. It is not final and no builder assigns it, so it must already refer to a map
	 * before any builder runs, or the closing put throws NullPointerException. It is a raw Map, so
	 * a lookup returns Object and the caller must cast to Map to read the fields. Running a
	 * builder a second time replaces its earlier entry with a freshly built map.
	 */
	private static Map schemaMap;

	/**
	 * Builds the ad_monetization_show schema with 50 entries. Forty-nine fields share the common
	 * descriptor and extractmap gets its own. Alongside the device and client keys that recur
	 * across all schemas, it adds ad, reward, scene, feature and error_code fields.
	 */
	private static void ad_monetization_show() {
		// Capacity 50 equals the number of entries put below: 42 before extractmap, extractmap
		// itself, then 7 after (42 + 1 + 7 = 50). If fields are added or removed, this number
		// stops matching the count; the map still grows by itself, so the number only affects
		// initial sizing.
		Map valueMap = new HashMap(50);

		// server_time, client_time, keyword_partition and ip appear in all nine schemas of this
		// class, each with the same shared descriptor. Changing how one of these common fields is
		// described means editing every builder, because each one lists its fields independently.
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ad_type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("reward_name", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ad_result", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("main_scene", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ad_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_scene", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("reward_num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("error_code", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("reward_type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_feature", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ad_source", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("get_reward", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		// extractmap is the only field whose value is not the shared constant. It gets a new
		// three-entry map built inside this method, so editing it here leaves the extractmap
		// descriptors of the other schemas unchanged. The capacity of 3 matches its three entries.
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		// Both flags are the String "false", not Boolean.FALSE, and every builder sets them this
		// way. Anything reading them must compare strings, and no schema here marks extractmap as
		// required either way.
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("main_feature", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ad_session_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		// Registered only after every field is in place. The key equals the method name, and a
		// repeated call overwrites the previous map stored under this key.
		schemaMap.put("ad_monetization_show", valueMap);
	}

	/**
	 * Builds data_9, the widest schema, with 111 entries. Besides the common device and client
	 * fields, it carries many numbered item keys, star and stage counters, login and friend
	 * counts, coin balances and certification fields.
	 */
	private static void data_9() {
		// Capacity 111 equals 101 shared-descriptor puts before extractmap, plus extractmap, plus
		// 9 puts after (101 + 1 + 9 = 111).
		Map valueMap = new HashMap(111);

		// Keys with the itme_id_ prefix and keys with the item_id_ prefix are different strings,
		// so each is its own field. A lookup must use the exact spelling listed here: for example,
		// itme_id_10079 is present in this schema while item_id_10079 is not.
		valueMap.put("itme_id_10079", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10078", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10011", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10071", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("tree_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10012", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10015", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("login_num_30", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10007", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("game_coin", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("hide_stage_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10020", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10064", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10019", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10018", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("totalstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("login_num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("topstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vip_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10070", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10093", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10092", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("itme_id_10091", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("level_speed", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("tophidestar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10002", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10001", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10004", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10003", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10006", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10005", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("happy_coin", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("friendship", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("starv2", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("friend_active_num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("open_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10059", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10058", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("total_num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("login_days", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("image", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10060", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10062", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10061", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10063", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id_10069", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("f_topstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("coin", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		// g_id and gid are two separate keys in this schema, because HashMap keys match only on
		// the exact string. A value filed under one is not found under the other.
		valueMap.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sns_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("session", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("certification_condition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("certification_age", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("fourstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		// The extractmap put falls in the middle of the field list, but its position has no
		// effect. HashMap keeps no insertion order, so iteration over the finished schema follows
		// hashing, not the order written here.
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("f_totalstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("user_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		// The stored map has 111 entries, and only the extractmap value differs in kind from the
		// rest.
		schemaMap.put("data_9", valueMap);
	}

	/**
	 * Builds useraction_leveldifficultyadjust with 60 entries. Along with the common fields, it
	 * carries fourteen numbered fields t1 through t14, plus seed_value, star, meta_level_id,
	 * network_state, algorithm_tag and ai_flag.
	 */
	private static void useraction_leveldifficultyadjust() {
		// Capacity 60 equals 51 puts before extractmap, plus extractmap, plus 8 after (51 + 1 + 8
		// = 60).
		Map valueMap = new HashMap(60);

		valueMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		// The t fields are put out of numeric order (t10, t12, t11, t14, t13, then t1 through t9).
		// The full set from t1 to t14 is still present, and order does not matter because the
		// HashMap neither keeps nor relies on insertion order.
		valueMap.put("t10", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t12", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t11", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t14", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t13", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t2", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t3", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t4", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t5", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t6", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t7", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t8", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t9", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ogid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		// Stored under the full event name, so a lookup must use exactly this string; nothing here
		// maps a shorter alias to it.
		schemaMap.put("useraction_leveldifficultyadjust", valueMap);
	}

	/**
	 * Builds front_pay_order with 63 entries. Alongside the common fields, it holds order, goods
	 * and channel identifiers, amounts in pay_amount and pay_amount_usd, pay_unit,
	 * supplier_currency, qpon, qpamt and several timestamps.
	 */
	private static void front_pay_order() {
		// Capacity 63 equals 55 puts before extractmap, plus extractmap, plus 7 after (55 + 1 + 7
		// = 63).
		Map valueMap = new HashMap(63);

		valueMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
		// language, lang and locale are three distinct keys in this schema. A value put under one
		// is not reachable through the others.
		valueMap.put("language", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		// state and state_info are separate fields, and so are payment_time, payment_date and
		// create_time. Each key keeps its own descriptor entry.
		valueMap.put("state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("locale", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("duration", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
		// ori_channel_id is stored apart from channel_id. The two keys differ, so both remain in
		// the finished map.
		valueMap.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		// Registers the payment schema under its own key, leaving every other schema's entry
		// untouched.
		schemaMap.put("front_pay_order", valueMap);
	}

	/**
	 * Builds ad_cpslog with 39 entries. On top of the common fields, it adds request-level keys
	 * client_ip, user_agent, ua_base64 and http_status, plus channel_id.
	 */
	private static void ad_cpslog() {
		// Capacity 39 equals 27 puts before extractmap, plus extractmap, plus 11 after (27 + 1 +
		// 11 = 39).
		Map valueMap = new HashMap(39);

		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		// client_ip is a separate key from the ip field that every schema carries, so this schema
		// has room for both values.
		valueMap.put("client_ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("user_agent", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ua_base64", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("http_status", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		// Stored under ad_cpslog. A second call builds a new map and replaces this one rather than
		// merging into it.
		schemaMap.put("ad_cpslog", valueMap);
	}

	/**
	 * Builds useraction_totalstar with 46 entries. It carries star, hidestar and newstar, both gid
	 * and g_id, both seq and seq_id, a single numbered field t1, and a field literally named type.
	 */
	private static void useraction_totalstar() {
		// Capacity 46 equals 32 puts before extractmap, plus extractmap, plus 13 after (32 + 1 +
		// 13 = 46).
		Map valueMap = new HashMap(46);

		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		// This event field is literally named type. It sits in the event's field map, so it does
		// not clash with the "type" key inside the extractmap descriptor, which is a different
		// map.
		valueMap.put("type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		// seq and seq_id are separate keys, both present in this schema.
		valueMap.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("newstar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		// Stored under useraction_totalstar, independent of the other star-related keys kept in
		// data_9.
		schemaMap.put("useraction_totalstar", valueMap);
	}

	/**
	 * Builds currency_consume with 70 entries. Alongside the common fields, it holds cost-related
	 * keys (cost, allcost, revenue_cost, rmb, currency, coin1, coin2) and item, goods, activity,
	 * play and stage fields.
	 */
	private static void currency_consume() {
		// Capacity 70 equals 57 puts before extractmap, plus extractmap, plus 12 after (57 + 1 +
		// 12 = 70).
		Map valueMap = new HashMap(70);

		valueMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("rmb", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("num", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("source", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("stage_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("activity_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("goods_name", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("network_state", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("allcost", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("feature", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("currency", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_id", COLCHECK_STRINGFALSE_CMFALSE);
		// coin2 is put before coin1, which has no effect on the finished map. Both keys end up
		// present whatever order the puts run in.
		valueMap.put("coin2", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("coin1", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("playinfo", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("item_name", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		// playid and playinfo are separate keys, as are item_id, item_name and item_type, and
		// goods_id, goods_name and goods_type.
		valueMap.put("playid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("goods_type", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("revenue_cost", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
		// Stored under currency_consume, overwriting any previous entry with that key.
		schemaMap.put("currency_consume", valueMap);
	}

	/**
	 * Builds user_load with 47 entries. It adds install and identity keys such as caid, caid_last,
	 * caid_version, idfv, install_key, viral_id, app_name, step and keyword_interval to the common
	 * set.
	 */
	private static void user_load() {
		// Capacity 47 equals 33 puts before extractmap, plus extractmap, plus 13 after (33 + 1 +
		// 13 = 47).
		Map valueMap = new HashMap(47);

		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("caid_last", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("caid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfv", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_interval", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("is_new", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("caid_version", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("app_name", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("step", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		// Stored under user_load. Like every builder here, it writes only this one key of
		// schemaMap.
		schemaMap.put("user_load", valueMap);
	}

	/**
	 * Builds ad_impressions_inpush with 41 entries, adding user_id, channel_id, status, star,
	 * category and t1 on top of the common fields.
	 */
	private static void ad_impressions_inpush() {
		// Capacity 41 equals 27 puts before extractmap, plus extractmap, plus 13 after (27 + 1 +
		// 13 = 41).
		Map valueMap = new HashMap(41);

		valueMap.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("star", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
		Map extractMap_extractmap = new HashMap(3);
		extractMap_extractmap.put("type", "map");
		extractMap_extractmap.put("mandatory", "false");
		extractMap_extractmap.put("clientmandatory", "false");
		valueMap.put("extractmap", extractMap_extractmap);
		valueMap.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("category", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("t1", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
		valueMap.put("status", COLCHECK_STRINGFALSE_CMFALSE);
		// This is the last builder in the class. It writes only its own key, so its place among
		// the builders imposes no order on when the nine are called.
		schemaMap.put("ad_impressions_inpush", valueMap);
	}

}
