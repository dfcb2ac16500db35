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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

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
    		return ATTR_OLD_NEW_MAP.get(attr);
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
    		return ACTYPE_OLD_NEW_MAP.get(ac_type);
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
    		return ACTYPE_OLD_NEW_MAP.get(ac_type1 + "_" + "*");
    	}
    	String acType = ac_type1 + "_" + ac_type2;
		if (ACTYPE_OLD_NEW_MAP.containsKey(acType)) {
			return ACTYPE_OLD_NEW_MAP.get(acType);
		}
    	// get returns null when the wildcard key is missing too, so callers can receive null here
    	// for non-null input.
    	return ACTYPE_OLD_NEW_MAP.get(ac_type1 + "_" + "*");
    }

    /*
     * Validates client log records, each a map of column name to string value, against an in-memory
     * schema keyed by point name (the _ac_type value). Each private builder registers one point's
     * column map in the shared static schemaMap, and every column maps to a small check map that is
     * read for mandatory, clientmandatory, type and range. The builders must have filled schemaMap
     * before any lookup, because every public method reads it directly. checkRequest wraps
     * getRequestStr, which runs the record through ordered checks, stops at the first failure and
     * records its message in a PackageResponse. isExistInSchema answers single point and column
     * membership questions against the same map.
     */



    /**
     * Result of one validation. success is true only when every check passed; errorReason holds
     * the message of the first failing check and stays null after a full pass.
     */
    public static class PackageResponse {
        public boolean success;
        public String errorReason;
    }


    /**
     * Returns true only when the point is known and the column is either one of the three reserved
     * columns or a key of the point's column map; null arguments and unknown points give false.
     * Example: ("game_start", "_user_id") is true through the reserved list, though game_start's
     * map has no such key. ("game_start", "levels") is false, since of the points registered here
     * only data_2001 declares levels.
     */
    public static boolean isExistInSchema(String newActype, String newAttr) {
        // The point test comes first, so reserved columns are accepted only for known points and
        // an unknown point never reaches the reserved-name shortcut.
        if (newActype == null || newAttr == null || !schemaMap.containsKey(newActype)) {
            return false;
        }
        // reserved columns are accepted for every point
        if (newAttr.equals("_ac_type") || newAttr.equals("_uniq_key") || newAttr.equals("_user_id")) {
            return true;
        }
        // The cast to HashMap holds for every map put by the builders here, since each one creates
        // a HashMap.
        return ((HashMap) schemaMap.get(newActype)).containsKey(newAttr);
    }

    /**
     * Runs the full record validation first and the extractMap rules only after it, so a bad
     * record reports its own error first. A record with an extractmap column and a null extractMap
     * fails regardless of the earlier result.
     */
    public static PackageResponse checkRequest(Map<String, String> logMap, Map<String, String> extractMap) {
        PackageResponse response = getRequestStr(logMap);
        // This test does not look at response.success, so it can override a passing result. By
        // then getRequestStr has already added _schema_cver to logMap, so the caller's map can be
        // changed even though the response reports failure.
        if (logMap != null && logMap.containsKey("extractmap") && extractMap == null) {
            response.success = false;
            response.errorReason = String.format("if log map contain %s, param extractMap must is not null",
                    "extractmap");
            return response;
        }
        // Applied only to a record that passed. The bound is exclusive: 199 entries pass and 200
        // fail. Only the size of extractMap is inspected here, not its contents.
        if (response.success && extractMap != null && extractMap.size() >= 200) {
            response.success = false;
            response.errorReason = "kv size in extractMap need less than 200";
        }
        return response;
    }

    /**
     * Checks run in a fixed order and the first failure returns with errorReason set: non-empty
     * map, _ac_type present and a known point, _uniq_key present, _user_id present unless exempt,
     * the size bound, required columns, and then each entry's characters, membership, type and
     * range. success starts false, so every early return reports failure. Only a full pass sets it
     * true and writes _schema_cver into logMap, so the caller must pass a mutable map.
     */
    public static PackageResponse getRequestStr(Map<String, String> logMap) {
        PackageResponse response = new PackageResponse();
        response.success = false;
        // Returns before any other access to the map, so the later steps can rely on logMap being
        // non-null and holding at least one entry.
        if (logMap == null || logMap.size() == 0) {
            response.errorReason = String.format("log map is null or empty");
            return response;
        }
        if (!logMap.containsKey("_ac_type")) {
            response.errorReason = String.format("point must has col %s", "_ac_type");
            return response;
        }
        String acType = logMap.get("_ac_type");
        // The point lookup runs before the _uniq_key and _user_id checks, so an unknown point is
        // reported even when those columns are also missing.
        if (!schemaMap.containsKey(acType)) {
            response.errorReason = String.format("point %s not in schema", acType);
            return response;
        }
        if (!logMap.containsKey("_uniq_key")) {
            response.errorReason = String.format("point must has col %s", "_uniq_key");
            return response;
        }
        // user_load and game_install may omit _user_id, and every other point needs it. Only
        // presence is tested here; the value is checked for characters in the entry loop below.
        if (!logMap.containsKey("_user_id") && !acType.equals("user_load") && !acType.equals("game_install")) {
            response.errorReason = String.format("point must has col %s", "_user_id");
            return response;
        }
        Map colMap = (Map) schemaMap.get(acType);
        // three reserved columns are allowed beyond the schema columns
        if (colMap.size() + 3 < logMap.size()) {
            response.errorReason = "log map size more than schema column size";
            return response;
        }
        // Iterates the schema side rather than the log, which is how it finds required columns
        // that are absent. A column is required when either mandatory or clientmandatory is the
        // string "true". The comparison uses equals on the literal, so a missing or null setting
        // means optional. extractmap is therefore always optional, because its check map holds
        // "false" for both flags.
        for (Map.Entry colEntry : (Set<Map.Entry>) colMap.entrySet()) {
            String colName = (String) colEntry.getKey();
            Map colCheck = (Map) colEntry.getValue();
            if ("true".equals(colCheck.get("mandatory")) && !logMap.containsKey(colName)) {
                response.errorReason = String.format("point must has col %s", colName);
                return response;
            }
            if ("true".equals(colCheck.get("clientmandatory")) && !logMap.containsKey(colName)) {
                response.errorReason = String.format("point must has col %s", colName);
                return response;
            }
        }
        // Second pass, over the log entries, in logMap's own iteration order. When several entries
        // are bad, that order decides which error is reported.
        for (Map.Entry<String, String> logEntry : logMap.entrySet()) {
            String key = logEntry.getKey();
            String value = logEntry.getValue();
            // The builders do not list the reserved columns, so these skip the schema lookup, but
            // their values still go through checkLogValue.
            if (key.equals("_ac_type") || key.equals("_uniq_key") || key.equals("_user_id")) {
                // A non-null result is treated as the offending character and echoed into the
                // message; null means the value passed.
                String illegalChar = checkLogValue(value);
                if (illegalChar != null) {
                    response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                            key, value, illegalChar, "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                    return response;
                }
                continue;
            }
            // Any non-reserved key the point does not declare is rejected. No builder here
            // declares _schema_cver, so a map already stamped by a successful call fails this test
            // if it is validated again.
            if (!colMap.containsKey(key)) {
                response.errorReason = String.format("col %s not in point", key);
                return response;
            }
            // extractmap uses its own character check with a different listed set and then
            // continues. As a result, its declared type "map" and any range in its check map are
            // never passed to checkColType or checkColRange.
            if (key.equals("extractmap")) {
                String illegalChar = checkLogValueExtractMap(value);
                if (illegalChar != null) {
                    response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                            key, value, illegalChar, "'\\n\\001\\f\\002\\003&?%#[]\\|");
                    return response;
                }
                continue;
            }
            // Ordinary columns are checked for characters first, then type, then range, so a value
            // containing a bad character is never type checked.
            String illegalChar = checkLogValue(value);
            if (illegalChar != null) {
                response.errorReason = String.format("col %s  value is %s include illegal character %s, illegal character set is %s",
                        key, value, illegalChar, "\",'\\n\\001\\f\\002\\003:&?%#[]{}\\|");
                return response;
            }
            Map colCheck = (Map) colMap.get(key);
            // Type and range are each optional per column; when a check map lacks the key, that
            // test is skipped.
            if (colCheck.containsKey("type")) {
                String type = (String) colCheck.get("type");
                if (!checkColType(type, value)) {
                    response.errorReason = String.format("point %s's col %s type must is %s", acType, key, type);
                    return response;
                }
            }
            if (colCheck.containsKey("range")) {
                String range = (String) colCheck.get("range");
                // The column's type is passed along with the range. It is null when the check map
                // has a range but no type.
                if (!checkColRange(range, value, (String) colCheck.get("type"))) {
                    response.errorReason = String.format("point %s's col %s range is %s,but log's value is %s",
                            acType, key, range, value);
                    return response;
                }
            }
        }
        // Written only after every check passed, so the size bound above never counts it. It
        // overwrites any earlier value under the same key.
        logMap.put("_schema_cver", "10");
        response.success = true;
        return response;
    }

    /**
     * Registers game_start with 43 columns, and the initial capacity matches that count. Every
     * column except extractmap shares COLCHECK_STRINGFALSE_CMFALSE. Besides the common device and
     * session columns, it declares caid, caid_last, caid_version, idfv, simulator, serial_number,
     * install_key and channel_id.
     */
    private static void game_start() {
        Map colMap = new HashMap(43);
        Map colCheck;

        // colCheck is assigned once and reused for every put below, so these columns all hold the
        // same instance.
        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("caid_last", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("caid", colCheck);
        colMap.put("idfv", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("simulator", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("caid_version", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("serial_number", colCheck);
        colMap.put("time_zone", colCheck);
        // extractmap gets its own check map because its rules differ from the shared ones. It is
        // built fresh in each builder, so no two points share it.
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("install_key", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("channel_id", colCheck);
        colMap.put("keyword_server", colCheck);

        // put replaces any earlier map for the same point, so calling a builder again leaves the
        // newest column set in place.
        schemaMap.put("game_start", colMap);
    }

    /**
     * Registers app_active with 36 columns, so getRequestStr accepts at most 39 log entries for
     * it. Its columns are game_start's minus caid, caid_last, caid_version, idfv, simulator,
     * serial_number, install_key and channel_id, plus sub_category.
     */
    private static void app_active() {
        Map colMap = new HashMap(36);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("app_active", colMap);
    }

    /**
     * Registers data_203 with 47 columns, so up to 50 log entries pass the size bound. Beyond the
     * common columns, it declares sub_platform, code, sub_category, ogid, utc_diff, star, adver,
     * seed_value, show_type, event_id, algorithm_tag and ai_flag.
     */
    private static void data_203() {
        Map colMap = new HashMap(47);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("sub_platform", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("code", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("ogid", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("utc_diff", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star", colCheck);
        colMap.put("adver", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        colMap.put("seed_value", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("show_type", colCheck);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("event_id", colCheck);
        colMap.put("algorithm_tag", colCheck);
        colMap.put("ai_flag", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("data_203", colMap);
    }

    /**
     * Registers msg_send, the largest point here at 49 columns, so up to 52 log entries pass the
     * size bound. It also declares textid, success, viral_id, src and app_name.
     */
    private static void msg_send() {
        Map colMap = new HashMap(49);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("sub_platform", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        // This column is named type but is an ordinary data column that uses the shared check map.
        // It is unrelated to the type key inside check maps that getRequestStr reads for
        // validation.
        colMap.put("type", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("seed_value", colCheck);
        colMap.put("textid", colCheck);
        colMap.put("vaid", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("success", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("viral_id", colCheck);
        colMap.put("keyword_server", colCheck);
        colMap.put("dcsession_id", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("sub_category", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("utc_diff", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star", colCheck);
        colMap.put("src", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("app_name", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("event_id", colCheck);
        colMap.put("algorithm_tag", colCheck);
        colMap.put("ai_flag", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("category", colCheck);
        colMap.put("android_id", colCheck);

        schemaMap.put("msg_send", colMap);
    }

    /**
     * Registers star_bank_ai_rec_p3. Its 43 columns are the same set that star_bank_ai_rec_p2 and
     * star_bank_ai_rec_p1 register, so a change meant for all three must be made in each builder.
     */
    private static void star_bank_ai_rec_p3() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p3", colMap);
    }

    /**
     * Registers five_step_free_item with 42 columns: the star_bank set without star_bank_id and
     * star_bank_info, plus free_item_info.
     */
    private static void five_step_free_item() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("free_item_info", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("five_step_free_item", colMap);
    }

    /**
     * Same 43 columns as star_bank_ai_rec_p3. Each builder creates its own column map and
     * extractmap entry, so the three points share only the COLCHECK_STRINGFALSE_CMFALSE instance.
     */
    private static void star_bank_ai_rec_p2() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p2", colMap);
    }

    /**
     * Registers the same star_bank column set a third time, under the name star_bank_ai_rec_p1,
     * with the same 46-entry limit on log records.
     */
    private static void star_bank_ai_rec_p1() {
        Map colMap = new HashMap(43);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("star_bank_id", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("star_bank_info", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("star_bank_ai_rec_p1", colMap);
    }

    /**
     * Registers data_2001 with 42 columns: the star_bank set without star_bank_id and
     * star_bank_info, plus levels. This makes it the only point here whose records may carry
     * levels.
     */
    private static void data_2001() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("userfeatures", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("uid", colCheck);
        colMap.put("sdkversion", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("clientip", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("majorversion", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("minorversion", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("test_log", colCheck);
        colMap.put("keyword_server", colCheck);
        colMap.put("levels", colCheck);

        schemaMap.put("data_2001", colMap);
    }

    /**
     * Registers data_2002 with 42 columns, so records of up to 45 entries pass the size bound. It
     * declares gid and g_id as separate keys and adds eventid, score, time_send, star, orderid,
     * levelid and plt. It lacks userfeatures, uid, sdkversion, clientip, majorversion,
     * minorversion and test_log from the star_bank set.
     */
    private static void data_2002() {
        Map colMap = new HashMap(42);
        Map colCheck;

        colCheck = COLCHECK_STRINGFALSE_CMFALSE;
        colMap.put("dcsession_id", colCheck);
        colMap.put("server_time", colCheck);
        colMap.put("eventid", colCheck);
        colMap.put("clienttype", colCheck);
        colMap.put("keyword_partition", colCheck);
        colMap.put("gid", colCheck);
        colMap.put("g_id", colCheck);
        colMap.put("keyword_location", colCheck);
        colMap.put("clientpixel", colCheck);
        colMap.put("networktype", colCheck);
        colMap.put("platform", colCheck);
        colMap.put("mac", colCheck);
        colMap.put("clientsize", colCheck);
        colMap.put("score", colCheck);
        colMap.put("time_send", colCheck);
        colMap.put("role_id", colCheck);
        colMap.put("aaid", colCheck);
        colMap.put("browser", colCheck);
        colMap.put("keyword_level", colCheck);
        colMap.put("lang", colCheck);
        colMap.put("udid", colCheck);
        colMap.put("oaid", colCheck);
        colMap.put("gameversion", colCheck);
        colMap.put("client_time", colCheck);
        colMap.put("star", colCheck);
        colMap.put("clientversion", colCheck);
        colMap.put("orderid", colCheck);
        colMap.put("ip", colCheck);
        colMap.put("idfa", colCheck);
        colMap.put("equipment", colCheck);
        colMap.put("time_zone", colCheck);
        Map extractMapMap = new HashMap(3);
        extractMapMap.put("type", "map");
        extractMapMap.put("mandatory", "false");
        extractMapMap.put("clientmandatory", "false");
        colMap.put("extractmap", extractMapMap);
        colMap.put("vaid", colCheck);
        colMap.put("carrier", colCheck);
        colMap.put("google_aid", colCheck);
        colMap.put("levelid", colCheck);
        colMap.put("plt", colCheck);
        colMap.put("imei", colCheck);
        colMap.put("wifi_mac", colCheck);
        colMap.put("seq_id", colCheck);
        colMap.put("android_id", colCheck);
        colMap.put("keyword_server", colCheck);

        schemaMap.put("data_2002", colMap);
    }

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

    /*
     * Builds an in-memory table of per-event field schemas. schemaMap maps an event name to a map from
     * field name to a small descriptor map of string attributes. Each private static method builds one
     * event's field map, points every field at a descriptor, and stores the finished map in schemaMap
     * under a fixed event name as its last step. Nearly all fields share the single
     * COLCHECK_STRINGFALSE_CMFALSE descriptor, while extractmap gets a freshly built descriptor with
     * type map and both mandatory flags set to false. schemaMap must already hold a map before any
     * builder runs.
     */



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

    /*
     * Turns fixed lists of event field names into lookup maps, one per event type, and leaves each map
     * in schemaMap under the event's name. Each private builder makes a fresh HashMap and puts every
     * plain field name against the single shared COLCHECK_STRINGFALSE_CMFALSE object. The one
     * exception is "extractmap", which gets its own small settings map. The builder then registers the
     * finished map. The builders share only that constant, which they read, and schemaMap, which they
     * write, so both must be assigned before any builder runs. Each builder writes a different key, so
     * the builders can run in any order and none of them depends on another.
     */

    //column type to check columns according to their types


    /**
     * Builds the "useraction_tutorial" schema by side effect alone: it creates a local map, fills
     * it with 54 entries, and hands it to schemaMap in its last statement. A second call builds a
     * brand-new map and replaces the earlier one under the same key, leaving the other schemas
     * untouched.
     */
    private static void useraction_tutorial() {
        // The capacity argument equals the 54 keys put below. HashMap rounds it up to a 64-slot
        // table, which at the default 0.75 load factor holds 48 entries (64 × 0.75), so this map
        // grows once while it is filled. The <String, String> on the constructor is dropped by the
        // assignment to the raw Map, which is what lets a Map value be stored later.
        Map schema = new HashMap<String, String>(54);

        // Every plain field, starting here, maps to the same COLCHECK_STRINGFALSE_CMFALSE object
        // rather than a copy. Every field of every schema in this class therefore shares one
        // value, and a change made through any entry would show in all of them. Lookups use String
        // equality on the key, so case and underscores must match exactly.
        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        // The value list in the comment is documentation only. The entry holds the shared constant
        // like any other field, so neither this range nor the "not 0" note on role_id below is
        // recorded in the map.
        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        // This top-level "type" key is a field of the event itself. The "type" key written into
        // extractmap further down lives in a separate map, so the two never collide.
        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("high_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的最高关卡


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("item_id", COLCHECK_STRINGFALSE_CMFALSE); //需要购买的道具的id


        schema.put("item_name", COLCHECK_STRINGFALSE_CMFALSE); //购买项目的名称


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        // extractmap is the only field whose value is built fresh for each schema instead of taken
        // from the shared constant. It is a three-entry map giving type "map" with "mandatory" and
        // "clientmandatory" both "false". Capacity 3 rounds to a 4-slot table whose 0.75 limit is
        // exactly 3, so it fills without growing.
        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        // Because the outer map is raw, this Map value sits beside the shared constant without a
        // cast. Readers of schema values cannot assume every value is the shared constant. This
        // one is a separate object per schema, so editing it affects only this schema.
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE); //step


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Registration comes last, so schemaMap only ever receives this map after all 54 puts have
        // completed; if a put above threw, nothing would be stored under this key. The key matches
        // the method name, and no other builder uses it.
        schemaMap.put("useraction_tutorial", schema);
    }

    /**
     * Builds the 48-field "data_902" schema the same way: a fresh map, the shared constant for
     * each plain field, a private extractmap, then one put into schemaMap. Unlike the useraction
     * builders it has no event_id, algorithm_tag, ai_flag, category or seed_value entries, so a
     * get for those names on this schema returns null.
     */
    private static void data_902() {
        // 48 matches the keys put below. It is also the most entries a 64-slot HashMap holds at
        // the default 0.75 load factor, so this map fills without a resize; one more field would
        // make it grow.
        Map schema = new HashMap<String, String>(48);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        // unionqq, weibo, jpwx, jpqq, wandoujia, qq, wechat, migame, identity_id and app_360
        // appear in this schema and in no other built here, so adding, renaming or removing them
        // affects only data_902.
        schema.put("unionqq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("weibo", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("jpwx", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("jpqq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wandoujia", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("qq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //本关获得的星星数量


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("identity_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("wechat", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        // phone is also a field of data_109, but each schema holds its own entry, so removing it
        // here leaves data_109 unchanged.
        schema.put("phone", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("migame", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("app_360", COLCHECK_STRINGFALSE_CMFALSE); //360登录的appkey


        // Stores the finished map under "data_902". No other builder writes this key, so running
        // the builders in a different order gives the same entry.
        schemaMap.put("data_902", schema);
    }

    /**
     * Builds the 57-field "useraction_skiplevel" schema. It shares most names with
     * useraction_tutorial but has no type, high_stage, g_id, ogid, meta_level_id, item_id,
     * item_name or step. It adds minor_version, version, current_play, t2, t3, skipped_level,
     * pod_num, pop_num, level_config_md5, can_skip and keyword_from.
     */
    private static void useraction_skiplevel() {
        // 57 keys pass the 48-entry limit of the 64-slot table built from this argument, so the
        // map doubles to 128 slots partway through filling. The final contents are the same either
        // way.
        Map schema = new HashMap<String, String>(57);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE); //测试版本标识


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("current_play", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // t1, t2 and t3 are plain keys holding the same shared value. The numeric suffix gives no
        // ordering inside the map, and HashMap keeps no insertion order, so the order of these
        // puts makes no difference.
        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("skipped_level", COLCHECK_STRINGFALSE_CMFALSE); //游戏跳过的关卡


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        // pod_num and pop_num differ by one letter but are separate keys. Each is stored and
        // looked up on its own, and a lookup with one spelling never finds the other.
        schema.put("pod_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("pop_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        // Like every plain field, level_config_md5 maps to the shared constant. Nothing in this
        // map records a length or character format for it.
        schema.put("level_config_md5", COLCHECK_STRINGFALSE_CMFALSE);

        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("can_skip", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_from", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished map under "useraction_skiplevel". Calling the builder again replaces
        // that map with a newly built one.
        schemaMap.put("useraction_skiplevel", schema);
    }

    /**
     * Builds "data_901", the smallest schema here at 35 fields. It carries keyt but neither keyt1
     * nor keyt2, which occur only in data_900. It has no g_id, star or event-tracking fields such
     * as event_id and ai_flag.
     */
    private static void data_901() {
        // 35 keys stay well under the 48-entry limit of the 64-slot table HashMap makes from this
        // argument, so the map never grows while it is filled.
        Map schema = new HashMap<String, String>(35);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        // keyt is a plain field with the shared constant value. Its presence here is independent
        // of the keyt in data_900, because each schema is its own map.
        schema.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        // Stores the finished map under "data_901". After this put the local map is reachable only
        // through schemaMap.
        schemaMap.put("data_901", schema);
    }

    /**
     * Builds "data_109", the largest schema at 120 fields, mixing device fields with login,
     * payment, messaging and level fields. Several near-duplicate names stay distinct keys:
     * text_id and textid, level_id and levelid, success and is_success, total and totalnum, isios
     * and isandroid, seq and seq_id.
     */
    private static void data_109() {
        // 120 rounds up to a 128-slot table that holds 96 entries at load factor 0.75. The 120
        // puts pass that limit, so the table doubles to 256 once during filling.
        Map schema = new HashMap<String, String>(120);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("reason", COLCHECK_STRINGFALSE_CMFALSE); //游戏侧或支付上报的错误信息


        schema.put("item_id_10010", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_10013", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("type", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("item_id_10014", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("text_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("trade_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("action", COLCHECK_STRINGFALSE_CMFALSE); //用户操作类型【注册1、登录2、购买3、注销登出4、邮箱绑定5、理财或购买服务6、游戏内粘贴游戏包 7、中奖或赚取返利 8	】,用于上传日志字段表里没有的其他游戏行为，具体类型对应的数字见括号里的说明。若传3，goods_id字段必传。


        schema.put("state", COLCHECK_STRINGFALSE_CMFALSE); //提现结果状态	成功、失败	accept	string


        schema.put("text", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("vip", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("loginid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("openid", COLCHECK_STRINGFALSE_CMFALSE); //注意，openid上传的应是原生渠道登录openid


        schema.put("url_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("active", COLCHECK_STRINGFALSE_CMFALSE); //激活原因上传的值为用户角色激活（listener_player）



        // goods_id maps to the shared constant like any other field. The rule in the action
        // comment above, that goods_id is required when action is 3, is recorded nowhere in this
        // map, and this entry looks the same as every other plain field.
        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("last_login_day", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("version", COLCHECK_STRINGFALSE_CMFALSE); //iOS系统版本号


        schema.put("send_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("phone", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("t4", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t5", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_10071", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t6", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t7", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("phonenumber", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("result", COLCHECK_STRINGFALSE_CMFALSE); //登录返回结果值（success:1;fail:0;network_error:-1）


        schema.put("uid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("toplevel", COLCHECK_STRINGFALSE_CMFALSE); //当前自动战斗最高关卡


        schema.put("consumer_fee", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("current_time", COLCHECK_STRINGFALSE_CMFALSE); //发生时间


        schema.put("isios", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seq", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);

        // The single-letter key t is a separate field from t1 to t7 above. Map keys match whole
        // strings, so t is neither a prefix of them nor a group containing them.
        schema.put("t", COLCHECK_STRINGFALSE_CMFALSE);

        // server_time is put late here, while other builders put it near the top. HashMap ignores
        // insertion order, so its position has no effect on the schema.
        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("last_login_time", COLCHECK_STRINGFALSE_CMFALSE);

        // num here and num in useraction_weeklyrace are independent entries in different maps,
        // both pointing at the shared constant. Their different descriptions change nothing in the
        // stored values.
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE); //登录次数


        schema.put("item_id_14", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("source", COLCHECK_STRINGFALSE_CMFALSE); //购买流程中购买触发的入口或来源类型，参数为：购买3特定参数 n (通过被激活用户回流、注册窗口、记录购买信息)，用户正常购买0


        schema.put("notify_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("currentlevel", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("totalnum", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("uid_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("appinstall", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ttid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("textid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("success", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("levelid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("msg_type", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("viral_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("consumer_currency", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("game_type", COLCHECK_STRINGFALSE_CMFALSE); //游戏的新旧类型


        schema.put("is_success", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("network", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("total", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("trade_status", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE); //代币扩展用，仅仅支持0 ：金币


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("value", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("consumer", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("item_id_2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wx", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("isandroid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("step", COLCHECK_STRINGFALSE_CMFALSE); //step


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished 120-entry map under "data_109". The nested extractmap travels with
        // it as one of its values.
        schemaMap.put("data_109", schema);
    }

    /**
     * Builds the 59-field "data_900" schema. To the common device set it adds profile-style fields
     * (birthdate, sex, age, address, name, friend_num, music1, music2, city, province and country)
     * and the keyt, keyt1 and keyt2 group.
     */
    private static void data_900() {
        // 59 keys exceed the 48-entry limit of a 64-slot table, so the map grows once, to 128
        // slots, while it is filled.
        Map schema = new HashMap<String, String>(59);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("birthdate", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("music1", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("music2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("friend_num", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("name", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("hidestar", COLCHECK_STRINGFALSE_CMFALSE); //是否一进界面就需要显示此关的星星是否已经点亮,如果是关卡成功界面就写true


        // keyt, keyt2 and keyt1 are put out of numeric order, which has no effect because HashMap
        // keeps no order. Only data_900 holds all three.
        schema.put("keyt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("keyt2", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("keyt1", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("address", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("sex", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("age", COLCHECK_STRINGFALSE_CMFALSE);

        // Stores the finished map under "data_900". The age field put just above is included
        // because that put happens before this registration.
        schemaMap.put("data_900", schema);
    }

    /**
     * Builds the 75-field "useraction_steps_apply" schema, the only one with the coupon_* group,
     * the two-step and five-step purchase fields, sdk_version and major_version. Unlike the other
     * useraction builders it has no sub_platform key, so a get for sub_platform on this schema
     * returns null.
     */
    private static void useraction_steps_apply() {
        // 75 rounds up to a 128-slot table with a 96-entry limit, so all 75 keys fit without the
        // map growing.
        Map schema = new HashMap<String, String>(75);

        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("country", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("two_buy_type", COLCHECK_STRINGFALSE_CMFALSE); //当前2步购买购买类型


        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("five_price", COLCHECK_STRINGFALSE_CMFALSE); //当前5步购买价格


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("minor_version", COLCHECK_STRINGFALSE_CMFALSE); //游戏/SDK测试版本标识


        schema.put("province", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coupon_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷id


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("coupon_expired", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷过期时间


        schema.put("coupon_cool_down", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷cooldown


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("coupon_event_id", COLCHECK_STRINGFALSE_CMFALSE); //发送优惠券的所使用的算法


        schema.put("target_completion_percentage", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("exposure_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷算法事件id


        schema.put("coupon_price", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷价格


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("current_stage", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前进行的关卡编号


        schema.put("coupon_actual_use_tag", COLCHECK_STRINGFALSE_CMFALSE); //优惠券是否实际使用


        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("coupon_send_time", COLCHECK_STRINGFALSE_CMFALSE); //优惠卷发送时间


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("coupon_num", COLCHECK_STRINGFALSE_CMFALSE); //当前优惠券


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coupon_type", COLCHECK_STRINGFALSE_CMFALSE); //优惠券类型


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("city", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("add_steps_panel_order", COLCHECK_STRINGFALSE_CMFALSE); //显示选步界面的顺序


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("is_show_coupon", COLCHECK_STRINGFALSE_CMFALSE); //是否弹出优惠券


        // uid also appears in data_109. The two entries live in separate maps, so changing one
        // schema's uid never touches the other.
        schema.put("uid", COLCHECK_STRINGFALSE_CMFALSE); //用户系统的用户id


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("sdk_version", COLCHECK_STRINGFALSE_CMFALSE); //SDK的版本号


        schema.put("coupon_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE); //优惠券发送id


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("is_coupon_consume", COLCHECK_STRINGFALSE_CMFALSE); //优惠券是否已经使用


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("playtype", COLCHECK_STRINGFALSE_CMFALSE); //算法的类型


        schema.put("two_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE); //2步的商品id


        schema.put("actual_price", COLCHECK_STRINGFALSE_CMFALSE); //实际支付的价格


        schema.put("fsf_event_id", COLCHECK_STRINGFALSE_CMFALSE); //购买物品的所使用的算法


        schema.put("button_name", COLCHECK_STRINGFALSE_CMFALSE); //按钮名称


        schema.put("buy_result", COLCHECK_STRINGFALSE_CMFALSE); //购买的结果


        schema.put("coupon_group_tag", COLCHECK_STRINGFALSE_CMFALSE); //优惠券组别


        schema.put("two_price", COLCHECK_STRINGFALSE_CMFALSE); //当前2步购买价格


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("playid", COLCHECK_STRINGFALSE_CMFALSE); //算法通关事件id


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("five_buy_type", COLCHECK_STRINGFALSE_CMFALSE); //当前5步购买购买类型


        schema.put("fsf_algorithm_id", COLCHECK_STRINGFALSE_CMFALSE); //开关的算法id


        // major_version here and minor_version earlier are two separate keys. useraction_skiplevel
        // has minor_version but no major_version, so the pair exists only in this schema.
        schema.put("major_version", COLCHECK_STRINGFALSE_CMFALSE); //游戏/SDK正式版本标识


        schema.put("target_completion_detail", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("five_step_goods_id", COLCHECK_STRINGFALSE_CMFALSE); //5步的商品id


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        // Stores the finished map under "useraction_steps_apply". No other builder uses this key.
        schemaMap.put("useraction_steps_apply", schema);
    }

    /**
     * Builds the 61-field "pay_success_1mon" schema, holding order, payment, currency and channel
     * fields alongside the common device set. It keeps language and lang, and pay_amount and
     * pay_amount_usd, as separate keys; a lookup by one never returns the other.
     */
    private static void pay_success_1mon() {
        // 61 keys exceed the 48-entry limit of the 64-slot table made from this argument, so the
        // map doubles to 128 slots once while it is filled.
        Map schema = new HashMap<String, String>(61);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("client_appid", COLCHECK_STRINGFALSE_CMFALSE); //客户端传过来app_id


        schema.put("payment_time", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("language", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("qpon", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("pay_amount_usd", COLCHECK_STRINGFALSE_CMFALSE); //支付金额(美元)


        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("clientdetail", COLCHECK_STRINGFALSE_CMFALSE);

        // The currency codes listed in the comment are not stored anywhere. pay_unit maps to the
        // shared constant, so this map holds no list of allowed values.
        schema.put("pay_unit", COLCHECK_STRINGFALSE_CMFALSE); //支付币种 A0201(人民币) A0202美元 A0205韩元 A0204（台币）A0203（日元） A0206（泰币） A0208（至尊币）A0207(旧版商城代币/代币)


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("payment_date", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("create_time", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("coins", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("qpamt", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("goods_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        // The double-underscore layout described in the comment is not encoded here. This entry is
        // the shared constant like every other plain field, so nothing in this map splits or
        // checks the value.
        schema.put("extend", COLCHECK_STRINGFALSE_CMFALSE); //集成方传入数据,本字段不能使用其他内容,orderId\_\_roleId\_\_gameId\_\_channelUid\_\_openUdId_\_serverId_\_ploymasAppId_\_level




        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("user_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dbid", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("channel_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("order_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("flag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("locale", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("duration", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        // pay_type's description here differs from the one in data_109. The two entries are still
        // independent and hold the same shared constant.
        schema.put("pay_type", COLCHECK_STRINGFALSE_CMFALSE); //支付渠道


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("pay_amount", COLCHECK_STRINGFALSE_CMFALSE); //用于记录硬币购买、商店道具购买的支付金额


        schema.put("supplier_currency", COLCHECK_STRINGFALSE_CMFALSE); //结算币种


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        schema.put("goods_detail", COLCHECK_STRINGFALSE_CMFALSE);

        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("ori_channel_id", COLCHECK_STRINGFALSE_CMFALSE); //支付原始渠道号


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("opposite_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Stores the finished map under "pay_success_1mon". Calling this builder again replaces
        // the stored map with a new one.
        schemaMap.put("pay_success_1mon", schema);
    }

    /**
     * Builds the 66-field "useraction_weeklyrace" schema. On top of the common useraction fields
     * it carries the t1 to t12 series, reward_id, click_place, game_type, level_id and
     * keyword_operator.
     */
    private static void useraction_weeklyrace() {
        // 66 rounds up to 128 slots with a 96-entry limit, so the map fills without growing.
        Map schema = new HashMap<String, String>(66);

        schema.put("sub_platform", COLCHECK_STRINGFALSE_CMFALSE); //game sub platform


        schema.put("server_time", COLCHECK_STRINGFALSE_CMFALSE); //服务器接收到sdk上传数据时的时间，类型为秒级时间戳


        schema.put("keyword_partition", COLCHECK_STRINGFALSE_CMFALSE);

        // This num is a separate entry from the num in data_109, even though both hold the shared
        // constant.
        schema.put("num", COLCHECK_STRINGFALSE_CMFALSE); //激活用户达成条件数


        schema.put("clientpixel", COLCHECK_STRINGFALSE_CMFALSE); //分辨率像素


        schema.put("networktype", COLCHECK_STRINGFALSE_CMFALSE); //网络连接类型，选取如下值：1.4G 2.3G 3.WLAN 4.5G 0.未知

        schema.put("clientsize", COLCHECK_STRINGFALSE_CMFALSE); //web上使用的分辨率大小


        schema.put("game_name", COLCHECK_STRINGFALSE_CMFALSE); //游戏名


        // t10, t12 and t11 are put before t1 to t9. Their order in the source has no effect
        // because HashMap keys are unordered, but each must still be spelled exactly when looked
        // up.
        schema.put("t10", COLCHECK_STRINGFALSE_CMFALSE); //请求奖励时间


        schema.put("t12", COLCHECK_STRINGFALSE_CMFALSE); //实际可以继续打多少关


        schema.put("t11", COLCHECK_STRINGFALSE_CMFALSE); //当前项目还剩余多长时间结束


        schema.put("role_id", COLCHECK_STRINGFALSE_CMFALSE); //游戏角色ID (如果没有不上传) 不能为0


        schema.put("aaid", COLCHECK_STRINGFALSE_CMFALSE); //amazon ads id


        schema.put("keyword_level", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("meta_level_id", COLCHECK_STRINGFALSE_CMFALSE); //玩家正在运行的关卡的最深的一个metaid(可以理解为一级关卡标识）

        schema.put("ip", COLCHECK_STRINGFALSE_CMFALSE); //用户登录真实ip (IPV4表示为 X.X.X.X)

        schema.put("idfa", COLCHECK_STRINGFALSE_CMFALSE); //ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("equipment", COLCHECK_STRINGFALSE_CMFALSE); //设备类型


        schema.put("seed_value", COLCHECK_STRINGFALSE_CMFALSE); //算法生成的变量


        schema.put("vaid", COLCHECK_STRINGFALSE_CMFALSE); //vivo 设备 ID(类似于 imei 将登陆渠道 ID 放入 vaid)


        schema.put("google_aid", COLCHECK_STRINGFALSE_CMFALSE); //google passport id


        schema.put("wifi_mac", COLCHECK_STRINGFALSE_CMFALSE); //内部接口的mac地址 wifiMac


        schema.put("network_state", COLCHECK_STRINGFALSE_CMFALSE); //网络状态：Connected 连接成功;Disable不可用;Disconnected 断开连接;Connecting 正在连接;


        schema.put("keyword_server", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t1", COLCHECK_STRINGFALSE_CMFALSE); //当前时序数据接收时间,格式为unix-timestamp


        schema.put("t2", COLCHECK_STRINGFALSE_CMFALSE); //ranking发出请求的时间


        schema.put("t3", COLCHECK_STRINGFALSE_CMFALSE); //ranking收到请求的时间


        schema.put("dcsession_id", COLCHECK_STRINGFALSE_CMFALSE); //设备会话id


        schema.put("t4", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("clienttype", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t5", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t6", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("gid", COLCHECK_STRINGFALSE_CMFALSE); //游戏 id


        schema.put("g_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("keyword_location", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("t7", COLCHECK_STRINGFALSE_CMFALSE); //当前达成奖励排行名次1


        schema.put("t8", COLCHECK_STRINGFALSE_CMFALSE); //距离上一名剩余分数


        schema.put("sub_category", COLCHECK_STRINGFALSE_CMFALSE); //游戏子原因


        schema.put("t9", COLCHECK_STRINGFALSE_CMFALSE); //待领奖励排行


        schema.put("level_id", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ogid", COLCHECK_STRINGFALSE_CMFALSE); //原始gid字段


        schema.put("game_type", COLCHECK_STRINGFALSE_CMFALSE); //游戏的新旧类型


        schema.put("mac", COLCHECK_STRINGFALSE_CMFALSE); //设备mac地址


        schema.put("platform", COLCHECK_STRINGFALSE_CMFALSE); //平台标识，类型未定


        schema.put("utc_diff", COLCHECK_STRINGFALSE_CMFALSE); //客户端时间与utc的差值小时数


        schema.put("click_place", COLCHECK_STRINGFALSE_CMFALSE); //0游戏界面，1界面外点击


        schema.put("browser", COLCHECK_STRINGFALSE_CMFALSE); //浏览器标识字符串


        schema.put("keyword_operator", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("lang", COLCHECK_STRINGFALSE_CMFALSE); //客户端设置的语言类型


        schema.put("udid", COLCHECK_STRINGFALSE_CMFALSE); //即idfa ios手机UDID (也可用广告标识，但是同一个SDK统一标识即可)


        schema.put("oaid", COLCHECK_STRINGFALSE_CMFALSE); //新的oaid标识设备，来源于IMEI和GAID


        schema.put("gameversion", COLCHECK_STRINGFALSE_CMFALSE); //游戏版本号


        schema.put("client_time", COLCHECK_STRINGFALSE_CMFALSE); //game客户端生成日志的时间戳，为设备客户端时间，unix-timestamp 时间戳，例如：1228639188


        schema.put("clientversion", COLCHECK_STRINGFALSE_CMFALSE); //客户端版本号


        schema.put("star", COLCHECK_STRINGFALSE_CMFALSE); //游戏当前关卡的获得的星数


        schema.put("time_zone", COLCHECK_STRINGFALSE_CMFALSE); //客户端的时区 例如中国东八区为08:00


        Map extractmap = new HashMap<String, String>(3);
        extractmap.put("type", "map");
        extractmap.put("mandatory", "false");
        extractmap.put("clientmandatory", "false");
        schema.put("extractmap", extractmap); //map类型的扩展字段


        schema.put("carrier", COLCHECK_STRINGFALSE_CMFALSE); //运营商，0：未知0-2：国内运营商（中国移动,联通,电信） 3-7：国外运营商


        schema.put("event_id", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("algorithm_tag", COLCHECK_STRINGFALSE_CMFALSE);

        schema.put("ai_flag", COLCHECK_STRINGFALSE_CMFALSE); //AI流程发生的标志字段，默认不发生可不传，有空串即可, 下面有四个可以选择：bruteforce：暴力，businessprocess：其他业务流程，solveimitate:模仿模型通关，ai:人工智能判定


        schema.put("imei", COLCHECK_STRINGFALSE_CMFALSE); //设备的imei号


        schema.put("reward_id", COLCHECK_STRINGFALSE_CMFALSE); //活动奖励标记


        schema.put("seq_id", COLCHECK_STRINGFALSE_CMFALSE); //序列ID


        schema.put("category", COLCHECK_STRINGFALSE_CMFALSE);


        schema.put("android_id", COLCHECK_STRINGFALSE_CMFALSE); //android_id


        // Once every builder has run, schemaMap holds nine schemas keyed by event name. Each
        // builder writes its own key exactly once, so running all nine in any order leaves the
        // same nine entries, each a separate map that shares only the constant value object with
        // the others.
        schemaMap.put("useraction_weeklyrace", schema);
    }

    /*
     * Builds a static, in-memory schema catalogue: each private method describes one named table as a
     * map from column name to a column-descriptor map, then registers that table in schemaMap under
     * the same name. Every ordinary column in every table points at the single shared descriptor
     * COLCHECK_STRINGFALSE_CMFALSE. The only column with its own descriptor is "extractmap", which
     * gets a freshly built map per table. The methods share no state except schemaMap and the shared
     * descriptor, and each writes a different key, so they may run in any order. schemaMap must
     * already be non-null when any of them runs.
     */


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

    /*
     * Builds per-event field tables and registers each one in the static schemaMap under its event
     * name. Each private builder creates a HashMap sized to exactly the number of entries it adds. It
     * maps every field name to the one shared COLCHECK_STRINGFALSE_CMFALSE instance, except
     * extractmap, which gets a fresh three-entry settings map. The builders share only those two
     * statics and do not depend on each other or on call order. Both statics must be assigned before
     * any builder runs, because each builder ends by putting its table into schemaMap.
     */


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

    /*
     * Builds one field table for each of eleven event names and stores each table in the static
     * schemaMap under the event's name. Each private static builder creates a fresh HashMap and maps
     * every allowed field name to the one shared COLCHECK_STRINGFALSE_CMFALSE object. It also adds its
     * own "extractmap" entry, a descriptor of map type that is neither mandatory nor client-mandatory,
     * and then makes a single schemaMap.put. The builders share only these two static fields and never
     * call each other, so they can run in any order. schemaMap must already refer to a map before any
     * of them runs, and running a builder again replaces that event's earlier table.
     */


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

    /*
     * Builds a lookup of per-event field schemas: each private static method fills one HashMap from
     * field name to a field descriptor, then stores it in the shared schemaMap under that event's
     * name. Almost every field points at the single shared COLCHECK_STRINGFALSE_CMFALSE descriptor.
     * The one extractmap field in each event gets its own new descriptor, typed map with both
     * mandatory flags false. The builders share only schemaMap and that descriptor, so they can run in
     * any order, but each needs schemaMap to hold a map first; running one again replaces that event's
     * entry.
     */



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

    /*
     * Builds a static registry, schemaMap, that maps each log event name to that event's field table,
     * which maps a field name to a check spec. Each private static builder method creates one table,
     * fills it with field names, and registers it under its event name as its last step. Almost every
     * field shares the one spec object COLCHECK_STRINGFALSE_CMFALSE. The extractmap field instead gets
     * a freshly built spec with type "map" and mandatory and clientmandatory both "false". The
     * builders keep no state of their own, so schemaMap and the shared spec must both be assigned
     * before any builder runs.
     */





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

    /*
     * Builds a registry of nine event schemas. Each private static builder collects one event's field
     * names into a fresh map and registers it in the static schemaMap under the event's name. Almost
     * every field maps to the single shared descriptor COLCHECK_STRINGFALSE_CMFALSE. The extractmap
     * field instead gets its own small map whose type is "map" and whose two mandatory flags are the
     * string "false". Builders share only schemaMap and that constant, and none reads what another
     * wrote, so they can run in any order once schemaMap refers to a map.
     */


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

    /*
     * Keeps a static registry of log-event schemas, plus helpers that check a column value against a
     * type name and a numeric range. Each builder method fills a new map from column name to rule
     * object, gives the "extractmap" column its own rule map, and stores the result in schemaMap under
     * the event name. schemaMap must therefore exist before any builder runs. checkColType turns a
     * lowercase type name into a DataType through extractType and then tests the value, handing date
     * checks to isValidDate and the shared format. checkColRange parses a "low-high" string and tests
     * the value against it, including both ends.
     */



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
