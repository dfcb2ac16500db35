/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) CallbackFlag: the flags the
 * project and the share stand-in name.
 */
package com.tencent.msdk.consts;

public class CallbackFlag {
    public static final int eFlag_Succ = 0;
    public static final int eFlag_QQ_UserCancel = 1001;
    public static final int eFlag_QQ_NotInstall = 1004;
}
