/*
 * Stand-in for the super-app SDK's AppTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.model;

/** A trial task: play the package for setPlayTime (ms once set) to earn totalReward. */
public class AppTask {
    public String packageName;
    public long taskId;
    public long appId;
    public long setPlayTime;
    public long realPlayTime;
    public int versionCode;
    public int retryCount;
    public int totalReward;
    public String extraH;
    public String extraI;
    public String extraJ;
    public String extraK;
}
