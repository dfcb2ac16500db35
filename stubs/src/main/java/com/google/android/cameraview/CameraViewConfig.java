/*
 * Stand-in for com.google.android.cameraview.CameraViewConfig (the camera view library, not served):
 * the library's global switch.
 */
package com.google.android.cameraview;

/** Global settings of every CameraView. */
public class CameraViewConfig {
    /** Use the old camera API even where the newer one exists; this stand-in always uses it. */
    public static boolean isForceCamera1 = false;
}
