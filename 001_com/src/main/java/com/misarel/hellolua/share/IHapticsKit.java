/*
 * The vibration operations a haptics backend provides: capability checks, one-shot, waveform and
 * cancel.
 */
package com.misarel.hellolua.share;

public interface IHapticsKit {

    boolean isSupport();

    boolean isSupportAmplitudeControl();

    void vibrateOnce(long millis, int amplitude);

    void vibrateWave(long[] timings, int[] amplitudes, final int repeat);

    void cancel();

}
