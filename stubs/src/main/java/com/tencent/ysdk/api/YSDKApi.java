/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) YSDKApi: the members
 * the project calls.
 */

package com.tencent.ysdk.api;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

/**
 * The login record is the SDK's own store (preferences {@link #RECORD}: platform, open_id, pf,
 * pf_key, access_token, pay_token, nick). With auto login, setting the user listener reports a
 * stored login. A new login needs the QQ or WeChat client: without it the answer is "not
 * installed" (1004 / 2000), with it the user's cancel (1001 / 2002). Payments answer cancelled.
 */
public class YSDKApi {
    public static final String RECORD = "ysdk_login_record";
    private static boolean autoLogin;
    private static UserListener userListener;
    private static BuglyListener buglyListener;

    private static SharedPreferences record() {
        return ActivityThread.currentApplication().getSharedPreferences(RECORD, Context.MODE_PRIVATE);
    }

    public static void init(boolean auto) {
        autoLogin = auto;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        UserLoginRet ret = new UserLoginRet();
        if (autoLogin && getLoginRecord(ret) > 0) {
            listener.OnLoginNotify(ret);
        }
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Fills ret from the stored login and returns its platform, 0 when there is none. */
    public static int getLoginRecord(UserLoginRet ret) {
        SharedPreferences p = record();
        ret.platform = p.getInt("platform", 0);
        ret.flag = ret.platform > 0 ? 0 : 3100;
        ret.open_id = p.getString("open_id", "");
        ret.pf = p.getString("pf", "");
        ret.pf_key = p.getString("pf_key", "");
        ret.access_token = p.getString("access_token", "");
        ret.pay_token = p.getString("pay_token", "");
        return ret.platform;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.platform = platform.val();
        if (platform == ePlatform.QQ) {
            ret.flag = installed("com.tencent.mobileqq") ? 1001 : 1004;
        } else if (platform == ePlatform.WX) {
            ret.flag = installed("com.tencent.mm") ? 2002 : 2000;
        } else {
            ret.flag = 3100;
        }
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    private static boolean installed(String pkg) {
        try {
            ActivityThread.currentApplication().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void logout() {
        record().edit().clear().commit();
    }

    /** Answers with the stored user's own entry. */
    public static void queryUserInfo(ePlatform platform) {
        UserLoginRet login = new UserLoginRet();
        UserRelationRet ret = new UserRelationRet();
        if (getLoginRecord(login) == platform.val()) {
            PersonInfo me = new PersonInfo();
            me.openId = login.open_id;
            me.nickName = record().getString("nick", "");
            ret.persons.add(me);
        } else {
            ret.flag = 3100;
        }
        if (userListener != null) {
            userListener.OnRelationNotify(ret);
        }
    }

    public static void buyGoods(String zoneId, String tokenUrl, byte[] appResData, String ysdkExtInfo,
                                PayListener listener) {
        PayRet ret = new PayRet();
        ret.payState = 1;
        listener.OnPayNotify(ret);
    }

    public static boolean isVisitorState() {
        return record().getInt("platform", 0) == ePlatform.Guest.val();
    }

    public static String getVersion() {
        return "stand-in";
    }
}
