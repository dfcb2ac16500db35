/*
 * Drives the device vibrator behind the IHapticsKit interface. On Android 8 and later it uses
 * VibrationEffect; before that it uses the older duration and pattern calls. A lazily created
 * single instance holds the Vibrator taken from the main activity. Every vibrate and cancel
 * request is queued on one shared background thread, so they run one at a time in the order they
 * were submitted.
 */
package com.misarel.hellolua.share;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.misarel.android.MainActivityHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CommonHapticsKit implements IHapticsKit {
    private static CommonHapticsKit instance;
    /**
     * With a single thread, a cancel submitted after a vibrate cannot run before that vibrate.
     */
    private final static ExecutorService mExcutor = Executors.newSingleThreadExecutor();
    private final Vibrator vibrator;

    public static CommonHapticsKit getInstance(){
        if(instance == null){
            instance = new CommonHapticsKit();
        }
        return instance;
    }

    /**
     * MainActivityHolder.ACTIVITY must be set before the first getInstance call, because the
     * vibrator is read from it here.
     */
    CommonHapticsKit() {
            vibrator = (Vibrator)MainActivityHolder.ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean isSupport() {
        // Below Android 8 this reports no support, even though vibrateOnce and vibrateWave still
        // have a fallback path there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        if (vibrator == null) {
            return false;
        }
        return vibrator.hasVibrator();
    }

    @Override
    public boolean isSupportAmplitudeControl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return vibrator.hasAmplitudeControl();
        }
        return false;
    }

    @Override
    public void vibrateOnce(final long millis, final int amplitude) {
        mExcutor.execute(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // amplitude is passed straight to createOneShot, which accepts 1 to 255 or
                    // VibrationEffect.DEFAULT_AMPLITUDE. Any other value makes it throw
                    // IllegalArgumentException on this worker thread.
                    VibrationEffect vibe = VibrationEffect.createOneShot(millis, amplitude);
                    synchronized (vibrator) {
                        vibrator.vibrate(vibe);
                    }
                } else {
                    synchronized (vibrator) {
                        vibrator.vibrate(millis);
                    }
                }
            }
        });
    }

    @Override
    public void vibrateWave(final long[] timings, final int[] amplitudes, final int repeat) {
        mExcutor.execute(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect vibe = VibrationEffect.createWaveform(timings, amplitudes, repeat);
                    synchronized (vibrator) {
                        vibrator.vibrate(vibe);
                    }
                } else {
                    synchronized (vibrator) {
                        // The fallback before Android 8 ignores amplitudes. repeat is the index in
                        // timings to loop back to, or -1 for no repeat.
                        vibrator.vibrate(timings, repeat);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        mExcutor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (vibrator) {
                    vibrator.cancel();
                }
            }
        });
    }
}
