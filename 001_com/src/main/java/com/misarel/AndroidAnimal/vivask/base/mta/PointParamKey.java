/*
 * Defines string constants for point parameter keys; each value is the lowercase snake_case form
 * of its constant's name, so a key can be traced from its text, with one exception noted below.
 */
package com.misarel.AndroidAnimal.vivask.base.mta;

public class PointParamKey {
    /**
     * The leading underscore belongs to the key text as well as to the constant name.
     */
    public static final String _AC_TYPE = "_ac_type";
    public static final String REQUEST_ID = "request_id";
    public static final String ORIGIN_PRICE = "origin_price";
    public static final String REQUEST_SCENE_TYPE = "request_scene_type";
    public static final String IS_CACHE = "is_cache";
    public static final String PLACEMENT_ID = "placement_id";
    public static final String SECONDS_CLOSE_AD = "seconds_close_ad";
    public static final String CLICK_CLOSE_AD = "click_close_ad";
    public static final String IS_MINOR = "is_minor";
    public static final String IS_UNPERSONALIZED = "is_unpersonalized";
    public static final String PERSONALIZED_FILTERS = "personalized_filters";
    public static final String AD_COUNT = "ad_count";
    public static final String START = "start";
    public static final String TYPE = "type";

    /**
     * Keys from here to DATA cover the app package, its APK MD5 digest, video and tracing
     * identifiers, category and data.
     */
    public static final String APK_MD5 = "apk_md5";
    public static final String APP_PKG_NAME = "app_pkg_name";
    public static final String FEED_PRE_READY_COUNT = "feed_pre_ready_count";
    public static final String FAST_PKG = "fast_pkg";
    public static final String VID = "vid";
    public static final String ORIGIN_VID = "origin_vid";
    public static final String TRACE_ID = "trace_id";
    public static final String STRATEGY_ID = "strategy_id";
    public static final String CATEGORY = "category";
    public static final String DATA = "data";

    /**
     * Keys for expiry reload limits and timestamps, feed pre-request counting and the frequency
     * control list.
     */
    public static final String CAN_EXPIRE_RELOAD = "can_expire_reload";
    public static final String EXPIRE_RELOAD_COUNT = "expire_reload_count";
    public static final String EXPIRE_TIMESTAMP = "expire_timestamp";
    public static final String FEED_PRE_REQUEST_COUNT = "feed_pre_request_count";
    public static final String FREQUENCY_CONTROL_LIST = "frequency_control_list";

    public static final String CAN_OP = "can_op";
    /**
     * Unlike the others, this value does not match the constant's name: the constant ends in
     * HECZWOW while the key text is enable_small_window.
     */
    public static final String ENABLE_SMALL_HECZWOW ="enable_small_window";

}
