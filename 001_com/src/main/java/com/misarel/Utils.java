package com.misarel;

import android.widget.Toast;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;

/**
 * Small UI helpers shared by the game's screens.
 */
public class Utils {

    /** Shows a short toast over the game screen, from any thread. */
    public static void showTip(String message) {
        RunOnUIThread.run(() -> Toast.makeText(MainActivityHolder.ACTIVITY, message,
                Toast.LENGTH_SHORT).show());
    }
}
