/*
 * Wraps the Weibo SDK as a lazily created singleton bound to the main activity. init registers the
 * app and sets initSuccess from the SDK's asynchronous listener; login runs OAuth authorization
 * only once that flag is set. The share methods each build a WeiboMultiMessage, attach any pending
 * super-group parameters once, and hand the message to the SDK. The activity must forward
 * onActivityResult so the SDK can deliver auth and share results to the stored callback, which is
 * then dropped.
 */
package com.misarel.android.platform.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ResultCallback;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.File;

public class SDKHelper {

    private static SDKHelper instance;
    /**
     * Set only from the SDK's asynchronous onInitSuccess; until then login fails at once and
     * onActivityResult ignores every result.
     */
    private boolean initSuccess = false;
    private Activity context;
    private String TAG = getClass().getSimpleName();
    private IWBAPI mWBAPI;
    /**
     * Only one pending share is tracked: starting another share replaces the stored adapter before
     * the earlier result arrives.
     */
    private WbShareCallback shareCallback = null;
    /**
     * One-shot parameters set by setGroupParams and cleared by the next share that reads them.
     */
    private SuperGroupParams superGroupParams = null;

    private SDKHelper(Activity context) {
        this.context = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The same intent is offered to both the authorization and the share handlers because it
        // may belong to either. Clearing shareCallback afterwards means a share callback serves at
        // most one result.
        if (mWBAPI != null && initSuccess) {
            mWBAPI.authorizeCallback(context, requestCode, resultCode, intent);
            mWBAPI.doResultIntent(intent, shareCallback);
            shareCallback = null;
        }
    }

    public void shareText(final String text, ResultCallback<Void> callback) {
        // The adapter must be stored before shareMessage, because the outcome only comes back
        // later through onActivityResult.
        shareCallback = new WbShareCallbackAdapter(callback);
        WeiboMultiMessageBuilder builder = new WeiboMultiMessageBuilder().setText(text);
        SuperGroupParams params = getSuperGroupParams();
        if (params != null) {
            builder.setGroupParams(params.sgName, params.secName, params.sgExtParam);
        }
        mWBAPI.shareMessage(context, builder.get(), false);
    }

    public void shareImage(final Bitmap bitmap, final String text, ResultCallback<Void> callback) {
        shareCallback = new WbShareCallbackAdapter(callback);
        WeiboMultiMessageBuilder builder = new WeiboMultiMessageBuilder().setBitmap(bitmap).setText(text);
        SuperGroupParams params = getSuperGroupParams();
        if (params != null) {
            builder.setGroupParams(params.sgName, params.secName, params.sgExtParam);
        }
        mWBAPI.shareMessage(context, builder.get(), false);
    }

    public void shareWebPage(final String title, final String desc, final String url, Bitmap bmp, Bitmap thumb, ResultCallback<Void> callback) {
        shareCallback = new WbShareCallbackAdapter(callback);
        // The description is used both as the page description and as the post text, and thumb
        // becomes the page thumbnail.
        WeiboMultiMessageBuilder builder = new WeiboMultiMessageBuilder().setWebPage(title, desc, url, thumb).setText(desc);
        SuperGroupParams params = getSuperGroupParams();
        if (params != null) {
            builder.setGroupParams(params.sgName, params.secName, params.sgExtParam);
        }
        mWBAPI.shareMessage(context, builder.get(), false);
    }

    public void shareVideo(String title, File video, ResultCallback<Void> callback) {
        shareCallback = new WbShareCallbackAdapter(callback);
        // The title serves as both the video title and the post text.
        WeiboMultiMessageBuilder builder = new WeiboMultiMessageBuilder().setVideo(title, video).setText(title);
        SuperGroupParams params = getSuperGroupParams();
        if (params != null) {
            builder.setGroupParams(params.sgName, params.secName, params.sgExtParam);
        }
        mWBAPI.shareMessage(context, builder.get(), false);
    }

    /**
     * Synchronizing on the class ensures the first call creates exactly one instance, bound to
     * whatever activity MainActivityHolder.ACTIVITY holds at that moment.
     */
    public static SDKHelper get() {
        synchronized (SDKHelper.class) {
            if (instance == null) {
                instance = new SDKHelper(MainActivityHolder.ACTIVITY);
            }
        }
        return instance;
    }

    public void init() {
        String redir = "https://api.weibo.com/oauth2/default.html";
        String scope ="email," +
                "direct_messages_read," +
                "direct_messages_write," +
                "friendships_groups_read," +
                "friendships_groups_write," +
                "statuses_to_me_read," +
                "follow_app_official_microblog," + "" +
                "invitation_write";
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", redir, scope);
        // The SDK handle is created before registration, and the registration outcome arrives
        // later through the listener below.
        mWBAPI = WBAPIFactory.createWBAPI(context);
        //注册到微博客户端
        mWBAPI.registerApp(context, authInfo, new SdkListener() {
            @Override
            public void onInitSuccess() {
                initSuccess = true;
                Log.d(TAG,"onInitSuccess");
            }

            @Override
            public void onInitFailure(Exception e) {
                // On failure initSuccess stays false, so later login calls fail with "not init
                // success".
                Log.d(TAG,"onInit fail "+e.getLocalizedMessage());
            }
        });
    }

    public void setGroupParams(final String sgName, final String secName, final String sgExtParam) {
        SuperGroupParams params = new SuperGroupParams();
        params.sgName = sgName;
        params.sgExtParam = sgExtParam;
        params.secName = secName;
        superGroupParams = params;
    }

    /**
     * Reading clears the stored parameters, so one setGroupParams call affects only the next
     * share. For example, set once and then share twice: only the first message carries a
     * super-group object.
     */
    public SuperGroupParams getSuperGroupParams() {
        SuperGroupParams result = superGroupParams;
        if (result != null) {
            superGroupParams = null;
        }
        return result;
    }

    public void login(ResultCallback<Oauth2AccessToken> callback) {
        if (!initSuccess) {
            callback.onFail(new Exception("not init success"));
        } else {
            mWBAPI.authorize(context, new WbAuthListener() {
                //授权成功会返回WbAuthListener。
                @Override
                public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                    callback.onSuccess(oauth2AccessToken);
                }

                @Override
                public void onError(UiError uiError) {
                    // Message, detail and code are concatenated without separators into a single
                    // exception message.
                    callback.onFail(new Exception(uiError.errorMessage + uiError.errorDetail + uiError.errorCode));
                }

                @Override
                public void onCancel() {
                    // This "cancel" message is the text ResultCallbackAdapter compares against to
                    // report a cancellation instead of an error.
                    callback.onFail(new Exception("cancel"));
                }
            });
        }
    }

    private class SuperGroupParams {
        public String sgName;
        public String secName;
        public String sgExtParam;
    }
}
