/*
 * Stand-in for the super-app SDK's NormalBackgroundCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Sets the retry button's normal background. */
class NormalBackgroundCallback implements SDKErrorPage2.AssertImgLoader.LoadCallback {
    private final SDKErrorPage2 page;

    NormalBackgroundCallback(SDKErrorPage2 page) {
        this.page = page;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            page.normalBackground = new BitmapDrawable(page.getResources(), bitmap);
            page.retryButton.setBackground(page.normalBackground);
        }
    }
}
