package com.misarel.android.audio_mixer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.misarel.android.audio_mixer.input.AudioInput;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mixes its inputs over each other (PARALLEL) into one AAC track of an MP4 file: 44.1 kHz stereo,
 * as long as the expected duration (milliseconds) when one is set, else until the last input
 * ends. The listener hears the progress (0..1) and the end; a failed mix deletes the file before
 * the end is told.
 */
public class AudioMixer {
    private static final String TAG = "AudioMixer";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;
    private static final int BIT_RATE = 128000;
    private static final int FRAMES_PER_CHUNK = 1024;
    private static final long TIMEOUT_US = 10000;

    public enum MixingType {
        PARALLEL
    }

    public interface ProcessingListener {
        void onProgress(double progress);

        void onEnd();
    }

    private final String outputPath;
    private final MediaMuxer muxer;
    private final List<AudioInput> inputs = new ArrayList<>();
    private long expectDurationMs;
    private ProcessingListener listener;
    private MediaCodec encoder;
    private int track = -1;

    public AudioMixer(String outputPath) throws IOException {
        this.outputPath = outputPath;
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    public void setExpectDuration(long durationMs) {
        expectDurationMs = durationMs;
    }

    public void addDataSource(AudioInput input) {
        inputs.add(input);
    }

    public void setMixingType(MixingType type) {
    }

    public void setProcessingListener(ProcessingListener listener) {
        this.listener = listener;
    }

    /** Opens the inputs and the encoder. */
    public void start() throws IOException {
        for (AudioInput input : inputs) {
            input.prepare(SAMPLE_RATE, CHANNELS);
        }
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNELS);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAMES_PER_CHUNK * CHANNELS * 2);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
    }

    /** Mixes on a thread of its own. */
    public void processAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    process();
                    muxer.stop();
                } catch (Exception e) {
                    Log.e(TAG, "mix failed", e);
                    new File(outputPath).delete();
                }
                release();
                if (listener != null) {
                    listener.onEnd();
                }
            }
        }, TAG).start();
    }

    private long totalDurationUs() {
        if (expectDurationMs > 0) {
            return expectDurationMs * 1000;
        }
        long end = 0;
        for (AudioInput input : inputs) {
            end = Math.max(end, input.getEndTimeUs());
        }
        return end;
    }

    private void process() throws IOException {
        final long totalUs = totalDurationUs();
        final long totalFrames = totalUs * SAMPLE_RATE / 1000000L;
        final short[] chunk = new short[FRAMES_PER_CHUNK * CHANNELS];
        final int[] sum = new int[chunk.length];
        final boolean[] ended = new boolean[inputs.size()];
        long frame = 0;
        while (frame < totalFrames) {
            int frames = (int) Math.min(FRAMES_PER_CHUNK, totalFrames - frame);
            long timeUs = frame * 1000000L / SAMPLE_RATE;
            Arrays.fill(sum, 0);
            for (int i = 0; i < inputs.size(); i++) {
                AudioInput input = inputs.get(i);
                if (ended[i] || timeUs < input.getStartTimeUs()) {
                    continue;
                }
                int want = frames * CHANNELS;
                int filled = 0;
                while (filled < want) {
                    short[] part = new short[want - filled];
                    int n = input.read(part);
                    if (n < 0) {
                        ended[i] = true;
                        break;
                    }
                    for (int s = 0; s < n; s++) {
                        sum[filled + s] += part[s];
                    }
                    filled += n;
                }
            }
            for (int s = 0; s < frames * CHANNELS; s++) {
                chunk[s] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum[s]));
            }
            encode(chunk, frames * CHANNELS, timeUs, false);
            frame += frames;
            if (listener != null) {
                listener.onProgress((double) frame / totalFrames);
            }
        }
        encode(chunk, 0, totalUs, true);
    }

    /** Queues samples (or the end) to the encoder and writes what it gives to the muxer. */
    private void encode(short[] samples, int count, long timeUs, boolean end) {
        int index = encoder.dequeueInputBuffer(-1);
        ByteBuffer in = encoder.getInputBuffer(index);
        in.clear();
        in.order(ByteOrder.nativeOrder()).asShortBuffer().put(samples, 0, count);
        encoder.queueInputBuffer(index, 0, count * 2, timeUs, end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int out = encoder.dequeueOutputBuffer(info, end ? TIMEOUT_US * 10 : 0);
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (out >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(out);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                    data.position(info.offset).limit(info.offset + info.size);
                    muxer.writeSampleData(track, data, info);
                }
                encoder.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (!end) {
                return;
            }
        }
    }

    public void release() {
        for (AudioInput input : inputs) {
            input.release();
        }
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        muxer.release();
    }
}
