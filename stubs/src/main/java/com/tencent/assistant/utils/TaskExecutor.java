/*
 * Stand-in for the super-app SDK's TaskExecutor (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

/** Runs the SDK's delayed jobs on the main thread. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable task, long delayMs) {
        ThreadUtils.getHandler().postDelayed(task, delayMs);
    }
}
