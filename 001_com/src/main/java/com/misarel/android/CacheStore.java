/*
 * Persists one boolean, isNewInstalled, in private SharedPreferences named after the class's
 * canonical name. setContext must be called before the first instance is created, because the
 * constructor reads preferences through the static mContext. The setter writes through with apply,
 * so the in-memory value changes at once and the disk write follows asynchronously.
 */
package com.misarel.android;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheStore {
    private static Context mContext;

    private static CacheStore instance;
    private boolean isNewInstalled;
    private SharedPreferences cache;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }

        return instance;
    }

    public CacheStore() {
        isNewInstalled = false;
        cache = null;

        cache = mContext.getSharedPreferences(this.getClass().getCanonicalName(), Context.MODE_PRIVATE);
        readFromCache();
    }

    public boolean getIsNewInstalled() {
        return this.isNewInstalled;
    }

    public void setIsNewInstalled(boolean isNewInstalled) {
        this.isNewInstalled = isNewInstalled;
        saveToCache();
    }

    private void saveToCache() {
        cache.edit().putBoolean("isNewInstalled", isNewInstalled).apply();
    }

    private void readFromCache() {
        isNewInstalled = cache.getBoolean("isNewInstalled", false);
    }
}
