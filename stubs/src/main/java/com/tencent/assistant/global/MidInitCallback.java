/*
 * Stand-in for the super-app SDK's MidInitCallback (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.global;

/** Told the mid once the mid service has one (never, here). */
public class MidInitCallback {
    public MidInitCallback(GlobalManager manager) {
    }
}
