/*
 * Translates legacy log field names and action-type codes into their current schema names, using
 * two static lookup tables that are filled once in the static initializer; it also holds shared
 * constants, a strict date formatter and four column-check templates. The initializer runs in a
 * fixed order: the attribute table, then the action-type table, each table's size counter, the
 * formatter, the check templates, and last a long series of per-event setup calls. getNewAttr and
 * getNewAcType do exact, case-sensitive lookups and fall back to their argument. getNewAcTypeSplit
 * joins two parts with an underscore and falls back to a wildcard entry. None of the lookup
 * methods write to the tables after initialization.
 */
package com.he.dp.logsdk;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

// Constant tables that map old attribute and action-type names to their new forms,
// and the lookup helpers that use those tables.
public class SchemaSdkJava {
	private static final String SCHEMA_CLENT_VERSION_KEY = "_schema_cver";
	private static final String SCHEMA_CLENT_VERSION_VALUE = "10";
    private static final String POINT_GID = "_user_id";
    private static final String POINT_APPID = "_uniq_key";
    private static final String POINT_TYPE = "_ac_type";
    public static final String EXTRACT_MAP = "extractmap";
    /**
     * Both forms list characters barred from values. In the String constants the escapes are
     * doubled, so \\n there is a backslash followed by n, not a newline. The arrays hold the
     * actual control characters.
     */
    public static final String ILLEGAL_CHARACTER = "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|";
    /**
     * This variant leaves out the double quote, comma, colon and braces, which the general lists
     * above include, so those characters pass inside the extractmap field.
     */
    public static final String ILLEGAL_CHARACTER_EXTRACT_MAP = "'\\n\\001\\f\\002\\003&?%#[]\\|";
    /**
     * Each entry is a single character, so a value can be tested entry by entry with
     * String.contains rather than as one pattern.
     */
    public static final String[] ILLEGAL_CHARACTER_ARR = { "\"", ",", "'", "\\", "\n", "\001", "\r", "\f", "\002", "\003", ":", "[", "]", "{", "}", "&", "?", "%", "#", "|" };
    public static final String[] ILLEGAL_CHARACTER_EXTRACT_MAP_ARR = { "'", "\\", "\n", "\001", "\r", "\f", "\002", "\003", "[", "]", "&", "?", "%", "#", "|" };
    /**
     * Keys of the column-check templates; the values stored under them are strings such as "true"
     * and "false", not booleans.
     */
    private static final String CHECK_MANDATORY = "mandatory";
    private static final String CHECK_CLIENT_MANDATORY = "clientmandatory";
    private static final String CHECK_TYPE = "type";
    private static final String CHECK_RANGE = "range";
    /**
     * The constructor argument is only an initial capacity hint; the map grows if more entries are
     * put.
     */
    private static final Map<String, String> ATTR_OLD_NEW_MAP = new HashMap(77);
    /**
     * Assigned a literal after the table is filled instead of being read from size(); the lookups
     * only test it against zero, treating zero as "no table" and returning input untouched.
     */
    private static int ATTR_OLD_NEW_MAP_SIZE = 0;
    private static final Map<String, String> ACTYPE_OLD_NEW_MAP = new HashMap(104);
    private static int ACTYPE_OLD_NEW_MAP_SIZE = 0;
    /**
     * Shared by the whole class and made strict in the static block below.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Raw Map types, so reads return Object and need casts.
     */
    private static final Map COLCHECK_STRINGTRUE_CMTRUE = new HashMap(3);
    private static final Map COLCHECK_STRINGTRUE_CMFALSE = new HashMap(3);
    private static final Map COLCHECK_STRINGFALSE_CMTRUE = new HashMap(3);
    private static final Map COLCHECK_STRINGFALSE_CMFALSE = new HashMap(3);
    /**
     * Non-final, unlike the other tables, so the reference itself can be replaced.
     */
    private static Map schemaMap = new HashMap(107);
	
	static {
		// Keys match exactly and case-sensitively, so case variants need their own entries, as
		// levelId and levelID both mapping to levelid. Several common short words gain a keyword_
		// prefix, e.g. data becomes keyword_data.
		ATTR_OLD_NEW_MAP.put("data", "keyword_data");
		ATTR_OLD_NEW_MAP.put("orderId", "orderid");
		ATTR_OLD_NEW_MAP.put("use", "keyword_use");
		ATTR_OLD_NEW_MAP.put("stepTargetProgress", "steptargetprogress");
		ATTR_OLD_NEW_MAP.put("clientVersion", "clientversion");
		ATTR_OLD_NEW_MAP.put("majorVersion", "majorversion");
		ATTR_OLD_NEW_MAP.put("operator", "keyword_operator");
		ATTR_OLD_NEW_MAP.put("textId", "textid");
		ATTR_OLD_NEW_MAP.put("useItem", "useitem");
		ATTR_OLD_NEW_MAP.put("clientIP", "clientip");
		ATTR_OLD_NEW_MAP.put("levelId", "levelid");
		ATTR_OLD_NEW_MAP.put("iosProductId", "iosproductid");
		ATTR_OLD_NEW_MAP.put("from", "star_bank_from");
		ATTR_OLD_NEW_MAP.put("eventId", "eventid");
		ATTR_OLD_NEW_MAP.put("useProp", "useprop");
		ATTR_OLD_NEW_MAP.put("addTarget", "addtarget");
		ATTR_OLD_NEW_MAP.put("totalTarget", "totaltarget");
		ATTR_OLD_NEW_MAP.put("level", "keyword_level");
		ATTR_OLD_NEW_MAP.put("originStar", "origin_star");
		ATTR_OLD_NEW_MAP.put("provinceId", "provinceid");
		// The all-digit key 360 gets an app_ prefix, giving app_360, a name that begins with a
		// letter.
		ATTR_OLD_NEW_MAP.put("360", "app_360");
		ATTR_OLD_NEW_MAP.put("isWin", "iswin");
		ATTR_OLD_NEW_MAP.put("helpedUid", "helpeduid");
		ATTR_OLD_NEW_MAP.put("itemId", "itemid");
		ATTR_OLD_NEW_MAP.put("phoneNumber", "phonenumber");
		ATTR_OLD_NEW_MAP.put("groupTag", "grouptag");
		ATTR_OLD_NEW_MAP.put("errCode", "errcode");
		ATTR_OLD_NEW_MAP.put("levelID", "levelid");
		ATTR_OLD_NEW_MAP.put("strategyReason", "strategy_reason");
		ATTR_OLD_NEW_MAP.put("sdkVersion", "sdkversion");
		ATTR_OLD_NEW_MAP.put("interval", "keyword_interval");
		ATTR_OLD_NEW_MAP.put("ranSeeds", "ranseeds");
		ATTR_OLD_NEW_MAP.put("clickType", "clicktype");
		ATTR_OLD_NEW_MAP.put("currLevel", "currlevel");
		ATTR_OLD_NEW_MAP.put("server", "keyword_server");
		ATTR_OLD_NEW_MAP.put("goodsID_obtained", "goodsid_obtained");
		ATTR_OLD_NEW_MAP.put("item_Id", "item_id");
		ATTR_OLD_NEW_MAP.put("openId", "openid");
		ATTR_OLD_NEW_MAP.put("goodsId", "goodsid");
		ATTR_OLD_NEW_MAP.put("finalSocre", "finalsocre");
		ATTR_OLD_NEW_MAP.put("clientDetail", "clientdetail");
		ATTR_OLD_NEW_MAP.put("userFeatures", "userfeatures");
		ATTR_OLD_NEW_MAP.put("rewardBox1", "rewardbox1");
		ATTR_OLD_NEW_MAP.put("itemNum", "itemnum");
		ATTR_OLD_NEW_MAP.put("uID", "uid");
		ATTR_OLD_NEW_MAP.put("playId", "playid");
		ATTR_OLD_NEW_MAP.put("rewardBox3", "rewardbox3");
		ATTR_OLD_NEW_MAP.put("partition", "keyword_partition");
		ATTR_OLD_NEW_MAP.put("rewardBox2", "rewardbox2");
		ATTR_OLD_NEW_MAP.put("file", "keyword_file");
		ATTR_OLD_NEW_MAP.put("afterState", "afterstate");
		ATTR_OLD_NEW_MAP.put("treeLevel", "treelevel");
		ATTR_OLD_NEW_MAP.put("startTime", "starttime");
		ATTR_OLD_NEW_MAP.put("T1", "t1");
		ATTR_OLD_NEW_MAP.put("itemID_currency_consumed", "itemid_currency_consumed");
		ATTR_OLD_NEW_MAP.put("channelId", "channelid");
		ATTR_OLD_NEW_MAP.put("originScore", "origin_score");
		ATTR_OLD_NEW_MAP.put("finalScore", "finalscore");
		ATTR_OLD_NEW_MAP.put("newStar", "newstar");
		ATTR_OLD_NEW_MAP.put("IMEI", "imei");
		ATTR_OLD_NEW_MAP.put("deviceMemory", "devicememory");
		ATTR_OLD_NEW_MAP.put("addTarget2", "addtarget2");
		ATTR_OLD_NEW_MAP.put("playID", "playid");
		ATTR_OLD_NEW_MAP.put("friend_Id", "friend_id");
		ATTR_OLD_NEW_MAP.put("realCostMove", "realcostmove");
		ATTR_OLD_NEW_MAP.put("playInfo", "playinfo");
		ATTR_OLD_NEW_MAP.put("totalNum", "totalnum");
		// appid gains a client_ prefix; time further down does the same, becoming client_time.
		ATTR_OLD_NEW_MAP.put("appid", "client_appid");
		ATTR_OLD_NEW_MAP.put("hideStar", "hidestar");
		ATTR_OLD_NEW_MAP.put("gameVersion", "gameversion");
		ATTR_OLD_NEW_MAP.put("strategyID", "strategy_id");
		ATTR_OLD_NEW_MAP.put("location", "keyword_location");
		ATTR_OLD_NEW_MAP.put("to", "star_bank_to");
		ATTR_OLD_NEW_MAP.put("time", "client_time");
		ATTR_OLD_NEW_MAP.put("isAndroid", "isandroid");
		ATTR_OLD_NEW_MAP.put("minorVersion", "minorversion");
		ATTR_OLD_NEW_MAP.put("isIOS", "isios");
		// Must stay nonzero for getNewAttr to consult the table at all.
		ATTR_OLD_NEW_MAP_SIZE = 77;
		

		// Keys are either numeric codes or composite 101_<category> keys; the composite ones are
		// exactly what getNewAcTypeSplit builds by joining its two arguments with an underscore.
		ACTYPE_OLD_NEW_MAP.put("907", "data_907");
		ACTYPE_OLD_NEW_MAP.put("88", "msg_arrival");
		ACTYPE_OLD_NEW_MAP.put("4051", "pay_success_revise_1d");
		ACTYPE_OLD_NEW_MAP.put("908", "data_908");
		ACTYPE_OLD_NEW_MAP.put("89", "msg_activate");
		ACTYPE_OLD_NEW_MAP.put("909", "data_909");
		ACTYPE_OLD_NEW_MAP.put("4054", "pay_order_revise_10d");
		ACTYPE_OLD_NEW_MAP.put("4055", "pay_success_revise_10d");
		ACTYPE_OLD_NEW_MAP.put("101_skipLevel", "useraction_skiplevel");
		ACTYPE_OLD_NEW_MAP.put("101_register2021", "user_certification");
		ACTYPE_OLD_NEW_MAP.put("4050", "pay_order_revise_1d");
		ACTYPE_OLD_NEW_MAP.put("101_LevelDifficultyAdjust", "useraction_leveldifficultyadjust");
		ACTYPE_OLD_NEW_MAP.put("199", "data_199");
		ACTYPE_OLD_NEW_MAP.put("8090", "data_8090");
		ACTYPE_OLD_NEW_MAP.put("101_add_steps", "useraction_addsteps_show_purchase");
		ACTYPE_OLD_NEW_MAP.put("10", "ad_overseas");
		ACTYPE_OLD_NEW_MAP.put("98", "lvl_first");
		ACTYPE_OLD_NEW_MAP.put("11", "game_install");
		ACTYPE_OLD_NEW_MAP.put("99", "lvl_firstwin_before");
		ACTYPE_OLD_NEW_MAP.put("12", "game_update");
		ACTYPE_OLD_NEW_MAP.put("13", "ad_click");
		ACTYPE_OLD_NEW_MAP.put("14", "ad_impressions_usual");
		ACTYPE_OLD_NEW_MAP.put("15", "user_guid");
		ACTYPE_OLD_NEW_MAP.put("16", "game_start");
		ACTYPE_OLD_NEW_MAP.put("1", "user_new");
		ACTYPE_OLD_NEW_MAP.put("2", "user_active");
		ACTYPE_OLD_NEW_MAP.put("3", "user_guid_comp");
		ACTYPE_OLD_NEW_MAP.put("4", "lvl_up");
		ACTYPE_OLD_NEW_MAP.put("5", "user_load");
		ACTYPE_OLD_NEW_MAP.put("401", "user_old");
		ACTYPE_OLD_NEW_MAP.put("6", "ad_user_new");
		ACTYPE_OLD_NEW_MAP.put("7", "ad_user_active");
		ACTYPE_OLD_NEW_MAP.put("101_add_friend", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("8", "role_new");
		ACTYPE_OLD_NEW_MAP.put("9", "data_9");
		ACTYPE_OLD_NEW_MAP.put("406", "visitor_del");
		ACTYPE_OLD_NEW_MAP.put("101_props", "useraction_props");
		ACTYPE_OLD_NEW_MAP.put("8030", "data_8030");
		ACTYPE_OLD_NEW_MAP.put("101_addsteps_apply", "useraction_addsteps_apply");
		ACTYPE_OLD_NEW_MAP.put("101_ui", "useraction_ui");
		// 101_ui, 101_UI and 101_Ui are three distinct keys because lookup is case-sensitive, and
		// all resolve to useraction_ui. Likewise 101_friend, 101_add_friend and 101_freegift all
		// give useraction_friend.
		ACTYPE_OLD_NEW_MAP.put("101_UI", "useraction_ui");
		ACTYPE_OLD_NEW_MAP.put("101_package_apply", "useraction_package_apply");
		ACTYPE_OLD_NEW_MAP.put("101_Login", "useraction_login");
		ACTYPE_OLD_NEW_MAP.put("1010", "data_1010");
		ACTYPE_OLD_NEW_MAP.put("101_newUpdate", "useraction_newupdate");
		ACTYPE_OLD_NEW_MAP.put("1002", "ad_impressions_inpush");
		ACTYPE_OLD_NEW_MAP.put("1001", "data_1001");
		ACTYPE_OLD_NEW_MAP.put("101_friend", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("101_Ui", "useraction_ui");
		ACTYPE_OLD_NEW_MAP.put("101_login", "useraction_login");
		ACTYPE_OLD_NEW_MAP.put("945", "data_945");
		ACTYPE_OLD_NEW_MAP.put("101_stage", "useraction_stage");
		ACTYPE_OLD_NEW_MAP.put("101_sdk_payment", "useraction_payment");
		ACTYPE_OLD_NEW_MAP.put("101_weeklyrace", "useraction_weeklyrace");
		ACTYPE_OLD_NEW_MAP.put("101_crash_resume", "useraction_crash_resume");
		ACTYPE_OLD_NEW_MAP.put("101_star_bank_apply", "useraction_star_bank_apply");
		ACTYPE_OLD_NEW_MAP.put("50", "pay_order");
		ACTYPE_OLD_NEW_MAP.put("51", "pay_success");
		ACTYPE_OLD_NEW_MAP.put("52", "pay_return");
		ACTYPE_OLD_NEW_MAP.put("839", "data_839");
		ACTYPE_OLD_NEW_MAP.put("55", "pay_success_1mon");
		ACTYPE_OLD_NEW_MAP.put("56", "pay_return_1mon");
		ACTYPE_OLD_NEW_MAP.put("101_star_bank", "useraction_star_bank");
		ACTYPE_OLD_NEW_MAP.put("58", "pay_order_5min");
		ACTYPE_OLD_NEW_MAP.put("59", "pay_success_5min");
		ACTYPE_OLD_NEW_MAP.put("101_weeklyrace2018", "useraction_weeklyrace");
		ACTYPE_OLD_NEW_MAP.put("101_totalStar", "useraction_totalstar");
		ACTYPE_OLD_NEW_MAP.put("2001", "data_2001");
		ACTYPE_OLD_NEW_MAP.put("201", "data_201");
		ACTYPE_OLD_NEW_MAP.put("202", "data_202");
		ACTYPE_OLD_NEW_MAP.put("203", "data_203");
		ACTYPE_OLD_NEW_MAP.put("2010", "incentivized_ad_apply");
		ACTYPE_OLD_NEW_MAP.put("2009", "five_step_package");
		ACTYPE_OLD_NEW_MAP.put("101_tutorial", "useraction_tutorial");
		ACTYPE_OLD_NEW_MAP.put("2008", "five_step_free_item");
		ACTYPE_OLD_NEW_MAP.put("2007", "star_bank_ai_rec_p3");
		ACTYPE_OLD_NEW_MAP.put("101_AOE", "useraction_aoe_apply");
		ACTYPE_OLD_NEW_MAP.put("2006", "star_bank_ai_rec_p2");
		// The wildcard fallback: getNewAcTypeSplit reads this key when its second part is null or
		// the joined key is absent. It is an ordinary entry, so getNewAcType("101_*") also returns
		// it.
		ACTYPE_OLD_NEW_MAP.put("101_*", "useraction_unknown_category");
		ACTYPE_OLD_NEW_MAP.put("2005", "star_bank_ai_rec_p1");
		ACTYPE_OLD_NEW_MAP.put("2004", "data_2004");
		ACTYPE_OLD_NEW_MAP.put("2003", "data_2003");
		ACTYPE_OLD_NEW_MAP.put("2002", "data_2002");
		ACTYPE_OLD_NEW_MAP.put("101_pregoods", "useraction_pregoods");
		ACTYPE_OLD_NEW_MAP.put("71", "currency_consume");
		ACTYPE_OLD_NEW_MAP.put("72", "currency_obtain");
		ACTYPE_OLD_NEW_MAP.put("101_freegift", "useraction_friend");
		ACTYPE_OLD_NEW_MAP.put("8007", "data_8007");
		ACTYPE_OLD_NEW_MAP.put("101_icon", "useraction_icon");
		ACTYPE_OLD_NEW_MAP.put("101_payment", "useraction_payment");
		ACTYPE_OLD_NEW_MAP.put("1051", "front_pay_success");
		ACTYPE_OLD_NEW_MAP.put("1050", "front_pay_order");
		ACTYPE_OLD_NEW_MAP.put("100", "user_logout");
		ACTYPE_OLD_NEW_MAP.put("102", "items_obtain");
		ACTYPE_OLD_NEW_MAP.put("103", "items_consume");
		ACTYPE_OLD_NEW_MAP.put("104", "heartbeat_front");
		ACTYPE_OLD_NEW_MAP.put("105", "heartbeat_back");
		ACTYPE_OLD_NEW_MAP.put("900", "data_900");
		ACTYPE_OLD_NEW_MAP.put("81", "user_logout_force");
		ACTYPE_OLD_NEW_MAP.put("109", "data_109");
		ACTYPE_OLD_NEW_MAP.put("901", "data_901");
		ACTYPE_OLD_NEW_MAP.put("902", "data_902");
		ACTYPE_OLD_NEW_MAP.put("86", "user_zombie");
		ACTYPE_OLD_NEW_MAP.put("87", "msg_send");
		// As with the attribute counter, only whether this is zero affects the lookups.
		ACTYPE_OLD_NEW_MAP_SIZE = 104;
		
		
		// Non-lenient parsing throws ParseException for out-of-range fields such as month 13 or
		// hour 25, instead of rolling them over into the next year or day.
		format.setLenient(false);
		
		
		// Every template has type string; the four differ only in the mandatory and
		// clientmandatory pair, covering all four true/false combinations.
		COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_TYPE, "string");
		COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_MANDATORY, "true");
		COLCHECK_STRINGTRUE_CMTRUE.put(CHECK_CLIENT_MANDATORY, "true");
    	
		COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_TYPE, "string");
		COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_MANDATORY, "true");
		COLCHECK_STRINGTRUE_CMFALSE.put(CHECK_CLIENT_MANDATORY, "false");

		COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_TYPE, "string");
		COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_MANDATORY, "false");
		COLCHECK_STRINGFALSE_CMTRUE.put(CHECK_CLIENT_MANDATORY, "true");
    	
		COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_TYPE, "string");
		COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_MANDATORY, "false");
		COLCHECK_STRINGFALSE_CMFALSE.put(CHECK_CLIENT_MANDATORY, "false");
		
		// These calls run last, after both tables, the formatter and all four templates are
		// complete, so any of them that reads those fields sees final contents. Moving them
		// earlier would expose partly filled maps.
		game_start();
		app_active();
		data_203();
		msg_send();
		star_bank_ai_rec_p3();
		five_step_free_item();
		star_bank_ai_rec_p2();
		star_bank_ai_rec_p1();
		data_2001();
		data_2002();
		data_2003();
		user_new();
		data_2004();
		pay_order_revise_1d();
		pay_success();
		incentivized_ad_rec();
		ad_overseas();
		useraction_icon();
		useraction_addsteps_apply();
		lvl_up();
		pay_order_revise_10d();
		useraction_friend();
		ad_user_new();
		data_839();
		five_step_free_coupon_possess();
		items_obtain();
		data_201();
		data_202();
		pay_order_5min();
		useraction_tutorial();
		data_902();
		useraction_skiplevel();
		data_901();
		data_109();
		data_900();
		useraction_steps_apply();
		pay_success_1mon();
		useraction_weeklyrace();
		useraction_props();
		data_909();
		user_guid();
		data_908();
		data_907();
		useraction_package_apply();
		data_8007();
		ad_user_active();
		data_199();
		currency_obtain();
		useraction_stage();
		user_certification();
		useraction_unknown_category();
		visitor_del();
		useraction_login();
		msg_activate();
		ad_click();
		user_logout_force();
		ad_impressions_usual();
		pay_order();
		role_new();
		useraction_addsteps_show_purchase();
		incentivized_ad_apply();
		useraction_aoe_apply();
		msg_arrival();
		front_pay_success();
		useraction_newupdate();
		heartbeat_back();
		heartbeat_front();
		user_old();
		user_active();
		pay_success_revise_10d();
		useraction_star_bank();
		pay_return();
		pay_success_5min();
		useraction_payment();
		device_new();
		lvl_firstwin_before();
		user_zombie();
		user_logout();
		useraction_pregoods();
		useraction_star_bank_apply();
		items_consume();
		useraction_ui();
		data_8090();
		data_945();
		ad_adlog();
		user_guid_comp();
		data_1010();
		five_step_package();
		useraction_crash_resume();
		ad_monetization_show();
		data_9();
		useraction_leveldifficultyadjust();
		front_pay_order();
		ad_cpslog();
		useraction_totalstar();
		currency_consume();
		user_load();
		ad_impressions_inpush();
		offline_notification_ai_rec();
		ai_aoe_rec();
		lvl_first();
		game_install();
		data_1001();
		data_8030();
		game_update();
		pay_success_revise_1d();
		pay_return_1mon();
	}
	
	/**
	 * Returns the mapped name or the argument itself, and null passes through. Example: "orderId"
	 * gives "orderid", while "OrderId" has no entry and comes back unchanged. It never returns
	 * null for a non-null argument, since every stored value is non-null.
	 */
	public static String getNewAttr(String attr) {
		if (attr == null) {
    		return attr;
    	}
    	// A zero counter short-circuits the lookup, leaving every name as given.
    	if (ATTR_OLD_NEW_MAP_SIZE == 0) {
    		return attr;
    	}
    	// containsKey then get is two lookups; a missing key falls through to return the input.
    	if (ATTR_OLD_NEW_MAP.containsKey(attr)) {
    		return (String)ATTR_OLD_NEW_MAP.get(attr);
    	}
    	return attr;
    }

    /**
     * Same pattern over the action-type table: "51" gives "pay_success", "101_login" gives
     * "useraction_login", and an unlisted code such as "5000" comes back as is. No wildcard
     * fallback happens here.
     */
    public static String getNewAcType(String ac_type) {
    	if (ac_type == null) {
    		return ac_type;
    	}
    	if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
    		return ac_type;
    	}
    	if (ACTYPE_OLD_NEW_MAP.containsKey(ac_type)) {
    		return (String)ACTYPE_OLD_NEW_MAP.get(ac_type);
    	}
    	return ac_type;
    }
    
    /**
     * Builds ac_type1 + "_" + ac_type2 and, if that key is absent, retries with ac_type1 + "_*".
     * Example: ("101", "login") gives useraction_login; ("101", "foo") misses and falls back to
     * 101_*, giving useraction_unknown_category; ("50", "x") misses both and returns null, since
     * only the 101 prefix has a wildcard entry.
     */
    public static String getNewAcTypeSplit(String ac_type1, String ac_type2) {
    	// A null first part yields null regardless of the second.
    	if (ac_type1 == null) {
    		return null;
    	}
    	// With the counter at zero it returns the second part alone, not the joined key, unlike
    	// the other two lookups, which return their own input.
    	if (ACTYPE_OLD_NEW_MAP_SIZE == 0) {
    		return ac_type2;
    	}
    	// A null second part skips the exact lookup: ("101", null) yields
    	// useraction_unknown_category, and any other first part yields null.
    	if (ac_type2 == null) {
    		return (String)ACTYPE_OLD_NEW_MAP.get(ac_type1 + "_" + "*");
    	}
    	String acType = ac_type1 + "_" + ac_type2;
		if (ACTYPE_OLD_NEW_MAP.containsKey(acType)) {
			return (String)ACTYPE_OLD_NEW_MAP.get(acType);
		}
    	// get returns null when the wildcard key is missing too, so callers can receive null here
    	// for non-null input.
    	return (String)ACTYPE_OLD_NEW_MAP.get(ac_type1 + "_" + "*");
    }
}
