/*
 * Returns the installed APK's file path for the context's own package, taken from PackageManager's
 * applicationInfo.sourceDir.
 */
package com.misarel.animal.apkpatch;

import android.content.Context;
import android.content.pm.PackageInfo;

public class Utils {
    public static String getCurrentApk(Context mContext) throws Exception {
        String rootdir = mContext.getPackageName();
        PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(rootdir, 0);
        return packageInfo.applicationInfo.sourceDir;
    }

}
