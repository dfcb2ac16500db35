/*
 * Stand-in for the super-app SDK's AppLogger (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.util;

import android.util.Log;

/** The SDK's logger: lines go to the device log (the log files are the SDK's own). */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logToFile(String msg, String file, boolean append) {
        Log.d(file, msg);
    }
}
