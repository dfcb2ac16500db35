/*
 * Picks and applies preview, picture, focus, flash and display-orientation settings for the
 * android.hardware.Camera API. initFromCameraParameters must run first. It turns the given view
 * size into landscape form and stores the chosen preview size in cameraResolution, which
 * setDesiredCameraParameters then reads. setDesiredCameraParameters builds one Parameters set and
 * sets the display orientation directly on the camera. It then applies the parameters and returns
 * the orientation in a CamaraSetting, so callers can rotate captured pictures the same way. The
 * preview size comes from the camera's comma-separated "WxH" list, with the view size rounded down
 * to multiples of 8 as the fallback.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.util.List;
import java.util.regex.Pattern;

public final class CameraConfigurationManager {

  private static final String TAG = "CameraConfigurationManager";
  private static final Pattern COMMA_PATTERN = Pattern.compile(",");

  private final Context context;
  private Point cameraResolution;

  /**
   * Carries the display orientation in degrees (0, 90, 180 or 270) that setDesiredCameraParameters
   * chose, so picture handling can rotate with the same value.
   */
  public static class CamaraSetting {
    public int displayOrientation;
  }

  public CameraConfigurationManager(Context context) {
    this.context = context;
  }

  /**
   * Must be called before setDesiredCameraParameters, which dereferences cameraResolution. width
   * and height are the view's size in pixels.
   */
  public void initFromCameraParameters(Camera camera, int width, int height) {
    Camera.Parameters parameters = camera.getParameters();
    Point screenResolution = new Point(width, height);
    Point screenResolutionForCamera = new Point();
    screenResolutionForCamera.x = screenResolution.x;
    screenResolutionForCamera.y = screenResolution.y;
    // Swaps a portrait size so ratios are compared in landscape form; e.g. 720x1280 becomes
    // 1280x720.
    if (screenResolution.x < screenResolution.y) {
      screenResolutionForCamera.x = screenResolution.y;
      screenResolutionForCamera.y = screenResolution.x;
    }
    // preview size is always something like 480*320, other 320*480
    this.cameraResolution = getCameraResolutionByRatio(parameters, screenResolutionForCamera);
  }

  /**
   * A negative cameraId skips picture-size selection and uses a fixed 90° display orientation
   * instead of one computed from CameraInfo.
   */
  public CamaraSetting setDesiredCameraParameters(Camera camera, int cameraId) {
    CamaraSetting camaraSetting = new CamaraSetting();
    Camera.Parameters parameters = camera.getParameters();
    parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
    // takePhoto checks for this mode to decide whether to run autofocus first; if the device
    // rejects it, the retry below restores the current mode.
    parameters.setFocusMode("continuous-picture");
    if (cameraId >= 0) {
      List<Camera.Size> res = parameters.getSupportedPictureSizes();
      Camera.Size m = res.get(0);
      int targetWidth = cameraResolution.x;
      int targetHeight = cameraResolution.y;
      int bestWidth = targetWidth;
      int bestHeight = targetHeight;
      // Picks the nearest supported picture size by summed width and height distance. For a
      // 1280x720 target, 1280x960 gives d = 240 and 1920x1080 gives d = 1000, so 1280x960 wins. An
      // exact match ends the loop, and on ties the earlier entry stays because only d < mind
      // replaces it.
      int mind = Integer.MAX_VALUE;
      for (int i = 0; i < res.size(); i++) {
        Camera.Size size = res.get(i);
        int width = size.width;
        int height = size.height;
        int d = Math.abs(width - targetWidth) + Math.abs(height - targetHeight);
        if (d == 0) {
          bestWidth = width;
          bestHeight = height;
          break;
        } else if (d < mind) {
          mind = d;
          bestWidth = width;
          bestHeight = height;
        }
      }
      parameters.setPictureSize(bestWidth, bestHeight);
    }

    setFlash(parameters);

    int degrees = 0;
    int result;
    if (cameraId >= 0) {
      // Converts the display's rotation constant into degrees for the orientation formula below.
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      switch (wm.getDefaultDisplay().getRotation()) {
        case Surface.ROTATION_0: degrees = 0; break;
        case Surface.ROTATION_90: degrees = 90; break;
        case Surface.ROTATION_180: degrees = 180; break;
        case Surface.ROTATION_270: degrees = 270; break;
      }
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(cameraId, info);
      // Front cameras show a mirrored preview, so the sum is negated afterwards. For example,
      // sensor 270 and display 0 give (270+0)%360 = 270, then (360-270)%360 = 90.
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = (info.orientation + degrees) % 360;
        result = (360 - result) % 360;
      } else {
        // Adding 360 keeps the value non-negative before the modulo; e.g. sensor 90 and display
        // 270 give (90-270+360)%360 = 180.
        result = (info.orientation - degrees + 360) % 360;
      }
      camera.setDisplayOrientation(result);
      camaraSetting.displayOrientation = result;
      Log.d("niu2x-setDisOri", "" + result);
    } else {
      // With no camera id, CameraInfo cannot be queried, so a portrait orientation of 90 is
      // assumed.
      camera.setDisplayOrientation(90);
      camaraSetting.displayOrientation = 90;
      Log.d("niu2x-setDisOri", "90");
    }

    // If the combined parameters are rejected, they are retried with the camera's current focus
    // mode so the other settings still apply; errors are logged only, and the returned orientation
    // stays in force either way.
    try {
      camera.setParameters(parameters);
    } catch (Exception e) {
      Log.e(TAG, "setParameters error 1:" + e.getMessage());
      try {
        parameters.setFocusMode(camera.getParameters().getFocusMode());
        camera.setParameters(parameters);
      } catch (Exception e2) {
        Log.e(TAG, "setParameters error 2:" + e2.getMessage());
      }
    }

    return camaraSetting;
  }

  /**
   * Tries the plural key first and then the singular one. If neither key exists or no size
   * qualifies, it rounds the view size down to multiples of 8. For example, 2340x1080 becomes
   * 2336x1080 (2340>>3 = 292, 292<<3 = 2336).
   */
  private static Point getCameraResolutionByRatio(Camera.Parameters parameters, Point screenResolution) {
    Point cameraResolution = null;
    String previewSizeValueString = parameters.get("preview-size-values");
    if (previewSizeValueString == null)
      previewSizeValueString = parameters.get("preview-size-value");
    if (previewSizeValueString != null) {
      cameraResolution = findBestPreviewSizeValueByRatio(previewSizeValueString, screenResolution);
    }
    if (cameraResolution == null) {
      cameraResolution = new Point((screenResolution.x >> 3) << 3, (screenResolution.y >> 3) << 3);
    }
    return cameraResolution;
  }

  /**
   * Keeps only sizes whose ratio is within 0.5 of the screen ratio and strictly below it, then
   * chooses the one whose area is closest to the screen's. With a 1920x1080 screen (ratio 1.778),
   * 1920x1080 and 1280x720 are rejected for having the same ratio. 1440x1080 (ratio 1.333) is
   * accepted with an area difference of 518400. Entries without 'x' or with non-numeric parts are
   * skipped, and null means nothing qualified.
   */
  static private Point findBestPreviewSizeValueByRatio(CharSequence previewSizeValueString, Point screenResolution) {
    float screenRatio = (float)screenResolution.x / (float)screenResolution.y;
    float max_v = screenResolution.x * screenResolution.y;
    int bestX = 0;
    int bestY = 0;
    // Starting at 1e8 means a candidate's area must differ from the screen's by less than
    // 100,000,000 pixels to be taken.
    float diff = 100000000;

    String[] previewSizeValueStrings = COMMA_PATTERN.split(previewSizeValueString);
    for (String previewSizeValueString2 : previewSizeValueStrings) {
      previewSizeValueString2 = previewSizeValueString2.trim();
      int dimPosition = previewSizeValueString2.indexOf('x');
      if (dimPosition >= 0) {
        try {
          int newX = Integer.parseInt(previewSizeValueString2.substring(0, dimPosition));
          int newY = Integer.parseInt(previewSizeValueString2.substring(dimPosition + 1));

          float ratio = (float) newX / (float) newY;
          float newRatioDiff = Math.abs(ratio - screenRatio);
          float newMaxDiff = Math.abs(newX * newY - max_v);
          // 阈值
          if(newMaxDiff < diff && newRatioDiff < 0.5 && ratio < screenRatio) {
            diff = newMaxDiff;
            bestX = newX;
            bestY = newY;
          }

        } catch (NumberFormatException nfe) {
          // Ignore
        }
      }
    }
    if (bestX > 0 && bestY > 0) {
      return new Point(bestX, bestY);
    }
    return null;
  }

  static private int findBestMotZoomValue(CharSequence stringValues, int tenDesiredZoom) {
    int tenBestValue = 0;
    String[] stringValuesArray = COMMA_PATTERN.split(stringValues);
    for (String stringValue : stringValuesArray) {
      stringValue = stringValue.trim();
      double value;
      try {
        value = Double.parseDouble(stringValue);
      } catch (NumberFormatException nfe) {
        return tenDesiredZoom;
      }
      int tenValue = (int) (10.0 * value);
      if (Math.abs(tenDesiredZoom - value) < Math.abs(tenDesiredZoom - tenBestValue)) {
        tenBestValue = tenValue;
      }
    }
    return tenBestValue;
  }


  /**
   * Sets "flash-value" according to device model and SDK level and always forces "flash-mode" off,
   * so preview and capture run without flash.
   */
  private void setFlash(Camera.Parameters parameters) {
    if (Build.MODEL.contains("Behold II") && Build.VERSION.SDK_INT == 3) { // 3 = Cupcake
      parameters.set("flash-value", 1);
    } else {
      parameters.set("flash-value", 2);
    }
    parameters.set("flash-mode", "off");
  }


}
