/*
 * Shows a camera preview under a darkened mask with a moving scan line, and decodes codes with the
 * zbar ImageScanner. It decodes either live preview frames or a photo the user picked, and reports
 * through ScanORCodeViewDelegate. The host must forward lifecycle calls: resume starts the camera
 * and a background decode thread, and pause stops both. onActivityResult stores a photo returned
 * for select_photo_request_code, and the next resume decodes it. Decodes run on the HandlerThread,
 * counted in tasksNum under the view's lock, and results are posted back to the main looper.
 */
package com.misarel.hellolua.qrcode;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.CameraViewConfig;
import com.google.android.cameraview.CameraViewImpl;
import com.misarel.AndroidAnimal.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.SymbolSet;

import org.cocos2dx.lib.SafeAreaUtil;

public class ScanQRCodeView extends FrameLayout {
    public interface ScanORCodeViewDelegate {
        void onResult(String sz);

        void close();

        void funcBtnTap();

        void albumBtnTap();
    }

    /**
     * Null while paused. onFrame checks it to drop frames that arrive after pause.
     */
    private HandlerThread decodeThread = null;
    private ImageScanner imageScanner = null;

    private TextView title;
    private TextView desc;
    private CameraView cameraView;
    private ImageButton albumBtn;
    private ImageButton closeBtn;
    /**
     * Set on the first decoded text and never reset in this class, so later successful decodes
     * don't notify the delegate again.
     */
    private boolean hadResult = false;
    /**
     * Written by onActivityResult, then decoded and cleared by the next resume that has camera
     * permission.
     */
    private Bitmap _selectedBmp = null;
    /**
     * Counts queued or running decodes and is only touched inside synchronized(this). Camera
     * frames are queued only while it is 0.
     */
    private int tasksNum = 0;
    private ImageView scanLight = null;
    private ImageButton funcBtn;

    private ScanORCodeViewDelegate scanORCodeViewDelegate = null;

    private NV21ToBitmap nv21ToBitmap = null;

    public static int select_photo_request_code = 600003;

    public ScanQRCodeView(Context context) {
        this(context, null);
    }

    public ScanQRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A static flag shared by every CameraView, set here before the layout is inflated.
        CameraViewConfig.isForceCamera1 = false;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.scan_qrcode, this, true);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setBackgroundColor(Color.argb(255, 0x00, 0x00, 0x00));

        closeBtn = findViewById(R.id.btn_close);
        albumBtn = findViewById(R.id.btn_right);
        funcBtn = findViewById(R.id.btn_left);

        cameraView = findViewById(R.id.camera_view);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        scanLight = findViewById(R.id.scan_light);
        nv21ToBitmap = new NV21ToBitmap(getContext());
        ViewGroup content0 = findViewById(R.id.content_0);
        ViewGroup content1 = findViewById(R.id.content_1);


        final MaskView maskView = findViewById(R.id.mask);
        // The top inset pads both content groups and also shifts the mask hole below.
        final SafeAreaUtil.EdgeInsets safeEdgeInsets = com.misarel.android.utils.SafeAreaUtil.getSafeEdgeInsets();

        Log.d("qrscan-top", "" + safeEdgeInsets.getTop());
        content0.setPadding(0, safeEdgeInsets.getTop(), 0, 0);
        content1.setPadding(0, safeEdgeInsets.getTop(), 0, 0);
        // Posted so it runs after layout. Before layout, frame.getHeight() would be 0 and the
        // animation and hole would have no size.
        post(new Runnable() {
            @Override
            public void run() {
                final FrameLayout frame = findViewById(R.id.scan_qrcode_frame);
                // Moves the scan light from the frame's top to its full height every 3000 ms and
                // repeats forever.
                ObjectAnimator animator = ObjectAnimator.ofFloat(scanLight, "translationY", 0, frame.getHeight());

                animator.setDuration(3000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setStartDelay(0);
                animator.start();


                // The hole is the frame's hit rect, shifted up by the top inset and shrunk by 5 px
                // on each side. For example, a rect with top 300 and bottom 900 and an inset of 80
                // becomes top 225 and bottom 815.
                Rect rect = new Rect();
                frame.getHitRect(rect);
                rect.top -= safeEdgeInsets.getTop();
                rect.bottom -= safeEdgeInsets.getTop();

                rect.top += 5;
                rect.bottom -= 5;

                rect.left += 5;
                rect.right -= 5;

                maskView.setCenterArea(rect);
                maskView.invalidate();

            }
        });

        // One scanner is reused by every decode, and all decodes run on decodeThread.
        imageScanner = new ImageScanner();
        imageScanner.setConfig(0, 0, 1);

        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.close();
                }
            }
        });

        albumBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.albumBtnTap();
                }
            }
        });

        funcBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the view first and then calls funcBtnTap.
                if (scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.close();
                }

                if (scanORCodeViewDelegate != null) {
                    scanORCodeViewDelegate.funcBtnTap();
                }

            }
        });
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data, final Context context) {
        // Returns true for this request code even when the pick was cancelled. The photo is only
        // stored here; resume decodes it.
        if (requestCode == select_photo_request_code) {
            if (resultCode != Activity.RESULT_CANCELED && resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        // If decoding the stream fails, _selectedBmp ends up null and resume skips
                        // the photo.
                        _selectedBmp = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        _selectedBmp = null;
                        e.printStackTrace();
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    public void quit() {
        if (scanORCodeViewDelegate != null) {
            scanORCodeViewDelegate.close();
        }
    }

    public void setScanORCodeViewDelegate(ScanORCodeViewDelegate pScanORCodeViewDelegate) {
        this.scanORCodeViewDelegate = pScanORCodeViewDelegate;
    }

    private void decodeBitmap(final Bitmap bitmap, boolean isAlbum) {
        boolean isSuccess = decodeBitmap(bitmap);

        if (!isSuccess) {
            // Runs on decodeThread, so the failure toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), "扫描失败，换一张试试~", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private boolean decodeBitmap(final Bitmap bitmap) {
        String result = null;
        try {
            // Gray value is (r+g+b)/3 scaled by alpha/255 in integer math. For example, r=90,
            // g=120, b=150 at alpha 128 gives 120*128/255 = 60.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

            // convert to alpha-weighted grayscale for the Y800 format
            byte[] data = new byte[bitmap.getWidth() * bitmap.getHeight()];
            for (int i = 0; i < bitmap.getWidth() * bitmap.getHeight(); i++) {
                int pixel = pixels[i];
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                int alpha = Color.alpha(pixel);
                data[i] = (byte) ((red + green + blue) / 3 * alpha / 255);
            }
            Image source = new Image(bitmap.getWidth(), bitmap.getHeight(), "Y800");
            source.setData(data);
            imageScanner.scanImage(source);
            SymbolSet results = imageScanner.getResults();
            // Any exception during conversion or scanning is swallowed and leaves result null,
            // which reports failure.
            result = results.iterator().next().getData();

        } catch (Exception e) {
        }

        // Only the first result is delivered. close and onResult then run in that order on the
        // main looper.
        if (result != null && !hadResult) {

            hadResult = true;

            final String fResult = result;

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (scanORCodeViewDelegate != null) {
                        scanORCodeViewDelegate.close();
                        scanORCodeViewDelegate.onResult(fResult);
                    }
                }
            });
        }

        // Reached after every decode because exceptions are caught above, so each queued task
        // releases its count.
        synchronized (ScanQRCodeView.this) {
            --tasksNum;
        }

        return result != null;
    }

    public void resume() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Without camera permission, resume does nothing: no camera and no thread start, and a
        // picked photo stays pending.
        if (ContextCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if (decodeThread == null) {
                decodeThread = new HandlerThread("decode");
                decodeThread.start();
                // Reset with each new thread, because tasks dropped when the old thread quit never
                // decremented the count.
                tasksNum = 0;
            }

            cameraView.start();
            cameraView.setOnFrameListener(new CameraViewImpl.OnFrameListener() {
                @Override
                public void onFrame(final byte[] data, final int width, final int height, int rotationDegrees) {
                    if (decodeThread == null) {
                        return;
                    }

                    boolean shouldExecute = false;
                    synchronized (ScanQRCodeView.this) {
                        // Allows at most one pending frame decode. Frames arriving while one is
                        // busy are skipped, not queued.
                        if (tasksNum < 1) {
                            ++tasksNum;
                            shouldExecute = true;
                        }
                    }

                    if (!shouldExecute) {
                        return;
                    }

                    new Handler(decodeThread.getLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Bitmap bmp = nv21ToBitmap.nv21ToBitmap(data, width, height);
                                decodeBitmap(bmp);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            cameraView.setAutoFocus(true);

            final Bitmap _bmp = _selectedBmp;
            if (_bmp != null) {

                // The photo task counts itself without checking, which can raise the count to 2.
                // Camera frames wait until both decodes finish.
                synchronized (ScanQRCodeView.this) {
                    ++tasksNum;
                }

                new Handler(decodeThread.getLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            decodeBitmap(_bmp, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Cleared so the same photo is decoded only once.
                _selectedBmp = null;
            }
        }
    }

    public void pause() {
        if (decodeThread != null) {
            // Quitting drops queued decodes. Setting the field to null makes onFrame ignore frames
            // until resume creates a new thread.
            decodeThread.quit();
            decodeThread = null;
        }

        cameraView.stop();
    }

    public void setTitle(String sz) {
        title.setText(sz);
    }

    public void setDesc(String sz) {
        desc.setText(sz);
    }
}
