/*
 * Stand-in for the Mars xlog library's com.tencent.mars.xlog.Log (a native logging library, not
 * served): keeps only the members the project's code calls, handing on to android.util.Log.
 */
package com.tencent.mars.xlog;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
