package com.misarel.android.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.misarel.android.platform.Recorder;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** Screen recording asked for from the game screen: the capture permission and its answers. */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        // a process-wide singleton bound to the game screen: each test starts as a new process would
        Field instance = ScreenRecorder.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts a recording; the capture permission screen is asked for with request 600002. */
    private Intent startRecord(Recorder cb) {
        ScreenRecorder.get().setVideoEncodeConfig(720, 1280, 4000000, 30, 1, "c2.video.encoder");
        ScreenRecorder.get().startRecord(cb);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScreenRecorder.REQUEST_MEDIA_PROJECTION, asked.requestCode);
        return asked.intent;
    }

    @Test
    public void secondStartWhileRecordingIsRefused() {
        startRecord(new Recorder());
        Recorder second = new Recorder();
        ScreenRecorder.get().startRecord(second);
        assertEquals("error 3 recording", second.answers.get(0));
    }

    @Test
    public void refusedPermissionIsUserCancel() throws Exception {
        Recorder cb = new Recorder();
        Intent asked = startRecord(cb);
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertEquals("error 1 user cancel", cb.await());
        // not running any more: a new start asks again
        startRecord(new Recorder());
    }

    @Test
    public void grantedPermissionStartsTheRecordingService() throws Exception {
        Recorder cb = new Recorder();
        Intent asked = startRecord(cb);
        Intent grant = new Intent().putExtra("token", 7);
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, grant);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ScreenRecorderService.class.getName(), service.getComponent().getClassName());
        assertEquals(Activity.RESULT_OK, service.getIntExtra("code", 0));
        assertEquals(7, ((Intent) service.getParcelableExtra("data")).getIntExtra("token", 0));

        // a grant that holds no projection: the service reports the failure and stops
        Robolectric.buildService(ScreenRecorderService.class, service).create().startCommand(0, 1);
        assertEquals("error 1 start record failed", cb.await());
    }

    @Test
    public void encoderNamesAreTheDevicesEncoders() {
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder")
                .setIsEncoder(true).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(avc).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface})
                        .build()).build());
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(avc).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[0]).build()).build());
        assertArrayEquals(new String[]{"test.avc.encoder"}, ScreenRecorder.get().getSupportVideoEncodeName());
        assertEquals(0, ScreenRecorder.get().getSupportAudioEncodeName().length);
        assertNotNull(ScreenRecorder.get().getMediaProjectionManager());
    }
}
