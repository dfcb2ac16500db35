/*
 * Hands a Runnable to the holder activity's runOnUiThread.
 */
package com.misarel.android;

public class RunOnUIThread {
    public static void run(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnUiThread(r);
    }
}
