/*
 * Callback for one self-update run: update info with its method, panel opened, failure code, and
 * the app download's progress and state.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import java.util.HashMap;

public interface IStartSelfUpdateCallback {
    
    //回调获取方式和状态
    public void onGetUpdateInfo(int updateMethod, HashMap<String,String> updateInfo);
    
    public void onOpenPanelDone();
    
    //update失败的回调
    public void onUpdateFailed(int errorCode);
    
    public void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen);
    public void onDownloadAppStateChanged(int state, int errorCode, String errorMsg);
    
}
