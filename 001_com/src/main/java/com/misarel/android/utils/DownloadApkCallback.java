/*
 * Listener for the stages of an APK download: wait, start, progress, error code, success.
 */
package com.misarel.android.utils;

public interface DownloadApkCallback {
    void onWaitSize(final long second);
    void onStart(final long allSize);
    void onProcess(long size,long allSize);
    void onError(final int respondCode);
    void onSuccess();
}
