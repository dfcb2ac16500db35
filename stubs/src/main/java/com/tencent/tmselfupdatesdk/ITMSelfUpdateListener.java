// Stand-in for the app store's self-update SDK (com.tencent.tmselfupdatesdk), not served.
package com.tencent.tmselfupdatesdk;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

/** Hears the update check's answer and the app download's progress and state. */
public interface ITMSelfUpdateListener {
    void onUpdateInfoReceived(TMSelfUpdateUpdateInfo info);

    void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);

    void onDownloadAppStateChanged(int state, int errorCode, String errorMsg);
}
