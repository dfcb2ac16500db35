package com.misarel.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.misarel.android.R;
import com.misarel.android.platform.Recorder;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.share.DisplayUtil;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The cut-scene video that the game plays over its screen, with the "CommonV" layout. */
@RunWith(RobolectricTestRunner.class)
public class CutSceneTest {
    private static final String CLIP = "/sdcard/intro.mp4";
    private MainActivity main;

    @Before
    public void start() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(1000, 0));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Plays the clip; the window's surface comes, as the system would make it. */
    private View play(String clip, Recorder cb) {
        DisplayUtil.playVideo(clip, "CommonV", cb);
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        VideoView video = root.findViewById(R.id.svVideo);
        video.surfaceCreated(video.getHolder());
        return root;
    }

    @Test
    public void finishedClipReportsStatus0() throws Exception {
        Recorder cb = new Recorder();
        View root = play(CLIP, cb);
        assertNull(cb.result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        cb.await();
        Map<?, ?> result = (Map<?, ?>) cb.result;
        assertEquals("0", result.get("status"));
        assertEquals(CLIP, result.get("result"));
        assertNull(root.findViewById(R.id.svVideo));
    }

    @Test
    public void clipThatFailsOrIsMissingStillEnds() throws Exception {
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(1000, 0);
        broken.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/broken.mp4"), broken);
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/missing.mp4"), new FileNotFoundException());
        for (String clip : new String[]{"/sdcard/broken.mp4", "/sdcard/missing.mp4"}) {
            Recorder cb = new Recorder();
            View root = play(clip, cb);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("success {result=" + clip + ", status=0}", cb.await());
            assertNull(root.findViewById(R.id.svVideo));
        }
    }

    @Test
    public void skippedClipReportsStatus1() throws Exception {
        Recorder cb = new Recorder();
        View root = play(CLIP, cb);
        root.findViewById(R.id.btnSkip).performClick();
        cb.await();
        assertEquals("1", ((Map<?, ?>) cb.result).get("status"));
    }
}
