/*
 * Shared string keys. The PARAM keys name entries in parameter and result maps;
 * BaseAuthorizeDelegate also uses the open id, access token and nickname keys inside its
 * preference file.
 */
package com.misarel.android.platform;

/**
 * Keys to peek values from parameter maps.
 * <p/>
 * Also holds the shared preference names used in android platform.
 */
public final class PlatformConstants {

    public static final String PARAM_PLAYERID = "playerId";
    public static final String PARAM_OPEN_ID = "openId";
    public static final String PARAM_ACCESS_TOKEN = "accessToken";
    public static final String PARAM_NICK_NAME = "nick";
    public static final String PARAM_HEAD_URL = "headUrl";

    /**
     * Keys for channel, order and trade values in payment maps.
     */
    public static final String PAYMENT_CHANNEL_ID = "channelId";
    public static final String PAYMENT_ORDER_ID = "orderId";
    public static final String PAYMENT_TRADE_ID = "tradeId";

    public static final String PAYMENT_DETAIL = "detail";

    /**
     * SharedPreferences file names; renaming one points code at a new, empty file and leaves data
     * stored under the old name unread.
     */
    public static final String WECHAT_SHARED_PREFS = "wechat_count_info";
    public static final String KUAISHOU_SHARED_PREFS = "kuaishou_count_info";
    public static final String JINGLI_SHARED_PREFS = "jingli_count_info";
    public static final String OPPO_SHARED_PREFS = "oppo_count_info";
    public static final String QIHOO_SHARED_PREFS = "360_count_info";
    public static final String MIGAME_SHARED_PREFS = "migame_count_info";
    public static final String WDJ_SHARED_PREFS = "wdj_count_info";
    public static final String PRE_PKG_PREFS = "pre_package_info";
    public static final String ANIMAL_COMMON_PREFS = "animal_common_info";
}
