/*
 * Stand-in for the super-app SDK's DeviceUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import com.tencent.assistant.global.GlobalManager;

/**
 * Device facts the SDK hands its pages: screen size, model, Android id and memory. Phone ids
 * (IMEI, IMSI, MAC) need privileges an app no longer has, so they are empty.
 */
public final class DeviceUtils {
    public static final int currentDeviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int currentDeviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static final boolean IS_SURPORT_MUTITOUCH_GESTURER = context() != null
            && context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);

    private DeviceUtils() {
    }

    private static Context context() {
        return GlobalManager.self().getContext();
    }

    public static boolean isMiRom() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getAndroidIdInPhone() {
        return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidIdInSdCard() {
        return getAndroidIdInPhone();
    }

    public static String getImei() {
        return "";
    }

    public static String getImsi() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getModel() {
        return Build.MODEL;
    }

    private static ActivityManager.MemoryInfo memory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public static long getTotalMemory() {
        return memory().totalMem;
    }

    public static long getFreeMemory() {
        return memory().availMem;
    }
}
