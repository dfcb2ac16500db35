/*
 * Builds one WeiboMultiMessage by filling its text, image, web page, video and super-group slots.
 * Each setter returns the builder for chaining, and setting the same slot twice replaces the
 * earlier object. get returns the very instance the setters mutate, so setter calls made after get
 * still change it.
 */
package com.misarel.android.platform.weibo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.misarel.android.MainActivityHolder;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.SuperGroupObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.UUID;

public class WeiboMultiMessageBuilder {
    WeiboMultiMessage message = new WeiboMultiMessage();

    public WeiboMultiMessageBuilder setText(final String text) {
        TextObject obj = new TextObject();
        obj.text = text;
        message.textObject = obj;
        return this;
    }

    public WeiboMultiMessageBuilder setBitmap(final Bitmap bmp) {
        ImageObject obj = new ImageObject();
        obj.setImageData(bmp);
        message.imageObject = obj;
        return this;
    }

    public WeiboMultiMessageBuilder setWebPage(final String title, final String desc, final String url, final Bitmap bmp) {
        WebpageObject obj = new WebpageObject();
        // A random UUID gives each shared page its own identify value.
        obj.identify = UUID.randomUUID().toString();
        obj.title = title;
        obj.description = desc;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // The thumbnail is encoded as JPEG at quality 85. Any exception here, including a null
            // bitmap, is printed and leaves thumbData unset, while the rest of the page object is
            // still built.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            obj.thumbData = os.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        obj.actionUrl = url;
        obj.defaultText = "Share WebPage";
        message.mediaObject = obj;
        return this;
    }

    public WeiboMultiMessageBuilder setVideo(final String title, final File video) {
        VideoSourceObject obj = new VideoSourceObject();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            obj.videoPath = FileProvider.getUriForFile(MainActivityHolder.ACTIVITY, MainActivityHolder.ACTIVITY.getPackageName() + ".provider", video);
        } else {
            obj.videoPath = Uri.fromFile(video);
        }
        obj.title = title;
        message.videoSourceObject = obj;
        return this;
    }

    public WeiboMultiMessage get() {
        return message;
    }

    public WeiboMultiMessageBuilder setGroupParams(final String sgName, final String secName, final String sgExtParam) {
        SuperGroupObject superGroupParams = new SuperGroupObject();
        superGroupParams.sgName = sgName;
        superGroupParams.sgExtParam = sgExtParam;
        superGroupParams.secName = secName;
        message.superGroupObject = superGroupParams;
        return this;
    }
}
