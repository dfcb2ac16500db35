/*
 * Shows a supplied bitmap in an image editor laid over the main activity's frame layout, and turns
 * the user's choice into either a square PNG file or a cancel. A caller builds the view and then
 * calls popout to attach it. The left button leads to cancel. The right button saves the edited
 * image, scales it to photoSize on each side, writes it to a fixed temp path and hands that path
 * to onSuccess. Both exits call onDispose and then detach the view on the UI thread. Safe-area
 * padding is reapplied on attach and on each configuration change.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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

public class SelectPhotoView extends FrameLayout {

    /**
     * Callbacks to the owner: onSuccess receives the written file path and onCancel reports a user
     * cancel; onDispose follows either one, just before the view is removed.
     */
    public interface LifeCycleListener {
        void onDispose();

        void onCancel();
        void onSuccess(String filePath);
    }

    private Button leftBtn;
    private Button rightBtn;
    private ImageEditView imageEditView;
    private final LifeCycleListener lifeCycleListener;
    private int photoSize;
    private Bitmap bitmap;

    public SelectPhotoView(Context context, Bitmap bitmap, LifeCycleListener lifeCycleListener, int photoSize) {
        super(context);
        this.lifeCycleListener = lifeCycleListener;
        this.photoSize = photoSize;
        this.bitmap = bitmap;
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // children.
        inflate(context, R.layout.select_photo, this);

        imageEditView = new ImageEditView(findViewById(R.id.image_editor));

        leftBtn = (Button) findViewById(R.id.selectBtn);
        rightBtn = (Button) findViewById(R.id.cancelBtn);
        setEditorUI();
        imageEditView.setImageBitmap(bitmap);
    }

    private void setEditorUI() {
        imageEditView.setVisibility(View.VISIBLE);

        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);

        leftBtn.setText("取消");
        rightBtn.setText("确定");

        leftBtn.setClickable(true);
        rightBtn.setClickable(true);

        leftBtn.setOnClickListener(view -> {
            cancel();
        });
        // The right button is disabled before saving so repeated taps cannot start overlapping
        // saves; the last handler in the chain, reached after either branch returns null, makes it
        // clickable again on the UI thread.
        rightBtn.setOnClickListener(view -> {
            rightBtn.setClickable(false);
            imageEditView.save().then(bitmap -> {
                // Scaling ignores aspect ratio: with photoSize 256, a 300x200 result becomes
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

    /**
     * Each save overwrites one file next to the app's files directory; if that directory is
     * /data/data/app/files, the output is /data/data/app/tmp/tmp_select_photo.png.
     */
    private String getPicturePath() {
        return MainActivityHolder.ACTIVITY.getFilesDir().getParentFile().getAbsolutePath() + "/tmp/tmp_select_photo.png";
    }

    private void savePhoto(Bitmap bitmap) {
        try {
            String path = getPicturePath();
            File file = new File(path);
            // mkdirs creates the tmp directory on first use; if the write throws, the error is
            // shown as a tip and success is not reached, so the view stays open.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    public void popout() {
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().addView(this);
            updatePadding();
        });
    }

    /**
     * This acts only when SafeAreaManager reports support. On each insets dispatch the listener
     * refreshes the editor's focus area, pads the view by the activity's safe-area insets and then
     * defers to the default handling; requestApplyInsets forces the first dispatch.
     */
    private void updatePadding() {
        if (SafeAreaManager.isSupport()) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                imageEditView.updateFocusAreaSize();
                SafeAreaManager.EdgeInsets edgeInsets = SafeAreaManager.get()
                        .getSafeAreaInsets(MainActivityHolder.ACTIVITY);
                setPadding(edgeInsets.left, edgeInsets.top, edgeInsets.right, edgeInsets.bottom);
                return SelectPhotoView.this.onApplyWindowInsets(insets);
            });
            requestApplyInsets();
        }
    }

    /**
     * onDispose runs on the calling thread before the removal, which is posted to the UI thread.
     */
    private void close() {
        lifeCycleListener.onDispose();
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().removeView(this);
        });
    }

    public void cancel() {
        lifeCycleListener.onCancel();
        close();
    }
}
