/*
 * Stand-in for the super-app SDK's VersionUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.os.Build;

/** The device's API level. */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
