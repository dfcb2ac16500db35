/*
 * Lets the user capture a photo from a camera preview, adjust it in an image editor and save it as
 * a square PNG, all in a view laid over the main activity's frame layout. The view switches
 * between a capture mode and an editor mode by toggling visibility and rebinding the left and
 * right buttons. A successful capture loads the bitmap into the editor and enters editor mode; in
 * editor mode the left button returns to capture instead of cancelling. Confirming scales the
 * image to photoSize, writes a fixed temp file and reports its path. Both success and cancel end
 * with onDispose and removal on the UI thread.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.misarel.Utils;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.RunOnUIThread;
import com.misarel.core.SafeAreaManager;

import java.io.File;
import java.io.FileOutputStream;

public class TakePhotoView extends FrameLayout {

    /**
     * Callbacks to the owner: onSuccess receives the saved file path and onCancel reports a user
     * cancel; onDispose follows either one, just before removal.
     */
    public interface LifeCycleListener {
        void onDispose();

        void onCancel();
        void onSuccess(String filePath);
    }

    private Button photoBtn;
    private CameraDevice cameraDevice;

    private CameraPreviewView cameraPreviewView;
    private Button leftBtn;
    private Button rightBtn;
    private Button switchCameraBtn;

    private ImageEditView imageEditView;
    private final LifeCycleListener lifeCycleListener;
    private int photoSize;

    public TakePhotoView(Context context, LifeCycleListener lifeCycleListener, int photoSize) {
        super(context);
        this.lifeCycleListener = lifeCycleListener;
        this.photoSize = photoSize;
        inflate(context, R.layout.take_photo, this);
        photoBtn = (Button) findViewById(R.id.photoBtn);
        cameraPreviewView = (CameraPreviewView) findViewById(R.id.cameraView);
        imageEditView = new ImageEditView(findViewById(R.id.image_editor));

        leftBtn = (Button) findViewById(R.id.selectBtn);
        rightBtn = (Button) findViewById(R.id.cancelBtn);
        switchCameraBtn = (Button) findViewById(R.id.changeCameraBtn);

        // The view always starts in capture mode.
        setTakePhotoUI();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    /**
     * Capture mode shows the preview, shutter and switch-camera controls and hides the editor and
     * right button. It rebinds the left button to cancel, replacing the retake listener set by
     * setEditorUI.
     */
    private void setTakePhotoUI() {
        switchCameraBtn.setOnClickListener((view) -> cameraPreviewView.switchCamera());

        imageEditView.setVisibility(View.INVISIBLE);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.INVISIBLE);

        photoBtn.setVisibility(View.VISIBLE);
        cameraPreviewView.setVisibility(View.VISIBLE);
        switchCameraBtn.setVisibility(View.VISIBLE);

        leftBtn.setText("取消");
        leftBtn.setOnClickListener(view -> {
            cancel();
        });

        leftBtn.setClickable(true);
        photoBtn.setClickable(true);

        photoBtn.setOnClickListener((View view) -> {
            // The shutter is disabled while a capture is pending; the last chained handler
            // re-enables it on the UI thread after either branch has returned.
            photoBtn.setClickable(false);
            cameraPreviewView.takePhoto().then(bitmap -> {
                // Loading the bitmap into the editor and switching modes change views, so they are
                // posted to the UI thread.
                RunOnUIThread.run(() -> {
                    Log.d("TakePhotoView-niu2x", "take photo succ " + bitmap.getWidth() + "x" + bitmap.getHeight());
                    imageEditView.setImageBitmap(bitmap);
                    setEditorUI();
                });
                return null;
            }, error -> {
                RunOnUIThread.run(() -> {
                    Utils.showTip(error.toString());
                });
                return null;
            }).then(bitmap -> {
                RunOnUIThread.run(() -> {
                    photoBtn.setClickable(true);
                });
                return null;
            });
        });
    }

    /**
     * Editor mode hides the camera controls and shows the editor with both buttons; each mode sets
     * its own left-button listener, so switching modes always leaves the left button with that
     * mode's action.
     */
    private void setEditorUI() {
        imageEditView.setVisibility(View.VISIBLE);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);

        photoBtn.setVisibility(View.INVISIBLE);
        cameraPreviewView.setVisibility(View.INVISIBLE);
        switchCameraBtn.setVisibility(View.INVISIBLE);

        leftBtn.setText("取消");
        rightBtn.setText("确定");

        leftBtn.setClickable(true);
        rightBtn.setClickable(true);

        // In editor mode the left button goes back to capture for a retake rather than cancelling
        // the view.
        leftBtn.setOnClickListener(view -> {
            setTakePhotoUI();
        });
        rightBtn.setOnClickListener(view -> {
            // The right button is disabled for the duration of the save chain, which blocks
            // overlapping saves, and the final handler re-enables it.
            rightBtn.setClickable(false);
            imageEditView.save().then(bitmap -> {
                // Scaling ignores aspect ratio: with photoSize 256, a 640x480 capture becomes
                // 256x256.
                Bitmap newPhoto = Bitmap.createScaledBitmap(bitmap, photoSize, photoSize, true);
                savePhoto(newPhoto);
                return null;
            }, error -> {
                RunOnUIThread.run(() -> Utils.showTip(error.toString()));
                return null;
            }).then(bitmap -> {
                RunOnUIThread.run(() -> rightBtn.setClickable(true));
                return null;
            });
        });
    }

    private void savePhoto(Bitmap bitmap) {
        try {
            String path = getPicturePath();
            File file = new File(path);
            // mkdirs creates the tmp directory on first use; on any exception the error is shown
            // as a tip, success is skipped and the view stays in editor mode.
            file.getParentFile().mkdirs();

            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                out.flush();
            }
            success(path);
        } catch (Exception e) {
            Utils.showTip(e.toString());
        }
    }

    private void success(String filePath) {
        lifeCycleListener.onSuccess(filePath);
        close();
    }

    private void close() {
        lifeCycleListener.onDispose();
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().removeView(this);
        });
    }

    public void popout() {
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().addView(this);
            updatePadding();
        });
    }

    /**
     * This acts only when SafeAreaManager reports support. The listener refreshes the editor focus
     * area and pads the view by the activity's safe-area insets on each insets dispatch;
     * requestApplyInsets triggers the first one.
     */
    private void updatePadding() {
        if (SafeAreaManager.isSupport()) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                imageEditView.updateFocusAreaSize();
                SafeAreaManager.EdgeInsets edgeInsets = SafeAreaManager.get()
                        .getSafeAreaInsets(MainActivityHolder.ACTIVITY);
                setPadding(edgeInsets.left, edgeInsets.top, edgeInsets.right, edgeInsets.bottom);
                return TakePhotoView.this.onApplyWindowInsets(insets);
            });
            requestApplyInsets();
        }
    }

    public void cancel() {
        lifeCycleListener.onCancel();
        close();
    }

    /**
     * This uses a file name distinct from the one in SelectPhotoView, so the two views write
     * separate files in the same tmp directory.
     */
    private String getPicturePath() {
        return MainActivityHolder.ACTIVITY.getFilesDir().getParentFile().getAbsolutePath() + "/tmp/tmp_take_photo.png";
    }
}
