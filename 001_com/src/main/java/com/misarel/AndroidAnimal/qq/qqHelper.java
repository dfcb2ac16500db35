/*
 * Copies a saved login (openid and access token) from the "configuration" shared preferences into
 * static fields, then writes them as cookies scoped to .qq.com before opening a URL in the app's
 * WebView. The cookies also carry four fixed values: pf, login type, package name and app id.
 * openYYBv_activity calls openYYBv_updateField first, so the cookies use the latest stored values,
 * and it opens nothing when either stored value is empty. openYYBv_activity_page opens a URL with
 * no cookie work. synCookies is the shared step that writes one cookie and flushes the store.
 */
package com.misarel.AndroidAnimal.qq;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.webview.WebViewLogic;

public class qqHelper {
    private static String TAG = "qqHelper";
    /**
     * These public fields are null until openYYBv_updateField first completes.
     */
    public static String qq_pf;
    public static String qq_loginType;
    public static String qq_pkg_name;
    public static String qq_appid;
    public static String qq_openId;
    public static String qq_accessToken;


    public static void openYYBv_activity(final String url) {
        try {
            Log.d(TAG, "openYYBv_activity: ");
            openYYBv_updateField();

            // Missing preferences read back as "", so an empty string here means no saved login.
            if ("".equals(qq_openId) || "".equals(qq_accessToken)){
                Log.d(TAG, "openYYBv_activity: not login yet");
                return;
            }

            Log.d(TAG, "openYYBv_activity: set token");

            CookieManager cookie = CookieManager.getInstance();
            // Removes session cookies, meaning those with no expiry. The cookies written below
            // have no expires attribute, so earlier ones are dropped before each new set.
            cookie.removeSessionCookie();
            Context ctx = MainActivityHolder.ACTIVITY.getApplicationContext();
            final String host = Uri.parse(url).getHost();

            // Under the usual cookie domain rules, the host must lie under qq.com for these
            // cookies to be accepted. They are then sent to every qq.com subdomain.
            String domain_path = ";domain=.qq.com;path=/";
            synCookies(ctx,host,"pf=" + qq_pf + domain_path);
            synCookies(ctx,host,"logintype=" + qq_loginType + domain_path);
            synCookies(ctx,host,"openid=" + qq_openId + domain_path);
            synCookies(ctx,host,"access_token=" + qq_accessToken + domain_path);
            synCookies(ctx,host,"pkg_name=" + qq_pkg_name + domain_path);
            synCookies(ctx,host,"appid=" + qq_appid + domain_path);

            // Blocks the calling thread for 100 ms after the six syncs.
            Thread.sleep(100);

            Log.d(TAG, "openYYBv_activity: host = " + host );
            Log.d(TAG, "openYYBv_activity: domain_path = " + domain_path );
            Log.d(TAG, "openYYBv_activity: pf = " + qq_pf);
            Log.d(TAG, "openYYBv_activity: logintype = " + qq_loginType);
            Log.d(TAG, "openYYBv_activity: appid = " + qq_appid);
            Log.d(TAG, "openYYBv_activity: pkg_name = " + qq_pkg_name);
            Log.d(TAG, "openYYBv_activity: openId = " + qq_openId);
            // Logs only whether a token is present, never its value.
            Log.d(TAG, "openYYBv_activity: access token set = " + (qq_accessToken != null));
            Log.d(TAG, "openYYBv_activity: cokie set = " + (cookie.getCookie(url) != null));
            Log.d(TAG, "openYYBv_activity: url = " + url);

            // Any exception in this method, including a missing activity, is logged, and the page
            // does not open.
            WebViewLogic.open(url,true);//直接通过webview打开url
        } catch (Exception e) {
            Log.e(TAG, "openYYBv_activity: failed to open url", e);
        }
    }

    public static void openYYBv_activity_page(final String url){
        try {
            Log.d(TAG, "openYYBv_activity_page: url = " + url);
            WebViewLogic.open(url,true);
        } catch (Exception e) {
            Log.e(TAG, "openYYBv_activity_page: failed to open url", e);
        }
    }

    /**
     * The caller passes a host name here, not a full URL. createInstance must run before
     * getInstance, and sync flushes after each cookie, so opening a page costs six syncs.
     */
    public static  void synCookies(Context context, String url, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Only openid and access_token come from storage; the other four values are constants. Any
     * failure, such as a null MainActivityHolder.ACTIVITY, is swallowed and leaves the fields as
     * they were.
     */
    public static void openYYBv_updateField(){
        try {
            Log.d(TAG, "openYYBv_updateField");
            Activity mActivity = MainActivityHolder.ACTIVITY;
            SharedPreferences sp = mActivity.getSharedPreferences("configuration", Activity.MODE_PRIVATE);

            String openid = sp.getString("openid", "");
            String access_token = sp.getString("access_token", "");

            String mqq_pf = "1";
            String mqq_loginType = "MOBILEQ";
            String mmqq_pkg_name = "com.misarel.AndroidAnimal.qq";
            String mqq_appid = "100718846";
            String mqq_openId = openid;
            String mqq_accessToken = access_token;

            qq_pf = mqq_pf;
            qq_loginType = mqq_loginType;
            qq_pkg_name = mmqq_pkg_name;
            qq_appid = mqq_appid;

            qq_openId = mqq_openId;
            qq_accessToken = mqq_accessToken;

            Log.d(TAG, "openYYBv_updateField: pf = " + qq_pf);
            Log.d(TAG, "openYYBv_updateField: login type = " + qq_loginType);
            Log.d(TAG, "openYYBv_updateField: qq_pkg_name = " + qq_pkg_name);
            Log.d(TAG, "openYYBv_updateField: appid = " + qq_appid);
            Log.d(TAG, "openYYBv_updateField: openId = " + qq_openId);
            Log.d(TAG, "openYYBv_updateField: access token set = " + (qq_accessToken != null));

        } catch (Exception | Error e) {

        }
    }
}
