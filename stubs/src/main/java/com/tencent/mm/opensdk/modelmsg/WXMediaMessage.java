/*
 * Stand-in for the WeChat open SDK's WXMediaMessage (com.tencent.mm.opensdk:wechat-sdk-android is served as an
 * AAR, but its classes lack the stack maps the JVM's verifier needs, so they do not load under
 * Robolectric): the members the project calls.
 */

package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }

    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    /** The content of a message. */
    public interface IMediaObject {
    }
}
