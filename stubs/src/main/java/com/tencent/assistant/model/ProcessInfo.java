/*
 * Stand-in for the super-app SDK's ProcessInfo (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.model;

/** A running process, by name. */
public class ProcessInfo {
    public String processName;
}
