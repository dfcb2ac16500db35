/*
 * Partial AuthorizeDelegate that caches the logged-in openId, access token and nickname in a
 * private SharedPreferences file named by the subclass. Subclasses save on login and clear on
 * logout through these helpers, read the cached values back, and build result maps for callbacks.
 * Cached login, login checks and role creation are left as empty defaults to override.
 */
package com.misarel.android.platform;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAuthorizeDelegate implements AuthorizeDelegate {


    protected SharedPreferences getSharedPreferences() {
        return MainActivityHolder.ACTIVITY.getSharedPreferences(getSharedPrefName(), Context.MODE_PRIVATE);
    }

    protected void saveLoginInfo(String openId, String accessToken, String nick) {
        // commit writes synchronously, so a following getOpenId or getAccessToken already sees the
        // new values.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(PlatformConstants.PARAM_OPEN_ID, openId);
        editor.putString(PlatformConstants.PARAM_ACCESS_TOKEN, accessToken);
        editor.putString(PlatformConstants.PARAM_NICK_NAME, nick);
        editor.commit();
    }

    /**
     * Removes exactly the three keys that saveLoginInfo writes; other entries in the same file are
     * kept.
     */
    protected void clearLoginInfo() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(PlatformConstants.PARAM_OPEN_ID);
        editor.remove(PlatformConstants.PARAM_ACCESS_TOKEN);
        editor.remove(PlatformConstants.PARAM_NICK_NAME);
        editor.commit();
    }

    protected String getOpenId() {
        return getSharedPreferences().getString(PlatformConstants.PARAM_OPEN_ID, null);
    }

    protected String getAccessToken() {
        return getSharedPreferences().getString(PlatformConstants.PARAM_ACCESS_TOKEN, null);
    }

    /**
     * Returns only openId and nickname, never the access token, and leaves out unset keys, so the
     * map is empty when nothing is cached.
     */
    protected Map<String, String> getLoginAccountInfo() {
        Map<String, String> results = new HashMap<>();
        SharedPreferences pref = getSharedPreferences();
        String openId = pref.getString(PlatformConstants.PARAM_OPEN_ID, null);
        String nickName = pref.getString(PlatformConstants.PARAM_NICK_NAME, null);
        if (openId != null) {
            results.put(PlatformConstants.PARAM_OPEN_ID, openId);
        }
        if (nickName != null) {
            results.put(PlatformConstants.PARAM_NICK_NAME, nickName);
        }
        return results;
    }

    /**
     * Unlike getLoginAccountInfo, this puts all three keys even when a value is null.
     */
    protected Map<String, String> buildResult(String openId, String accessToken, String nickName) {
        Map<String, String> map = new HashMap<>();
        map.put(PlatformConstants.PARAM_OPEN_ID, openId);
        map.put(PlatformConstants.PARAM_ACCESS_TOKEN, accessToken);
        map.put(PlatformConstants.PARAM_NICK_NAME, nickName);
        return map;
    }

    protected abstract String getSharedPrefName();

    @Override
    public void loginWithCache() {
        //not implemented,use login;
    }

    @Override
    public void checkLogin(InvokeCallback callback) {
        //not implemented
    }

    @Override
    public void createRole(String roldId, String playerId) {
        //not implemented
    }
}
