/*
 * Stand-in for the super-app SDK's ApnType (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.net;

/** The kind of network access point. */
public enum ApnType {
    UNKNOWN, WIFI, MOBILE
}
