/*
 * Stand-in for the super-app SDK's SuperAppDebugCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.debug;

/** Told each line the SDK prints to its debug screen. */
public interface SuperAppDebugCallback {
    void SuperAppPrintLog(String log);
}
