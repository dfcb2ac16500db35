package com.misarel.android.audio_mixer.input;

import java.util.Arrays;

/**
 * Silence of a given length.
 */
public class BlankAudioInput extends AudioInput {
    private final long durationUs;
    private long samplesLeft;

    public BlankAudioInput(long durationUs) {
        this.durationUs = durationUs;
        this.endTimeUs = durationUs;
    }

    @Override
    public void prepare(int sampleRate, int channelCount) {
        samplesLeft = durationUs * sampleRate / 1000000L * channelCount;
    }

    @Override
    public int read(short[] out) {
        if (samplesLeft <= 0) {
            return -1;
        }
        int n = (int) Math.min(out.length, samplesLeft);
        Arrays.fill(out, 0, n, (short) 0);
        samplesLeft -= n;
        return n;
    }

    @Override
    public void release() {
    }
}
