/*
 * Holds the server host and dc URL as static fields that stay null until their setters run, with
 * no validation.
 */
package com.misarel.android;

public class AppConfig {
    private static String serverHost;
    private static String dcUrl;

    public static String getServerHost() {
        return serverHost;
    }

    public static void setServerHost(String serverHost) {
        AppConfig.serverHost = serverHost;
    }

    public static String getDcUrl() {
        return dcUrl;
    }

    public static void setDcUrl(String dcUrl) {
        AppConfig.dcUrl = dcUrl;
    }
}
