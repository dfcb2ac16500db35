/*
 * Hands a Runnable to the holder activity's runOnGLThread.
 */
package com.misarel.android;

public class RunOnGLThread {
    public static void run(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }
}
