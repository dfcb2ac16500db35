/*
 * Stand-in for the super-app SDK's TaskDbTable (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.db.table;

import com.tencent.assistant.model.AppTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The trial tasks being played, by task and app id (kept in memory). */
public class TaskDbTable {
    private static final Map<String, AppTask> TASKS = new ConcurrentHashMap<>();

    private static String key(long taskId, long appId) {
        return taskId + "/" + appId;
    }

    public AppTask getTask(long taskId, long appId) {
        return TASKS.get(key(taskId, appId));
    }

    public void saveTask(AppTask task) {
        TASKS.put(key(task.taskId, task.appId), task);
    }

    public int deleteTask(long taskId, long appId) {
        return TASKS.remove(key(taskId, appId)) == null ? 0 : 1;
    }

    public List<AppTask> getAllTasks() {
        return new ArrayList<>(TASKS.values());
    }
}
