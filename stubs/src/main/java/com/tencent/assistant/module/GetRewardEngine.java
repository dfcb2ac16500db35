/*
 * Stand-in for the super-app SDK's GetRewardEngine (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.module;

import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.module.callback.GetRewardCallback;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardRsp;
import com.tencent.assistant.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the reward service for a finished task's prize. A plain stand-in for the service: it
 * issues the reward the task carries, unsigned, answering on the main thread.
 */
public class GetRewardEngine {
    private final List<GetRewardCallback> callbacks = new CopyOnWriteArrayList<>();

    public void register(GetRewardCallback cb) {
        callbacks.add(cb);
    }

    public void requestReward(final AppTask task) {
        final GetRewardRsp rsp = new GetRewardRsp();
        rsp.reward = task.totalReward;
        rsp.issueNum = 1;
        rsp.issueTime = System.currentTimeMillis();
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (GetRewardCallback cb : callbacks) {
                    cb.onGetRewardFinish(task, rsp);
                }
            }
        });
    }
}
