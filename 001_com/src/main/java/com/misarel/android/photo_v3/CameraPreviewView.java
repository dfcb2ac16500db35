/*
 * A SurfaceView that ties the camera's lifetime to its surface. surfaceCreated opens a camera of
 * the current cameraFace and starts the preview, and surfaceDestroyed stops and closes it. After
 * each start the preview aspect is recomputed and requestLayout leads to onMeasure, which shrinks
 * one side to keep that aspect. switchCamera and configuration changes restart the preview through
 * the same steps. The view's parent must be a FrameLayout, because startCameraPreview casts
 * getParent to one.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.onehilltech.promises.Promise;

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback{

  CameraDevice.PreviewCallback previewCallback;
  CameraDevice cameraDevice;
  CameraDevice.CameraFace cameraFace = CameraDevice.CameraFace.BACK;
  /**
   * Width over height of the displayed preview; it stays square until a preview has started.
   */
  double previewAspect = 1.0; // width / height , 1  -> if not open

  public CameraPreviewView(Context context){
    super(context);
    init();
  }

  public CameraPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Camera preview sizes are landscape, so in ROTATION_0 or ROTATION_180 the ratio is inverted;
   * e.g. 1280x720 gives 1.778, which becomes 0.5625.
   */
  private void updateCameraPreviewAspect(){
    Camera.Size size = cameraDevice.getPreviewSize();
    previewAspect = (double)size.width / (double)size.height;
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    switch (wm.getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_0:
      case Surface.ROTATION_180:
        previewAspect = 1.0 / previewAspect;
    }

    requestLayout();
  }

  private void init(){
    SurfaceHolder holder = getHolder();
    holder.addCallback(this);
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    cameraDevice = new CameraDevice();
  }

  public void setPreviewCallback(CameraDevice.PreviewCallback callback){
    previewCallback = callback;
    updatePreviewCallback();
  }

  /**
   * Forwards the stored callback only while a camera is open; a callback set earlier is applied on
   * the next open.
   */
  private void updatePreviewCallback(){
    if(cameraDevice.isOpen()){
      if(previewCallback != null){
        cameraDevice.setPreviewCallback(previewCallback);
      }
    }
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    Log.d("CameraPreviewView", "niu2x surfaceCreated");
    if(cameraDevice.open(cameraFace)){
      updatePreviewCallback();
      startCameraPreview();
    }
  }

  /**
   * Does nothing unless a preview is running. If the other facing camera fails to open, the device
   * stays closed with cameraFace already flipped.
   */
  public void switchCamera(){
    if(cameraDevice.isPreviewing()){
      stopCameraPreview();
      cameraDevice.close();
      cameraFace = otherFace(cameraFace);
      if(cameraDevice.open(cameraFace)){
        updatePreviewCallback();
        startCameraPreview();
      }
    }
  }

  private CameraDevice.CameraFace otherFace(CameraDevice.CameraFace f){
    if(f == CameraDevice.CameraFace.FRONT) {
      return CameraDevice.CameraFace.BACK;
    }
    return CameraDevice.CameraFace.FRONT;
  }

  /**
   * Raises the surface's z-order as a media overlay before starting; stopCameraPreview lowers it
   * again.
   */
  private void startCameraPreview(){
    setZOrderMediaOverlay(true);
    FrameLayout parentView = (FrameLayout)getParent();
    if(cameraDevice.isOpen()){
      cameraDevice.startPreview(getHolder(), parentView);
      updateCameraPreviewAspect();
    }
  }

  private void stopCameraPreview(){
    if(cameraDevice.isOpen()){
      cameraDevice.stopPreview();
    }
    setZOrderMediaOverlay(false);
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    Log.d("CameraPreviewView", "niu2x surfaceDestroyed");
    stopCameraPreview();
    cameraDevice.close();
  }

  public Promise<Bitmap> takePhoto(){
    return cameraDevice.takePhoto();
  }

  @Override // 屏幕改变时用这个方法改PreviewSize
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if(!cameraDevice.isPreviewing()){
      return;
    }
    // Restarts the preview on the next layout pass, so the parent already has its new size. The
    // listener removes itself after that single call.
    getViewTreeObserver().addOnGlobalLayoutListener(
      new ViewTreeObserver.OnGlobalLayoutListener(){
        public void onGlobalLayout(){
          if(cameraDevice.isPreviewing()) {
            stopCameraPreview();
            updatePreviewCallback();
            startCameraPreview();
          }
          getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
      });
  }

  @Override
  protected void onMeasure(int wSpec, int hSpec){
    // Unspecified measure modes fall back to a 200-pixel side.
    int wmod = MeasureSpec.getMode(wSpec);
    int w = MeasureSpec.getSize(wSpec);
    int hmod = MeasureSpec.getMode(hSpec);
    int h = MeasureSpec.getSize(hSpec);

    if(wmod != MeasureSpec.EXACTLY && wmod != MeasureSpec.AT_MOST){
      w = 200;
    }
    if(hmod != MeasureSpec.EXACTLY && hmod != MeasureSpec.AT_MOST){
      h = 200;
    }

    // Fits within the bounds while keeping previewAspect. For 1080x1920 with aspect 0.5625, hh =
    // 1920 fits, so h = 1920. For 1080x1000, hh = 1920 > 1000, so w = 1000*0.5625 = 562.
    int hh =(int)((double)w / previewAspect);
    if(hh > h){
      w = (int)((double)h * previewAspect);
    }else{
      h = hh;
    }

    Log.d("niu2x-onMeasure", w+"x"+h);

    setMeasuredDimension(w, h);
  }
}
