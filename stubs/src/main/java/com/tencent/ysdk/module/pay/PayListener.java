/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) PayListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
