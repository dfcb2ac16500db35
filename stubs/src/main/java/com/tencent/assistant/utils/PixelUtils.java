/*
 * Stand-in for the super-app SDK's PixelUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.content.Context;

/** Density-independent pixels to pixels. */
public final class PixelUtils {
    private PixelUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
