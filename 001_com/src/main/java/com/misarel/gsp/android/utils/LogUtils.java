package com.misarel.gsp.android.utils;

import android.util.Log;

/**
 * Static logging of the GSP SDK through android.util.Log.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
