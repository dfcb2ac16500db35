/*
 * Stand-in for the super-app task-wall SDK's BatteryConditionCallback (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk;

/** Told of the battery's condition while the SDK monitors it. */
public interface BatteryConditionCallback {
}
