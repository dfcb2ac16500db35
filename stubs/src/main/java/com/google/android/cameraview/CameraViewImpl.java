/*
 * Stand-in for com.google.android.cameraview.CameraViewImpl (the camera view library, not served):
 * only its frame listener.
 */
package com.google.android.cameraview;

/** The camera behind a CameraView. */
public abstract class CameraViewImpl {

    /** Told each preview frame, in NV21. */
    public interface OnFrameListener {
        void onFrame(byte[] data, int width, int height, int rotationDegrees);
    }
}
