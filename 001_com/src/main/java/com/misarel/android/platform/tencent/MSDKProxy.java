package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.tencent.msdk.api.ShareRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;
import com.tencent.msdk.api.eQQScene;
import com.tencent.msdk.consts.CallbackFlag;

/**
 * The bridge to the MSDK for QQ shares: a share goes to the MSDK, and its answer reaches the
 * game's callback on the GL thread (errors with code 0, like the QQ share delegate's own).
 */
public class MSDKProxy {
    private static final MSDKProxy INSTANCE = new MSDKProxy();
    private InvokeCallback shareCallback;

    private MSDKProxy() {
        WGPlatform.WGSetObserver(new WGPlatformObserver() {
            @Override
            public void OnShareNotify(ShareRet ret) {
                onShare(ret);
            }
        });
    }

    public static MSDKProxy getInstance() {
        return INSTANCE;
    }

    /** A structured message: the title and text, a link to the image, the thumb as its picture. */
    public void sendToQQ(eQQScene scene, String title, String text, String thumb, String image,
                         InvokeCallback callback) {
        shareCallback = callback;
        WGPlatform.WGSendToQQ(scene, title, text, image, thumb, thumb == null ? 0 : thumb.length());
    }

    private void onShare(final ShareRet ret) {
        final InvokeCallback callback = shareCallback;
        shareCallback = null;
        if (callback == null) {
            return;
        }
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (ret.flag == CallbackFlag.eFlag_Succ) {
                    callback.onSuccess(null);
                } else if (ret.flag == CallbackFlag.eFlag_QQ_UserCancel) {
                    callback.onCancel();
                } else {
                    callback.onError(0, ret.desc);
                }
            }
        });
    }
}
