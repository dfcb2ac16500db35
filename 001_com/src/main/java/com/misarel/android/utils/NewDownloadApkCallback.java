/*
 * Receives a download's success, error code, progress against total size, redirect URL and named
 * events.
 */
package com.misarel.android.utils;

public interface NewDownloadApkCallback
{
    void onSuccess();

    void onError(int resultCode);

    void onProcess(long progress, long totalSize);

    void onRedirect(String url);

    void onEvent(String event);
}
