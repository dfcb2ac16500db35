/*
 * Stand-in for the super-app task-wall SDK's SDKInitResult (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk;

/** The outcome of the SDK's init: result code 0 is success. */
public class SDKInitResult {
    public int resultCode;
}
