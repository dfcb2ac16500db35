/*
 * Stand-in for the super-app SDK's TaskFinishRunnable (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.scorewall;

/** After a task's reward: closes the trial apps the score wall opened. */
class TaskFinishRunnable implements Runnable {
    private final AppMonitorManager manager;

    TaskFinishRunnable(AppMonitorManager manager, int category, String appName) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.killHiddenProcess();
    }
}
