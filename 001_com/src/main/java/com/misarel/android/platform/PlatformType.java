/*
 * Maps each distribution channel's name string to an enum constant and attaches per-channel
 * settings to it. platformTypeOf resolves a channel name. The running channel is read from
 * MainActivityHolder.PLATFORM, and the is*Platform checks group constants by comparing against
 * that shared value. WeChat account and permission info are loaded lazily from WeChatConfig and
 * PlatformPermConfig on first use and cached in the constant itself, so every caller in the
 * process sees the same values. The convenience getters fall back to null or false when no config
 * exists.
 */
package com.misarel.android.platform;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.permissions.PlatformPermConfig;
import com.misarel.android.sns.WeChatConfig;

public enum PlatformType {
    /**
     * Constants are matched by their name string, not by the constant's own name. QQ uses
     * "yingyongbao", and together with the YYB_* group below it forms the set tested by
     * isQQPlatform.
     */
    QQ("yingyongbao"),
    YYB_CENTER("yybcenter"),
    YYB_MARKET("yybmarket"),
    YYB_JINSHAN("yybjinshan"),
    YYB_BROWSER("yybbrowser"),
    YYB_ZONE("yybzone"),
    YYB_VIDEO("yybvideo"),
    YYB_NEWS("yybnews"),
    YYB_QQ("yybqq"),
    YYB_PC("yybpc"),
    YYB_CORE("yybcore"),
    YYB_SHOP("yybshop"),
    YYB_TMS_CENTER("yybtmscenter"),
    YYB_TMS_SHOP("yybtmsshop"),
    YYB_MANAGER("yybmanager"),
    YYB_TONGXIN("yybtongxin"),

    MI("mi"),
    DUOKU("duoku"),
    WANDOUJIA("wandoujia"),
    HE("he"),
    HE_CLOUDTEST("he_cloudtest"),
    HE_AD("he_ad"),
    HE_SHARE("he_share"),
    HE_AD_TT("he_ad_tt"),
    HE_AD_TT01("he_ad_tt01"),

    MOBILE_MM("mobilemm"),
    SPRING_MM("springmm"),
    ANDROID_MM("androidmm"),
    QIHOO360("360"),
    QIHOO360_WS("360_ws"),
    CT_189STORE("189store"),
    CMGAME("cmgame"),
    BAIDUAPP("baiduapp"),
    MIPAD("mipad"),
    BAIDU_91("91"),
    HAO_123("hao123"),
    BAIDU_TIEBA("tieba"),
    JINLI_PRE("jinli_pre"),
    HUAWEI_PRE("huawei_pre"),
    HUAWEI("huawei"),
    COOLPAD_PRE("coolpad_pre"),
    LENOVO_PRE("lenovo_pre"),
    DOOV_PRE("doov_pre"),
    MITALK("mitalk"),
    CUCCWO("cuccwo"),
    SJ("sj"),
    VIVO("vivo"),
    JJ("jj"),
    AN_ZHI("anzhi"),
    DK("dk"),
    ZTE_MINI_PRE("zte_mini_pre"),
    ZTE_PRE("zte_pre"),
    ASUS_PRE("asus_pre"),
    LESHOP("leshop"),
    JINLI("jinli"),
    OPPO("oppo"),
    BBK("bbk"),
    WECHAT_ANDROID("wechat_android"),
    TF("tf"),
    PLAY_DEMO("play_demo"),
    HE_AD_GDT("he_ad_gdt"),
    IQIYI("iqiyi"),
    IQIYI_SPGG("iqiyispgg"),
    IQIYI_SPGL("iqiyispgl"),
    IQIYI_SPJC("iqiyispjc"),
    CMCCMM("cmccmm"),
    CMCCMM_JS("cmccmm_js"),
    CMCCMM_ZJ("cmccmm_zj"),
    HE_AD_QQ("he_ad_qq"),
    HE_AD_QQ_SELF("he_ad_qq_self"),
    HE_AD_WECHAT("he_ad_wechat"),
    HE_AD_KS("he_ad_ks"),
    HE_AD_SHARE("he_ad_share"),
    HE_AD_PDD("he_ad_pdd"),
    KUAISHOU("kuaishou"),
    KUAISHOU_CLOUD("kuaishou_cloud"),
    DOUYIN("douyin"),
    BILIBILI("bilibili"),
    DOUYIN_GAMECENTER("douyin_gamecenter"),
    MIGU("migu_cloud"),
    XYX233("xyx233"),
    HWCAR("hwcar"),
    BYD_AUTO("byd_auto"),
    NIO_AUTO("nio_auto"),
    GEELY_AUTO("geely_auto"),
    HONOR("honor"),
    HE_TAPTAP("he_taptap"),
    SAMSUNG("samsung"),
    DOUYIN_MINI2APP("douyin_mini2app"),
    /**
     * The lone semicolon ends the constant list, so new channels can be added above it, each with
     * a trailing comma.
     */
    ;

    /**
     * Channel name set by the constructor. It is compared case-insensitively, so "MI" and "mi"
     * both resolve to MI.
     */
    private String pfName;

    private PlatformPermConfig.PlatformPermInfo permInfo;// 渠道权限配置信息
    private WeChatConfig.WeChatAccount weChatAccount;// 渠道微信配置信息

    PlatformType(String pfName) {
        this.pfName = pfName;
    }

    public boolean matchPfName(String pfName) {
        return this.pfName.equalsIgnoreCase(pfName);
    }

    /**
     * Loads the account on the first call and caches it. A null result is not cached, so
     * WeChatConfig is asked again on every call until it returns an account.
     */
    public WeChatConfig.WeChatAccount getWeChatAccount() {
        if (weChatAccount == null) {
            weChatAccount = WeChatConfig.getWeChatAccountByPlatform(this);
        }
        return weChatAccount;
    }

    /**
     * Replaces the cached account for this constant. Enum constants are process-wide singletons,
     * so every caller sees the change, and no lazy lookup happens while the value stays non-null.
     */
    public void setWeChatAccount(WeChatConfig.WeChatAccount weChatAccount) {
        this.weChatAccount = weChatAccount;
    }

    public String getPfName() {
        return pfName;
    }

    /**
     * Returns null when the channel has no WeChat account; the payment and authorize app id
     * getters below follow the same pattern.
     */
    public String getWXShareAppId() {
        if (getWeChatAccount() != null) {
            return getWeChatAccount().getShareAppId();
        }
        return null;
    }

    public String getWXPaymentAppId() {
        if (getWeChatAccount() != null) {
            return getWeChatAccount().getPaymentAppId();
        }
        return null;
    }

    public String getWXAuthorizeAppId() {
        if (getWeChatAccount() != null) {
            return getWeChatAccount().getAuthorizeAppId();
        }
        return null;
    }

    /**
     * Uses the same lazy caching as getWeChatAccount: a null permission config is looked up again
     * on each call.
     */
    public PlatformPermConfig.PlatformPermInfo getPermInfo() {
        if (permInfo == null) {
            permInfo = PlatformPermConfig.getPermInfo(this);
        }
        return permInfo;
    }

    /**
     * Defaults to false when there is no permission info, as do isPermWESStrict and
     * isDelayInitSdk.
     */
    public boolean isPermRPSStrict() {
        if (getPermInfo() != null) {
            return getPermInfo().isPermRPSStrict();
        }
        return false;
    }

    public boolean isPermWESStrict() {
        if (getPermInfo() != null) {
            return getPermInfo().isPermWESStrict();
        }
        return false;
    }

    public boolean isDelayInitSdk() {
        if (getPermInfo() != null) {
            return getPermInfo().isDelayInitSdk();
        }
        return false;
    }

    /**
     * Walks the constants in declaration order and returns the first case-insensitive match, e.g.
     * "YybQQ" gives YYB_QQ.
     */
    public static PlatformType platformTypeOf(String pfName) {
        for (PlatformType platform : PlatformType.values()) {
            if (platform.matchPfName(pfName)) {
                return platform;
            }
        }
        // Unknown names and null both end up here, since equalsIgnoreCase(null) is false; "foo"
        // resolves to HE.
        return PlatformType.HE;
    }

    /**
     * Returns whatever MainActivityHolder.PLATFORM holds at call time; the is*Platform checks read
     * the same field.
     */
    public static PlatformType currentPlatfrom() {
        return MainActivityHolder.PLATFORM;
    }

    /**
     * True for QQ and for each of the 15 YYB_* constants; channels such as HE_AD_QQ are not
     * included.
     */
    public static boolean isQQPlatform() {
        return (MainActivityHolder.PLATFORM == PlatformType.YYB_VIDEO)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_NEWS)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_CENTER)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_MARKET)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_JINSHAN)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_BROWSER)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_ZONE)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_QQ)
                || (MainActivityHolder.PLATFORM == PlatformType.QQ)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_PC)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_CORE)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_SHOP)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_TMS_CENTER)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_TMS_SHOP)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_MANAGER)
                || (MainActivityHolder.PLATFORM == PlatformType.YYB_TONGXIN);

    }
    /**
     * Widens isQQPlatform by exactly HE_AD_QQ; HE_AD_QQ_SELF stays excluded.
     */
    public static boolean isYSDKPlatform() {
        return isQQPlatform() || (MainActivityHolder.PLATFORM == PlatformType.HE_AD_QQ);

    }

    /**
     * True only for the five constants DUOKU, BAIDUAPP, BAIDU_91, HAO_123 and BAIDU_TIEBA.
     */
    public static boolean isBaiduPlatform() {
        return (MainActivityHolder.PLATFORM == PlatformType.DUOKU)
                || (MainActivityHolder.PLATFORM == PlatformType.BAIDUAPP)
                || (MainActivityHolder.PLATFORM == PlatformType.BAIDU_91)
                || (MainActivityHolder.PLATFORM == PlatformType.HAO_123)
                || (MainActivityHolder.PLATFORM == PlatformType.BAIDU_TIEBA);
    }
}
