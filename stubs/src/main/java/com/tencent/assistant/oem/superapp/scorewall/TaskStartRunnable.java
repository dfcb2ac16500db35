/*
 * Stand-in for the super-app SDK's TaskStartRunnable (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

import com.tencent.assistant.model.AppTask;

/** Asks for the reward of a task that needs no play time. */
class TaskStartRunnable implements Runnable {
    private final AppMonitorManager manager;
    private final AppTask task;

    TaskStartRunnable(AppMonitorManager manager, AppTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        manager.taskDoneNotify(task);
    }
}
