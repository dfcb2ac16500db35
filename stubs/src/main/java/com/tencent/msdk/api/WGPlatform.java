/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) WGPlatform: the members the
 * project calls.
 */
package com.tencent.msdk.api;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

import com.tencent.msdk.consts.CallbackFlag;
import com.tencent.msdk.consts.EPlatform;

/**
 * A platform counts as installed when its client (WeChat or QQ) is on the device. A QQ share
 * answers the observer at once: "not installed" without the QQ client, the user's cancel with it.
 */
public class WGPlatform {
    private static WGPlatformObserver observer;

    public static boolean WGIsPlatformInstalled(EPlatform platform) {
        String pkg = platform == EPlatform.ePlatform_Weixin ? "com.tencent.mm"
                : platform == EPlatform.ePlatform_QQ ? "com.tencent.mobileqq" : null;
        try {
            return pkg != null
                    && ActivityThread.currentApplication().getPackageManager().getPackageInfo(pkg, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void WGSetObserver(WGPlatformObserver o) {
        observer = o;
    }

    public static void WGSendToQQ(eQQScene scene, String title, String desc, String url, String imgUrl,
            int imgUrlLen) {
        ShareRet ret = new ShareRet();
        if (WGIsPlatformInstalled(EPlatform.ePlatform_QQ)) {
            ret.flag = CallbackFlag.eFlag_QQ_UserCancel;
            ret.desc = "user cancel";
        } else {
            ret.flag = CallbackFlag.eFlag_QQ_NotInstall;
            ret.desc = "QQ not installed";
        }
        if (observer != null) {
            observer.OnShareNotify(ret);
        }
    }
}
