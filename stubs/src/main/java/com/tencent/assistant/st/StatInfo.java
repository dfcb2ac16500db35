/*
 * Stand-in for the super-app SDK's StatInfo (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.st;

/** Where a download came from, for the store's statistics. */
public class StatInfo {
    public String channelId;
    public String scene;
    public String sourceScene;
    public String slot;
    public String recommendId;
    public String h5AppendData;
    public String source;
}
