/*
 * Stand-in for the super-app SDK's RewardManagerCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.model.AppTask;
import com.tencent.assistant.model.TaskEventMessage;
import com.tencent.assistant.module.callback.GetRewardCallback;
import com.tencent.assistant.protocol.jce.SuperAppSDK.GetRewardRsp;
import com.tencent.assistant.supersdk.PrizeInfo;
import com.tencent.assistant.supersdk.SDKInterfaceInner;
import com.tencent.assistant.supersdk.impl.SDKInterfaceImpl;

/**
 * The reward manager's answer handler: an issued prize goes to the host app's init callback
 * (with no group or unit: the service's answer has none), and the task's end (event 1029)
 * to the score wall.
 */
class RewardManagerCallback implements GetRewardCallback {
    RewardManagerCallback(RewardManager manager) {
    }

    @Override
    public void onGetRewardFinish(AppTask task, GetRewardRsp rsp) {
        if (rsp.ret == 0) {
            PrizeInfo prize = new PrizeInfo();
            prize.appId = String.valueOf(task.appId);
            prize.taskId = String.valueOf(task.taskId);
            prize.prizeNum = rsp.reward;
            prize.issueNum = (int) rsp.issueNum;
            prize.issueTime = rsp.issueTime;
            prize.signature = rsp.signature;
            prize.taskIndex = rsp.taskIndex;
            prize.taskGroup = "";
            prize.moneyUnit = "";
            ((SDKInterfaceImpl) SDKInterfaceInner.getInstance()).onUserTaskCompleted(prize);
        }
        TaskEventMessage msg = new TaskEventMessage();
        msg.taskId = task.taskId;
        msg.appId = task.appId;
        msg.isTaskOver = true;
        msg.retCode = rsp.ret;
        GlobalManager.self().getEventDispatcher().sendMessage(1029, msg);
    }
}
