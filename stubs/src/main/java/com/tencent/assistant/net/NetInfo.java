/*
 * Stand-in for the super-app SDK's NetInfo (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.net;

/** The network the pages are told about. */
public class NetInfo {
    public ApnType apn = ApnType.UNKNOWN;
    public boolean isWap;
    public String networkOperator = "";
    public int networkType;
}
