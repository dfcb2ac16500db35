/*
 * Maps the generic ShareDelegate calls onto WeiboShareDelegate, pulling the values it needs from
 * the params map by key: text, image, link and thumb. Video sharing and invites are refused with
 * code -4. The invite refusal is posted to the GL thread, while the video refusal is sent on the
 * calling thread.
 */
package com.misarel.android.platform.weibo;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class WeiboShareAdapter implements ShareDelegate {

    @Override
    public void shareVideo(boolean isFriend, Map<String, String> params, InvokeCallback callback) {
        if (callback != null) {
            callback.onError(-4, "not support");
        }
    }

    @Override
    public void sendInviteMessage(List<String> list, Map<String, String> params, final InvokeCallback callback) {
        if (callback != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(-4, "ERR_NOTSUPPORT");
                }
            });
        }
    }

    @Override
    public void shareImage(boolean isFriend, Map<String, String> params, InvokeCallback callback) {
        String appCall = params.get("title");
        String initText = params.get("text");
        String imagePath = params.get("image");
        WeiboShareDelegate.getInstance().wbShareImage(initText, imagePath, callback);
    }

    @Override
    public void shareText(boolean isFriend, Map<String, String> params, InvokeCallback callback) {
        String initText = params.get("text");
        String appCall = params.get("title");
        // Text sharing goes through wbShareImage with a null image path.
        WeiboShareDelegate.getInstance().wbShareImage(initText, null, callback);
    }

    @Override
    public void shareLink(boolean isFriend, Map<String, String> params, InvokeCallback callback) {

        String title = params.get("title");
        String description = params.get("text");
        String url = params.get("link");
        String iconUrl = params.get("thumb");

        // The text serves as the description, the thumb value is passed in two argument positions,
        // and an empty string fills one more.
        WeiboShareDelegate.getInstance().wbShareWebpage(description,iconUrl,url,iconUrl,title,"",callback);
    }
}
