package com.misarel.android.audio_mixer.input;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.misarel.android.audio_mixer.remix.AudioRemixer;
import com.misarel.android.audio_mixer.remix.DefaultAudioRemixer;
import com.misarel.android.audio_mixer.resample.AudioResampler;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * A sound file (a path, or a part of an open file) decoded with its first audio track's decoder,
 * from startOffsetUs of the file, remixed and resampled to the mixer's format, at its volume.
 */
public class GeneralAudioInput extends AudioInput {
    private static final long TIMEOUT_US = 10000;
    private final String path;
    private final FileDescriptor fd;
    private final long offset;
    private final long length;
    private final AudioRemixer remixer = new DefaultAudioRemixer();
    private MediaExtractor extractor;
    private MediaCodec decoder;
    private int inRate;
    private int inChannels;
    private int outRate;
    private int outChannels;
    private long samplesLeft = Long.MAX_VALUE;
    private boolean inputDone;
    private boolean outputDone;
    private ShortBuffer pending = ShortBuffer.allocate(0);

    public GeneralAudioInput(String path) {
        this(path, null, 0, 0);
    }

    public GeneralAudioInput(FileDescriptor fd, long offset, long length) {
        this(null, fd, offset, length);
    }

    private GeneralAudioInput(String path, FileDescriptor fd, long offset, long length) {
        this.path = path;
        this.fd = fd;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void prepare(int sampleRate, int channelCount) throws IOException {
        outRate = sampleRate;
        outChannels = channelCount;
        extractor = new MediaExtractor();
        if (path != null) {
            extractor.setDataSource(path);
        } else {
            extractor.setDataSource(fd, offset, length);
        }
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            if (f.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        if (format == null) {
            throw new IOException("no audio track");
        }
        inRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        inChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        if (startOffsetUs > 0) {
            extractor.seekTo(startOffsetUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        }
        if (endTimeUs > 0) {
            samplesLeft = (endTimeUs - startTimeUs) * outRate / 1000000L * outChannels;
        }
        decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        decoder.configure(format, null, null, 0);
        decoder.start();
    }

    @Override
    public int read(short[] out) throws IOException {
        while (!pending.hasRemaining() && !outputDone && samplesLeft > 0) {
            decode();
        }
        int n = (int) Math.min(Math.min(out.length, pending.remaining()), samplesLeft);
        if (n <= 0) {
            return -1;
        }
        pending.get(out, 0, n);
        samplesLeft -= n;
        return n;
    }

    /** Feeds one sample to the decoder and takes what it gives back into pending. */
    private void decode() {
        if (!inputDone) {
            int in = decoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                if (size < 0) {
                    decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    inputDone = true;
                } else {
                    decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                    extractor.advance();
                }
            }
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat format = decoder.getOutputFormat();
            if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                inRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            }
            if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                inChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            }
        } else if (index >= 0) {
            ByteBuffer buffer = decoder.getOutputBuffer(index);
            buffer.position(info.offset).limit(info.offset + info.size);
            pending = convert(buffer.order(ByteOrder.nativeOrder()).asShortBuffer());
            decoder.releaseOutputBuffer(index, false);
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                outputDone = true;
            }
        }
    }

    /** Decoded PCM to the mixer's channels and rate, at this input's volume. */
    private ShortBuffer convert(ShortBuffer decoded) {
        ShortBuffer remixed = ShortBuffer.allocate(remixer.getRemixedSize(decoded.remaining(), inChannels, outChannels));
        remixer.remix(decoded, inChannels, remixed, outChannels);
        remixed.flip();
        AudioResampler resampler = inRate > outRate ? AudioResampler.DOWNSAMPLE
                : inRate < outRate ? AudioResampler.UPSAMPLE : AudioResampler.PASSTHROUGH;
        ShortBuffer resampled = ShortBuffer.allocate(
                (int) Math.ceil(remixed.remaining() * ((double) outRate / inRate)) + outChannels);
        resampler.resample(remixed, inRate, resampled, outRate, outChannels);
        resampled.flip();
        for (int i = resampled.position(); i < resampled.limit(); i++) {
            resampled.put(i, clip(resampled.get(i) * volume));
        }
        return resampled;
    }

    static short clip(float sample) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample)));
    }

    @Override
    public void release() {
        if (decoder != null) {
            decoder.release();
        }
        if (extractor != null) {
            extractor.release();
        }
    }
}
