/*
 * Stand-in for the YSDK (Tencent's app-store sign-in and payment SDK, not served) BuglyListener: the members
 * the project calls.
 */

package com.tencent.ysdk.module.bugly;

public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
