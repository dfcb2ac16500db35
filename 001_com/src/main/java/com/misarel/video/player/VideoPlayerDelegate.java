package com.misarel.video.player;

/**
 * Callbacks that VideoPlayerLogic posts onto the GL thread.
 */
public abstract interface VideoPlayerDelegate {
    void onDispose();
    void onPopout();
    void onWindowBackPress();
}
