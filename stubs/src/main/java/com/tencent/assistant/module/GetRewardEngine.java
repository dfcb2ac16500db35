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
 * answers "no reward" (ret {@link #NO_REWARD}), on the main thread.
 */
public class GetRewardEngine {
    public static final int NO_REWARD = -1;
    private final List<GetRewardCallback> callbacks = new CopyOnWriteArrayList<>();

    public void register(GetRewardCallback cb) {
        callbacks.add(cb);
    }

    public void requestReward(final AppTask task) {
        final GetRewardRsp rsp = answer(task);
        ThreadUtils.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (GetRewardCallback cb : callbacks) {
                    cb.onGetRewardFinish(task, rsp);
                }
            }
        });
    }

    /** The service's answer for the task. */
    private GetRewardRsp answer(AppTask task) {
        GetRewardRsp rsp = new GetRewardRsp();
        rsp.ret = NO_REWARD;
        return rsp;
    }
}
