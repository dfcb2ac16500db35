/*
 * Stand-in for com.google.android.cameraview.CameraView (the camera view library, not served): a
 * view that runs the first back camera through the framework's camera API (android.hardware.Camera,
 * Robolectric's camera in the tests) and hands on its preview frames.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/** Opens the camera on start, closes it on stop, and hands each preview frame to the listener. */
public class CameraView extends FrameLayout {
    private Camera camera;
    private CameraViewImpl.OnFrameListener onFrameListener;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(i);
                break;
            }
        }
        if (camera == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback((data, cam) -> {
            if (onFrameListener != null) {
                onFrameListener.onFrame(data, size.width, size.height, info.orientation);
            }
        });
        camera.startPreview();
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void setOnFrameListener(CameraViewImpl.OnFrameListener listener) {
        onFrameListener = listener;
    }

    public void setAutoFocus(boolean autoFocus) {
        if (camera != null && autoFocus) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
        }
    }
}
