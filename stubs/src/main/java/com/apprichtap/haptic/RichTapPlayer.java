/*
 * Stand-in for the RichTap haptics SDK's com.apprichtap.haptic.RichTapPlayer (a device vendor
 * SDK, not served): keeps only the members the project's code calls.
 */
package com.apprichtap.haptic;

import android.content.Context;

import com.apprichtap.haptic.player.PlayerEventCallback;

/** A player bound to the device's vibrator; it holds the callback for its playback events. */
public class RichTapPlayer {

    private PlayerEventCallback callback;

    public static RichTapPlayer create(Context context) {
        return new RichTapPlayer();
    }

    public void registerPlayerEventCallback(PlayerEventCallback callback) {
        this.callback = callback;
    }
}
