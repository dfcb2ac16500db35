/*
 * Stand-in for the super-app SDK's PressedBackgroundCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Keeps the retry button's pressed background. */
class PressedBackgroundCallback implements SDKErrorPage2.AssertImgLoader.LoadCallback {
    private final SDKErrorPage2 page;

    PressedBackgroundCallback(SDKErrorPage2 page) {
        this.page = page;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            page.pressedBackground = new BitmapDrawable(page.getResources(), bitmap);
        }
    }
}
