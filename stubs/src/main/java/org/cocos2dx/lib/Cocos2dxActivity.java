/*
 * Stand-in for the cocos2d-x engine's Java class org.cocos2dx.lib.Cocos2dxActivity: the engine is
 * a host program, not rebuilt here; this keeps only the members the project's code calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    /** Offset added to the top of native views laid over the game. */
    public static int MARGIN_TOP = 0;

    /** Read by the renderer to decide whether it may render every frame without pacing. */
    public static boolean sRegistered = false;

    private static Context sContext = null;
    private static Cocos2dxActivity sInstance = null;

    /**
     * The engine queues GL tasks onto its GL thread; here they go to the main looper and run when
     * it next runs.
     */
    private final Handler mGLThreadHandler = new Handler(Looper.getMainLooper());

    private FrameLayout mFrameLayout;
    private Cocos2dxGLSurfaceView mGLSurfaceView;

    public static Context getContext() {
        return sContext;
    }

    public static Cocos2dxActivity getInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        sInstance = this;

        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        mFrameLayout.addView(mGLSurfaceView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(final Runnable runnable) {
        mGLThreadHandler.post(runnable);
    }

    public void enableKeepScreenOn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    public void disableKeepScreenOn() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    public FrameLayout getFrameLayout() {
        return mFrameLayout;
    }

    public Cocos2dxGLSurfaceView getCocos2dxGLSurfaceView() {
        return mGLSurfaceView;
    }

    /**
     * Hands the request to the renderer, which captures the next drawn frame and reports through
     * callback.onSnapshot: 1 when every file was saved, 0 otherwise.
     */
    public void snapshot(final String filePath, final String thumbFilePath, final Cocos2dxSnapCallback callback) {
        mGLSurfaceView.getCocos2dxRenderer().snapshot(filePath, thumbFilePath, callback);
    }
}
