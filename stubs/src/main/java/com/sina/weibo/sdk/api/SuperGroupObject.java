/*
 * Stand-in for the Weibo SDK's SuperGroupObject (io.github.sinaweibosdk:core is served only as an AAR that needs
 * its ARM-only native library, so it does not load on the JVM): the members the project calls.
 */

package com.sina.weibo.sdk.api;

public class SuperGroupObject {
    public String sgName;
    public String secName;
    public String sgExtParam;
}
