/*
 * Stand-in for MSDKProxy, the project's bridge to the MSDK (Tencent's older sign-in and share SDK,
 * not served): QQ sharing. Without the QQ client the share ends in an error, with it in the user's
 * cancel; the answer reaches the game on its GL thread.
 */
package com.misarel.android.platform.tencent;

import android.content.pm.PackageManager;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.tencent.msdk.api.eQQScene;

public class MSDKProxy {
    private static final MSDKProxy INSTANCE = new MSDKProxy();

    public static MSDKProxy getInstance() {
        return INSTANCE;
    }

    public void sendToQQ(eQQScene scene, String title, String text, String thumb, String image,
                         final InvokeCallback callback) {
        boolean installed;
        try {
            MainActivityHolder.ACTIVITY.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean cancelled = installed;
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (cancelled) {
                    callback.onCancel();
                } else {
                    callback.onError(0, "QQ not installed");
                }
            }
        });
    }
}
