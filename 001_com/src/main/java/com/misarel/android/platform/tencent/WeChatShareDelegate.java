/*
 * Implements ShareDelegate for the WeChat channel. The text, link, image and invite methods read
 * their fields from params and write an error-level log entry. shareVideo answers at once through
 * the callback with ERR_NOTSUPPORT.
 */
package com.misarel.android.platform.tencent;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.platform.ShareDelegate;

import java.util.List;
import java.util.Map;

public class WeChatShareDelegate implements ShareDelegate {
    private static final String TAG = WeChatShareDelegate.class.getName();

    public void shareText(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback) {
        // params must be non-null: a null map throws NullPointerException on this first get. A
        // missing key simply yields a null value.
        String titleStr = params.get(PARAM_TITLE);
        String messageStr = params.get(PARAM_TEXT);

        Log.e(TAG, "wechat share not implemented 4");

    }

    public void shareLink(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback) {
        String titleStr = params.get(PARAM_TITLE);
        String messageStr = params.get(PARAM_TEXT);
        String urlStr = params.get(PARAM_LINK);
        String thumbUrl = params.get(PARAM_THUMB);

        Log.e(TAG, "wechat share not implemented 5");

    }

    // 发送图片分享
    public void shareImage(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback) {
        String titleStr = params.get(PARAM_TITLE);
        String messageStr = params.get(PARAM_TEXT);
        String imageUrl = params.get(PARAM_IMAGE);
        String thumbUrl = params.get(PARAM_THUMB);

        Log.e(TAG, "wechat share not implemented 3");

    }

    @Override
    public void shareVideo(boolean shareToTimeline, Map<String, String> params, InvokeCallback processCallback) {
        // The callback is skipped when it is null, so passing null is allowed here. The error code
        // is the interface's ERR_NOTSUPPORT, -4.
        if (processCallback != null) {
            processCallback.onError(ERR_NOTSUPPORT, "not support");
        }
    }

    // 发送邀请
    public void sendInviteMessage(List<String> friendIds, Map<String, String> params, InvokeCallback returnCallback) {
        // Reads the same four keys as shareLink; a null params map throws here too.
        String titleStr = params.get(PARAM_TITLE);
        String messageStr = params.get(PARAM_TEXT);
        String urlStr = params.get(PARAM_LINK);
        String thumbUrl = params.get(PARAM_THUMB);

        Log.e(TAG, "wechat share not implemented 2");

    }
}
