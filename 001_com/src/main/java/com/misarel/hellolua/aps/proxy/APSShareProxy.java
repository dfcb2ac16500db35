/*
 * Forwards video, image, text and link sharing and invite messages to the ShareDelegate that
 * APSManager returns for the type given to setShareType, through one lazily created shared
 * instance. Each method takes a callback, and when no delegate is set every one of them reports an
 * error to it on the GL thread instead of forwarding.
 */
package com.misarel.hellolua.aps.proxy;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.ShareDelegate;
import com.misarel.hellolua.aps.APSManager;

import java.util.List;
import java.util.Map;

public class APSShareProxy implements ShareDelegate {
    private static APSShareProxy instance;

    private ShareDelegate shareDelegate;

    private int shareType;

    public static APSShareProxy getInstance() {
        if (instance == null) {
            instance = new APSShareProxy();
        }
        return instance;
    }

    /**
     * Looks the delegate up once and keeps it, so sharing uses it until the type is set again; a
     * type with no delegate makes each share call fail through its callback.
     */
    public void setShareType(int type) {
        shareType = type;
        shareDelegate = APSManager.getInstance().getShareDelegate(type);
    }

    public int getShareType() {
        return shareType;
    }

    /**
     * The error code is always 0 and the message fixed, so callers cannot tell from the error
     * alone which share call failed.
     */
    private void callOnError(final InvokeCallback callback) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(0, "share delegate is null");
            }
        });
    }

    @Override
    public void shareVideo(boolean timeline, Map<String, String> data, InvokeCallback callback) {
        if (shareDelegate != null) {
            shareDelegate.shareVideo(timeline, data, callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void shareImage(boolean timeline, Map<String, String> data, InvokeCallback callback) {
        if (shareDelegate != null) {
            shareDelegate.shareImage(timeline, data, callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void shareText(boolean timeline, Map<String, String> data, InvokeCallback callback) {
        if (shareDelegate != null) {
            shareDelegate.shareText(timeline, data, callback);
        } else {
            callOnError(callback);
        }
    }

    @Override
    public void shareLink(boolean timeline, Map<String, String> data, InvokeCallback callback) {
        if (shareDelegate != null) {
            shareDelegate.shareLink(timeline, data, callback);
        } else {
            callOnError(callback);
        }
    }

    public ShareDelegate getShareDelegate() {
        return shareDelegate;
    }

    @Override
    public void sendInviteMessage(List<String> to, Map<String, String> content, InvokeCallback callback) {
        if (shareDelegate != null) {
            shareDelegate.sendInviteMessage(to, content, callback);
        } else {
            callOnError(callback);
        }
    }
}
