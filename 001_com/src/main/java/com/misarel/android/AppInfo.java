package com.misarel.android;

import java.io.Serializable;

/**
 * One installed app as ApplicationHelper.getAppInfo lists it; sorted by package name so that the
 * list's serialized form does not depend on the order the package manager gives.
 */
public class AppInfo implements Serializable, Comparable<AppInfo> {

    private static final long serialVersionUID = 1L;

    public String appName;
    public String packageName;
    public String versionName;

    @Override
    public int compareTo(AppInfo other) {
        return String.valueOf(packageName).compareTo(String.valueOf(other.packageName));
    }
}
