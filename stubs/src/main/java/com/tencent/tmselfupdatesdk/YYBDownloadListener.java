// Stand-in for the app store's self-update SDK (com.tencent.tmselfupdatesdk), not served.
package com.tencent.tmselfupdatesdk;

/** Hears the store app's own download: progress and state. */
public interface YYBDownloadListener {
    void onDownloadYYBProgressChanged(String packageName, long receiveDataLen, long totalDataLen);

    void onDownloadYYBStateChanged(String packageName, int state, int errorCode, String errorMsg);
}
