/*
 * Stand-in for the Midas payment SDK's APLog (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.comm;

import android.util.Log;

public class APLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
