/*
 * Stand-in for the Weibo SDK's AuthInfo (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
