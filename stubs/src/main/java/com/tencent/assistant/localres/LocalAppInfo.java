/*
 * Stand-in for the super-app SDK's LocalAppInfo (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.localres;

/** An installed app: name, package and version. */
public class LocalAppInfo {
    public String appName;
    public String packageName;
    public int versionCode;
}
