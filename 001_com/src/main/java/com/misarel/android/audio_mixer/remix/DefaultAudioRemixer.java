package com.misarel.android.audio_mixer.remix;

import java.nio.ShortBuffer;

/**
 * Handles remixing of the audio to various channel counts.
 */
public class DefaultAudioRemixer implements AudioRemixer {

    @Override
    public void remix(ShortBuffer in, int inputChannelCount, ShortBuffer out,
                      int outputChannelCount) {
        getRemixer(inputChannelCount, outputChannelCount).remix(in, inputChannelCount, out,
                outputChannelCount);

    }

    /**
     * Delegates to the same remixer that remix() picks for these counts, so the size matches the
     * call that follows.
     */
    @Override
    public int getRemixedSize(int remixInputSize, int inputChannelCount, int outputChannelCount) {
        return getRemixer(inputChannelCount, outputChannelCount).
                getRemixedSize(remixInputSize, inputChannelCount, outputChannelCount);
    }

    /**
     * Chooses only by which count is larger. For example, 6 to 2 and 3 to 2 both go to DOWNMIX,
     * and 1 to 2 and 1 to 6 both go to UPMIX.
     */
    private AudioRemixer getRemixer(int inputChannelCount, int outputChannelCount) {
        final AudioRemixer remixer;
        if (inputChannelCount > outputChannelCount) {
            // The input has more channels than the output, so we need to downmix.
            remixer = DOWNMIX;
        } else if (inputChannelCount < outputChannelCount) {
            // The input has less channels than the output, so we need to upmix.
            remixer = UPMIX;
        } else {
            // The input has the same number of channels as the output, so we pass the data straight
            // through.
            remixer = PASSTHROUGH;
        }
        return remixer;
    }
}
