/*
 * Stand-in for the MSDK (Tencent's older sign-in and share SDK, not served) ShareRet: the members the
 * project reads.
 */
package com.tencent.msdk.api;

/** A share's outcome: a {@link com.tencent.msdk.consts.CallbackFlag} and its description. */
public class ShareRet {
    public int flag;
    public String desc = "";
}
