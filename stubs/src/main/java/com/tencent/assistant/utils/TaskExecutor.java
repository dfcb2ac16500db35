/*
 * Stand-in for the super-app SDK's TaskExecutor (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's jobs on a worker thread, and its delayed jobs on the main thread. */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        worker.execute(task);
    }

    public void execute(Runnable task) {
        worker.execute(task);
    }

    public void postDelayed(Runnable task, long delayMs) {
        ThreadUtils.getHandler().postDelayed(task, delayMs);
    }
}
