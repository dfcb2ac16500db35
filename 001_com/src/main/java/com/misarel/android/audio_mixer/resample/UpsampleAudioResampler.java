package com.misarel.android.audio_mixer.resample;

import java.nio.ShortBuffer;

/**
 * Upsamples by repeating frames, spaced out evenly: output frame k is input frame
 * k * sourceRate / targetRate. Reads the whole input.
 */
public class UpsampleAudioResampler implements AudioResampler {
    @Override
    public void resample(ShortBuffer in, int sourceSampleRate, ShortBuffer out, int targetSampleRate,
                         int channelCount) {
        if (sourceSampleRate > targetSampleRate) {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
        }
        if (channelCount != 1 && channelCount != 2) {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler. Channels:"
                    + channelCount);
        }
        final int start = in.position();
        final int totalInputFrames = in.remaining() / channelCount;
        final int totalOutputFrames = (int) Math.ceil(
                totalInputFrames * ((double) targetSampleRate / sourceSampleRate));
        for (int k = 0; k < totalOutputFrames; k++) {
            int frame = (int) ((long) k * sourceSampleRate / targetSampleRate);
            for (int c = 0; c < channelCount; c++) {
                out.put(in.get(start + frame * channelCount + c));
            }
        }
        in.position(start + totalInputFrames * channelCount);
    }
}
