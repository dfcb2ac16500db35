/*
 * Stand-in for the super-app SDK's DelayedRewardTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import com.tencent.assistant.download.DownloadInfo;

/** Asks for an installed download's reward (posted a while after the install). */
class DelayedRewardTask implements Runnable {
    private final RewardManager manager;
    private final DownloadInfo info;

    DelayedRewardTask(RewardManager manager, DownloadInfo info) {
        this.manager = manager;
        this.info = info;
    }

    @Override
    public void run() {
        manager.onRewardTaskComplete(info.taskModel);
    }
}
