/*
 * Stand-in for the super-app SDK's TaskEventMessage (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.model;

/** The server's answer about a task (event 1029): whether it is over, and its result code. */
public class TaskEventMessage {
    public long taskId;
    public long appId;
    public boolean isTaskOver;
    public int retCode;
    public int category;
    public String label;
}
