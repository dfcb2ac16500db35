/*
 * Robolectric shadow standing in for the cocos2d-x engine's native side of
 * com.misarel.android.BaseActivity: the engine's native library, which runs the runnable on the
 * GL thread, is not loaded under Robolectric. Listed under shadows= in robolectric.properties.
 *
 * It extends ShadowActivity because Robolectric uses it as the shadow of every BaseActivity
 * instance, and its ActivityController casts that shadow to ShadowActivity; compiling it needs
 * org.robolectric:shadows-framework on the main compile class path (provided scope).
 */
package org.cocos2dx.lib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(className = "com.misarel.android.BaseActivity")
public class ShadowBaseActivity extends ShadowActivity {

    /** Cocos2dxActivity.runOnGLThread has already moved the call onto the "GL" (main) looper. */
    @Implementation
    protected static void onGLThreadSchedule(Runnable r) {
        r.run();
    }
}
