/*
 * Holds the shared state of a Douyin share and launches it. Each public share method checks that
 * Douyin is installed and supports sharing, and that the SDK was initialised with a non-empty
 * client key. It then stores the callback, content and destination in the singleton's fields and
 * starts DouYinShareActivity on the UI thread. That activity and DouYinShareCallBackActivity read
 * these fields and report back through onSuccess and onError, which run the stored callback on the
 * GL thread. Only one share can be pending at a time, because each call overwrites the fields and
 * callback of the one before.
 */
package com.misarel.android.DouyinShare;

import android.content.Intent;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.util.HashMap;
import java.util.Map;

public class DouyinShareProxy {

    /**
     * Client key handed to DouYinOpenConfig; isSupported and init test only whether it is
     * non-empty.
     */
    private static final String DOUYIN_APPID = "YOUR_DOUYIN_CLIENT_KEY";
    /**
     * Lazily creates the instance and runs init on first use, so the SDK factory is configured
     * before any share method runs.
     */
    public static DouyinShareProxy getInstance() {
        if (_instance == null) {
            _instance = new DouyinShareProxy();
            _instance.init();

        }

        return _instance;
    }

    public static Boolean isSupported() {
        // True when the client key is non-empty, the same test init uses to set _inited.
        return getClientKey().length() > 0;
    }

    protected static String getPackageName() {
        return MainActivityHolder.ACTIVITY.getPackageName();
    }
    public boolean isAppInstalled() {
        // Builds a fresh API object on the main activity for each query rather than keeping one.
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(MainActivityHolder.ACTIVITY);;
        return douYinOpenApi.isAppInstalled();
    }
    public boolean isAppSupportShare() {
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(MainActivityHolder.ACTIVITY);;
        return douYinOpenApi.isAppSupportShare();
    }
    public boolean check(final InvokeCallback callback){
        // The callback is stored first so that the onError calls below reach this caller and not
        // the previous one.
        _callBack = callback;
        // Checks run in this order: installed, then share support, then SDK initialisation; the
        // first failure reports code 0 and stops the share.
        if (!isAppInstalled()) {
            onError(0, "请先安装抖音");
            return false;
        }
        if (!isAppSupportShare()){
            onError(0, "当前安装的抖音版本不支持分享");
            return false;
        }
        if (_inited == false){
            onError(0, "当前版本不支持抖音分享");
            return false;
        }
        return true;
    }
    public void shareImagesToEditView(final String path, final String hashTag, final InvokeCallback callback) {
        // A failed check returns before the content fields are touched, so the previous share's
        // path, type and destination remain.
        if (!check(callback)) return ;
        _hashTag = hashTag;
        _callBack = callback;
        _path = path;
        _type = DouyinShareType.Image;
        _dest = DouyinShareDestination.Edit;
        // The activity is started on the UI thread and reads the fields set above in its onCreate,
        // so they must all be assigned before this post.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
               MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }
    public void shareImagesToPublishView(final String path, final String hashTag, final InvokeCallback callback) {
        if (!check(callback)) return ;
         _callBack = callback;
        _hashTag = hashTag;
        _path = path;
        _type = DouyinShareType.Image;
        _dest = DouyinShareDestination.Publish;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }

    /**
     * FriendsAndGroup makes DouYinShareActivity use the share-to-contacts request instead of the
     * regular share request.
     */
    public void shareImageToFriendsAndGroup(final String path, final String hashTag,  final InvokeCallback callback){
        if (!check(callback)) return ;
        _callBack = callback;
        _hashTag = hashTag;
        _path = path;
        _type = DouyinShareType.Image;
        _dest = DouyinShareDestination.FriendsAndGroup;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }

    /**
     * Sets the same state as shareImagesToEditView; only the order in which the callback and
     * hashtag are assigned differs.
     */
    public void shareImageToEditView(final String path, final String hashTag, final InvokeCallback callback) {
        if (!check(callback)) return ;
        _callBack = callback;
        _hashTag = hashTag;
        _path = path;
        _type = DouyinShareType.Image;
        _dest = DouyinShareDestination.Edit;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }

    public void shareVideoToEditView(final String path, final String hashTag, final InvokeCallback callback) {
        if (!check(callback)) return ;
        _callBack = callback;
        _hashTag = hashTag;
        _path = path;
        _type = DouyinShareType.Video;
        _dest = DouyinShareDestination.Edit;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }

    /**
     * Publish takes effect only if the installed app supports publish sharing; otherwise the
     * activity reports the version as unsupported.
     */
    public void shareVideoToPublishView(final String path, final String hashTag, final InvokeCallback callback) {
        if (!check(callback)) return ;
        _callBack = callback;
        _hashTag = hashTag;
        _path = path;
        _type = DouyinShareType.Video;
        _dest = DouyinShareDestination.Publish;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }
    public void shareLinkToFriendsAndGroup(final String title, final String desc, final String url, final String coverUrl, final InvokeCallback callback) {
        if (!check(callback)) return ;
        _callBack = callback;
        // The map is shared and never cleared, so each call replaces these four keys; converUrl
        // must match the key that shareLinks reads.
        _links.put("title", title);
        _links.put("desc", desc);
        _links.put("url", url);
        _links.put("converUrl", coverUrl);
        _type = DouyinShareType.Link;
        _dest = DouyinShareDestination.FriendsAndGroup;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivityHolder.ACTIVITY, DouYinShareActivity.class);
                MainActivityHolder.ACTIVITY.startActivity(intent);
            }
        });
    }

    /**
     * An empty key skips SDK configuration and leaves _inited false, so every later check fails
     * with an error.
     */
    protected void init() {
        String clientkey = getClientKey();
        if (clientkey.length() == 0) {
            _inited = false;
            return;
        }
        DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig(clientkey);
        DouYinOpenApiFactory.init(douYinOpenConfig);
        _inited = true;
    }
    public void onSuccess(final String result) {
        // Delivery is posted to the GL thread, and the callback used is whichever one is stored
        // when the runnable runs; the result goes under the key "result".
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (_callBack != null) {
                    Map<String, String> res = new HashMap<>();
                    res.put("result", result);
                    _callBack.onSuccess(res);
                }
            }
        });
    }
    public void onError(final int errorCode, final String errorMsg) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (_callBack != null)
                    _callBack.onError(errorCode, errorMsg);
            }
        });
    }

    public static String getClientKey() {
        return DOUYIN_APPID;
    }

    public static DouyinShareProxy _instance;
    /**
     * The most recent caller's callback; onSuccess and onError do nothing while it is null.
     */
    protected InvokeCallback _callBack;

    protected Boolean _inited = false;
    public  enum DouyinShareType{
        NoneType,
        Image,
        Video,
        Link
    }
    public  enum DouyinShareDestination{
        NoneDest,
        Edit,
        Publish,
        FriendsAndGroup
    }
    /**
     * NoneType and NoneDest hold until the first share; the activity ignores NoneType, and
     * startShare treats NoneDest as unsupported.
     */
    public DouyinShareType _type = DouyinShareType.NoneType;
    public DouyinShareDestination _dest = DouyinShareDestination.NoneDest;
    public Map<String,String> _links = new HashMap<>();
    public String _path;
    public String _hashTag;
}
