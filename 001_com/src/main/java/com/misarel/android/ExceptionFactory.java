/*
 * Packs a code and message into a plain Exception, e.g. "code: 5 msg:bad".
 */
package com.misarel.android;

public class ExceptionFactory {
    public static Exception create(int errCode, String errMsg) {
        return new Exception("code: " + errCode + " msg:" + errMsg);
    }
}
