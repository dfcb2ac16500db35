/*
 * Wraps one private SharedPreferences file as a process-wide singleton, with typed get and set
 * calls keyed by strings such as the constants below. Each call fetches the preferences from the
 * Context it is given, so the object holds no Context and no cached values. Writes use apply,
 * which updates memory at once and persists in the background. Every method catches exceptions, so
 * a failed write is silent and a failed read returns null or the caller's default.
 */
package com.misarel.android.widget;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Widget允许的SharedPreferences值
 */
public class WidgetSharedPreferences {
    private static final String PREFS_NAME = "widget_shared_prefs";
    
    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static WidgetSharedPreferences instance;
    public static final String KEY_DYNAMIC_HOST = "dynamicHost";
    public static final String KEY_XXXL_ID = "kxxxlId";
    public static final String KEY_WIDGET_INSTALL = "PassDiaryWidgetInstall";

    private WidgetSharedPreferences() {
    }

    public static synchronized WidgetSharedPreferences getInstance() {
        if (instance == null) {
            instance = new WidgetSharedPreferences();
        }
        return instance;
    }

    private SharedPreferences getPrefs(Context context) {
        // MODE_MULTI_PROCESS makes the platform check the file on disk for changes made by other
        // processes each time the preferences are fetched.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public void setString(Context context, String key, String value) {
        try {
            getPrefs(context).edit().putString(key, value).apply();
        } catch (Exception e) {
        }
    }

    /**
     * A null result means either no value is stored or the read failed; the caller cannot tell the
     * two apart.
     */
    public String getString(Context context, String key) {
        try {
            return getPrefs(context).getString(key, null);
        } catch (Exception e) {
            return null;
        }
    }

    public void setInt(Context context, String key, int value) {
        try {
            getPrefs(context).edit().putInt(key, value).apply();
        } catch (Exception e) {
        }
    }

    public int getInt(Context context, String key, int defaultValue) {
        try {
            return getPrefs(context).getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void setBoolean(Context context, String key, boolean value) {
        try {
            getPrefs(context).edit().putBoolean(key, value).apply();
        } catch (Exception e) {
        }
    }

    public boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            return getPrefs(context).getBoolean(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void setLong(Context context, String key, long value) {
        try {
            getPrefs(context).edit().putLong(key, value).apply();
        } catch (Exception e) {
        }
    }

    public long getLong(Context context, String key, long defaultValue) {
        try {
            return getPrefs(context).getLong(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void remove(Context context, String key) {
        try {
            getPrefs(context).edit().remove(key).apply();
        } catch (Exception e) {
        }
    }
}
