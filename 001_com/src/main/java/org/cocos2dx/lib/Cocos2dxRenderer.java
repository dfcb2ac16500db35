/*
 * Drives a GLSurfaceView frame loop that hands each frame, touch, key, text and lifecycle event to
 * native engine code. onSurfaceCreated initialises the native side with the stored real screen
 * size and a dpi. onDrawFrame then renders, either at once or after sleeping out the rest of
 * sAnimationInterval; it also pushes pending safe-area insets, toggles keep-screen-on after user
 * idle time, serves a queued snapshot and logs debug FPS. Static state shared with the UI thread
 * picks the display refresh mode: setAnimationInterval and setMathRefreshRate request a matching
 * Display.Mode, and checkHighFrameRate runs a two-second frame count whose result is posted
 * through runOnGLThread to a CheckHighFpsCallback.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.misarel.core.SafeAreaManager;

import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {
    // ===========================================================
    // Constants
    // ===========================================================

    private final static long NANOSECONDSPERSECOND = 1000000000L;
    /**
     * Divisor that turns a nanosecond gap into the millisecond argument of Thread.sleep in the
     * paced branch of onDrawFrame.
     */
    private final static long NANOSECONDSPERMICROSECOND = 1000000;
    /**
     * Length of the high-frame-rate check window; onCheckHighFrameRate halves its frame count
     * because this is two seconds.
     */
    private final static long MAX_TIME = NANOSECONDSPERSECOND * 2;

    /**
     * Target time between frames in nanoseconds, by default 1/60 s, which is about 16,666,666 ns.
     */
    private static long sAnimationInterval = (long) (1.0 / 60 * Cocos2dxRenderer.NANOSECONDSPERSECOND);

    // default to 5min
    private static long sDisableKeepScreenOnWaitingTime = 5 * 60L * Cocos2dxRenderer.NANOSECONDSPERSECOND;

    /**
     * When true, onDrawFrame renders every call without sleeping and leaves pacing to the display.
     */
    private static boolean sUseDisplayFreshRate = false;

    // true when keep screen on api is allowed to be invoked by cocos2d layer
    private static boolean canChangeKeepScreenOn = true;
    /**
     * A negative value turns off keep-screen-on handling in onDrawFrame; zero or more sets the
     * idle timeout and turns it on. For example, 300 gives 300,000,000,000 ns. The int is widened
     * to long in the product, so large values do not overflow.
     */
    public static void setChangeKeepScreenOnDelay(int seconds) {
        if (seconds >= 0) {
            canChangeKeepScreenOn = true;
            Cocos2dxRenderer.sDisableKeepScreenOnWaitingTime = seconds * Cocos2dxRenderer.NANOSECONDSPERSECOND;
        } else {
            canChangeKeepScreenOn = false;
        }
    }

    // ===========================================================
    // Fields
    // ===========================================================

    private long mLastTickInNanoSeconds;
    /**
     * Width and height from onSurfaceChanged; capture reads back exactly this many pixels.
     */
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Starts at construction time, so the idle timeout counts from creation until the first touch.
     */
    private long mLastUserTouchNanoSeconds = System.nanoTime();
    /**
     * Mirrors the last keep-screen-on state sent to the activity, so enable or disable is only
     * called on a change.
     */
    private boolean mKeepScreenOnEnabled = true;
    /**
     * Set after nativeInit; handleOnPause and handleOnResume call native code only once this is
     * true.
     */
    private boolean isStart = false;

    /**
     * Pending insets written by setSafeEdgeInsets on any thread; onDrawFrame sends them to native
     * code once per change on the GL thread.
     */
    private int edgeInsetTop = 0;
    private int edgeInsetRight = 0;
    private int edgeInsetBottom = 0;
    private int edgeInsetLeft = 0;
    private boolean edgeInsetDirty = false;

    /**
     * Size given to nativeInit, so it must be set before the surface is created; it stays 0
     * otherwise.
     */
    private int screenRealWidth = 0;
    private int screenRealHeight = 0;
    public void setScreenRealSize(int width, int height) {
        screenRealWidth = width;
        screenRealHeight = height;
    }

    /**
     * Returns at once while a high-frame-rate check runs, so the check's interval is not
     * overwritten. With the high-frame switch off, the rate is forced to 60. With it on, the
     * interval is taken as given. The display mode changes only when the rate moves by 5 or more.
     * For example, 0.015625 s gives 64 fps, only 4 away from 60, so no new mode. 0.0078125 s gives
     * 128, so curFrameRate becomes 128 and a matching mode is requested.
     */
    public static void setAnimationInterval(final double animationInterval) {
        if (isCheckFps) {
            return;
        }
        int setFrameRate = (int) (1.0 / animationInterval);
        if (!isFpsHighOpen) {
            // 高帧开关关闭时固定为60帧
            setFrameRate = 60;
            Cocos2dxRenderer.sAnimationInterval = (long) (NANOSECONDSPERSECOND / (double) setFrameRate);
        } else {
            Cocos2dxRenderer.sAnimationInterval = (long) (animationInterval * NANOSECONDSPERSECOND);
        }
        // 帧率变化明显时才切换显示模式
        if (Math.abs((float) setFrameRate - curFrameRate) >= 5) {
            curFrameRate = setFrameRate;
            setMathRefreshRate(curFrameRate);
        }
    }

    /**
     * When true, onDrawFrame logs the measured FPS about once a second.
     */
    private static boolean fpsDebug = false;
    /**
     * Id of the thread that ran onSurfaceCreated, the GL thread; 0 until then.
     */
    private static long glThreadId = 0;

    public static void setSceneName(String name) {
        putFpsDebugData("scene", name);
    }

    public static void setPanelName(String name) {
        putFpsDebugData("panel", name);
    }

    public static long getGLThreadId() {
        return glThreadId;
    }

    public static void setFpsDebug(boolean debug) {
        fpsDebug = debug;
    }

    /**
     * Order in which fpsDebugDataMap values follow the FPS number in each debug log line.
     */
    private static String[] sortedKeys = { "scene", "panel" };

    public static void setFpsDebugKeys(String[] keys) {
        sortedKeys = keys;
    }

    /**
     * Read on the GL thread while logging. A key in sortedKeys with no entry is logged as the text
     * "null" by the string concatenation.
     */
    private static HashMap<String, String> fpsDebugDataMap = new HashMap<>();

    public static void putFpsDebugData(String key, String value) {
        fpsDebugDataMap.put(key, value);
    }

    public static void clearFpsDebugData(String key) {
        fpsDebugDataMap.remove(key);
    }

    public static void clearAllFpsDebugData() {
        fpsDebugDataMap.clear();
    }

    public static void setUseDisplayFreshRate(boolean use) {
        Cocos2dxRenderer.sUseDisplayFreshRate = use;
    }

    /**
     * Only stores the values and marks them dirty; they reach native code on the next onDrawFrame.
     */
    public void setSafeEdgeInsets(final int top, final int right, final int bottom, final int left) {
        edgeInsetTop = top;
        edgeInsetRight = right;
        edgeInsetBottom = bottom;
        edgeInsetLeft = left;
        edgeInsetDirty = true;
    }

    private void updateSafeAreaRect() { }

    /**
     * Installs a decor-view insets listener and then requests an insets pass, so the listener runs
     * now and on each later change. Every pass recomputes the safe area from SafeAreaManager and
     * stores it. The listener returns the view's own onApplyWindowInsets result, so default inset
     * handling is kept. Activity and window are read here, so this runs on the UI thread, as
     * onSurfaceChanged arranges.
     */
    public void updateSafeArea() {
        if (!SafeAreaManager.isSupport()) {
            return;
        }

        final Activity activity = Cocos2dxActivity.getInstance();
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        final View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }

        decorView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                SafeAreaManager.EdgeInsets safeArea = SafeAreaManager.get().getSafeAreaInsets(activity);
                setSafeEdgeInsets(safeArea.top, safeArea.right, safeArea.bottom, safeArea.left);
                return view.onApplyWindowInsets(insets);
            }
        });
        decorView.requestApplyInsets();
    }

    /**
     * Without SafeAreaManager support, this remaps the insets from SafeAreaUtil to the new
     * orientation. At ROTATION_90 top takes right, right takes bottom, bottom takes left and left
     * takes top. At ROTATION_270 top takes left, right takes top, bottom takes right and left
     * takes bottom. Other landscape rotations and other orientations leave the stored insets as
     * they are.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (SafeAreaManager.isSupport()){
            updateSafeArea();
        } else {
            SafeAreaUtil.EdgeInsets edgeInsets = SafeAreaUtil.getSafeEdgeInsets();
            if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                int rotation = ((WindowManager)Cocos2dxActivity.getInstance().getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay().getRotation();
                switch (rotation){
                    case Surface.ROTATION_90:
                        setSafeEdgeInsets(edgeInsets.getRight(), edgeInsets.getBottom(), edgeInsets.getLeft(), edgeInsets.getTop());
                        break;
                    case Surface.ROTATION_270:
                        setSafeEdgeInsets(edgeInsets.getLeft(), edgeInsets.getTop(), edgeInsets.getRight(), edgeInsets.getBottom());
                        break;
                }
            } else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
                setSafeEdgeInsets(edgeInsets.getTop(), edgeInsets.getRight(), edgeInsets.getBottom(), edgeInsets.getLeft());
            }
        }
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onSurfaceCreated(final GL10 pGL10, final EGLConfig pEGLConfig) {
        System.out.println("onSurfaceCreated");
        // Requests the display mode for the current rate again, since the surface may be new.
        setMathRefreshRate(curFrameRate);

        if (SafeAreaManager.isSupport()) {
            SafeAreaManager.EdgeInsets safeArea = SafeAreaManager.get()
                    .getSafeAreaInsets(Cocos2dxActivity.getInstance());
            setSafeEdgeInsets(safeArea.top, safeArea.right, safeArea.bottom, safeArea.left);
        }
        DisplayMetrics dm = new DisplayMetrics();
        Cocos2dxActivity.getInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Android's baseline is 160 dpi per density unit, so a density of 3.0 gives 480.
        float dpi = 160.0f * dm.density;

        nativeInit(this.screenRealWidth, this.screenRealHeight, dpi);

        this.isStart = true;
        // Recorded for getGLThreadId; this callback runs on the GL thread.
        glThreadId = Thread.currentThread().getId();
        // Resets the tick so the first paced frame measures from surface creation, not from an
        // older tick.
        this.mLastTickInNanoSeconds = System.nanoTime();
    }

    /**
     * Set on every surface change so onDrawFrame requests the display mode again a couple of
     * frames later.
     */
    public static boolean surfaceChangedPost = false;
    private static int surfaceChangedPostDelay = 0;
    @Override
    public void onSurfaceChanged(final GL10 pGL10, final int pWidth, final int pHeight) {
        // The counter restarts, so a second change before the reapply pushes it back again.
        surfaceChangedPost = true;
        surfaceChangedPostDelay = 0;
        // capture() reads back a frame of this size.
        this.mScreenWidth = pWidth;
        this.mScreenHeight = pHeight;

        // Tells native code the new drawable size.
        FrameSizeChanged(pWidth, pHeight);

        Cocos2dxActivity activity = Cocos2dxActivity.getInstance();
        // updateSafeArea touches views, so it is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                updateSafeArea();
            }
        });

    }

    /**
     * Set by setFpsHighOpen; while false, setAnimationInterval always uses 60 fps.
     */
    private static boolean isFpsHighOpen = false;
    /**
     * True from the start of a high-frame-rate check until onCheckHighFrameRate ends it. While
     * true, setAnimationInterval and setMathRefreshRate do nothing.
     */
    private static boolean isCheckFps = false;

    /**
     * Rate last applied or requested, compared with new requests in setAnimationInterval.
     */
    private static float curFrameRate = 60;// 当前帧率

    /**
     * Held until a result is posted; cleared after one delivery. A second check started before the
     * result replaces it.
     */
    private static CheckHighFpsCallback mCheckHighFpsCallback = null;
    /**
     * Below API 23 (M), the check fails with 2 at once. Otherwise, on the UI thread it picks the
     * mode with the highest refresh rate above 60. Only a strictly higher rate replaces the
     * current pick, so among equal rates the first is kept. If none beats 60, the result is 2. If
     * one does, for example 120, it is requested, the interval becomes 8,333,333 ns, and counting
     * starts on the next frames.
     */
    public static void checkHighFrameRate(CheckHighFpsCallback checkHighFpsCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCheckHighFpsCallback = checkHighFpsCallback;
            final Activity activity = Cocos2dxActivity.getInstance();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Display.Mode[] modes = activity.getWindow().getWindowManager().getDefaultDisplay().getSupportedModes();
                    // 筛选出帧率最高的模式
                    Display.Mode bestMode = null;
                    float maxRate = 60;
                    for (Display.Mode mode : modes) {
                        if (mode.getRefreshRate() > maxRate) {
                            bestMode = mode;
                            maxRate = mode.getRefreshRate();
                        }
                    }

                    if (maxRate <= 60 || bestMode == null) {
                        // 高帧情况没有支持到60帧以上，直接检测失败
                        onCheckResult(2);
                        return;
                    }

                    // 将帧率设置到最高帧
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.preferredDisplayModeId = bestMode.getModeId();
                    activity.getWindow().setAttributes(params);
                    // 记录开始检测帧率的时间和当前帧率
                    curFrameRate = maxRate;
                    sAnimationInterval = (long) (1.0f / curFrameRate * NANOSECONDSPERSECOND);
                    // 重新计数
                    checkFrameCounter = 0;
                    checkStartTime = System.nanoTime();
                    isCheckFps = true;
                }
            });
        } else {
            // 版本过低，直接触发检测失败
            onCheckResult(2);
        }
    }

    /**
     * Posts the result to the GL thread and delivers it once; if no callback is pending, nothing
     * happens.
     */
    private static void onCheckResult(final int success) {
        Cocos2dxActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mCheckHighFpsCallback != null) {
                    mCheckHighFpsCallback.onCheckComplete(success);
                    mCheckHighFpsCallback = null;
                }
            }
        });
    }

    /**
     * Idle time for keep-screen-on is measured from here.
     */
    public void onUserActionEvent() {
        this.mLastUserTouchNanoSeconds = System.nanoTime();
    }

    private static long checkStartTime = 0;
    private static int checkFrameCounter = 0;
    /**
    * 返回1为支持高帧，返回2不支持高帧
    * */
    private static void onCheckHighFrameRate() {
        if (!isCheckFps) {
            return;
        }
        checkFrameCounter++;
        if (System.nanoTime() - checkStartTime >= MAX_TIME) {
            checkStartTime = System.nanoTime();
            isCheckFps = false;
            // 检测时长为2秒，换算为每秒帧数
            float tmp    = checkFrameCounter / 2;
            int result = 1;
            if ((int) Math.floor(tmp) < 75) {
                // 低于75不视作高帧
                result = 2;
            }

            onCheckResult(result);

            setAnimationInterval(1.0 / curFrameRate);
        }
    }

    public static void setFpsHighOpen(boolean open) {
        isFpsHighOpen = open;
    }

    /**
     * Below API 23 or during a check, nothing happens. Rates up to 65 map to 60. Higher rates pick
     * the mode whose rate, truncated to whole Hz, is nearest; modes 100 Hz or more away are never
     * picked. For example, a rate of 120 with modes 60, 90 and 120 gives diffs 60, 30 and 0, so
     * 120 wins. The second loop requests the first mode within 2 Hz of that rate; if no mode is
     * that close, the display is left alone.
     */
    private static void setMathRefreshRate(final float fpsRate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isCheckFps) {
                return;
            }

            final Activity activity = Cocos2dxActivity.getInstance();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Display.Mode[] modes = activity.getWindow().getWindowManager().getDefaultDisplay().getSupportedModes();
                    // 如果需要设置高帧率
                    int setRate = 60;
                    if (fpsRate - 60 > 5) {
                        int minDiff = 100;
                        for (Display.Mode mode : modes) {
                            int diff = (int) Math.abs(mode.getRefreshRate() - fpsRate);
                            if (diff < minDiff) {
                                setRate = (int) mode.getRefreshRate();
                                minDiff = diff;
                            }
                        }
                    }

                    for (Display.Mode mode : modes) {
                        if (Math.abs(mode.getRefreshRate() - setRate) < 2) {
                            // 将帧率设置到对应模式
                            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                            params.preferredDisplayModeId = mode.getModeId();
                            activity.getWindow().setAttributes(params);
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        // onSurfaceChanged后隔几帧重新设置显示帧率
        if (Cocos2dxRenderer.surfaceChangedPost) {
            Log.d("matex", "onDrawFrame  Cocos2dxRenderer.surfaceChangedPost" + Cocos2dxRenderer.surfaceChangedPostDelay);
            if (Cocos2dxRenderer.surfaceChangedPostDelay > 1) {
                Cocos2dxRenderer.surfaceChangedPost = false;
                setMathRefreshRate(curFrameRate);
            } else {
                Cocos2dxRenderer.surfaceChangedPostDelay++;
            }
        }
        // 高帧
        if (Cocos2dxRenderer.sUseDisplayFreshRate || (Cocos2dxRenderer.sAnimationInterval <= (1.0 / 60 * Cocos2dxRenderer.NANOSECONDSPERSECOND) && Cocos2dxActivity.sRegistered)) {
            this.mLastTickInNanoSeconds = System.nanoTime();
            Cocos2dxRenderer.nativeRender();
            if (edgeInsetDirty) {
                edgeInsetDirty = false;
                EdgeInsetsChanged(edgeInsetLeft, edgeInsetRight, edgeInsetTop, edgeInsetBottom);
            }
        }
        // 低帧
        else {
            // The paced branch sleeps out the rest of the interval. At 30 fps, the interval is
            // 33,333,333 ns; if 10,000,000 ns have passed, it sleeps (33,333,333 - 10,000,000) /
            // 1,000,000 = 23 ms.
            final long nowInNanoSeconds = System.nanoTime();
            final long interval = nowInNanoSeconds - this.mLastTickInNanoSeconds;
            if (interval < Cocos2dxRenderer.sAnimationInterval) {
                try {
                    Thread.sleep((Cocos2dxRenderer.sAnimationInterval - interval) / Cocos2dxRenderer.NANOSECONDSPERMICROSECOND);
                } catch (final Exception e) {
                }
            }

            if (edgeInsetDirty) {
                edgeInsetDirty = false;
                EdgeInsetsChanged(edgeInsetLeft, edgeInsetRight, edgeInsetTop, edgeInsetBottom);
            }

            /*
             * Render time MUST be counted in, or the FPS will slower than
             * appointed.
             */
            this.mLastTickInNanoSeconds = System.nanoTime();

            Cocos2dxRenderer.nativeRender();
        }

        // Compares the last frame time with the last user action and reports only changes between
        // the two states.
        if (Cocos2dxRenderer.canChangeKeepScreenOn) {
            if (this.mLastTickInNanoSeconds - this.mLastUserTouchNanoSeconds > Cocos2dxRenderer.sDisableKeepScreenOnWaitingTime) {
                if (this.mKeepScreenOnEnabled) {
                    this.mKeepScreenOnEnabled = false;
                    Cocos2dxActivity.getInstance().disableKeepScreenOn();
                }
            } else {
                if (!this.mKeepScreenOnEnabled) {
                    this.mKeepScreenOnEnabled = true;
                    Cocos2dxActivity.getInstance().enableKeepScreenOn();
                }
            }
        }

        // Runs after nativeRender, so it reads the frame just drawn. Clearing the request
        // afterwards makes each snapshot fire once.
        if (this.snapCallback != null && this.snapFilePath != null) {
            this.capture(gl);
            this.snapCallback = null;
            this.snapFilePath = null;
            this.snapThumbPath = null;
        }

        // Adds up the time between frames. Once a second has built up, it logs frames times 1e9
        // divided by the total, so 60 frames over 1,000,000,000 ns log 60.0, followed by the
        // sortedKeys values separated by tabs.
        if (fpsDebug) {
            long currTime = System.nanoTime();
            if (preDrawTime > 0) {
                drawTime += (currTime - preDrawTime);
            }
            frameCounter++;
            if (drawTime >= NANOSECONDSPERSECOND) {
                StringBuffer sb = new StringBuffer();
                double fps = NANOSECONDSPERSECOND * 1.0 * frameCounter / drawTime;
                sb.append(String.format("%.1f", fps));
                for (String key : sortedKeys) {
                    sb.append("\t");
                    sb.append(fpsDebugDataMap.get(key) + "");
                }
                Log.i("[ANIMAL_PERF_LOG_FPS_V01]", sb.toString());
                drawTime = 0L;
                frameCounter = 0;
            }
            preDrawTime = currTime;
        }

        // Runs every frame so the high-frame-rate check counts each one.
        onCheckHighFrameRate();
    }

    /**
     * FPS debug counters, reset after each log line and on pause.
     */
    private int frameCounter = 0;
    private long drawTime = 0L;
    private long preDrawTime = 0L;

    // ===========================================================
    // Methods
    // ===========================================================
    private String snapFilePath;
    private String snapThumbPath;
    private Cocos2dxSnapCallback snapCallback;

    /**
     * Reads the last frame as RGBA bytes. setPixels with offset w*h - w and stride -w writes rows
     * bottom-up, turning GL's bottom-left origin upright. The pixels then pass through RGB_565,
     * where the loop swaps the 5-bit fields at bits 0-4 and 11-15, exchanging red and blue. The
     * green bits 5-10 stay in place. The callback gets 1 only if every file was written, else 0.
     */
    private void capture(final GL10 gl) {
        int w = this.mScreenWidth;
        int h = this.mScreenHeight;
        int b[] = new int[w * h];
        // allocate a byte buffer for reading pixels from OpenGL
        ByteBuffer buf = ByteBuffer.allocateDirect(b.length * 4);
        buf.order(ByteOrder.nativeOrder());
        gl.glReadPixels(0, 0, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
        buf.asIntBuffer().get(b);

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        bmp.setPixels(b, w * h - w, -w, 0, 0, w, h);
        short[] buffer = new short[w * h];
        ShortBuffer sb = ShortBuffer.wrap(buffer);
        bmp.copyPixelsToBuffer(sb);
        // Making created bitmap (from OpenGL points) compatible with Android
        // bitmap
        for (int i = 0; i < w * h; ++i) {
            short v = buffer[i];
            short px = (short) (((v & 0x001F) << 11) | (v & 0x07E0) | ((v & 0xF800) >> 11));

            buffer[i] = px;
        }

        ((Buffer) sb).rewind();
        bmp.copyPixelsFromBuffer(sb);
        boolean saveRet = true;
        if (this.snapThumbPath != null) {
            Bitmap thumb = this.createThumbSnap(bmp);
            saveRet = this.savePng(thumb, this.snapThumbPath);
        }
        // savePng is called before the && test, so the full image is written even if the thumbnail
        // failed.
        saveRet = this.savePng(bmp, this.snapFilePath) && saveRet;
        if (saveRet) {
            if (this.snapCallback != null) {
                this.snapCallback.onSnapshot(1);
            }
        } else {
            if (this.snapCallback != null) {
                this.snapCallback.onSnapshot(0);
            }
        }
    }

    /**
     * Scales to a height of 150 for landscape and a width of 100 otherwise, keeping the aspect
     * ratio with integer division. For example, 1920x1080 gives 266x150 and 1080x1920 gives
     * 100x177.
     */
    private Bitmap createThumbSnap(Bitmap bmp) {
        final int imgWidth = bmp.getWidth();
        final int imgHeight = bmp.getHeight();
        int destWidth = 100;
        int destHeight = 150;
        if (imgWidth > imgHeight) {
            destWidth = bmp.getWidth() * destHeight / bmp.getHeight();
        } else {
            destHeight = bmp.getHeight() * destWidth / bmp.getWidth();
        }
        Bitmap dest = Bitmap.createScaledBitmap(bmp, destWidth, destHeight, false);
        return dest;
    }

    /**
     * Writes a PNG at quality 100. Any exception is printed, the stream is closed if it was
     * opened, and false is returned.
     */
    private boolean savePng(Bitmap bmp, final String fullpath) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fullpath);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void snapshot(final String filePath, final String thumbFilePath, final Cocos2dxSnapCallback callback) {
        this.snapCallback = callback;
        this.snapFilePath = filePath;
        this.snapThumbPath = thumbFilePath;
    }

    public void handleActionDown(final int pID, final float pX, final float pY) {

        Cocos2dxRenderer.nativeTouchesBegin(pID, pX, pY);
    }

    public void handleActionUp(final int pID, final float pX, final float pY) {

        Cocos2dxRenderer.nativeTouchesEnd(pID, pX, pY);
    }

    public void handleActionCancel(final int[] pIDs, final float[] pXs, final float[] pYs) {

        Cocos2dxRenderer.nativeTouchesCancel(pIDs, pXs, pYs);
    }

    public void handleActionMove(final int[] pIDs, final float[] pXs, final float[] pYs) {

        Cocos2dxRenderer.nativeTouchesMove(pIDs, pXs, pYs);
    }

    public void handleKeyDown(final int pKeyCode) {

        Cocos2dxRenderer.nativeKeyDown(pKeyCode);
    }

    /**
     * Native pause is sent only after initialisation. The FPS counters are reset so the paused gap
     * is not counted as frame time.
     */
    public void handleOnPause() {
        if (this.isStart) {
            nativeOnPause();
        }
        if (Cocos2dxRenderer.fpsDebug) {
            this.drawTime = 0;
            this.preDrawTime = 0;
            this.frameCounter = 0;
        }
    }

    /**
     * Resets the idle time so the screen is not let go right after resuming.
     */
    public void handleOnResume() {
        if (this.isStart) {
            this.onUserActionEvent();
            nativeOnResume();
        }
    }

    public void handleInsertText(final String pText) {

        nativeInsertText(pText);
    }

    public void handleDeleteBackward() {

        nativeDeleteBackward();
    }

    public void setHuaWeiFolderScreenFlag(boolean supportHuaWeiFolderScreen) {
    }

    public String getContentText() {
        return nativeGetContentText();
    }

    public static void postNotification(String name) {
        Cocos2dxRenderer.nativePostNotification(name);
    }

    public static void postNotificationEx(String name, String param) {
        Cocos2dxRenderer.nativePostNotificationEx(name,param);
    }

    public static native float nativeGetExpandOffsetX();
    public static native void nativeGestureScale(final float scaleFactor);
    public static native void nativeGestureMove(final float moveX, final float moveY);
    public static native void nativeOnScreenExpandPreset(final boolean expand, final int width, final int height, int y_offset);
    public static native void nativeOnScreenExpandPreset2(final boolean expand, final int width, final int height, int top, int right, int bottom, int left);
    public static native void nativeOnScreenExpand(final boolean expand, final int width, final int height, int offset);
    public static native void nativeOnScreenExpand2(final boolean expand, final int width, final int height, int top, int right, int bottom, int left);

    /**
     * Bridges into native engine code; all of them are called from this class on the GL thread in
     * onSurfaceCreated, onSurfaceChanged and onDrawFrame.
     */
    private static native void FrameSizeChanged(final int pWidth, final int pHeight);
    private static native void EdgeInsetsChanged(final int left, final int right, final int top, final int bottom);
    private static native void nativeInit(final int pWidth, final int pHeight, final float density);

    private static native void setSafeAreaRect(final int x, final int y, final int width, final int height);
    private static native void nativeRender();
    private static native void nativeOnPause();
    private static native void nativeOnResume();

    private static native void nativeTouchesBegin(final int pID, final float pX, final float pY);
    private static native void nativeTouchesEnd(final int pID, final float pX, final float pY);
    private static native void nativeTouchesMove(final int[] pIDs, final float[] pXs, final float[] pYs);
    private static native void nativeTouchesCancel(final int[] pIDs, final float[] pXs, final float[] pYs);
    private static native boolean nativeKeyDown(final int pKeyCode);
    private static native void nativeInsertText(final String pText);
    private static native void nativeDeleteBackward();
    private static native String nativeGetContentText();
    private static native void setClickOffSets( final int x, final int y );
    private static native void nativePostNotification(final String name);
    private static native void nativePostNotificationEx(final String name,final String param);
}
