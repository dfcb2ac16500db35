/*
 * Runs one Weibo share as a short-lived activity. onCreate registers with the Weibo client and, on
 * a fresh start, reads the share flags and content from the WeiboShareDelegate singleton, builds a
 * message and hands it to the client. The client's answer comes back through onNewIntent, or
 * through the launch intent after a recreation. onResponse turns its error code into a call on the
 * shared WeiboShareDelegate.mShareCallback, posted to the main activity's GL thread, and then
 * finishes. Images for the message are loaded from a URL, a file path or an asset. The activity
 * finishes at once when the client is missing or too old.
 */
package com.misarel.android.platform.weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.VoiceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Response{
    private static final String TAG = "WeiboShareActivity";

    /** appkey：注册微博开放平台应用后，得到的App Key */
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    /** redirectURL 注册微博开放平台应用后，填写的回调地址 */
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";

    /**
     * Scope是 OAuth2.0授权机制中authorize接口的一个参数。
     * 目前Scope支持传入多个Scope权限，用逗号分隔。
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";

    /**
     * Intent extra read in onCreate to choose SHARE_CLIENT or SHARE_ALL_IN_ONE; when the extra is
     * absent the share type is SHARE_CLIENT.
     */
    public static final String KEY_SHARE_TYPE = "key_share_type";
	/** 微博分享的类型：客户端分享 */
    public static final int SHARE_CLIENT = 1;

    /** 微博分享的类型：一键分享 */
    public static final int SHARE_ALL_IN_ONE = 2;

    private static final String FULL_PATH_PREFIX_HTTP = "http:/";
    private static final String FULL_PATH_PREFIX = "apk:/";
    /**
     * Error code passed to onError in both failure cases of doShare: the Weibo app is not
     * installed, or it does not support the share API.
     */
    private static final int NOT_INSTALL = 1012;

    /** 微博微博分享接口实例 */
    private IWeiboShareAPI mWeiboShareAPI = null;

    private int mShareType = SHARE_CLIENT;

    @Override
    public void onResponse(BaseResponse baseResp) {
        if (baseResp != null) {
            // Only codes 0, 1 and 2 reach the callback. Any other code, and a null response, skip
            // the callback but still fall through to finish.
            switch (baseResp.errCode) {
            case 0: // 成功
               if(WeiboShareDelegate.mShareCallback != null){
                   // The callback runs on the main activity's GL thread, not on this activity's UI
                   // thread, and the static field is read again when the Runnable runs.
                   MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                       @Override
                       public void run() {
                           WeiboShareDelegate.mShareCallback.onSuccess(null);
                       }
                   });
               }
                break;
            case 1: // 取消
                if(WeiboShareDelegate.mShareCallback != null){
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            WeiboShareDelegate.mShareCallback.onCancel();
                        }
                    });
                }
                break;
            case 2: // 失败
                if(WeiboShareDelegate.mShareCallback != null){
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            WeiboShareDelegate.mShareCallback.onError(1, "share error");
                        }
                    });
                }
                break;
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mShareType = getIntent().getIntExtra(KEY_SHARE_TYPE, SHARE_CLIENT);

        // 创建微博分享接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, APP_KEY);

        // 注册第三方应用到微博客户端中
        mWeiboShareAPI.registerApp();

        // A saved state means the activity was recreated while Weibo was in front. The pending
        // response is read from the launch intent and doShare is not run again.
        if (savedInstanceState != null) {
            // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
            // 来接收微博客户端返回的数据；执行成功，返回 true，并调用
            // {@link IWeiboHandler.Response#onResponse(BaseResponse)}方法
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        } else {
            doShare();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // 从当前应用唤起微博并进行分享后，返回到当前应用时，需要在此处调用该函数
        // 来接收微博客户端返回的数据；执行成功，返回 true，并调用
        // {@link IWeiboHandler.Response#onResponse(BaseResponse)}方法
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    private void doShare(){
        // 判断是否支持最新的SDK以及是否有weibo客端
        boolean hasWeibo = mWeiboShareAPI.isWeiboAppInstalled();
        boolean hasLastestSDK = mWeiboShareAPI.isWeiboAppSupportAPI();

        // Both checks must pass. Otherwise the callback gets NOT_INSTALL and the activity finishes
        // without opening Weibo, whichever check failed.
        if (hasWeibo && hasLastestSDK) {
            // Each flag comes from WeiboShareDelegate and decides which pieces the message
            // builders fill in; the content itself is fetched again by key in the get...Obj
            // helpers.
            sendMessage( WeiboShareDelegate.getInstance().getHasText(),
                    WeiboShareDelegate.getInstance().getHasImage(),
                    WeiboShareDelegate.getInstance().getHasWebpage(),
                    WeiboShareDelegate.getInstance().getHasMusic(),
                    WeiboShareDelegate.getInstance().getHasVideo(),
                    WeiboShareDelegate.getInstance().getHasVoice());
        } else {
            if(WeiboShareDelegate.mShareCallback != null){
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        WeiboShareDelegate.mShareCallback.onError(NOT_INSTALL, "weibo not install");
                    }
                });
            }
            finish();
        }
    }
    /**
     * For client shares, a Weibo app reporting API level 10351 or higher gets the multi-message
     * form, which can carry text, an image and one media object together. Older apps get the
     * single form, which holds just one object and has no voice parameter. All-in-one shares
     * always build the multi-message.
     */
    private void sendMessage(boolean hasText, boolean hasImage, boolean hasWebpageObj, boolean hasMusicObj, boolean hasVideoObj, boolean hasVoiceObj) {

        if (mShareType == SHARE_CLIENT) {
            // 10351 及以上版本的微博客户端支持同时分享多条消息
            if (mWeiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                sendMultiMessage(hasText, hasImage, hasWebpageObj, hasMusicObj, hasVideoObj, hasVoiceObj);
            } else {
                sendSingleMessage(hasText, hasImage, hasWebpageObj, hasMusicObj, hasVideoObj);
            }
        } else if (mShareType == SHARE_ALL_IN_ONE) {
            sendMultiMessage(hasText, hasImage, hasWebpageObj, hasMusicObj, hasVideoObj, hasVoiceObj);
        }
    }

    /**
     * Text and image have their own slots, but webpage, music, video and voice all write
     * mediaObject. When several of those flags are set the last one wins: with webpage and video
     * both true, only the video object is sent.
     */
    private void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpageObj, boolean hasMusicObj, boolean hasVideoObj, boolean hasVoiceObj) {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            weiboMessage.textObject = getTextObj();
        }

        if (hasImage) {
            weiboMessage.imageObject = getImageObj();
        }

        // 用户可以分享其它媒体资源（网页、音乐、视频、声音中的一种）
        if (hasWebpageObj) {
            weiboMessage.mediaObject = getWebpageObj();
        }

        if (hasMusicObj) {
            weiboMessage.mediaObject = getMusicObj();
        }

        if (hasVideoObj) {
            weiboMessage.mediaObject = getVideoObj();
        }

        if (hasVoiceObj) {
            weiboMessage.mediaObject = getVoiceObj();
        }

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        if (mShareType == SHARE_CLIENT) {
            mWeiboShareAPI.sendRequest(request);
        } else if (mShareType == SHARE_ALL_IN_ONE) {
            // 一键分享不发送请求
        }
    }

    private void sendSingleMessage(boolean hasText, boolean hasImage, boolean hasWebpageObj, boolean hasMusicObj, boolean hasVideoObj) {

        // 1. 初始化微博的分享消息
        WeiboMessage weiboMessage = new WeiboMessage();
        // Every flag here writes the same mediaObject field, so only the last true flag survives,
        // in the order text, image, webpage, music, video; for example, text plus image sends only
        // the image.
        if (hasText) {
            weiboMessage.mediaObject = getTextObj();
        }
        if (hasImage) {
            weiboMessage.mediaObject = getImageObj();
        }

        if (hasWebpageObj) {
            weiboMessage.mediaObject = getWebpageObj();
        }

        if (hasMusicObj) {
            weiboMessage.mediaObject = getMusicObj();
        }
        if (hasVideoObj) {
            weiboMessage.mediaObject = getVideoObj();
        }

        // 2. 初始化从第三方到微博的消息请求
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(request);
    }

    // 初始化文本数据
    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text is looked up in the delegate's share info under kText each time this is called.
        textObject.text = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kText);
        return textObject;
    }

    /**
     * Returns null when any exception is thrown while opening, decoding or closing the stream, and
     * also when BitmapFactory cannot decode the data.
     */
    private Bitmap readImageFromURL(String urlString) {
        Bitmap bitmap = null;
        InputStream is;
        try {
            is = new URL(urlString).openStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (Exception e) {
            Log.e(TAG, "readImageFromURL error:url=" + urlString, e);
        }
        return bitmap;
    }

    /**
     * Paths fall into three cases: "http:/..." or "https:/..." goes over the network; paths starting with "/" are
     * read from the filesystem; anything else is an asset name with an optional "apk:/" prefix
     * removed. For example, "apk:/img/a.png" opens asset "img/a.png".
     */
    private Bitmap readImageFromFile(String filePath) {
        Bitmap bitmap = null;
        // The scheme test is case-insensitive through Locale.US lowercasing, while the "apk:/"
        // prefix test below is case-sensitive.
        if (filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)
                || filePath.toLowerCase(Locale.US).startsWith("https:/")) {
            bitmap = readImageFromURL(filePath);
        }
        else {
            InputStream is;
            try {
                // Absolute paths such as "/sdcard/a.png" are opened directly as files, without
                // going through the asset manager.
                if (filePath.startsWith("/")) {
                    is = new FileInputStream(filePath);
                }
                else {
                    String fullFilePath = filePath;
                    if (filePath.startsWith(FULL_PATH_PREFIX)) {
                        fullFilePath = filePath.substring(FULL_PATH_PREFIX.length(), filePath.length());
                    }
                    is = MainActivityHolder.ACTIVITY.getAssets().open(fullFilePath);
                }
                // An IOException from opening the file or asset leaves bitmap null; decodeStream
                // itself returns null for data it cannot decode.
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
            catch (IOException e) {
                Log.e("WeChat", "readImageFromFile error:filePath=" + filePath, e);
            }
        }

        return bitmap;
    }

    // 初始化图片数据
    private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        // readImageFromFile returns null when the read fails, and that result goes to
        // setImageObject unchanged.
        Bitmap bitmap = readImageFromFile(WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kImagePath));
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    // 初始化网页数据
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // A new GUID is generated on every call, so each built webpage object gets its own
        // identify value.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebTitle);
        mediaObject.description = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebDescText);

        // 设置 Bitmap 类型的图片到网页对象里
        String bitmapPath = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebImagePath);
        // The thumbnail is optional: a null path leaves it unset, while a non-null path is read
        // and set even if the read returns null.
        if( bitmapPath != null) {
            Bitmap bitmap = readImageFromFile(bitmapPath);
            mediaObject.setThumbImage(bitmap);
        }

        mediaObject.actionUrl = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kWebUrl);
        mediaObject.defaultText = "";
        return mediaObject;
    }

    private MusicObject getMusicObj() {
        // 创建媒体消息
        MusicObject musicObject = new MusicObject();
        return musicObject;
    }

    private VideoObject getVideoObj() {
        // 创建媒体消息
        VideoObject videoObject = new VideoObject();
        // As with the webpage object, a new GUID is generated for each video object.
        videoObject.identify = Utility.generateGUID();
        videoObject.title = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoTitle);
        videoObject.description = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoDescText);

        // 设置 Bitmap 类型的图片到视频对象里
        String bitmapPath = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoImagePath);
        // The thumbnail is skipped when no image path is stored under kVideoImagePath.
        if( bitmapPath != null) {
            Bitmap bitmap = readImageFromFile(bitmapPath);
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The bitmap set as the thumbnail is the one read from the path.
            videoObject.setThumbImage(bitmap);
        }

        // Only actionUrl, title, description and the thumbnail come from the share info; the data
        // URLs, the duration and the default text are fixed values.
        videoObject.actionUrl = WeiboShareDelegate.getInstance().getShareInfo(WeiboShareDelegate.kVideoUrl);
        videoObject.dataUrl = "www.weibo.com";
        videoObject.dataHdUrl = "www.weibo.com";
        videoObject.duration = 10;
        videoObject.defaultText = "";
        return videoObject;
    }

    private VoiceObject getVoiceObj() {
        // 创建媒体消息
        VoiceObject voiceObject = new VoiceObject();
        return voiceObject;
    }
}
