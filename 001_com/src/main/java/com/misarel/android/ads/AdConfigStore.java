/*
 * Keeps a single smartAD flag in SharedPreferences named after this class. It is loaded when the
 * instance is built and written back on every set.
 */
package com.misarel.android.ads;

import android.content.SharedPreferences;

import com.misarel.android.MainActivityHolder;

public class AdConfigStore {
    private static AdConfigStore instance;
    private boolean smartAD = false;
    private SharedPreferences cache = null;

    public static synchronized AdConfigStore getInstance() {
        if (instance == null) {
            instance = new AdConfigStore();
        }
        return instance;
    }

    public AdConfigStore() {
        // Reads MainActivityHolder.ACTIVITY, so that must be set before the first getInstance.
        // Mode 0 is private mode.
        cache = MainActivityHolder.ACTIVITY.getSharedPreferences(getClass().getCanonicalName(), 0);
        readFromCache();
    }

    public boolean getSmartAD() {
        return smartAD;
    }

    public void setSmartAD(boolean smartAD) {
        this.smartAD = smartAD;
        saveToCache();
    }

    private void saveToCache() {
        cache.edit().putBoolean("smartAD", smartAD).apply();
    }

    private void readFromCache() {
        smartAD = cache.getBoolean("smartAD", false);
    }
}
