package com.misarel.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.misarel.android.R;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The windowed video player opened over the game screen; it plays only behind its SDK's licence. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private final List<String> events = new ArrayList<>();
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // process-wide singletons: each test starts as a new process would
        for (Class<?> c : new Class<?>[]{VideoPlayerManager.class, SocialPlatformHelperProxy.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the player agrees to the privacy terms: the platform helpers are set up
        PrivacyProxy.getInstance().setHasAgreed();
        SocialPlatformHelperProxy.getInstance().initAfterPrivacyAndPermission();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerOpensInItsRectanglePlaysNothingUnlicensedAnswersBackAndCloses() {
        VideoPlayerManager manager = VideoPlayerManager.getInstance();
        manager.getVideoPlayerLogic().setDelegate(new VideoPlayerDelegate() {
            public void onDispose() {
                events.add("dispose");
            }

            public void onPopout() {
                events.add("popout");
            }

            public void onWindowBackPress() {
                events.add("back");
            }
        });
        FrameLayout screen = main.getFrameLayout();
        assertTrue(manager.openVideoPlayer("/sdcard/show.mp4", 10, 20, 300, 200, false, true, true, true));
        // the game sets its listener right after the open; the first video's stop reaches it
        manager.setVideoPlayerListener(new RecordingListener());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[popout, stop]", events.toString());
        View player = screen.findViewById(R.id.superVodPlayerView);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.getLayoutParams();
        assertEquals(10, lp.leftMargin);
        assertEquals(20, lp.topMargin);
        assertEquals(300, lp.width);
        assertEquals(200, lp.height);
        // the licence was refused: the player SDK plays nothing, the game hears the stop
        manager.prepareLicense("https://licence.invalid/v.licence", "key");
        shadowOf(Looper.getMainLooper()).idle();
        manager.getVideoPlayerLogic().playNewVideo("/sdcard/next.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isLicenseReady());
        // nor does a tap play: the state stays and the game hears nothing of it
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SuperPlayerConst.PLAYSTATE_PAUSE, ((SuperPlayerView) player).getPlayState());
        assertEquals("[popout, stop, stop]", events.toString());

        // back in window mode goes to the game; the player stays
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.getVideoPlayerLogic().isAlive());

        manager.closeVideoPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.findViewById(R.id.superVodPlayerView));
        assertEquals("[popout, stop, stop, back, dispose]", events.toString());
    }

    private class RecordingListener implements VideoPlayerListener {
        public void onPlayProgress(double current, double duration) {}
        public void onPlayStop() { events.add("stop"); }
        public void onPlayStart() { events.add("start"); }
        public void onPlayComplete() {}
        public void onUserTogglePauseBtn(boolean pause) {}
        public void onUserToggleRestartBtn() {}
        public void onUserDragTo(double t) {}
        public void onUserChangeSpeed(double s) {}
    }
}
