/*
 * Stand-in for the cocos2d-x engine's Java class org.cocos2dx.lib.Cocos2dxGLSurfaceView: the
 * engine is a host program, not rebuilt here; this keeps only the members the project's code
 * calls.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    private static Cocos2dxGLSurfaceView sInstance = null;

    private final Cocos2dxRenderer mCocos2dxRenderer;

    public Cocos2dxGLSurfaceView(final Context context) {
        super(context);
        // The view takes focus back from native edit boxes and players laid over it.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setEGLContextClientVersion(2);
        mCocos2dxRenderer = new Cocos2dxRenderer();
        setRenderer(mCocos2dxRenderer);
        sInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return sInstance;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return mCocos2dxRenderer;
    }
}
