package com.misarel.android.utils;

import android.util.Log;

/**
 * The app's log switch: messages reach android.util.Log only while logging is enabled, which
 * MainAppWrapper turns on in local develop mode. Extra arguments format the message.
 */
public class LogUtils {

    private static boolean logEnable = true;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void d(String tag, String msg, Object... args) {
        if (logEnable) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (logEnable) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        if (logEnable) {
            Log.e(tag, format(msg, args));
        }
    }

    private static String format(String msg, Object... args) {
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
