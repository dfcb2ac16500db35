/*
 * Declares the events the exit-game ad code reports to its listener: load success or failure,
 * exposure, click, close, ad and video errors with code and message, and video playback stages.
 */
package com.misarel.AndroidAnimal.ads.mgis.exitad;

public interface ExitGameAdCallBack {
    void onLoadAdSuccess();
    void onLoadAdFailed(int errorCode, String errorMessage);
    void onAdExposed();
    void onAdClicked();
    void onAdClosed();
    void onExitGame();
    void onGoLevel();
    void onAdError(int errorCode, String errorMessage);
    void onAdStateChanged(String status);
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoCompleted();
    void onVideoError(int errorCode, String errorMessage);
    void onVideoLoad();
}
