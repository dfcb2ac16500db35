/*
 * Listener for two player events: a state change given as an int, and a finished seek with its
 * offset.
 */
package com.misarel.android;

public interface RichTapPlayerEventCallback {
    void onPlayerStateChanged(int playerState);
    void onSeekCompleted(int offset);
}
