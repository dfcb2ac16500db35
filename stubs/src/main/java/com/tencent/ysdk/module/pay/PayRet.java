/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) PayRet: the members
 * the project calls.
 */

package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public String msg = "";
    public int payState;
    public int provideState;
    public int realSaveNum;
    public int payChannel;
    public String extendInfo = "";

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + "}";
    }
}
