/*
 * Stand-in for the super-app SDK's DeviceUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.os.Build;

/** Device facts the SDK checks. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isMiRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
