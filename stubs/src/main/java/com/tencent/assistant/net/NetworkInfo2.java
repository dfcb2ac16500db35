/*
 * Stand-in for the super-app SDK's NetworkInfo2 (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.net;

/** The network the device is on: its type (ConnectivityManager's) and whether it is connected. */
public class NetworkInfo2 {
    public final int type;
    public final boolean connected;

    public NetworkInfo2(int type, boolean connected) {
        this.type = type;
        this.connected = connected;
    }
}
