/*
 * Stand-in for the super-app SDK's ErrorImageCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.graphics.Bitmap;

/** Shows the error page's picture. */
class ErrorImageCallback implements SDKErrorPage2.AssertImgLoader.LoadCallback {
    private final SDKErrorPage2 page;

    ErrorImageCallback(SDKErrorPage2 page) {
        this.page = page;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        page.errorImage.setImageBitmap(bitmap);
    }
}
