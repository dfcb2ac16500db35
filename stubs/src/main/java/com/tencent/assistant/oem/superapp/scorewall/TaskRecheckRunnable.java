/*
 * Stand-in for the super-app SDK's TaskRecheckRunnable (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import com.tencent.assistant.model.AppTask;

/** Asks again for the reward of a task whose time was already played. */
class TaskRecheckRunnable implements Runnable {
    private final AppMonitorManager manager;
    private final AppTask task;

    TaskRecheckRunnable(AppMonitorManager manager, AppTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.taskDoneNotify(task);
    }
}
