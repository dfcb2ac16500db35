/*
 * Full-screen overlay that decodes QR codes with ZBar, from camera preview frames or from an image
 * picked from the album, on a background HandlerThread. popout adds the view to the activity frame
 * layout and starts the thread; close removes the view and quits the thread. tasksNum is guarded
 * by the view's monitor and allows at most one preview decode at a time, so frames that arrive
 * while a decode is busy are dropped. hadResult makes a decode report success only once; the left
 * button instead returns a fixed action.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.misarel.Utils;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;
import com.misarel.android.RunOnUIThread;
import com.misarel.core.SafeAreaManager;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.json.JSONObject;

public class ScanQRCodeView extends FrameLayout implements CameraDevice.PreviewCallback {

    private CameraPreviewView cameraPreviewView;
    private ImageButton leftBtn;
    private ImageButton rightBtn;

    private FrameLayout paddingLayer;

    private ImageButton closeBtn;

    private ImageScanner imageScanner = null;

    private LifeCycleListener lifeCycleListener;

    private NV21 nv21;
    /**
     * Set by the first successful decode, so decodes still queued after it cannot call success
     * again.
     */
    private boolean hadResult = false;

    private Camera.Size previewSize;

    /**
     * Number of decodes queued or running. An album decode also counts, so it holds back preview
     * decodes until it finishes.
     */
    private int tasksNum = 0;

    private HandlerThread decodeThread = null;

    public ScanQRCodeView(Context context) {
        super(context);
    }

    public ScanQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanQRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this constructor sets the listener, builds the layout and creates the scanner; the
     * other constructors leave them unset.
     */
    public ScanQRCodeView(Context context, LifeCycleListener lifeCycleListener) {
        super(context);

        this.lifeCycleListener = lifeCycleListener;

        initView();

        nv21 = new NV21(context);
        this.imageScanner = new ImageScanner();
        this.imageScanner.setConfig(0, 0, 1);
    }

    private void initView() {
        inflate(getContext(), R.layout.scan_qrcode_v3, this);
        cameraPreviewView = this.findViewById(R.id.cameraView);
        closeBtn = this.findViewById(R.id.btn_close);
        leftBtn = this.findViewById(R.id.btn_left);
        rightBtn = this.findViewById(R.id.btn_right);
        paddingLayer = this.findViewById(R.id.paddingLayer);

        closeBtn.setOnClickListener((View v) -> {
            cancel();
        });
        // Sends {"action":"MY_QRCODE"} as a success and closes. If building the JSON fails, an
        // empty string is sent.
        leftBtn.setOnClickListener((View v) -> {
            try {
                JSONObject data = new JSONObject();
                data.put("action", "MY_QRCODE");
                success(data.toString());
            } catch (Exception e) {
                success("");
            }
        });
        rightBtn.setOnClickListener((View v) -> {
            ChoosePhotoFromAlbum.get().choose().then((Bitmap bitmap) -> {
                synchronized (ScanQRCodeView.this) {
                    tasksNum++;
                }
                // Needs decodeThread, which popout creates, to still be running.
                new Handler(decodeThread.getLooper()).post(() -> {
                    try {
                        decodeBitmap(bitmap, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                return null;
            }, (Throwable error) -> {
                return null;
            });
        });
        this.cameraPreviewView.setPreviewCallback(this);
    }


    /**
     * Reports first and then closes, so the listener hears onSuccess before onDispose.
     */
    private void success(String data) {
        lifeCycleListener.onSuccess(data);
        close();
    }

    private void close() {
        lifeCycleListener.onDispose();
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().removeView(this);
            // Quitting the thread discards any decodes still queued.
            if (decodeThread != null) {
                decodeThread.quit();
                decodeThread = null;
            }
        });
    }

    public void cancel() {
        this.lifeCycleListener.onCancel();
        close();
    }

    public void popout() {
        RunOnUIThread.run(() -> {
            MainActivityHolder.ACTIVITY.getFrameLayout().addView(this);
            updatePadding();
            if (decodeThread == null) {
                decodeThread = new HandlerThread("decode-qrcode");
                decodeThread.start();
                // The counter is reset only when a fresh thread is started, so counts left over
                // from an earlier thread do not block preview frames.
                tasksNum = 0;
            }
        });
    }

    private void updatePadding() {
        if (SafeAreaManager.isSupport()) {
            // Pads paddingLayer by the safe-area insets, then lets the default inset handling run.
            this.setOnApplyWindowInsetsListener((View v, WindowInsets windowInsets) -> {
                SafeAreaManager.EdgeInsets insets =
                        SafeAreaManager.get().getSafeAreaInsets(MainActivityHolder.ACTIVITY);

                this.paddingLayer.setPadding(insets.left, insets.top, insets.right, insets.bottom);

                return onApplyWindowInsets(windowInsets);
            });
            this.requestApplyInsets();
        }
    }

    @Override
    public void onPreviewFrame(byte[] nv21, int width, int height) {
        if (decodeThread != null) {
            synchronized (ScanQRCodeView.this) {
                // Example: a frame that arrives while a decode is running sees tasksNum = 1 and is
                // skipped.
                if (tasksNum < 1) {

                    tasksNum++;

                    new Handler(decodeThread.getLooper()).post(() -> {
                        try {
                            // The nv21 parameter holds the frame bytes, while this.nv21 is the
                            // converter created in the constructor.
                            decodeBitmap(this.nv21.nv21ToBitmap(nv21, width, height));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        }
    }

    /**
     * Used for album images: when no code is found, a tip is shown on the main looper. Failed
     * preview frames stay silent.
     */
    private void decodeBitmap(Bitmap bitmap, boolean released) {
        boolean result = decodeBitmap(bitmap);
        if (!result) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Utils.showTip("扫描失败，换一张试试~");
                }
            });
        }
    }

    private boolean decodeBitmap(Bitmap bitmap) {
        String result = null;

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] grey = new byte[width * height];

            for (int i = 0; i < width * height; i++) {
                int tmpPixel = pixels[i];
                int r = Color.red(tmpPixel);
                int g = Color.green(tmpPixel);
                int b = Color.blue(tmpPixel);
                int a = Color.alpha(tmpPixel);
                // Grey value is the mean of red, green and blue, scaled by alpha. Example:
                // 200,200,200 at alpha 255 gives 200; alpha 0 gives 0.
                int rgb = (r + g + b) / 3 * a / 255;
                grey[i] = (byte) rgb;
            }
            // Y800 is ZBar's format for one luminance byte per pixel, which matches the grey
            // array.
            Image barcode = new Image(width, height, "Y800");
            barcode.setData(grey);

            imageScanner.scanImage(barcode);

            SymbolSet syms = imageScanner.getResults();
            // When no symbol is found, next() throws; the catch leaves result null, so the method
            // returns false.
            Symbol sym = syms.iterator().next();
            result = sym.getData();
        } catch (Exception e) {

        }
        if (result != null && !hadResult) {
            hadResult = true;
            try {
                JSONObject data = new JSONObject();
                data.put("DECODE_RESULT", result);
                success(data.toString());
            } catch (Exception e) {
                e.printStackTrace();
                success("");
            }
        }
        // The decrement happens on success and on failure alike, which frees the slot for the next
        // preview frame.
        synchronized (ScanQRCodeView.this) {
            tasksNum--;
            return result != null;
        }
    }

    public interface LifeCycleListener {
        void onDispose();

        void onCancel();

        void onSuccess(String data);
    }
}
