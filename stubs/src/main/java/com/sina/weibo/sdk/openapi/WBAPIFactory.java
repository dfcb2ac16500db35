/*
 * Stand-in for the Weibo SDK's WBAPIFactory (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

/**
 * The API hands each request to the Weibo client as an activity started for a result; the client's
 * reply comes back through the caller's onActivityResult: an authorisation reply carries the token
 * fields, a share reply carries {@link #EXTRA_ERRCODE} (0 done, 1 cancelled, else failed).
 */
public class WBAPIFactory {
    public static final String ACTION_AUTH = "com.sina.weibo.sdk.action.AUTHORIZE";
    public static final String ACTION_SHARE = "com.sina.weibo.sdk.action.SHARE";
    public static final String EXTRA_TEXT = "_weibo_message_text";
    public static final String EXTRA_HAS_IMAGE = "_weibo_message_image";
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERRSTR = "_weibo_resp_errstr";
    public static final int REQUEST_AUTH = 32973;
    public static final int REQUEST_SHARE = 10001;

    public static IWBAPI createWBAPI(Context context) {
        return new Api();
    }

    private static class Api implements IWBAPI {
        private AuthInfo authInfo;
        private WbAuthListener authListener;

        @Override
        public void registerApp(Context context, AuthInfo info, SdkListener listener) {
            authInfo = info;
            listener.onInitSuccess();
        }

        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            authListener = listener;
            activity.startActivityForResult(new Intent(ACTION_AUTH)
                    .putExtra("appKey", authInfo.appKey)
                    .putExtra("scope", authInfo.scope), REQUEST_AUTH);
        }

        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
            WbAuthListener listener = authListener;
            if (requestCode != REQUEST_AUTH || listener == null) {
                return;
            }
            authListener = null;
            if (resultCode == Activity.RESULT_CANCELED) {
                listener.onCancel();
            } else if (data == null || data.getStringExtra("error") != null) {
                listener.onError(new UiError(-1, "auth failed", data == null ? "" : data.getStringExtra("error")));
            } else {
                listener.onComplete(Oauth2AccessToken.parseAccessToken(data.getExtras()));
            }
        }

        @Override
        public boolean doResultIntent(Intent intent, WbShareCallback callback) {
            if (intent == null || callback == null || !intent.hasExtra(EXTRA_ERRCODE)) {
                return false;
            }
            int code = intent.getIntExtra(EXTRA_ERRCODE, -1);
            if (code == 0) {
                callback.onComplete();
            } else if (code == 1) {
                callback.onCancel();
            } else {
                callback.onError(new UiError(code, intent.getStringExtra(EXTRA_ERRSTR), ""));
            }
            return true;
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            Intent intent = new Intent(ACTION_SHARE)
                    .putExtra(EXTRA_HAS_IMAGE, message.imageObject != null);
            if (message.textObject != null) {
                intent.putExtra(EXTRA_TEXT, message.textObject.text);
            }
            activity.startActivityForResult(intent, REQUEST_SHARE);
        }
    }
}
