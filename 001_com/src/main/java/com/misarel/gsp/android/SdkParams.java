/*
 * Holds process-wide debug, landscape and transparent-background flags as static fields, each
 * false until its setter is called; every setter overwrites the value for all later readers in the
 * process.
 */
package com.misarel.gsp.android;

public class SdkParams {

    private static boolean debugMode = false;
    private static boolean landScape = false;
    private static boolean bgTransparent = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        SdkParams.debugMode = debugMode;
    }

    public static boolean isLandScape() {
        return landScape;
    }

    public static void setLandScape(boolean isLandScape) {
        SdkParams.landScape = isLandScape;
    }

    public static boolean isBgTransparent() {
        return bgTransparent;
    }

    public static void setBgTransparent(boolean bgTransparent) {
        SdkParams.bgTransparent = bgTransparent;
    }
}
