/*
 * Stand-in for the super-app SDK's ThreadUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.os.Handler;
import android.os.Looper;

/** The handler the SDK posts its delayed jobs to (the main thread's). */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
