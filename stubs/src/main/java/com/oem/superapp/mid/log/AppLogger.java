/*
 * Stand-in for the super-app SDK's AppLogger (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.log;

import android.util.Log;

/** The mid module's logger: lines go to the device log. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
