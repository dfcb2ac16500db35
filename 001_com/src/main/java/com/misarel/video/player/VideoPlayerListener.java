package com.misarel.video.player;

/**
 * Player events reported to the game; times are in the units the player view reports.
 */
interface VideoPlayerListener {
    void onPlayProgress(double current, double duration);
    void onPlayStop();
    void onPlayStart();
    void onPlayComplete();
    void onUserTogglePauseBtn(boolean pause);
    void onUserToggleRestartBtn();
    void onUserDragTo(double t);
    void onUserChangeSpeed(double s);
}
