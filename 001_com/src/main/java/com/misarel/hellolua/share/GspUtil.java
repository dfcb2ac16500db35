/*
 * An enum with no constants implementing ShareUtil, so it can never be instantiated; both sharing
 * methods do nothing, return false and never use the callback.
 */
package com.misarel.hellolua.share;

import com.misarel.android.InvokeCallback;
import com.misarel.android.share.ShareUtil;

public enum GspUtil implements ShareUtil{

    ;

    @Override
    public boolean sendImageMessage(String nodeId, String path, final String nodeIcon, final int msgType, final InvokeCallback callback) {
        return false;
    }

    @Override
    public boolean sendAnimalTextMessage(String msg, final InvokeCallback callback) {
        return false;
    }

}
