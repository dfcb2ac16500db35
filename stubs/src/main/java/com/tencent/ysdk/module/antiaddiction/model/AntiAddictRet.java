/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) AntiAddictRet: the members
 * the project calls.
 */

package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public String ruleFamily = "";
}
