/*
 * Holds the app details and compliance links that an ad can show. The constructor stores nine
 * values exactly as given, with no checks, so any of them may be null. Each AppInfo getter returns
 * its field unchanged. The class has no setters, so the values stay as constructed.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

/**
 * 广告隐私及合规详细信息
 */

public class HetbsNativePrivacyInfo implements HetbsNativeAdData.AppInfo {

    private String appName;
    private String appVersion;
    /**
     * Stored as passed, with no unit conversion.
     */
    private long appPackageSize;
    private String appPackageName;
    private String developerName;
    private String privacyUrl;
    private String permissionInfo;
    private String permissionInfoUrl;
    private String functionDescUrl;

    /**
     * Several adjacent parameters are Strings, so arguments passed in the wrong order still
     * compile and are stored silently under the wrong getters.
     */
    public HetbsNativePrivacyInfo(String appName, String appVersion, long appPackageSize,
                                  String appPackageName, String developerName, String privacyUrl,
                                  String permissionInfo, String permissionInfoUrl, String functionDescUrl) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appPackageSize = appPackageSize;
        this.appPackageName = appPackageName;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
        this.permissionInfo = permissionInfo;
        this.permissionInfoUrl = permissionInfoUrl;
        this.functionDescUrl = functionDescUrl;
    }

    @Override
    public String getAppName() {
        return appName;
    }

    @Override
    public String getAppPackageName() {
        return appPackageName;
    }

    @Override
    public long getAppPackageSize() {
        return appPackageSize;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public String getDeveloperName() {
        return developerName;
    }

    @Override
    public String getFunctionDescUrl() {
        return functionDescUrl;
    }

    @Override
    public String getPermissionInfo() {
        return permissionInfo;
    }

    @Override
    public String getPermissionInfoUrl() {
        return permissionInfoUrl;
    }

    @Override
    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
