/*
 * Stand-in for the Bugly crash-report SDK's com.tencent.bugly.crashreport.CrashReport (a
 * proprietary service SDK, not served): keeps only the members the project's code calls. It stores
 * what it is given and reports nothing; there is no network.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.Map;

public class CrashReport {

    private static Context sContext;
    private static String sAppId;
    private static boolean sDebugMode;
    private static UserStrategy sStrategy;
    private static String sUserId;

    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug,
            UserStrategy strategy) {
        sContext = context;
        sAppId = appId;
        sDebugMode = isDebug;
        sStrategy = strategy;
    }

    public static synchronized void setUserId(String userId) {
        sUserId = userId;
    }

    /** Settings handed to initCrashReport. */
    public static class UserStrategy {
        private final Context context;
        private String deviceId;
        private String appPackageName;
        private String appVersion;
        private String appChannel;
        private CrashHandleCallback crashHandleCallback;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public synchronized void setDeviceID(String deviceId) {
            this.deviceId = deviceId;
        }

        public synchronized void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public synchronized void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public synchronized void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public synchronized void setCrashHandleCallback(CrashHandleCallback crashHandleCallback) {
            this.crashHandleCallback = crashHandleCallback;
        }
    }

    /**
     * Asked by the SDK, when it handles a crash, for extra key-value data and extra bytes to send
     * with the report; the base class adds none.
     */
    public static class CrashHandleCallback {
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage,
                String errorStack) {
            return null;
        }
    }
}
