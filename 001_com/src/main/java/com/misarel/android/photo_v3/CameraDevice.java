/*
 * Wraps one android.hardware.Camera: opening by facing or id, starting and stopping a preview on a
 * surface, forwarding preview frames, and capturing a rotated Bitmap through a Promise. Its fields
 * hold state shared across calls. open sets camera and cameraId, doStartPreview configures the
 * camera and records previewSize and camaraSetting, and AcceptPicture reads camaraSetting and
 * cameraId to rotate the captured picture. Callers must open, then startPreview, before takePhoto
 * or frame callbacks make sense. close releases the camera and clears previewing.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.misarel.android.MainActivityHolder;
import com.onehilltech.promises.Promise;

public class CameraDevice {

  private Camera camera = null;
  private int cameraId = -1;
  private boolean previewing = false;
  private Camera.Size previewSize;
  /**
   * Holds orientation 0 until a preview has been started and configured.
   */
  private CameraConfigurationManager.CamaraSetting camaraSetting = new CameraConfigurationManager.CamaraSetting();

  public Camera getCamera(){
    return camera;
  }

  public Camera.Size getPreviewSize(){ return previewSize; }
  public int getCameraId(){ return cameraId; }
  public boolean isOpen(){
    return camera != null;
  }


  public boolean open(){
    return open(CameraFace.BACK);
  }

  public boolean open(CameraFace face){
    return open(queryCameraId(face));
  }
  /**
   * Returns the first camera id with the requested facing, or -1 if none exists; open(int) treats
   * -1 as a request for the first back-facing camera.
   */
  private static int queryCameraId(CameraFace face){
    int quantity = Camera.getNumberOfCameras();
    if (quantity == 0) {
      return -1;
    }

    int cameraFaceFlag = face == CameraFace.FRONT? Camera.CameraInfo.CAMERA_FACING_FRONT: Camera.CameraInfo.CAMERA_FACING_BACK;

    for (int i = 0; i < quantity; i++) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(i, info);

      if(info.facing == cameraFaceFlag) {
        return i; // 找到了需要找的对象，返回id即可
      }
    }

    return -1;
  }

  /**
   * Returns true without changes if a camera is already open, even when camId names a different
   * one. A negative camId selects the first back-facing camera, or camera 0 if none faces back.
   */
  public boolean open(int camId) {
    Log.d("niu2x-camera", "open");
    if (camera != null) {
      return true;
    }

    cameraId = camId;

    int quantity = Camera.getNumberOfCameras();
    if (quantity == 0) {
      return false;
    }

    boolean custom = false;
    if (cameraId >= 0) {
      custom = true;
    }

    if (!custom) {
      int cameraFaceFlag = Camera.CameraInfo.CAMERA_FACING_BACK;
      int i = 0;
      // If no back-facing camera is found, the loop ends with i == quantity, which the branch
      // below maps to camera 0.
      for (i = 0; i < quantity; i++) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(i, info);

        if(info.facing == cameraFaceFlag) {
          break; // 找到了需要找的对象，使用i即可
        }
      }
      cameraId = i;
    }

    try {
      if (cameraId < quantity) {
        camera = Camera.open(cameraId);
      } else {
        // An explicit id at or beyond the camera count leaves camera null; the getParameters probe
        // below then throws, so open returns false.
        if (custom) {
          camera = null;
        } else {
          cameraId = 0;
          camera = Camera.open(0);
        }
      }
    } catch (Exception e) {
      return false;
    }

    try {
      // Probes the opened camera; one that cannot return its parameters is released and reported
      // as a failure.
      camera.getParameters();
    }catch(Exception e){
      close();
      return false;
    }

    if(camera == null){
      return false;
    }

    return true;
  }

  public void close(){
    Log.d("niu2x-camera", "close");
    previewing = false;
    if (this.camera != null) {
      // Clears the frame callback before release so no frame reaches it afterwards.
      this.camera.setPreviewCallback(null);
      this.camera.release();
      this.camera = null;
    }
  }

  /**
   * Returns false without side effects while already previewing or when no camera is open.
   */
  public boolean startPreview(
    SurfaceHolder holder,
    FrameLayout parentView
  ){
    if(isPreviewing()){
      return false;
    }
    if(!isOpen()){
      return false;
    }
    return doStartPreview(holder, parentView);
  }

  public boolean isPreviewing(){
    return previewing;
  }

  /**
   * Sizes the preview from the parent view, not the surface. Any exception is only printed and
   * leaves previewing false, so the return value tells whether the preview started.
   */
  private boolean doStartPreview(
    SurfaceHolder holder,
    FrameLayout parentView
  ) {
    try {
      camera.setPreviewDisplay(holder);
      int surfaceWidth = parentView.getWidth();;
      int surfaceHeight = parentView.getHeight();
      CameraConfigurationManager configManager = new CameraConfigurationManager(MainActivityHolder.ACTIVITY);
      configManager.initFromCameraParameters(camera, surfaceWidth, surfaceHeight);
      camaraSetting = configManager.setDesiredCameraParameters(camera, cameraId);
      camera.startPreview();
      // Reads back the size the camera actually uses, which can differ from the requested one if
      // setParameters was rejected.
      previewSize = camera.getParameters().getPreviewSize();
      previewing = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return previewing;
  }

  public void stopPreview(){
    if(isOpen() && previewing){
      camera.stopPreview();
      previewing = false;
    }
  }

  public void setPreviewCallback(PreviewCallback callback){
    if(isOpen()){

      camera.setPreviewCallback(
        new Camera.PreviewCallback() {
          @Override
          public void onPreviewFrame(byte[] bytes, Camera camera) {
            // previewSize is read on every frame, so the reported dimensions follow the most
            // recent preview start.
            callback.onPreviewFrame(bytes, previewSize.width, previewSize.height);
          }
        }
      );
    }
  }

  /**
   * Decodes the picture twice: first only its bounds, then subsampled to about display size. The
   * result is rotated upright, and every Throwable caught here rejects the settlement instead of
   * escaping the camera callback.
   */
  class AcceptPicture implements Camera.PictureCallback{
    CameraConfigurationManager.CamaraSetting camaraSetting;
    Promise.Settlement<Bitmap> settlement;
    public AcceptPicture(CameraConfigurationManager.CamaraSetting camaraSetting, Promise.Settlement<Bitmap> settlement){
      this.settlement = settlement;
      this.camaraSetting = camaraSetting;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
      try {
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bfo);

        int avaWidth, avaHeight, width, height;
        width = bfo.outWidth;
        height = bfo.outHeight;

        Display display = ((WindowManager)MainActivityHolder.ACTIVITY.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        avaWidth = display.getWidth();
        avaHeight = display.getHeight();
        // Uses integer ratios, and 1 at minimum so the picture is never upscaled. For example, a
        // 4000x3000 picture on a 1080x2340 display gives max(4000/1080, 3000/2340) = max(3, 1) =
        // 3.
        bfo.inSampleSize = Math.max(1, Math.max(width / avaWidth, height / avaHeight));
        bfo.inJustDecodeBounds = false;

        Bitmap orgBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);

        android.hardware.Camera.CameraInfo info =
          new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);

        Matrix matrix = new Matrix();
        // Rotates by the preview display orientation so the bitmap is upright as previewed; for a
        // front camera the mirrored display orientation is converted to the unmirrored image rotation.
        int rotation = camaraSetting.displayOrientation;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          rotation = (360 - rotation) % 360;
        }
        matrix.setRotate(rotation, orgBitmap.getWidth() / 2.0f, orgBitmap.getHeight() / 2.0f);

        Bitmap bitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
        settlement.resolve(bitmap);
      } catch(OutOfMemoryError e){
        settlement.reject(e);
      } catch(Error e){
        settlement.reject(e);
      } catch(Exception e){
        settlement.reject(e);
      }
    }
  }

  /**
   * In continuous-picture mode it shoots at once. Otherwise it autofocuses first and shoots in the
   * callback whether or not focusing succeeded. Failures of either path reject the promise,
   * including calling this while no camera is open.
   */
  public Promise<Bitmap> takePhoto() {
    return new Promise<Bitmap>(settlement -> {
      try {
        if("continuous-picture".equals(camera.getParameters().getFocusMode())) {
          camera.takePicture(null, null, new AcceptPicture(camaraSetting, settlement));
        } else {
          camera.autoFocus(new Camera.AutoFocusCallback(){
            @Override
            public void onAutoFocus(boolean b, Camera camera) {
              try {
                camera.takePicture(null, null, new AcceptPicture(camaraSetting, settlement));
              } catch(Exception e){settlement.reject(e);}
            }
          });
        }
      } catch(Exception e) {
        settlement.reject(e);
      }
    });
  }

  /**
   * Receives raw preview frame bytes along with the current preview width and height.
   */
  public interface PreviewCallback{
    void onPreviewFrame(byte [] data, int w, int h);
  }

  public enum CameraFace{
    FRONT,
    BACK
  }
}
