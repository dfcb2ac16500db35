/*
 * Stand-in for the Weibo SDK's ImageObject (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageObject {
    public byte[] imageData;

    public void setImageData(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
        imageData = os.toByteArray();
    }
}
