package com.misarel.android.audio_mixer.remix;

import java.nio.ShortBuffer;

/**
 * This upmixing implementation writes each input sample twice to the output buffer, turning
 * mono into stereo. Input samples that don't fit into the output buffer are left unread.
 */
public class UpMixAudioRemixer implements AudioRemixer {

    @Override
    public void remix(final ShortBuffer in, final int inputChannelCount,
                      final ShortBuffer out, final int outputChannelCount) {
        // Each input sample takes two output slots. For example, 100 input shorts with 150 free
        // output slots copy only 75; the other 25 stay unread in `in`.
        final int maxSamples = Math.min(in.remaining(), out.remaining() / 2);

        for (int i = 0; i < maxSamples; i++) {
            final short sample = in.get();
            out.put(sample);
            out.put(sample);
        }

    }

    /**
     * The result does not depend on the channel counts.
     */
    @Override
    public int getRemixedSize(int remixInputSize, int inputChannelCount, int outputChannelCount) {
        // Every input sample is written twice.
        return remixInputSize * 2;
    }
}
