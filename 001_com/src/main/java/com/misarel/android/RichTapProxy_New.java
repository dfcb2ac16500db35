/*
 * Wraps every call into the RichTap haptic library behind one static ready flag. The flag is set
 * only when init succeeds in setup and is cleared by cleanup. The playback, query and setting
 * methods return early while not ready, with queries returning false. Each of them catches any
 * exception from the library and prints its stack trace instead of passing it on.
 * createRichTapPlayer and registerPlayerEventCallback skip the flag: the first builds a player
 * from the holder activity's base context, and the second adapts the library's player events onto
 * a RichTapPlayerEventCallback.
 */
package com.misarel.android;

import android.content.Context;

import com.apprichtap.haptic.RichTapPlayer;
import com.apprichtap.haptic.RichTapUtils;
import com.apprichtap.haptic.player.PlayerEventCallback;
import com.tencent.mars.xlog.Log;

/**
 * 新集成的适配方式
 */
public class RichTapProxy_New {

    private static String TAG = "RichTapProxy_New";

    /**
     * True only between a setup whose init did not throw and the next cleanup; every method from
     * cleanup to setGain checks it first.
     */
    private static boolean ready = false;

    /**
     * Takes its context from MainActivityHolder.ACTIVITY, so the holder must already be filled. If
     * init throws, ready stays false and every guarded call below becomes a no-op.
     */
    public static void setup() {
        Context context = MainActivityHolder.ACTIVITY.getBaseContext();
        try {
            RichTapUtils.getInstance().init(context);
            ready = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless ready. ready is cleared even when quit throws, so a failed quit still
     * leaves the proxy closed and a later setup can try again.
     */
    public static void cleanup() {
        if (!ready) {
            return;
        }

        try {
            RichTapUtils.getInstance().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ready = false;
    }

    /**
     * Returns false both when not ready and when the library query throws, so callers cannot tell
     * those cases from a real lack of support.
     */
    public static boolean isSupportRichTap() {
        if (!ready) {
            return false;
        }
        boolean isSupport = false;
        try {
            isSupport = RichTapUtils.getInstance().isSupportedRichTap();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSupport;
    }

    /**
     * prebakedId and strength go to the library unchanged; no range check is done here.
     */
    public static void playOneShot(int prebakedId, int strength) {
        if (!ready) {
            return;
        }

        try {
            RichTapUtils.getInstance().playExtPrebaked(prebakedId, strength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The effect string and its four numbers are forwarded unchanged, in the order loop, interval,
     * amplitude, freq.
     */
    public static void playEffect(String effectConfigSz,int loop,int interval,int amplitude,int freq) {
        if (!ready) {
            return;
        }

        try {
            RichTapUtils.getInstance().playHaptic(effectConfigSz, loop, interval, amplitude, freq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order here is amplitude, interval, freq, which differs from playEffect's loop,
     * interval, amplitude, freq.
     */
    public static void sendLoopParameter(int amplitude, int interval, int freq) {
        if (!ready) {
            return;
        }

        try {
            RichTapUtils.getInstance().sendLoopParameter(amplitude, interval, freq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (!ready) {
            return;
        }

        try {
            RichTapUtils.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * false stands for not ready, not playing, or a query that threw.
     */
    public static boolean isPlaying() {
        if (!ready) {
            return false;
        }
        boolean isPlaying = false;
        try {
            isPlaying = RichTapUtils.getInstance().isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isPlaying;
    }

    /**
     * Reports false when not ready, so an unset proxy reads as switched off.
     */
    public static boolean isHapticSwitched() {
        if (!ready) {
            return false;
        }
        boolean isSwitched = false;
        try {
            isSwitched = RichTapUtils.getInstance().isHapticSwitched();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSwitched;
    }

    public static void switchHaptic(boolean enable) {
        if (!ready) {
            return;
        }
        try {
            RichTapUtils.getInstance().switchHaptic(enable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * gain is passed through with no range check.
     */
    public static void setGain(int gain) {
        if (!ready) {
            return;
        }
        try {
            RichTapUtils.getInstance().setGain(gain);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not look at ready, so a player can be created before setup or after cleanup. Returns
     * null when create throws, and registerPlayerEventCallback handles that null by logging and
     * returning.
     */
    public static RichTapPlayer createRichTapPlayer() {
        RichTapPlayer richTapPlayer = null;
        Context context = MainActivityHolder.ACTIVITY.getBaseContext();
        try {
            richTapPlayer = RichTapPlayer.create(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return richTapPlayer;
    }

    /**
     * A null player is logged and skipped. A null cb is allowed: the adapter is still registered
     * and drops each event, because both handlers check cb when the event arrives.
     */
    public static void registerPlayerEventCallback(RichTapPlayer richTapPlayer, RichTapPlayerEventCallback cb) {
        if (null == richTapPlayer) {
            Log.e(TAG, "registerPlayerEventCallback richTapPlayer == nil");
            return;
        }
        try {
            richTapPlayer.registerPlayerEventCallback(new PlayerEventCallback() {
                @Override
                public void onSeekCompleted(int position) {
                    if (null != cb) {
                        cb.onSeekCompleted(position);
                    }
                }
        
                @Override
                public void onPlayerStateChanged(int state) {
                    if (null != cb) {
                        cb.onPlayerStateChanged(state);
                    }
                }
            });
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
