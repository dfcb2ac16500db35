/*
 * Receives the update info object that the self-update SDK reports for this app.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public interface IGetTMSelfUpdateInfo {
    public void onGetTMSelfUpdateInfo(TMSelfUpdateUpdateInfo updateInfo);          
}
