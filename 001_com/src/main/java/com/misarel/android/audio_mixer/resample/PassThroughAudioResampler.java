package com.misarel.android.audio_mixer.resample;

import java.nio.ShortBuffer;

/**
 * Copies the samples unchanged; the two rates must be the same.
 */
public class PassThroughAudioResampler implements AudioResampler {
    @Override
    public void resample(ShortBuffer in, int sourceSampleRate, ShortBuffer out, int targetSampleRate,
                         int channelCount) {
        if (sourceSampleRate != targetSampleRate) {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
        }
        out.put(in);
    }
}
