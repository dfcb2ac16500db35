package com.misarel.android.audio_mixer.remix;

import java.nio.ShortBuffer;

/**
 * Copies whole frames unchanged, as many as fit into the output buffer.
 */
public class PassThroughAudioRemixer implements AudioRemixer {

    @Override
    public void remix(ShortBuffer in, int inputChannelCount, ShortBuffer out, int outputChannelCount) {
        final int samples = Math.min(in.remaining() / inputChannelCount, out.remaining() / inputChannelCount)
                * inputChannelCount;
        for (int i = 0; i < samples; i++) {
            out.put(in.get());
        }
    }

    @Override
    public int getRemixedSize(int remixInputSize, int inputChannelCount, int outputChannelCount) {
        return remixInputSize;
    }
}
