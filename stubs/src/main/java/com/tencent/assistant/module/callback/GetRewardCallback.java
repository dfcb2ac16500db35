/*
 * Stand-in for the super-app SDK's GetRewardCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.module.callback;

import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardRsp;

/** Told the reward service's answer for a finished task (ret 0: the prize is issued). */
public interface GetRewardCallback {
    void onGetRewardFinish(AppTask task, GetRewardRsp rsp);
}
