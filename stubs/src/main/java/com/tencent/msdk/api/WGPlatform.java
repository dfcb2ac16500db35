/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) WGPlatform: the members the
 * project calls.
 */
package com.tencent.msdk.api;

import android.app.ActivityThread;
import android.content.pm.PackageManager;

import com.tencent.msdk.consts.EPlatform;

/** A platform counts as installed when its client (WeChat or QQ) is on the device. */
public class WGPlatform {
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
}
