/*
 * Stand-in for the super-app SDK's DownloadManager (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.download;

/** The store's downloads: they start from the store's pages (the service), so none is known here. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public DownloadInfo getDownloadInfo(String packageName, int versionCode) {
        return null;
    }
}
