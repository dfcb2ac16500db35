/*
 * Static wrapper around the RichTapUtils singleton for haptic playback. setup or setupWithContext
 * initializes the library and sets ready. Until then every other call returns early or reports
 * false, and cleanup quits the library and clears the flag. Exceptions from the library are
 * caught, so callers never see them. Most are printed, but the two extra support checks drop them
 * silently.
 */
package com.misarel.android;

import android.content.Context;

import com.apprichtap.haptic.RichTapUtils;

public class RichTapProxy {

    /**
     * Set only after init returns without throwing and read by every method before it touches the
     * library.
     */
    private static boolean ready = false;

    static public void setup() {
        // Needs MainActivityHolder.ACTIVITY to be set; it passes the activity's base context, not
        // the activity itself.
        setupWithContext(MainActivityHolder.ACTIVITY.getBaseContext());
    }

    static public void cleanup() {
        if (!ready) return;

        try {
            RichTapUtils.getInstance().quit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if quit throws, so later calls become no-ops either way.
        ready = false;
    }

    static public void setupWithContext(Context context) {
        try {
            RichTapUtils.getInstance().init(context);
            // Skipped when init throws, so ready keeps its previous value: false on a first setup.
            ready = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same answer as isSupport.
     */
    static public boolean isSupportRichTap()
    {
        return isSupport();
    }

    static public boolean isSupport() {
        if (!ready) return false;

        try {
            return RichTapUtils.getInstance().isSupportedRichTap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Makes the same isSupportedRichTap query as isSupport, but does not print exceptions.
     */
    static public boolean isSupportAACRichTap() {
        if (!ready) return false;

        try {
            return RichTapUtils.getInstance().isSupportedRichTap();
        } catch (Exception e) {
        }
        return false;
    }


    static public boolean isSupportHapticPlayer() {
        if (!ready) return false;

        try {
            return RichTapUtils.getInstance().isSupportedRichTap();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Does nothing before setup; the config string, loops and amp go to playHaptic unchanged.
     */
    static public void playEffect(final String effectConfigSz, int loops, int amp) {
        if (!ready) return;

        try {
            RichTapUtils.getInstance().playHaptic(effectConfigSz, loops, amp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void stop() {
        if (!ready) return;

        try {
            RichTapUtils.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void sendLoopParameter(int playInterval, int seamlessIntervalTime) {
        if (!ready) return;

        try {
            RichTapUtils.getInstance().sendLoopParameter(playInterval, seamlessIntervalTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static public void playOneShot(int milliseconds, int amplitude) {
        if (!ready) return;

        try {
            RichTapUtils.getInstance().playOneShot(milliseconds, amplitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
