/*
 * Caches an auth code, with its app id and save time, in the "wx_auth_cache" preferences file, and
 * clears that file again.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

public class WXEntryHelper {

	public static final String WX_AUTH_CACHE = "wx_auth_cache";
	private static final String WX_AUTH_CACHE_KEY_CODE = "code";
	private static final String WX_AUTH_CACHE_KEY_TIME = "time";
	private static final String WX_AUTH_CACHE_KEY_APPID = "appId";

	/**
	 * 对微信authed code进行缓存
	 */
	public static boolean saveAuthCode(Context context, String state, String code) {
		boolean isOk = true;

		// Only states beginning with "animal_wx" are cached. The app id is the second "_" field,
		// e.g. "animal_wx123_x" gives "wx123".
		if(state != null && state.startsWith("animal_wx")) {
			SharedPreferences.Editor editor = context.getSharedPreferences (WX_AUTH_CACHE, 0).edit();
			String appId = state.split("_")[1];
			editor.putString(WX_AUTH_CACHE_KEY_CODE , code);
			editor.putString(WX_AUTH_CACHE_KEY_APPID , appId);
			editor.putLong(WX_AUTH_CACHE_KEY_TIME, System.currentTimeMillis());
			editor.commit();
		}	


		// Always true, whether or not anything was stored.
		return isOk;
	}
	/**
	 * 清除缓存的微信auth code
	 */
	public static void cleanAuthCode() {
		// With no activity held, nothing is cleared.
		if(MainActivityHolder.ACTIVITY != null) {
			MainActivityHolder.ACTIVITY.getSharedPreferences(WX_AUTH_CACHE, 0).edit().clear().commit();
		}
	}
}
