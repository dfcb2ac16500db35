/*
 * Forwards self-update SDK events to the YYBTMSelfUpdateProxy singleton. Received update info goes
 * to onGetUpdateInfoResult. App download progress and state go to the proxy's current
 * IStartSelfUpdateCallback, but only when one is set. YYB download progress is posted to the UI
 * thread and drives the proxy's current panel through updateProgress. YYB state changes are only
 * logged.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

public class UpdateListener implements IUpdateListener{
    @Override
    public void onUpdateInfoReceived(final TMSelfUpdateUpdateInfo arg0){
        Log.i("UpdateListener", "RRR  "+"onUpdateInfoReceived  arg0 = "+arg0);
        YYBTMSelfUpdateProxy.getInstance().onGetUpdateInfoResult(arg0);
    }
    
    @Override
    public void onDownloadAppProgressChanged(long receiveDataLen,
            long totalDataLen) {
        Log.i("UpdateListener", "RRR "+"onDownloadAppProgressChanged in java  "+String.valueOf(receiveDataLen)+"/"+String.valueOf(totalDataLen));
        // The callback is read fresh on each event, so a callback set after the download starts
        // still gets later events; while it is null the event is only logged.
        IStartSelfUpdateCallback callback = YYBTMSelfUpdateProxy.getInstance().getStartSelfUpdateCallback();
        String str = "RRR "+"onDownloadAppProgressChanged   callback.onDownloadAppProgressChanged   ";
        Log.i("UpdateListener", str);
        if (callback != null) {
            callback.onDownloadAppProgressChanged(receiveDataLen, totalDataLen);
        }
        str = "RRR "+"onDownloadAppProgressChanged   callback.onDownloadAppProgressChanged  done ";
        Log.i("UpdateListener", str);
    }
    
    @Override
    public void onDownloadAppStateChanged(final int state,final int errorCode,final String errorMsg) {
        String str = "RRR "+"onDownloadAppStateChanged   "+String.valueOf(state)+"/"+String.valueOf(errorCode)+"/"+String.valueOf(errorMsg);
        Log.i("UpdateListener", str);
        IStartSelfUpdateCallback callback = YYBTMSelfUpdateProxy.getInstance().getStartSelfUpdateCallback();
        if (callback != null) {
            callback.onDownloadAppStateChanged(state, errorCode, errorMsg);
        }
    }

    @Override
    public void onDownloadYYBProgressChanged(final String packageName, final long receiveDataLen, final long totalDataLen) {
         // Posted to the UI thread because updateProgress changes views. currPanel is re-read
         // inside the runnable and checked for null, so a panel removed before the post runs is
         // simply skipped.
         MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	            String str = "RRR "+"onDownloadYYBProgressChanged   "+packageName+"     "+String.valueOf(receiveDataLen)+"/"+String.valueOf(totalDataLen);
	            Log.i("UpdateListener", str);
	             
	            if (YYBTMSelfUpdateProxy.getInstance().currPanel != null){
	                YYBTMSelfUpdateProxy.getInstance().currPanel.updateProgress(receiveDataLen, totalDataLen);
	            }
	        }
	    });
	}
	
	@Override
	public void onDownloadYYBStateChanged(final String packageName, final int state, final int errorCode, final String errorMsg) {
	    // Only logged; the panel closes on completion through updateProgress when received equals
	    // total, not through this state event.
	    String str = "RRR "+"onDownloadYYBStateChanged   "+packageName+"    state = "+String.valueOf(state)+"   errorCode = "+String.valueOf(errorCode)+"   errorMsg = "+String.valueOf(errorMsg);
        Log.i("UpdateListener", str);
	}

}
