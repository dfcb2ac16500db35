/*
 * Holds the shared compile-time values for the ad code: mode numbers, endpoint host paths, map and
 * preference key names, flags, a version string and a set of encoded strings. Endpoint values
 * carry host and path only, with no scheme.
 */
package com.misarel.AndroidAnimal.vivask.base;

public final class AdConstants {

    /**
     * The mode values are 0, 1 and 2, with MODE_PRIMARY declared further down.
     */
    public static final int MODE_NONE = 0;

    public static final int MODE_SECONDARY = 2;

    public static final String RATIO_KEY = "ratio";

    public static final String CONFIG_URL_ETOOL = "c.config-host.example/s/config";

    public static final String LOG_URL = "collect.game-host.example/log";

    public static final String FEEDBACK_URL = "adx.ad-host.example/debug/feedback";

    /**
     * As a primitive constant this is inlined into every class that reads it, so a change needs
     * those classes recompiled.
     */
    public static final boolean ENABLED_FLAG = true;

    /**
     * These are kept in encoded form, in groups separated by blank lines.
     */
    public static final String ENCODED_KEY_1 = "c2V0SmF2YVNjcmlwdEVuYWJsZWQ=";
    public static final String ENCODED_KEY_2 = "c2V0QWxsb3dGaWxlQWNjZXNz";

    public static final String ENCODED_KEY_3 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlBBQ0tBR0VfUkVNT1ZFRA==";
    public static final String ENCODED_KEY_4 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlBBQ0tBR0VfQURERUQ=";
    public static final String ENCODED_KEY_5 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlBBQ0tBR0VfUkVQTEFDRUQ=";

    public static final String ENCODED_KEY_6 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLklOU1RBTExfUEFDS0FHRQ==";
    public static final String ENCODED_KEY_7 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLklOU1RBTExfRkFJTFVSRQ==";

    public static final String ENCODED_KEY_8 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNDUkVFTl9PTg==";
    public static final String ENCODED_KEY_9 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlNDUkVFTl9PRkY=";
    public static final String ENCODED_KEY_10 = "YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlVTRVJfUFJFU0VOVA==";

    public static final int MODE_PRIMARY = 1;
    public static final String AD_URL_V4 = "media.game-host.example/ad/v4";
    public static final String HB_AD_URL_V2 = "media.game-host.example/hb/v2/ad";
    public static final String LAST_DAY_KEY = "last_day";
    public static final String CAN_OPEN_LAST_DAY_KEY = "canOpen_last_day";
    public static final String SIGDEMO_CONF_URL_KEY = "sigdemo_conf_url";
    /**
     * This is a boxed Boolean and not a compile-time constant, so it is read at runtime rather
     * than inlined. Comparing it with == tests object identity.
     */
    public static final Boolean DEFAULT_FLAG = false;
    public static final int CODE_198 = 198;
    public static final String CONFIG_URL_GAMEBOMAGICS = "media.game-host.example/s/config";
    public static final int CODE_159 = 159;
    public static final String EXTCONFIG_URL = "media.game-host.example/extconfig";
    /**
     * This must stay below DEFAULT_FLAG, because a simple-name forward reference in an initializer
     * does not compile. It holds the same Boolean object.
     */
    public static final Boolean FLAG_COPY = DEFAULT_FLAG;
    public static final String TBS_AD_URL_V4 = "tbs.ad-host.example/ad/v4";
    public static final String TBS_HB_AD_URL_V2 = "tbs.ad-host.example/hb/v2/ad";
    /**
     * The default unit id is the String "1000", not a number.
     */
    public static final String DEFAULT_UNIT_ID = "1000";
    /**
     * Key lookups are case-sensitive, so these names, mixing upper, lower and camel case, must
     * keep their exact spelling.
     */
    public static final String AD_UNIT_KEY = "AD_UNIT_KEY";
    public static final String SDK_VERSION = "4.25.12";
    public static final String SOURCE_KEY = "source";
    public static final String EXT_KEY = "ext";
    public static final String APP_NAME_KEY = "app_name";
    public static final String WIND_KEY = "wind";
    public static final String PACKAGE_NAME_KEY = "package_name";
    public static final String UPDATE_KEY = "update";
    public static final String APP_VERSION_KEY = "app_version";
    public static final String SOURCE_TYPE_KEY = "source_type";
    public static final String ALLOW_INSTALL_KEY = "allow_install";
    public static final String SCREEN_LOCK_DISPLAY_AD_KEY = "enablescreenlockdisplayad";
    public static final String KEEP_ON_KEY = "enablekeepon";
    public static final String READY_FILTERS_KEY = "ready_filters";
    public static final String REQUESTED_ORIENTATION_KEY = "REQUESTED_ORIENTATION";
    public static final String IS_HALF_INTERSTITIAL_KEY = "isHalfInterstitial";
    public static final String FILE_KEY="file";
}
