/*
 * Stand-in for the super-app SDK's DebugFlags (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.global;

import com.tencent.assistant.protocol.jce.SuperAppSDK.SDKInfo;

/**
 * The SDK's settings: a release build; the app key and channel given at init; no mid or user id
 * (the service assigns them).
 */
public final class DebugFlags {
    /** Set once a web view has been configured in this process. */
    public static boolean initialized;
    static String appKey = "";
    static String channelId = "";

    private DebugFlags() {
    }

    /** Keeps what the host app passed to init. */
    public static void init(String key, String channel) {
        appKey = key;
        channelId = channel;
    }

    public static boolean isDebug() {
        return false;
    }

    public static String getMid() {
        return "";
    }

    public static String getUserId() {
        return "";
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static SDKInfo getSdkInfo() {
        return new SDKInfo();
    }
}
