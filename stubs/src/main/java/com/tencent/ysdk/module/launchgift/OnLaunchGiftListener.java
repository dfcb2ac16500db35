/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) OnLaunchGiftListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.launchgift;

public interface OnLaunchGiftListener {
    void notifyLaunchGift(String config, long ts, String sig);
}
