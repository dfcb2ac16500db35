package com.misarel.android.audio_mixer.resample;

import java.nio.ShortBuffer;

/**
 * This resampling implementation simply drops samples when downsampling, attempting to space them
 * out evenly. Drops any remainder.
 */
public class DownsampleAudioResampler implements AudioResampler {
  @Override
  public void resample(ShortBuffer in, int sourceSampleRate,
                       ShortBuffer out, int targetSampleRate, int channelCount) {

    if (sourceSampleRate < targetSampleRate) {
      throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
    }

    if (channelCount != 1 && channelCount != 2) {
      throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler. Channels:"
          + channelCount);
    }

    // Integer division ignores a trailing partial frame, so those shorts are never read.
    final int totalInputFrames = in.remaining() / channelCount;
    // Rounds the kept frames up. For example, 1000 frames from 48000 to 44100 Hz keep ceil(918.75)
    // = 919 frames and drop 81.
    final int totalOutputFrames = (int)Math.ceil(
        totalInputFrames * ((double)targetSampleRate / sourceSampleRate));
    final int totalDropFrames = totalInputFrames - totalOutputFrames;

    float ratioOut = ratio(totalOutputFrames, totalOutputFrames);
    float ratioDrop = ratio(totalDropFrames, totalDropFrames);
    int remainingOutput = totalOutputFrames;
    int remainingDrop = totalDropFrames;
    // Keeps or drops whole frames, whichever has the larger remaining fraction, so drops spread
    // evenly. The loop stops when all kept frames are written, and any frames after that stay
    // unread.
    while (remainingOutput > 0) {
      if (remainingDrop == 0 || ratioOut >= ratioDrop) {
        out.put(in.get());
        if (channelCount == 2) {
          out.put(in.get());
        }
        remainingOutput--;
        ratioOut = ratio(remainingOutput, totalOutputFrames);
      } else {
        // Advances by a whole frame, so stereo pairs stay aligned.
        in.position(in.position() + channelCount); // skip sample
        remainingDrop--;
        ratioDrop = ratio(remainingDrop, totalDropFrames);
      }
    }
  }

  private static float ratio(int remaining, int all) {
    return (float)remaining / (float)all;
  }
}
