/*
 * Static holder shared by the whole process for the current activity and app settings: platform
 * type and name, app name type, server, a preset string, two flags and WX app ids. All fields are
 * public and static, so a write through a setter or directly to a field changes what every later
 * reader sees. The resource getters read strings from ACTIVITY and need setActivity to be called
 * first. The WX share and payment id getters fall back to PLATFORM and cache the result. The
 * authorize id is read from PLATFORM on every call.
 */
package com.misarel.android;

import com.misarel.android.platform.PlatformType;

public class MainActivityHolder {
    /**
     * Defaults to HE with the name "he"; setPlatformType and setPlatformName change the two
     * separately, and nothing keeps them consistent.
     */
    public static PlatformType PLATFORM = PlatformType.HE;
    public static String PLATFORM_NAME = "he";

    public static String AppNameType = "normal";

    public static boolean cmgame = false;

    public static String AppWXShareID = null;

    public static String AppWXPaymentID = null;

    public static String SERVER = null;

    public static String GamePreSetting = null;

    public static boolean localDevEnv =  false;

    public static void setGamePreSetting(String str) {
        GamePreSetting = str;
    }
    public static String getGamePreSetting() { return GamePreSetting; }


    /**
     * 当前活动的java Activity
     */
    public static BaseActivity ACTIVITY = null;

    /**
     * 设置活动java Activity
     * 
     * @param act
     */
    public static void setActivity(BaseActivity act) {
        ACTIVITY = act;
    }

    public static void setPlatformType(PlatformType pf) {
        PLATFORM = pf;
    }

    public static void setPlatformName(String pfName) {
        PLATFORM_NAME = pfName;
    }

    public static void setServer(String svrName) {
        SERVER = svrName;
    }

    public static boolean isLocalDevEnv() {
        return localDevEnv;
    }

    public static void setLocalDevEnv(boolean localDevEnv) {
        MainActivityHolder.localDevEnv = localDevEnv;
    }

    /**
     * Throws NullPointerException if called before setActivity has stored an activity.
     */
    public static String getAppName() {
        return ACTIVITY.getResources().getString(R.string.animal_app_name);
    }

    public static String getProviderName() {
        return ACTIVITY.getResources().getString(R.string.animal_company_name);
    }

    public static String getFCTel() {
        return ACTIVITY.getResources().getString(R.string.animal_fc_tel);
    }

    public static boolean isCmgame() {
        return cmgame;
    }

    public static void setCmgame(boolean cmGame) {
        cmgame = cmGame;
    }

    public static void setWXShareAppId(final String wxAppId) {
        AppWXShareID = wxAppId;
    }

    public static String getWXShareAppId() {
        // A null id is filled from PLATFORM once and cached, so a later setPlatformType has no
        // effect here unless the setter first puts null back.
        if(AppWXShareID == null) AppWXShareID = PLATFORM.getWXShareAppId();
        return AppWXShareID;
    }

    public static void setWXPaymentAppId(final String wxAppId) {
        AppWXPaymentID = wxAppId;
    }

    public static String getWXPaymentAppId() {
        if(AppWXPaymentID == null) AppWXPaymentID = PLATFORM.getWXPaymentAppId();
        return AppWXPaymentID;
    }

    public static String getWXAuthorizeAppId() {
        return PLATFORM.getWXAuthorizeAppId();
    }
}
