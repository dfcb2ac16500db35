/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) UserListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.user;

public interface UserListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
