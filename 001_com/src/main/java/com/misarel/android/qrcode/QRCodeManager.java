/*
 * Drives a QR scan with the legacy Camera API: startQRScanning opens a camera on the UI thread and
 * adds a CameraPreview view, startPreview attaches the surface and creates a QRManagerHandler that
 * keeps requesting frames and focus, and results reach the Lua callback on the GL thread. A
 * non-null static camera means a scan is active. Success, cancel and error all end in endReadQR,
 * which releases the camera, stops the handler and removes the preview view. Pausing the activity
 * tears an active scan down and sets flag, so resuming rebuilds the preview with the stored tips.
 */
package com.misarel.android.qrcode;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.camera.CameraConfigurationManager;
import com.misarel.android.camera.CameraPreview;

import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;

@SuppressWarnings("deprecation")
public class QRCodeManager {

    /**
     * Values 1 to 3 are scan results; 4 to 7 are the what codes of messages exchanged between
     * QRManagerHandler and DecodeHandler.
     */
    public static final int DECODE_FAILED = 1; //解析失败
    public static final int DECODE_SUCCEEDED = 2; //解析成功
    public static final int DECODE_CANCEL = 3; //取消解析

    public static final int AUTO_FOCUS = 4;
    public static final int RESTART_PREVIEW = 5;
    public static final int DECODE = 6;
    public static final int QUIT = 7;

    private static String TAG = "QR_SCANNING";
    private static QRCodeManager manager;
    private QRManagerHandler handler;
    /**
     * Gates requestPreviewFrame and requestAutoFocus; startPreview sets it and endReadQR clears
     * it.
     */
    private boolean previewing = true;

    private CameraConfigurationManager configManager;
    private static Camera mCamera;
    private final PreviewCallback previewCallback;
    private final AutoFocusCallback autoFocusCallback;
    private BaseActivity mContext;
    private InvokeCallback mLuaCallback;
    private CameraPreview mPreview;
    private String mTip1;
    private String mTip2;
    /**
     * Set when a pause interrupted an active scan and cleared once resume has rebuilt it.
     */
    private boolean flag = false;

    static {
        System.loadLibrary("iconv");
    }

    /**
     * A call made while the camera is already open is ignored, so the earlier callback and tips
     * stay in effect.
     */
    public static void startQRScanning(final InvokeCallback luaCallback, final String tip1 , final String tip2) {
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                if (mCamera != null) {
                    Log.i(TAG, "camera already init....");
                    return;
                }
                QRCodeManager manager = get();
                manager.setLuaCallback(luaCallback);
                manager.setTips(tip1, tip2);
                manager.initCameraPreview(tip1, tip2);
            }
        };
        MainActivityHolder.ACTIVITY.runOnUiThread(runable);
    }

    /**
     * Created lazily on first use around the main activity, which must be a BaseActivity because
     * the constructor casts to it.
     */
    public static QRCodeManager get() {
        if (manager == null) {
            manager = new QRCodeManager(MainActivityHolder.ACTIVITY);
        }
        return manager;
    }

    public static boolean getQRScanning() {
        return mCamera != null;
    }



    /**
     * Does nothing when no scan is active, so flag is only set for a scan that resume should
     * restore.
     */
    public void onActivityPause() {
        if (mCamera == null) {
            return;
        }
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        endReadQR();
        flag = true;
    }

    public void onActivityResume() {
        if (mCamera != null) {
            Log.i(TAG, "camera already init....");
            return;
        }
        // Reopens the camera and re-adds the preview with the tips saved by setTips; the Lua
        // callback kept from before the pause is reused.
        if (flag) {
            QRCodeManager.get().initCameraPreview(mTip1, mTip2);
            flag = false;
        }
    }

    public QRCodeManager(Context context) {
        mContext = (BaseActivity)context;
        previewCallback = new PreviewCallback(true);
        autoFocusCallback = new AutoFocusCallback();
    }

    public void setTips(String tip1, String tip2) {
        mTip1 = tip1;
        mTip2 = tip2;
    }

    public void setLuaCallback(InvokeCallback luaCallback) {
        mLuaCallback = luaCallback;
    }

    /**
     * If no camera can be opened, getCameraInstance has already reported the error and no view is
     * added.
     */
    public void initCameraPreview(final String tip1, final String tip2) {
        Camera camera = getCameraInstance();
        if (camera == null) {
            return;
        }

        configManager = new CameraConfigurationManager(Cocos2dxActivity.getContext());
        mPreview = new CameraPreview(Cocos2dxActivity.getContext(), this, tip1, tip2);
        mContext.getFrameLayout().addView(mPreview);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Stops any running preview before attaching the surface and applying camera parameters; an
     * IOException reports error 1 and ends the scan. The handler is created only once per scan,
     * and its constructor immediately requests the first frame and autofocus, so it must come
     * after the preview has started.
     */
    public void startPreview(SurfaceHolder surface) {
        previewing = true;
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        try {
            mCamera.setPreviewDisplay(surface);
            configManager.initFromCameraParameters(mCamera);
            configManager.setDesiredCameraParameters(mCamera, -100);
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            readQRError(1, e.getMessage());
            return;
        }
        if (handler == null) {
            handler = new QRManagerHandler(this);
        }
    }

    /**
     * A one-shot callback delivers only the next frame; each further frame needs another request,
     * which QRManagerHandler makes after each failed decode.
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (mCamera != null && previewing) {
            previewCallback.setHandler(handler, message);
            mCamera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int message) {
        if (mCamera != null && previewing) {
            autoFocusCallback.setHandler(handler, message);
            mCamera.autoFocus(autoFocusCallback);
        }
    }

    /**
     * Each step checks for null, so calling this again after teardown changes nothing beyond
     * clearing previewing.
     */
    public void endReadQR() {
        releaseCamera();
        previewing = false;
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        if (mPreview != null) {
            mContext.getFrameLayout().removeView(mPreview);
            mPreview = null;
        }
    }

    /**
     * Ends the scan on the UI thread without calling the Lua callback; readQRCancel is the path
     * that reports a cancel.
     */
    public void onKeyBackClicked() {
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                QRCodeManager.get().endReadQR();
            }
        };
        MainActivityHolder.ACTIVITY.runOnUiThread(runable);
    }

    /**
     * Error codes: 2 when the device has no camera, 3 when opening throws, 1 for other failures.
     * For example, with camera 0 facing front and camera 1 facing back, the loop stops at 1 and
     * opens camera 1; with no back-facing camera, cameraId ends equal to cameraCount and camera 0
     * is opened.
     */
    public Camera getCameraInstance() {
        if (mCamera != null) {
            return mCamera;
        }
        Camera camera = null;
        int cameraCount = Camera.getNumberOfCameras();
        int cameraId = 0;//后置
        if (cameraCount == 0) {
            readQRError(2, "[error]no camera!!!");
            return null;
        }
        try {
            // stops at the first back-facing camera, or at cameraCount if there is none
            for (; cameraId < cameraCount; cameraId++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
            if (cameraId < cameraCount) {
                Log.i(TAG, "Opening camera #" + cameraId);
                camera = Camera.open(cameraId);
            } else {
                Log.i(TAG, "No camera facing back; returning camera #0");
                camera = Camera.open(0);
            }
        } catch (Exception e) {
            Log.i(TAG, "open camera error: " + e.getMessage());
            readQRError(3, e.getMessage());
            return null;
        }
        if (camera == null) {
            readQRError(1, "init camera error!!!");
        } else {
            Log.i(TAG, "init camera succeed!!!");
        }
        // getParameters serves as a probe: if it throws, the camera is released and null returned,
        // so a broken camera is never cached.
        try {
            camera.getParameters();
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            readQRError(1, "init camera error!!!");
            return null;
        }
        mCamera = camera;
        return camera;
    }

    /**
     * Clears the preview callback before releasing so no more frames are delivered.
     */
    private static void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    // Reports the error to the Lua callback and closes the scanner
    public void readQRError(final int code, final String msg) {
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                if (mLuaCallback != null) {
                    mLuaCallback.onError(code, msg);
                }
            }
        };
        // The callback is posted to the GL thread while endReadQR runs right away on the calling
        // thread.
        MainActivityHolder.ACTIVITY.runOnGLThread(runable);
        endReadQR();
    }

    public void readQRCancel() {
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                if (mLuaCallback != null) {
                    mLuaCallback.onCancel();
                }
            }
        };
        MainActivityHolder.ACTIVITY.runOnGLThread(runable);
        endReadQR();
    }

    /**
     * obj is the decoded text that QRManagerHandler passes in from a DECODE_SUCCEEDED message.
     */
    public void readQRSuccess(final Object obj) {
        Runnable runable = new Runnable() {
            @Override
            public void run() {
                if (mLuaCallback != null) {
                    mLuaCallback.onSuccess(obj);
                }
            }
        };
        MainActivityHolder.ACTIVITY.runOnGLThread(runable);
        endReadQR();
    }

}
