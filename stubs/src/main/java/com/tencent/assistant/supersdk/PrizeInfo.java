/*
 * Stand-in for the super-app task-wall SDK's PrizeInfo (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk;

/** One prize the service issued for a finished task. */
public class PrizeInfo {
    public String signature;
    public String appId;
    public int issueNum;
    public long issueTime;
    public int prizeNum;
    public String superUserId;
    public String taskGroup;
    public String taskId;
    public int taskIndex;
    public int totalNum;
    public String userId;
    public String moneyUnit;
}
