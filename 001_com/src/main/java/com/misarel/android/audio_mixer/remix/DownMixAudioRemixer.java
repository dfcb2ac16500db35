package com.misarel.android.audio_mixer.remix;

import java.nio.ShortBuffer;

/**
 * Downmixes each frame to fewer channels: output channel j is the average of the input channels
 * i with i % outputChannelCount == j (stereo to mono averages left and right). Frames that don't
 * fit into the output buffer are left unread.
 */
public class DownMixAudioRemixer implements AudioRemixer {

    @Override
    public void remix(ShortBuffer in, int inputChannelCount, ShortBuffer out, int outputChannelCount) {
        final int frames = Math.min(in.remaining() / inputChannelCount, out.remaining() / outputChannelCount);
        final int[] sums = new int[outputChannelCount];
        final int[] counts = new int[outputChannelCount];
        for (int f = 0; f < frames; f++) {
            for (int j = 0; j < outputChannelCount; j++) {
                sums[j] = 0;
                counts[j] = 0;
            }
            for (int i = 0; i < inputChannelCount; i++) {
                sums[i % outputChannelCount] += in.get();
                counts[i % outputChannelCount]++;
            }
            for (int j = 0; j < outputChannelCount; j++) {
                out.put((short) (sums[j] / counts[j]));
            }
        }
    }

    @Override
    public int getRemixedSize(int remixInputSize, int inputChannelCount, int outputChannelCount) {
        return remixInputSize / inputChannelCount * outputChannelCount;
    }
}
