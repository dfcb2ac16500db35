package com.misarel.android.audio_mixer.input;

import java.io.IOException;

/**
 * One sound for the mixer: it plays from startTimeUs of the mix, until endTimeUs when that is set
 * (above 0), at its volume, as 16-bit PCM at the mixer's sample rate and channel count.
 */
public abstract class AudioInput {
    protected long startTimeUs;
    protected long endTimeUs;
    protected long startOffsetUs;
    protected float volume = 1.0f;

    public void setStartTimeUs(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }

    public void setEndTimeUs(long endTimeUs) {
        this.endTimeUs = endTimeUs;
    }

    public void setStartOffsetUs(long startOffsetUs) {
        this.startOffsetUs = startOffsetUs;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public long getStartTimeUs() {
        return startTimeUs;
    }

    /** Where this input ends in the mix; 0 when it runs until its sound ends. */
    public long getEndTimeUs() {
        return endTimeUs;
    }

    /** Opens the input for the mixer's output format. */
    public abstract void prepare(int sampleRate, int channelCount) throws IOException;

    /** Reads up to out.length samples (whole frames); returns how many, or -1 at the end. */
    public abstract int read(short[] out) throws IOException;

    public abstract void release();
}
