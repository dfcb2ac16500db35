/*
 * Stand-in for the super-app SDK's ServerAddress (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.global;

/** The store SDK's server addresses: none is reachable from here, so all are empty. */
public final class ServerAddress {
    public static final String ONLINE = "";
    public static final String TEST = "";
    public static final String DEV = "";

    private ServerAddress() {
    }
}
