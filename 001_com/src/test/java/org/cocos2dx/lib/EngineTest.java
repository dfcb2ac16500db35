package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    @Test
    public void highFrameRateCheckFailsOnASixtyHertzDisplay() {
        Robolectric.buildActivity(MainActivity.class).setup();
        final List<Integer> results = new ArrayList<>();
        Cocos2dxRenderer.checkHighFrameRate(new CheckHighFpsCallback() {
            @Override
            public void onCheckComplete(int success) {
                results.add(success);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(2, (int) results.get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void snapshotWritesTheFrameAndItsThumbnail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Cocos2dxRenderer renderer = main.getCocos2dxGLSurfaceView().getCocos2dxRenderer();
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> null);
        File shot = new File(main.getFilesDir(), "shot.png");
        File thumb = new File(main.getFilesDir(), "thumb.png");
        final List<Integer> results = new ArrayList<>();

        renderer.onSurfaceChanged(gl, 32, 24);
        renderer.snapshot(shot.getPath(), thumb.getPath(), new Cocos2dxSnapCallback() {
            @Override
            public void onSnapshot(int success) {
                results.add(success);
            }
        });
        renderer.onDrawFrame(gl);

        assertEquals(1, (int) results.get(0));
        assertTrue(shot.length() > 0);
        assertTrue(thumb.length() > 0);
    }
}
