/*
 * Stand-in for the cocos2d-x engine's Java class org.cocos2dx.lib.Cocos2dxHelper: the engine is a
 * host program, not rebuilt here; this keeps only the members the project's code calls.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values live in the "Cocos2dxPrefsFile" SharedPreferences of the running Cocos2dxActivity (the
 * file other code also reads and writes directly), so Cocos2dxActivity.onCreate must have run
 * before the calls that take no Context.
 */
public final class Cocos2dxHelper {

    private static final String PREFS_NAME = "Cocos2dxPrefsFile";

    private Cocos2dxHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getStringForKey(String key, String defaultValue) {
        return prefs(Cocos2dxActivity.getContext()).getString(key, defaultValue);
    }

    public static boolean getBoolForKey(String key, boolean defaultValue) {
        return getBoolForKey(Cocos2dxActivity.getContext(), key, defaultValue);
    }

    public static boolean getBoolForKey(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setBoolForKey(String key, boolean value) {
        prefs(Cocos2dxActivity.getContext()).edit().putBoolean(key, value).apply();
    }

    /** The app's files directory. */
    public static String getCocos2dxWritablePath() {
        return Cocos2dxActivity.getContext().getFilesDir().getAbsolutePath();
    }
}
