/*
 * Stand-in for the RichTap haptics SDK's com.apprichtap.haptic.RichTapUtils (a device vendor SDK,
 * not served): keeps only the members the project's code calls and plays every effect on the
 * device's Vibrator. Effects are HE JSON ({"Pattern":[{"Event":{"Type","RelativeTime","Duration",
 * "Parameters":{"Intensity"}}}]}); the Vibrator has no frequency control, so frequencies are
 * ignored.
 */
package com.apprichtap.haptic;

import android.content.Context;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RichTapUtils {

    private static final RichTapUtils INSTANCE = new RichTapUtils();
    /** Length of a transient event and of a prebaked click, in ms. */
    private static final int SHORT_MS = 20;

    private Vibrator vibrator;
    private boolean switched = true;
    private int gain = 255;
    private long playingUntil;
    private String lastEffect;
    private int lastLoop;

    public static RichTapUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (v == null) {
            throw new IllegalStateException("no vibrator");
        }
        vibrator = v;
    }

    public synchronized void quit() {
        stop();
        vibrator = null;
    }

    public synchronized boolean isSupportedRichTap() {
        return vibrator().hasVibrator();
    }

    public synchronized boolean isPlaying() {
        return vibrator != null && SystemClock.uptimeMillis() < playingUntil;
    }

    public synchronized boolean isHapticSwitched() {
        return switched;
    }

    /** While switched off, effects are not played. */
    public synchronized void switchHaptic(boolean enable) {
        switched = enable;
        if (!enable) {
            stop();
        }
    }

    /** Scales every later effect by gain / 255. */
    public synchronized void setGain(int gain) {
        this.gain = Math.max(0, Math.min(255, gain));
    }

    public synchronized void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        playingUntil = 0;
    }

    public void playHaptic(String effect, int loop, int amplitude) {
        playHaptic(effect, loop, 0, amplitude, 0);
    }

    /** Plays the effect loop times (at least once), interval ms apart, at amplitude 0-255. */
    public synchronized void playHaptic(String effect, int loop, int interval, int amplitude, int freq) {
        lastEffect = effect;
        lastLoop = loop;
        List<long[]> parts = new ArrayList<>();
        try {
            JSONArray pattern = new JSONObject(effect).getJSONArray("Pattern");
            for (int n = 0; n < Math.max(1, loop); n++) {
                long cursor = 0;
                if (n > 0 && interval > 0) {
                    parts.add(new long[]{interval, 0});
                }
                for (int i = 0; i < pattern.length(); i++) {
                    JSONObject event = pattern.getJSONObject(i).getJSONObject("Event");
                    long start = event.optLong("RelativeTime");
                    long duration = "transient".equals(event.optString("Type"))
                            ? SHORT_MS : event.optLong("Duration", SHORT_MS);
                    if (start > cursor) {
                        parts.add(new long[]{start - cursor, 0});
                    }
                    int intensity = event.getJSONObject("Parameters").optInt("Intensity", 100);
                    parts.add(new long[]{duration, amplitude * intensity / 100});
                    cursor = Math.max(cursor, start + duration);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad effect: " + e.getMessage(), e);
        }
        long[] timings = new long[parts.size()];
        int[] amplitudes = new int[parts.size()];
        for (int i = 0; i < timings.length; i++) {
            timings[i] = parts.get(i)[0];
            amplitudes[i] = parts.get(i)[1] == 0 ? 0 : scaled((int) parts.get(i)[1]);
        }
        vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1), sum(timings));
    }

    public void sendLoopParameter(int amplitude, int interval) {
        sendLoopParameter(amplitude, interval, 0);
    }

    /** Restarts the effect being played with the new amplitude and interval. */
    public synchronized void sendLoopParameter(int amplitude, int interval, int freq) {
        if (isPlaying() && lastEffect != null) {
            playHaptic(lastEffect, lastLoop, interval, amplitude, freq);
        }
    }

    public synchronized void playOneShot(int milliseconds, int amplitude) {
        vibrate(VibrationEffect.createOneShot(milliseconds, scaled(amplitude)), milliseconds);
    }

    /** A short click at strength 0-100. */
    public synchronized void playExtPrebaked(int prebakedId, int strength) {
        vibrate(VibrationEffect.createOneShot(SHORT_MS, scaled(strength * 255 / 100)), SHORT_MS);
    }

    private void vibrate(VibrationEffect effect, long duration) {
        if (!switched) {
            return;
        }
        vibrator().vibrate(effect);
        playingUntil = SystemClock.uptimeMillis() + duration;
    }

    /** amplitude * gain / 255, kept within 1-255. */
    private int scaled(int amplitude) {
        return Math.max(1, Math.min(255, amplitude * gain / 255));
    }

    private Vibrator vibrator() {
        if (vibrator == null) {
            throw new IllegalStateException("init not called");
        }
        return vibrator;
    }

    private static long sum(long[] values) {
        long total = 0;
        for (long v : values) {
            total += v;
        }
        return total;
    }
}
