/*
 * Stand-in for the super-app SDK's HandlerUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
