/*
 * Reads values from the application's manifest meta-data through the package manager, using
 * MainActivityHolder.ACTIVITY as the context. Any exception, such as a null activity or an app
 * with no meta-data bundle, is logged, and the default value is returned.
 */
package com.misarel.android;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class MetaDataReader {

    private static final String TAG = "MetaDataReader";

    public static String getString(String key) {
        // Stays empty on failure, but Bundle.getString gives null for an absent key, so callers
        // can get either value.
        String value = "";
        try {
            ApplicationInfo ai = MainActivityHolder.ACTIVITY.getPackageManager()
                    .getApplicationInfo(MainActivityHolder.ACTIVITY.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            value = aBundle.getString(key);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load meta-data: " + e.getMessage());
        }
        return value;
    }

    public static int getInt(String key) {
        // Bundle.getInt gives 0 for an absent key or a value of another type, so those cases look
        // the same as a stored 0.
        int value = 0;
        try {
            ApplicationInfo ai = MainActivityHolder.ACTIVITY.getPackageManager()
                    .getApplicationInfo(MainActivityHolder.ACTIVITY.getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            value = aBundle.getInt(key);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load meta-data: " + e.getMessage());
        }
        return value;
    }
}
