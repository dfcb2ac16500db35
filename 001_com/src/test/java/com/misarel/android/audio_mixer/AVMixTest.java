package com.misarel.android.audio_mixer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import com.misarel.android.audio_mixer.remix.AudioRemixer;
import com.misarel.android.audio_mixer.remix.DefaultAudioRemixer;
import com.misarel.android.audio_mixer.resample.AudioResampler;
import com.misarel.android.platform.Recorder;
import com.misarel.hellolua.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/**
 * Putting the game's sounds under a recorded video: one track muxed as it is, several mixed
 * first; and the remixing and resampling of PCM the mixer rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AVMixTest {
    private static final String AAC = MediaFormat.MIMETYPE_AUDIO_AAC;
    private MainActivity main;
    private File dir;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        dir = main.getCacheDir();
        MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 240);
        video.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        video.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        video.setLong(MediaFormat.KEY_DURATION, 1000000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path("clip.mp4")), video, new byte[3000]);
    }

    private String path(String name) {
        return new File(dir, name).getAbsolutePath();
    }

    /** A sound file as Robolectric's extractor and metadata reader know it: PCM in one track. */
    private String sound(String name, int value) {
        MediaFormat audio = MediaFormat.createAudioFormat(AAC, 44100, 2);
        audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
        byte[] pcm = new byte[4096];
        for (int i = 0; i < pcm.length; i += 2) {
            pcm[i] = (byte) value;
        }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path(name)), audio, pcm);
        ShadowMediaMetadataRetriever.addMetadata(path(name), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        return path(name);
    }

    @Test
    public void oneSoundIsMuxedUnderTheVideo() throws Exception {
        Recorder cb = new Recorder();
        AVMixUtils.getInstance().mixVideoAudio(path("clip.mp4"), new String[]{sound("a.m4a", 1)},
                new String[]{"1"}, path("out.mp4"), 0, cb);
        assertEquals("success OK", cb.await());
        assertTrue(new File(path("out.mp4")).length() > 0);
    }

    @Test
    public void severalSoundsAreMixedFirstThenMuxed() throws Exception {
        // pass-through codecs: the decoder gives the PCM it is fed, the encoder keeps it as is and
        // keeps a copy of the mixed PCM it is given
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        ShadowMediaCodec.addDecoder(AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        ShadowMediaCodec.addEncoder(AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> {
            byte[] bytes = new byte[in.remaining()];
            in.duplicate().get(bytes);
            pcm.write(bytes, 0, bytes.length);
            out.put(in);
        }));
        // the mixed file, as the extractor reads it back (its path is fixed when the class loads)
        Field temp = AVMixUtils.class.getDeclaredField("mMixedTempAudioPath");
        temp.setAccessible(true);
        MediaFormat mixed = MediaFormat.createAudioFormat(AAC, 44100, 2);
        mixed.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource((String) temp.get(null)), mixed, new byte[2048]);

        Recorder cb = new Recorder();
        AVMixUtils.getInstance().mixVideoAudio(path("clip.mp4"), new String[]{sound("a.m4a", 100), sound("b.m4a", 40)},
                new String[]{"1", "0.5"}, path("mixed.mp4"), 100, cb);
        com.misarel.android.utils.LocalServer.waitFor(() -> cb.answers.contains("success OK"));
        assertEquals("success 100", cb.answers.get(cb.answers.size() - 2));
        assertTrue(new File(path("mixed.mp4")).length() > 0);
        // 100 ms of stereo 44.1 kHz: both sounds' 2048 samples at 100 + 40 * 0.5, then silence
        short[] samples = new short[pcm.size() / 2];
        ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer().get(samples);
        assertEquals(8820, samples.length);
        for (int i = 0; i < samples.length; i++) {
            assertEquals("sample " + i, i < 2048 ? 120 : 0, samples[i]);
        }
    }

    @Test
    public void remixAndResampleGiveTheRightSamples() {
        AudioRemixer remixer = new DefaultAudioRemixer();
        ShortBuffer out = ShortBuffer.allocate(remixer.getRemixedSize(2, 1, 2));
        remixer.remix(ShortBuffer.wrap(new short[]{5, -7}), 1, out, 2);
        assertArrayEquals(new short[]{5, 5, -7, -7}, out.array());

        out = ShortBuffer.allocate(remixer.getRemixedSize(5, 2, 1));
        ShortBuffer stereo = ShortBuffer.wrap(new short[]{10, 20, -4, 8, 99});
        remixer.remix(stereo, 2, out, 1);
        assertArrayEquals(new short[]{15, 2}, out.array());
        assertEquals(1, stereo.remaining());

        out = ShortBuffer.allocate(4);
        remixer.remix(ShortBuffer.wrap(new short[]{1, 2, 3, 4}), 2, out, 2);
        assertArrayEquals(new short[]{1, 2, 3, 4}, out.array());

        out = ShortBuffer.allocate(8);
        AudioResampler.UPSAMPLE.resample(ShortBuffer.wrap(new short[]{1, 2, 3, 4}), 22050, out, 44100, 2);
        assertArrayEquals(new short[]{1, 2, 1, 2, 3, 4, 3, 4}, out.array());

        out = ShortBuffer.allocate(2);
        AudioResampler.DOWNSAMPLE.resample(ShortBuffer.wrap(new short[]{1, 2, 3, 4}), 44100, out, 22050, 1);
        assertArrayEquals(new short[]{1, 3}, out.array());
        // 1000 frames from 48000 to 44100 Hz: all 919 kept frames are written
        out = ShortBuffer.allocate(919);
        AudioResampler.DOWNSAMPLE.resample(ShortBuffer.allocate(1000), 48000, out, 44100, 1);
        assertEquals(0, out.remaining());

        out = ShortBuffer.allocate(3);
        AudioResampler.PASSTHROUGH.resample(ShortBuffer.wrap(new short[]{7, 8, 9}), 8000, out, 8000, 1);
        assertArrayEquals(new short[]{7, 8, 9}, out.array());
        try {
            AudioResampler.UPSAMPLE.resample(ShortBuffer.allocate(2), 48000, ShortBuffer.allocate(2), 44100, 1);
            throw new AssertionError("upsampling down was taken");
        } catch (IllegalArgumentException expected) {
            // the mixer picks the resampler by the rates, never this way round
        }
    }
}
