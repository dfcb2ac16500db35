/*
 * Static helpers with no state: one native method and one recursive method without a base case.
 */
package com.misarel.android;

import android.util.Log;

public class MakeCrashUtils {
    private static String TAG = "MakeCrashUtils";
    public native static void writeInvalidPtr();


    // 无限递归, 用于故意触发 StackOverflowError
    public static boolean stackOverflow() {
        Log.d("TAG", "hello guys " + stackOverflow());
        return true;
    }

}
