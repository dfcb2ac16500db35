/*
 * Joins the SDK's self-update and download listener interfaces into one type that UpdateListener
 * implements.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;

public interface IUpdateListener extends ITMSelfUpdateListener, YYBDownloadListener{
    
}
