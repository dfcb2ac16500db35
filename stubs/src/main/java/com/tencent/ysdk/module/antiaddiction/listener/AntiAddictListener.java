/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) AntiAddictListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {
    void onTimeLimitNotify(AntiAddictRet ret);

    void onLoginLimitNotify(AntiAddictRet ret);
}
