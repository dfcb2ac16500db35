/*
 * Lazily created singleton that opens either a camera capture overlay or an album pick followed by
 * an editor, and reports each outcome through a SafeInvokeCallback wrapper. Only one TakePhotoView
 * and one SelectPhotoView can exist at a time. A request made while one is open gets onCancel at
 * once and leaves the open view alone. Each field is cleared in onDispose, which frees the slot
 * for the next request. The length value is passed through to the views unchanged.
 */
package com.misarel.android.photo_v3;

import android.graphics.Bitmap;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;
import com.misarel.android.SafeInvokeCallback;

public class PhotoManager {
    private static String TAG = "PhotoManager";
    private TakePhotoView takePhotoView;
    private SelectPhotoView selectPhotoView;
    private static PhotoManager _instance;

    public static PhotoManager get() {
        if (_instance == null) {
            _instance = new PhotoManager();
        }
        return _instance;
    }

    public class ErrorCode {
        public static final int ERR_OPEN_CAMERA = 1;
        public static final int ERR_SAVE_HEAD = 2;
        public static final int ERR_SWITCH_CAMERA = 3;
        public static final int ERR_OUT_MEM = 4;
        public static final int ERR_UNKNOW = 5;
    }

    public void setOffsetY(int offsetY) {
    }

    public void takePicture(InvokeCallback cb) {
        takePicture(cb, DEFAULT_IMG_SIZE);
    }

    public void takePicture(final InvokeCallback cb, int length) {
        // The busy check and the assignment happen in the same task passed to RunOnUIThread.run,
        // so together they decide whether this request may open a view.
        RunOnUIThread.run(() -> {
            SafeInvokeCallback safeInvokeCallback = new SafeInvokeCallback(cb);
            if (takePhotoView != null) {
                safeInvokeCallback.onCancel();
                return;
            }

            takePhotoView = new TakePhotoView(
                    MainActivityHolder.ACTIVITY,
                    new TakePhotoView.LifeCycleListener() {
                        @Override
                        public void onDispose() {
                            // Clearing the field here is what lets a later takePicture open a new
                            // view.
                            takePhotoView = null;
                        }

                        @Override
                        public void onCancel() {
                            safeInvokeCallback.onCancel();
                        }

                        @Override
                        public void onSuccess(String path) {
                            safeInvokeCallback.onSuccess(path);
                        }
                    },
                    length
            );
            takePhotoView.popout();
        });
    }

    /**
     * Cancels whichever overlays are currently open; either field may be null.
     */
    public void onKeyBackClicked() {
        if (takePhotoView != null){
            takePhotoView.cancel();
        }
        if (selectPhotoView != null){
            selectPhotoView.cancel();
        }
    }

    /**
     * Size handed to the views when a caller gives no length.
     */
    final int DEFAULT_IMG_SIZE = 100;

    public void selectPicture(InvokeCallback cb) {
        selectPicture(cb, DEFAULT_IMG_SIZE);
    }

    public void selectPicture(final InvokeCallback cb, int length) {
        RunOnUIThread.run(() -> {
            SafeInvokeCallback callback = new SafeInvokeCallback(cb);
            // An album failure is reported as onCancel; a picked bitmap moves on to the editor
            // step.
            ChoosePhotoFromAlbum.get().choose().then(bmp -> {
                editSelectedPicture(bmp, callback, length);
                return null;
            }, error -> {
                callback.onCancel();
                return null;
            });
        });
    }

    private void editSelectedPicture(Bitmap bitmap, SafeInvokeCallback safeInvokeCallback, int imgSize) {
        RunOnUIThread.run(() -> {
            // Same single-instance rule as takePicture: a second editor request is cancelled and
            // the open editor is kept.
            if (selectPhotoView != null) {
                safeInvokeCallback.onCancel();
                return;
            }

            selectPhotoView = new SelectPhotoView(
                    MainActivityHolder.ACTIVITY,
                    bitmap,
                    new SelectPhotoView.LifeCycleListener() {
                        @Override
                        public void onDispose() {
                            selectPhotoView = null;
                        }

                        @Override
                        public void onCancel() {
                            safeInvokeCallback.onCancel();
                        }

                        @Override
                        public void onSuccess(String path) {
                            safeInvokeCallback.onSuccess(path);
                        }
                    },
                    imgSize
            );

            selectPhotoView.popout();
        });
    }


}
