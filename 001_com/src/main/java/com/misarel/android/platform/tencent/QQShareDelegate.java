/*
 * Implements the share delegate for QQ, where only image sharing does real work. Invites and
 * video, text and link shares report an error through the callback on the GL thread. shareImage
 * reads the title, text, thumb and image entries from params, using empty strings for absent keys.
 * It then hands them to MSDKProxy.sendToQQ.
 */
package com.misarel.android.platform.tencent;

import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;
import com.tencent.msdk.api.eQQScene;

import java.util.List;
import java.util.Map;

public class QQShareDelegate implements ShareDelegate{

    private static final String TAG = QQShareDelegate.class.getName();

    /**
     * Logs at error level whatever the message is; s must be non-null because toString is called
     * on it.
     */
    private void log(Object s) { Log.e(TAG, s.toString()); }

    @Override
    public void sendInviteMessage(List<String> receiverIds, Map<String, String> params, InvokeCallback callback) {
        callbackError(callback, "qq invite not surpport");
    }

    @Override
    public void shareImage(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        log("qq shareImage");
        // A null map is reported as an error here, because getValueFromMap would otherwise
        // dereference it.
        if (params == null) {
            callbackError(callback, "shareToQzone params required!");
            return;
        }

        String title = getValueFromMap("title", params);
        String summary = getValueFromMap("text", params);
        String thumbImageUrl = getValueFromMap("thumb", params);
        String imageUrl = getValueFromMap("image", params);


        // isTimeline true sends to the QZone scene; false sends to a QQ session chat.
        MSDKProxy.getInstance().sendToQQ(isTimeline 
            ? eQQScene.QQScene_QZone 
            : eQQScene.QQScene_Session, title, summary, thumbImageUrl, imageUrl, callback);
    }

    @Override
    public void shareVideo(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        callbackError(callback, "qq shareVideo not surpport");
    }

    @Override
    public void shareText(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        callbackError(callback, "qq shareText not surpport");
    }

    @Override
    public void shareLink(boolean isTimeline, Map<String, String> params, InvokeCallback callback) {
        callbackError(callback, "qq shareLink not surpport");
    }

    private String getValueFromMap(String key, Map<String, String> params) {
        // An absent key yields an empty string, but a key present with a null value still returns
        // null.
        return params.containsKey(key) ? params.get(key) : "";
    }

    /**
     * The error code is always 0; callback must be non-null, since onError is invoked on it later
     * on the GL thread.
     */
    private void callbackError(final InvokeCallback callback, final String msg) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, msg);
            }
        });
    }

}
