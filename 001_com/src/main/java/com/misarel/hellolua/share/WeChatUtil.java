/*
 * Wraps the WeChat open SDK as a single enum instance for a Cocos2d-x game, to share text, images,
 * GIFs, web links and mini-program cards, launch mini programs, request login authorization and
 * request subscription messages. The constructor and reInitWeChat create the IWXAPI on the UI
 * thread. Each share method checks that API and the installed app, loads any images from a URL, an
 * absolute file or the APK assets, builds a SendMessageToWX request and posts sendReq to the UI
 * thread. Failures reach the caller's InvokeCallback on the GL thread. Static fields keep the
 * pending share, auth and image-load state that the response handlers and background loaders read.
 */
package com.misarel.hellolua.share;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.share.ShareUtil;
import com.misarel.android.share.Util;
import com.misarel.android.utils.PrepackageUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxSnapCallback;

/**
 * The single INSTANCE is built when the enum class is first used, so the API is set up on the
 * first call into WeChatUtil.
 */
public enum WeChatUtil implements ShareUtil {
    INSTANCE;

    /**
     * Marks a path to read from the APK assets: for example "apk:/img/a.png" becomes the asset
     * path "img/a.png" once its 5 characters are cut off.
     */
    private static final String FULL_PATH_PREFIX = "apk:/";
    private static final String FULL_PATH_PREFIX_HTTP = "http:/";
    private static final String FULL_PATH_PREFIX_HTTPS = "https:/";

    /**
     * 微信版本兼容处理。
     */
    public static final int WE_CHAT_TIMELINE_SUPPORTED_VERSION = 0x21020001;

    /**
     * Stays null until the UI-thread runnable from the constructor has run, and stays null in
     * prepackage no-network mode, so every sender checks it before use.
     */
    private IWXAPI api;
    /**
     * The activity passed to the SDK and used to read assets, post to the UI and GL threads and
     * take snapshots. It is set only together with api.
     */
    private Cocos2dxActivity context;
    /**
     * Callback for the latest subscribe-message request; each new request replaces it.
     */
    private InvokeCallback subscribeCallback;
    /**
     * Transaction id of the latest subscribe request, matched against responses so that replies to
     * other requests are ignored.
     */
    private String subscribeMessageReqTransaction;

    /**
     * The setup is posted to the UI thread, so api may still be null for a short time after
     * construction.
     */
    WeChatUtil() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (WeChatUtil.class) {
                    // Skips creating the API only when the build is a prepackage and is also in
                    // no-network mode; the other three combinations create it.
                    if (
                            !PrepackageUtils.getInstance().isPrePackage
                            || !PrepackageUtils.getInstance().isPrePackageNoNetworkMode()
                            ) {
                        context = MainActivityHolder.ACTIVITY;
                        api = createWXApi(context);
                    }
                }
            }
        });
    }

    /**
     * Builds the API from the context field rather than from ctx, so callers assign context first.
     * It reads the app id stored in MainActivityHolder and registers that same id.
     */
    private IWXAPI createWXApi(Context ctx) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(context, MainActivityHolder.getWXShareAppId());
        api.registerApp(MainActivityHolder.getWXShareAppId());
        return api;
    }

    /**
     * Swaps the app id and rebuilds the API on the UI thread, under the same class lock and
     * prepackage rule as the constructor.
     */
    public void reInitWeChat(final String AppId){
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (WeChatUtil.class) {
                    if (
                            !PrepackageUtils.getInstance().isPrePackage
                                    || !PrepackageUtils.getInstance().isPrePackageNoNetworkMode()
                            ){
                        // Unregisters and detaches the old API before it is replaced, so the new
                        // instance is not added on top of it.
                        if (api != null) {
                            api.unregisterApp();
                            api.detach();
                        }

                        // Stores the new id first, because createWXApi reads it from
                        // MainActivityHolder.
                        MainActivityHolder.setWXShareAppId(AppId);

                        context = MainActivityHolder.ACTIVITY;
                        api = createWXApi(context);
                    }

                }
            }
        });
    }

    /**
     * Returns false when no API exists or when the SDK cannot open the app.
     */
    public boolean openWechat() {

        return api != null && api.openWXApp();
    }

    /**
     * Shares plain text. The request goes to Timeline when the installed app is new enough and to
     * the chat session otherwise.
     */
    @Override
    public boolean sendAnimalTextMessage(final String text, final InvokeCallback callback) {
        // A missing API, a missing app, or null or empty text all report onError(0, "") on the GL
        // thread and return false without sending.
        if (api == null
                || api.isWXAppInstalled() == false
                || text == null || text.length() == 0) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            Log.v("WeChat", "sendAnimalTextMessage result:" + false);
            return false;
        }
        // The request is built and sent on the UI thread. True is returned right away, so it only
        // means the request was queued, not that the share succeeded.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 初始化一个WXTextObject对象
                WXTextObject textObj = new WXTextObject();
                textObj.text = text;
                // 用WXTextObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                // 发送文本类型的消息时，也可以不设置description
                msg.description = text;

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                // isSupportTimeline reads api, which is known to be non-null here because of the
                // check above.
                req.scene = isSupportTimeline() ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                mShareCallback = callback;
                // 调用api接口发送数据到微信
                api.sendReq(req);
            }
        });
        // The outcome arrives later through mShareCallback, which the runnable sets.
        return true;
    }

    private static boolean isHttpPath(String path) {
        String lowerPath = path.toLowerCase(Locale.US);
        return lowerPath.startsWith(FULL_PATH_PREFIX_HTTP) || lowerPath.startsWith(FULL_PATH_PREFIX_HTTPS);
    }

    /**
     * Picks the source by prefix: http(s) goes to readImageFromURL, a leading "/" is a file, and
     * anything else is an asset, with an optional "apk:/" prefix stripped. It returns null when
     * the source cannot be opened or decoded.
     */
    private Bitmap readImageFromFile(String filePath) {
        Bitmap thumb = null;
        if (isHttpPath(filePath)) {
            thumb = readImageFromURL(filePath);
            return thumb;
        }
        try {
            InputStream is = null;
            if (filePath.startsWith("/") == true) {
                is = new FileInputStream(filePath);
            } else {
                String path = filePath;
                // This prefix check is case-sensitive, unlike the one in readContentIntoByteArray.
                if (filePath.startsWith(FULL_PATH_PREFIX) == true) {
                    path = filePath.substring(FULL_PATH_PREFIX.length(), filePath.length());
                }
                AssetManager assetMgr = context.getAssets();
                is = assetMgr.open(path);
            }
            if (is != null) {
                thumb = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (FileNotFoundException e) {
            Log.e("WeChat", "readImageFromFile error:filePath=" + filePath, e);
        } catch (IOException e) {
            Log.e("WeChat", "readImageFromFile error:filePath=" + filePath, e);
        }
        return thumb;
    }

    /**
     * Downloads and decodes on the calling thread and blocks it until the read ends. A bad URL or
     * IO error is swallowed and gives null.
     */
    private Bitmap readImageFromURL(String url) {
        Bitmap image = null;
        try {
            URL imageUrl = new URL(url);
            InputStream is = imageUrl.openStream();
            if (is != null) {
                image = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        return image;
    }

    /**
     * Shared final step for image shares once the bitmaps are loaded. It may run on a loader
     * thread, so only sendReq is posted to the UI thread.
     */
    private boolean sendImageMessage(String message, Bitmap thumb, Bitmap image, final int scene,
                                     final InvokeCallback callback) {
        if (thumb == null && image == null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            return false;
        }

        // Either bitmap stands in for the other, so one readable image is enough: with thumb null
        // and image set, image also serves as the thumbnail.
        if (thumb == null) {
            thumb = image;
        } else if (image == null) {
            image = thumb;
        }

        final WXImageObject imgObj = new WXImageObject(image);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // For scene 0 the full thumbnail is handed to setThumbImage. For any other scene it is
        // scaled to 100x100 and encoded into thumbData.
        if (scene == 0) {
            msg.setThumbImage(thumb);
        } else {
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 100, 100, true);
            byte[] thumbData = Util.bmpToByteArray(bmp, true);
            msg.thumbData = thumbData;
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Anything other than WXSceneSession is sent to Timeline; for example scene 2 becomes
        // WXSceneTimeline.
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mShareCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    /**
     * Generation counter for remote image loads. Each call bumps it, and whichever of the loader
     * or the 5-second timeout finishes first bumps it again, so the other path sees a stale value
     * and drops out.
     */
    private static int imageLoadCounter = 1;

    /**
     * Timeout timer of the latest remote load; a new share cancels it before starting.
     */
    private static Timer shareTimer = null;

    /**
     * Loads the thumbnail at once. When the main image is a URL, it is downloaded on a new thread
     * and raced against a 5-second timeout; otherwise the image is read in place and sent at once.
     */
    @Override
    public boolean sendImageMessage(final String message, final String thumbImage,
                                       final String image, final int scene, final InvokeCallback callback) {
        // Cancels the timeout of any earlier share, so a superseded load cannot fire its time-out
        // error.
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        if (api == null || api.isWXAppInstalled() == false) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            Log.v("WeChat", "sendImageMessage result:" + false);
            return false;
        }
        final Bitmap thumb = readImageFromFile(thumbImage);
        int curCounter;
        // Trace: the counter is 1, so this call takes 2. If the loader returns first it sees 2 ==
        // 2, moves the counter to 3 and sends. A timer firing later sees 2 != 3 and does nothing.
        // If the timer wins, it moves the counter to 3 and reports 1001, and the loader then drops
        // its image.
        synchronized (WeChatUtil.class) {
            curCounter = ++imageLoadCounter;
        }
        if (isHttpPath(image)) {
            final int currentLoader = curCounter;
            final Timer loaderTimer = new Timer();
            shareTimer = loaderTimer;
            // After 5000 ms with no result, reports onError(1001, "share time out") on the GL
            // thread, but only if this load is still the current generation.
            loaderTimer.schedule(new TimerTask() {
                public void run() {
                    synchronized (WeChatUtil.class) {
                        if (currentLoader != imageLoadCounter) {
                            return;
                        }
                        imageLoadCounter++;
                    }
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        public void run() {
                            if (callback != null) {
                                callback.onError(1001, "share time out");
                            }
                        }
                    });
                }
            }, 5000);
            // The download runs off the calling thread, so true here only means the load started.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap img = readImageFromURL(image);

                    boolean isCurrent;
                    // Cancels the timer and takes the generation under the class lock, so the
                    // timer's own check and increment cannot interleave with this one.
                    synchronized (WeChatUtil.class) {
                        loaderTimer.cancel();
                        if (shareTimer == loaderTimer) {
                            shareTimer = null;
                        }

                        isCurrent = currentLoader == imageLoadCounter;
                        if (isCurrent) {
                            imageLoadCounter++;
                        }
                    }
                    // A stale loader sends nothing and calls no callback, because the timeout or a
                    // newer share has already taken over.
                    if (isCurrent) {
                        sendImageMessage(message, thumb, img, scene, callback);
                    }
                }
            }).start();
            return true;
        } else {
            // A local image is decoded synchronously, and the result of the send is returned
            // directly.
            Bitmap img = readImageFromFile(image);
            return sendImageMessage(message, thumb, img, scene, callback);
        }
    }


    /**
     * Chunk size for copying a stream into memory.
     */
    private static int BUFFER_SIZE = 4096;

    /**
     * 读取文件中全部的数据，转换成字节数组
     */
    private static byte[] readContentIntoByteArray(String filePath) throws IOException {
        InputStream in = null;

        // The order of the checks matters: the case-insensitive "apk:/" test comes before the "/"
        // and http tests. A missing absolute file gives null instead of an exception, while other
        // open failures throw IOException.
        if (filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX) == true) {
            String path = filePath.substring(FULL_PATH_PREFIX.length(), filePath.length());
            in = MainActivityHolder.ACTIVITY.getApplicationContext().getAssets().open(path);
        } else if (filePath.startsWith("/")) {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            in = new FileInputStream(file);
        } else if (isHttpPath(filePath)) {
            URL imageUrl = new URL(filePath);
            in = imageUrl.openStream();
        } else {
            in = MainActivityHolder.ACTIVITY.getApplicationContext().getAssets().open(filePath);
        }

        ByteArrayOutputStream bufferOs = new ByteArrayOutputStream();
        byte[] b = new byte[BUFFER_SIZE];
        int l;
        // Any other path is read from the APK assets, so in is always set here.
        try {
            while ((l = in.read(b, 0, BUFFER_SIZE)) != -1) {
                bufferOs.write(b, 0, l);
            }
        } finally {
            in.close();
        }
        return bufferOs.toByteArray();
    }


    /**
     * Sends the bytes at filePath as an emoji (GIF) message. An IOException from reading the file
     * reaches the caller, and nothing is sent in that case.
     */
    private boolean sendGifMessage(String message, Bitmap thumbImage, String filePath, final int scene, final InvokeCallback callback)
            throws IOException {

        final byte[] data = readContentIntoByteArray(filePath);

        // 初始化WXEmojiObject，把本地GIF的数据赋值给WXEmojiObject.emojiData
        WXEmojiObject emoji = new WXEmojiObject();
        emoji.emojiData = data;
        // 用WXEmojiObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(emoji);
        // The title is fixed; only the description comes from the caller.
        msg.title = ("Emoji Title");
        msg.description = (message);

        if (thumbImage == null) {
            // A thumbnail that could not be read is left out of the message.
        } else if (scene == 0) {
            msg.setThumbImage(thumbImage);
        } else {
            Bitmap bmp = Bitmap.createScaledBitmap(thumbImage, 100, 100, true);
            byte[] thumbData = Util.bmpToByteArray(bmp, true);
            msg.thumbData = thumbData;
        }

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("emotion"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // 发送
        mShareCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });

        return true;
    }

    /**
     * GIF counterpart of the image share. For an http(s) image it starts a 5-second timeout and a
     * background thread that reads the bytes inside the send, and it reports an IOException there
     * as onError(0, "").
     */
    public boolean sendGifMessage(final String message, final String thumbImage,
                                  final String image, final int scene,
                                  final InvokeCallback callback) throws IOException {
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        if (api == null || api.isWXAppInstalled() == false) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            Log.v("WeChat", "sendImageMessage result:" + false);
            return false;
        }

        final Bitmap thumb = readImageFromFile(thumbImage);
        // Bumps the same generation counter as image shares, so a GIF share also makes a pending
        // image load stale.
        int curCounter = ++imageLoadCounter;
        if (isHttpPath(image)) {
            final int currentLoader = curCounter;
            shareTimer = new Timer();
            shareTimer.schedule(new TimerTask() {
                public void run() {
                    imageLoadCounter++;
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        public void run() {
                            if (callback != null) {
                                callback.onError(1001, "share time out");
                            }
                        }
                    });
                }
            }, 5000);
            // The worker cancels the timeout before it downloads anything, then sends only if no
            // newer share or timeout has moved the counter.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (shareTimer != null) {
                        shareTimer.cancel();
                        shareTimer = null;
                    }

                    if (currentLoader == imageLoadCounter) {
                        try {
                            sendGifMessage(message, thumb, image, scene, callback);
                        } catch (IOException e) {
                            e.printStackTrace();
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                public void run() {
                                    if (callback != null) {
                                        callback.onError(0, "");
                                    }
                                }
                            });
                        }
                    }
                }
            }).start();
            return true;
        } else {
            return sendGifMessage(message, thumb, image, scene, callback);
        }

    }




    /**
     * Passes imageTitle as the thumbnail path and imageURL as the image, always to Timeline, and
     * takes the remote-loader path when imageURL is http(s).
     */
    public boolean sendImageLinkMessage(final String message, final String imageTitle,
                                           final String imageURL, final InvokeCallback callback) {
        return sendImageMessage(message, imageTitle, imageURL, SendMessageToWX.Req.WXSceneTimeline, callback);
    }

    /**
     * Shares a web page link. A thumbnail is required: if it cannot be read, the method reports
     * onError(0, "") and returns false.
     */
    public boolean sendLinkMessage(final String message, final String title, final int scene,
                                      final String imagePath, final String ulr,
                                      final InvokeCallback callback) {
        if (api == null || api.isWXAppInstalled() == false) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            Log.v("WeChat", "sendLinkMessage result:" + false);
            return false;
        }
        // The thumbnail is read on the calling thread, which for an http(s) path blocks on the
        // download.
        Bitmap thumb = readImageFromFile(imagePath);
        if (thumb == null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                public void run() {
                    if (callback != null) {
                        callback.onError(0, "");
                    }
                }
            });
            return false;
        }
        // The thumbnail is always scaled to 100x100 before encoding, whatever the scene.
        Bitmap newImage = Bitmap.createScaledBitmap(thumb, 100, 100, true);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ulr;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = message;

        System.out.println(newImage.getWidth() + "," + newImage.getHeight());
        byte[] thumbData = Util.bmpToByteArray(newImage, true);
        msg.thumbData = thumbData;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mShareCallback = callback;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
        return true;
    }

    /**
     * False when the API was never created, even if the app is installed.
     */
    public boolean isWXInstalled() {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Does nothing when context is unset, as in prepackage no-network mode; the snapshot result
     * comes back through the callback.
     */
    public void screenShots(final String screenshotName, final String iconPath,
                            final Cocos2dxSnapCallback callback) {
        if (null != context)
            context.snapshot(screenshotName, iconPath, callback);
    }

    /**
     * Prefixes the current epoch milliseconds with the type, for example "img" followed by the
     * millis. Two calls in the same millisecond with the same type give the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Compares the installed app's supported API level with WE_CHAT_TIMELINE_SUPPORTED_VERSION. It
     * needs a non-null api.
     */
    private boolean isSupportTimeline() {
        return api.getWXAppSupportAPI() >= WE_CHAT_TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * 微信分享小程序卡片
     *
     * @param path        分享小程序路径
     * @param title       分享小程序标题
     * @param description 分享小程序描述
     * @param imager      分享背景地址
     * @param url         无法识别小程序时展示网页
     */
    public boolean launchMiniApp(String appId, String path, String title, String description,
                                 String imager, String url, int isRelease) {
        // Any exception while building the card is swallowed and gives false, the same as a
        // missing app or an unreadable thumbnail.
        try {
            Log.d("WeChat", "launchMiniApp");
            if (api == null || api.isWXAppInstalled() == false) {
                return false;
            }

            Bitmap thumb = readImageFromFile(imager);
            if (thumb == null) {
                return false;
            }

            //微信小程序配置
            final WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = url; // 兼容低版本的网页链接
            // isRelease is passed through unchanged as the mini-program type.
            wxMiniProgramObject.miniprogramType = isRelease;// 正式版:0，测试版:1，体验版:2
            wxMiniProgramObject.userName = appId;     // 小程序原始id
            wxMiniProgramObject.path = path; //小程序页面路径;对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。

            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(thumb);   //一定要压缩到128k下

            //构造一个Req
            final SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  //目前只支持会话
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    api.sendReq(req);
                }
            });
            return true;
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * 直接打开微信小程序
     *
     * @param userName 原始应用
     * @param path     进入的路径
     */
    public void launchMiniProgram(final String path, String userName, int miniprogramType) {
        // Unlike the share methods, this does not check api or the installed app before posting
        // the request.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        req.userName = userName;
        req.miniprogramType = miniprogramType;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * Saves the callback before posting, so onAuthResp can reach it when the login response comes
     * back.
     */
    public void authorize(final String wxAppId, final InvokeCallback callback) {
        mAuthCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A separate API instance is built from the stored share app id, but it is
                // registered with the wxAppId argument. The api field is left unchanged.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(MainActivityHolder.ACTIVITY,
                        MainActivityHolder.getWXShareAppId());

                wxApi.registerApp(wxAppId);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";

                Date date = new Date();

                // The state encodes the app id between underscores. For example, appId "wx1" at
                // time 1000 gives "animal_wx1_1000", from which onAuthResp later reads "wx1".
                authReqState = "animal_" + wxAppId + "_" + date.getTime();
                req.state = authReqState;
                wxApi.sendReq(req);
            }
        });
    }

    /**
     * Static, so only the latest authorize call's callback and state are kept.
     */
    private static InvokeCallback mAuthCallback;
    private static String authReqState = null;

    /**
     * Callback of the most recent share; each send overwrites it, so only the latest caller is
     * kept.
     */
    public static InvokeCallback mShareCallback;

    /**
     * Returns false for a response whose state does not match the last request, so it is ignored.
     * Otherwise it returns true, even when no callback is set.
     */
    public boolean onAuthResp(final BaseResp baseResp) {

        // The cast needs a SendAuth.Resp; any other response type throws ClassCastException.
        final SendAuth.Resp resp = (SendAuth.Resp) baseResp;

        if (resp.state == null || !resp.state.equals(authReqState)) {
            return false;
        }

        if (mAuthCallback != null && MainActivityHolder.ACTIVITY != null) {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                        Map<String, String> result = new HashMap<>();

                        // Splitting "animal_wx1_1000" on "_" gives ["animal", "wx1", "1000"], so
                        // index 1 is the app id sent with the code.
                        String[] authRequestStateArray = authReqState.split("_");

                        String appId = authRequestStateArray[1];
                        result.put("code", resp.code);
                        result.put("appId", appId);
                        mAuthCallback.onSuccess(result);
                    } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        mAuthCallback.onCancel();
                    } else {
                        mAuthCallback.onError(-1, "Login Error,no request!");
                    }
                }
            });
        }
        return true;
    }

    /**
     * Records the callback and transaction before posting, so onSubscribeMessageResponse can match
     * the reply. A newer request replaces both.
     */
    public void sendSubscribeMessageReq(
            int scene, String templateID, String reserved, InvokeCallback callback) {
        subscribeCallback = callback;
        final SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = scene;
        req.reserved = reserved;
        req.templateID = templateID;
        req.transaction = buildTransaction("sendSubscribeMessageReq");
        subscribeMessageReqTransaction = req.transaction;
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                api.sendReq(req);
            }
        });
    }

    /**
     * Only a response whose transaction equals the saved one is handled; any other response is
     * dropped without a callback.
     */
    public void onSubscribeMessageResponse(BaseResp baseResp) {
        if (subscribeMessageReqTransaction != null
                && baseResp != null
                && baseResp.transaction != null
                && subscribeMessageReqTransaction.equals(baseResp.transaction)) {
            final SubscribeMessage.Resp resp = (SubscribeMessage.Resp) baseResp;
            if (context != null && subscribeCallback != null) {
                context.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                            // Even with ERR_OK, a "cancel" action in any letter case, or a null
                            // template id, is reported as onCancel instead of onSuccess.
                            if ("cancel".equalsIgnoreCase(resp.action) || resp.templateID == null) {
                                subscribeCallback.onCancel();
                            } else {
                                subscribeCallback.onSuccess(resp);
                            }
                        } else {
                            subscribeCallback.onError(resp.errCode, resp.errStr);
                        }
                    }
                });
            }
        }
    }
}
