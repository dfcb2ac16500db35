/*
 * Stand-in for the Weibo SDK's UiError (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
