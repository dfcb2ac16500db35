/*
 * Stand-in for the super-app SDK's DebugFlags (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.global;

/** The SDK's debug switches: a release build, with no mid from the server. */
public final class DebugFlags {
    private DebugFlags() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static String getMid() {
        return "";
    }
}
