/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) AntiRegisterWindowCloseListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.antiaddiction.listener;

public interface AntiRegisterWindowCloseListener {
    void onWindowClose();
}
