package com.misarel.android.audio_mixer.resample;

import java.nio.ShortBuffer;

/**
 * An interface for resampling raw audio data in this engine.
 * 在MediaCodec公开的混音、采用等接口的基础上抽象。
 */
public interface AudioResampler {

    /**
     * Shared instances. DOWNSAMPLE throws unless the source rate is at least the target rate and
     * channelCount is 1 or 2.
     */
    AudioResampler DOWNSAMPLE = new DownsampleAudioResampler();
    AudioResampler UPSAMPLE = new UpsampleAudioResampler();
    AudioResampler PASSTHROUGH = new PassThroughAudioResampler();

    /**
     * Resamples the input short buffer from sourceSampleRate to targetSampleRate. Both buffers must
     * have the provided channelCount.
     *
     * @param in source buffer to resample. Readable data is [position, limit).
     * @param sourceSampleRate sample rate of data in the source buffer.
     * @param out target buffer to write output. Writeable bytes are [position, limit).
     * @param targetSampleRate sample rate for data in the target buffer.
     * @param channelCount number of channels the resample must allocate for.
     */
    void resample(ShortBuffer in, int sourceSampleRate, ShortBuffer out, int targetSampleRate,
                  int channelCount);
}
