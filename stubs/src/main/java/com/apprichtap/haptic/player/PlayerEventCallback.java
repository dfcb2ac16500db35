/*
 * Stand-in for the RichTap haptics SDK's com.apprichtap.haptic.player.PlayerEventCallback (a
 * device vendor SDK, not served).
 */
package com.apprichtap.haptic.player;

/** Playback events of a RichTapPlayer. */
public interface PlayerEventCallback {
    void onSeekCompleted(int position);

    void onPlayerStateChanged(int state);
}
