/*
 * Keeps a static registry of log-event schemas, plus helpers that check a column value against a
 * type name and a numeric range. Each builder method fills a new map from column name to rule
 * object, gives the "extractmap" column its own rule map, and stores the result in schemaMap under
 * the event name. schemaMap must therefore exist before any builder runs. checkColType turns a
 * lowercase type name into a DataType through extractType and then tests the value, handing date
 * checks to isValidDate and the shared format. checkColRange parses a "low-high" string and tests
 * the value against it, including both ends.
 */
package com.he.dp.logsdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so a schema registered by any builder is visible to all callers through
 * schemaMap, and no instance state exists.
 */
public class SchemaSdkJava {
  /**
   * The single date parser behind every isValidDate call; its pattern alone decides which strings
   * count as a valid datetime value.
   */
  private static final SimpleDateFormat format;
  /**
   * One rule object is reused as the value for almost every column of every event. All those
   * columns hold the same instance, so a change to it would reach all of them at once; only
   * extractmap gets a rule map of its own.
   */
  private static final Map COLCHECK_STRINGFALSE_CMFALSE;
  /**
   * Maps an event name to its column map, with raw types, so values come back as Object and need a
   * cast. The builders' final put needs this to be non-null, or it throws NullPointerException.
   */
  private static Map schemaMap;


  /**
   * Registers offline_notification_ai_rec with 42 shared-rule columns plus extractmap, 43 entries
   * in all, which equals the capacity argument. HashMap rounds 43 up to a 64-slot table whose
   * resize threshold is 48 at the default load factor, so filling it never rehashes.
   */
  private static void offline_notification_ai_rec() {
    HashMap map  = new HashMap(43);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("algorithm_info", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("notification_title_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("desire_algo", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("notification_body_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("algo_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    // A new map is made for each event, so editing one event's extractmap rule leaves the others
    // untouched. Its values are the strings "map" and "false", not Boolean objects.
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("test_log", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    // put replaces any earlier entry for the same event name, so running a builder twice swaps in
    // a fresh map instead of merging columns.
    schemaMap.put("offline_notification_ai_rec", map);
  }

  /**
   * Registers ai_aoe_rec with 39 entries. Keys are matched exactly, so the sdkversion column here
   * and the sdk_version column in offline_notification_ai_rec are different columns, and neither
   * name satisfies the other.
   */
  private static void ai_aoe_rec() {
    HashMap map  = new HashMap(39);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("userfeatures", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aoe_rec_info", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sdkversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("majorversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("minorversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("ai_aoe_rec", map);
  }

  /**
   * Registers lvl_first with 52 shared-rule columns plus extractmap, 53 entries. Capacity 53
   * becomes a 64-slot table with a threshold of 48, so the 49th put grows it to 128 slots. The
   * count only affects sizing, never which columns exist.
   */
  private static void lvl_first() {
    HashMap map  = new HashMap(53);
    map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("rewardbox1", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("rewardbox2", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("rewardbox3", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("result", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("use_item", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("stage_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("stage_first", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("store", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("stage_mode", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("lvl_first", map);
  }

  /**
   * Registers game_install with 42 entries. The order of the puts has no effect, because HashMap
   * keeps no insertion order and iterating these columns yields hash order.
   */
  private static void game_install() {
    HashMap map  = new HashMap(42);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("simulator", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("src", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("serial_number", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("store", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("install_key", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("game_install", map);
  }

  /**
   * Registers data_1001 with 46 entries. gid and g_id are separate keys, each bound to the shared
   * rule.
   */
  private static void data_1001() {
    HashMap map  = new HashMap(46);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("num", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("starttime", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("itemid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("s_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pvplv", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("rank", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("lang", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("udid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("oaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("cost", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("star", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("category", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("data_1001", map);
  }

  /**
   * Registers data_8030 with 35 entries: the columns common to these events, plus meta_level_id,
   * which lvl_first also carries.
   */
  private static void data_8030() {
    HashMap map  = new HashMap(35);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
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
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("browser", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE);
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
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("data_8030", map);
  }

  /**
   * Registers game_update with 34 entries, 33 shared-rule columns plus extractmap, the smallest
   * schema built here.
   */
  private static void game_update() {
    HashMap map  = new HashMap(34);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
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
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("game_update", map);
  }

  /**
   * Registers pay_success_revise_1d with 60 entries. lang, language and locale are three
   * independent keys, so a value under one does not count for the others.
   */
  private static void pay_success_revise_1d() {
    HashMap map  = new HashMap(60);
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
    map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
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
    map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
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
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);
    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("pay_success_revise_1d", map);
  }

  /**
   * Registers pay_return_1mon with 64 entries. These are the 60 of pay_success_revise_1d plus
   * state, pay_date, state_info and ori_channel_id, so an edit meant for both payment events must
   * be made in both builders.
   */
  private static void pay_return_1mon() {
    HashMap map  = new HashMap(64);

    map.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("server_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("language", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("networktype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("role_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("aaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("state", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("coins", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ip", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("idfa", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("equipment", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("extend", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("vaid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_date", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("gid", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("flag", COLCHECK_STRINGFALSE_CMFALSE);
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
    map.put("client_time", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);
    HashMap extractMapRule = new HashMap(3);
    extractMapRule.put("type", "map");
    extractMapRule.put("mandatory", "false");
    extractMapRule.put("clientmandatory", "false");
    map.put("extractmap", extractMapRule);

    map.put("carrier", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("state_info", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("imei", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE);
    map.put("android_id", COLCHECK_STRINGFALSE_CMFALSE);
    schemaMap.put("pay_return_1mon", map);
  }


  /**
   * Returns whether colValue fits the named type. An unknown type name returns false before the
   * value is read, while a null type name throws from extractType. The numeric cases rely on the
   * parser throwing: for "int", "42" passes, while "4.2" or "3000000000" raises
   * NumberFormatException and returns false.
   */
  private static boolean checkColType(String type, String colValue) {
    DataType dt = extractType(type);
    if (dt == null)
      return false;
    // The bare case labels are DataType constants. Double and Integer in the parse calls below
    // still resolve to the java.lang classes, because the enum's constants are not in scope there.
    switch (dt) {
      // Any value passes, including the empty string, since nothing is parsed.
      case String:
        return true;
      case Bool:
        // The match is exact and case-sensitive, so "True" or " true" skip this return. A null
        // colValue throws NullPointerException here.
        if (colValue.equals("true") || colValue.equals("false"))
          return true;
        // a value that is not a boolean falls through to the date check
      case DateTime:
        // Whether this passes depends entirely on the pattern held by format.
        if (isValidDate(colValue))
          return true;
        else
          return false;
      case Double:
        try {
          // parseDouble trims surrounding whitespace and accepts forms such as "1e3", "NaN" and
          // "Infinity", so all of these pass. Only NumberFormatException is caught, so a null
          // value throws NullPointerException out of the method.
          Double.parseDouble(colValue);
          return true;
        } catch (NumberFormatException nfe) {
          return false;
        }
      case Integer:
        try {
          // parseInt takes an optional sign and decimal digits within the int range: "-7" passes,
          // while " 7", "7.0" and "2147483648" return false.
          Integer.parseInt(colValue);
          return true;
        } catch (NumberFormatException nfe) {
          return false;
        }
    }
    // Every current DataType constant has a case that returns, so this line is not reached. It is
    // needed because the compiler does not treat a switch statement as exhaustive.
    return false;
  }

  /**
   * Returns whether colValue lies within an inclusive "low-high" range. Only the exact type "int"
   * uses int parsing; any other type, such as "double", parses the bounds and the value as
   * doubles. For example, "1-100" with "100" gives true and with "101" gives false, and "0.5-2.5"
   * with "2.5" gives true. Nothing is caught, so the caller should run checkColType first.
   */
  private static boolean checkColRange(String range, String colValue, String type) {
    // type is compared with equals, so a null type throws NullPointerException before the range is
    // read.
    boolean isInt = type.equals("int") ? true : false;
    // Splitting on every hyphen means the bounds must be non-negative and written without
    // exponents. "-5-5" yields "", "5" and "5", and the empty first part fails to parse. A range
    // with no hyphen leaves one element, so sliced[1] throws ArrayIndexOutOfBoundsException.
    String[] sliced = range.split("-");
    double lowDec = 0;
    double higDec = 0;
    int lowInt = 0;
    int higInt = 0;
    if (isInt) {
      // Both bounds are parsed before the value, so a malformed range throws NumberFormatException
      // even when colValue itself is fine.
      lowInt = Integer.parseInt(sliced[0]);
      higInt = Integer.parseInt(sliced[1]);
    } else {
      lowDec = Double.parseDouble(sliced[0]);
      higDec = Double.parseDouble(sliced[1]);
    }
    if (isInt) {
      // The value is parsed with the same rule as the bounds, so "7.0" against an int range throws
      // NumberFormatException instead of returning false.
      int colValInt = Integer.parseInt(colValue);
      // Both ends are inclusive: for "1-100", the values 1 and 100 pass and 0 fails.
      if (colValInt < lowInt || colValInt > higInt)
        return false;
    } else {
      double colValDec = Double.parseDouble(colValue);
      // Any comparison with NaN is false, so a value of "NaN" is not rejected by this test.
      if (colValDec < lowDec || colValDec > higDec)
          return false;
    }
    return true;
  }


  /**
   * Maps the lowercase names "string", "int", "bool", "double" and "datetime" to DataType.
   * Matching is case-sensitive, so "Int" returns null and checkColType then reports false. A null
   * type throws NullPointerException from the first equals.
   */
  private static DataType extractType(String type) {
   if (type.equals("string")) {
     return DataType.String;
   } else if (type.equals("int")) {
     return DataType.Integer;
   } else if (type.equals("bool")) {
     return DataType.Bool;
   } else if (type.equals("double")) {
     return DataType.Double;
   } else if (type.equals("datetime")) {
     return DataType.DateTime;
   } else {
     return null;
   }
  }


  /**
   * Package-private, unlike the other helpers, so other classes in com.he.dp.logsdk can call it.
   * It returns true when format accepts the string.
   */
  static boolean isValidDate(String dateToValidate) {
    boolean ret = true;
    try {
      // DateFormat.parse reads from the start of the string and does not have to use all of it, so
      // a matching prefix followed by extra text still counts as valid. Only ParseException is
      // caught; any other exception from parse propagates.
      format.parse(dateToValidate);
    } catch (ParseException e) {
      ret = false;
    }
    return ret;

  }

  private static String checkLogValue(String logName) {
    return null;
  }

  private static String checkLogValueExtractMap(String logName) {
    return null;
  }

  /**
   * A plain result holder with public mutable fields and only the default constructor, so a new
   * instance starts with success false and errorReason null until a caller sets them.
   */
  public static class PackageResponse {
    public boolean success;
    public String errorReason;
  }

  /**
   * One constant per type name recognised by extractType. Adding a constant also needs a branch
   * there and a case in checkColType, or the type is never produced, or checkColType falls through
   * to its final return false.
   */
  enum DataType {
    DateTime,
    Integer,
    Double,
    Bool,
    String,
  }


}
