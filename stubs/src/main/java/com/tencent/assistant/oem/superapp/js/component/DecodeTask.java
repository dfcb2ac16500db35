/*
 * Stand-in for the super-app SDK's DecodeTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.graphics.Bitmap;

import com.tencent.assistant.utils.HandlerUtils;

/** Decodes an asset image off the main thread and hands it (null if missing) to the callback there. */
class DecodeTask implements Runnable {
    private final SDKErrorPage2.AssertImgLoader loader;
    private final String path;
    private final SDKErrorPage2.AssertImgLoader.LoadCallback callback;

    DecodeTask(SDKErrorPage2.AssertImgLoader loader, String path,
            SDKErrorPage2.AssertImgLoader.LoadCallback callback) {
        this.loader = loader;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Bitmap bitmap = loader.decodeAsset(path);
        HandlerUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onLoaded(bitmap);
            }
        });
    }
}
