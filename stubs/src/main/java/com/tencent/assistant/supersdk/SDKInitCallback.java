/*
 * Stand-in for the super-app task-wall SDK's SDKInitCallback (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk;

/** Told when the SDK's init ends and when the player finished a task that earns a prize. */
public interface SDKInitCallback {
    void onInitFinished(SDKInitResult result);

    void onUserTaskCompleted(PrizeInfo prizeInfo);
}
