/*
 * Persists a WeiboToken's uid, access token, expiry and nickname in a private SharedPreferences
 * file, reads them back, and wipes that file. Writes and clears use commit, so they finish before
 * returning.
 */
package com.misarel.android.platform.weibo;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiboAccessTokenKeeper {
    private static final String PREFERENCES_NAME = "weibo_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_IN = "expires_in";
    private static final String KEY_UID = "uid";
    private static final String KEY_NICK = "nick";

    public WeiboAccessTokenKeeper() {
    }

    public static void writeAccessToken(Context context, WeiboToken token) {
        // A null context or a null token turns the write into a no-op.
        if (null != context && null != token) {
            // Mode 0 is Context.MODE_PRIVATE; the literal file name and keys are the same strings
            // as the constants above.
            SharedPreferences pref = context.getSharedPreferences("weibo_sdk_android", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("uid", token.uid);
            editor.putString("access_token", token.accessToken);
            editor.putLong("expires_in", token.expire);
            editor.putString("nick", token.nick);
            editor.commit();
        }
    }

    public static WeiboToken readAccessToken(Context context) {
        if (null == context) {
            return null;
        } else {
            // For a non-null context this never returns null: missing keys yield empty strings and
            // an expiry of 0. Callers such as isLogin must therefore test the fields for
            // emptiness, not the token for null.
            WeiboToken token = new WeiboToken();
            SharedPreferences pref = context.getSharedPreferences("weibo_sdk_android", 0);
            token.uid = pref.getString("uid", "");
            token.accessToken = pref.getString("access_token", "");
            token.expire = pref.getLong("expires_in", 0L);
            token.nick = pref.getString("nick", "");
            return token;
        }
    }

    public static void clear(Context context) {
        // clear removes every key in the file, not only the four token keys.
        SharedPreferences pref = context.getSharedPreferences("weibo_sdk_android", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }
}
