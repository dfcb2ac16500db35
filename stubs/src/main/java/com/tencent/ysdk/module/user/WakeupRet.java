/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) WakeupRet: the members
 * the project calls.
 */

package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public String msg = "";
    public int platform;
}
