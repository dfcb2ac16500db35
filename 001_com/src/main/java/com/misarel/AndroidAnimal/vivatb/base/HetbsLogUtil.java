/* Stand-in for the ad SDK's HetbsLogUtil (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.base;

import android.util.Log;

/** The SDK's log. */
public class HetbsLogUtil {
    public static final String TAG = "HetbsSDK";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
