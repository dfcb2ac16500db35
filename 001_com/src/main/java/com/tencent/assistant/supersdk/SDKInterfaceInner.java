/*
 * Declares the abstract SDK API (context, log switch, init with or without debug mode, init state,
 * view display, push start and battery monitoring) and supplies its shared instance. getInstance
 * creates an SDKInterfaceImpl under the class lock and keeps it in sInstance. TADownloadSdkManager
 * finds this class by its name string and calls getInstance and these methods through reflection.
 * Renaming them or changing their parameter types therefore breaks those lookups at run time, not
 * at compile time.
 */
package com.tencent.assistant.supersdk;

import android.content.Context;

import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.supersdk.impl.SDKInterfaceImpl;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.util.ArrayList;

/**
 * 对外接口类
 */
public abstract class SDKInterfaceInner {
    
    /**
     * Protected, so subclasses can read or replace the shared instance; getInstance creates one
     * only while it is still null.
     */
    protected static SDKInterfaceInner sInstance = null;
    
    public SDKInterfaceInner() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyHack) {
            System.out.print(AntiLazyLoad.class);
        }
    }
    
    public synchronized static SDKInterfaceInner getInstance() {
        if (null == sInstance)
            sInstance = new SDKInterfaceImpl();
        return sInstance;
    }
    
    public abstract void setContext(Context context);
    
    public abstract Context getContext();
    
    public abstract void switchLog(boolean on);
    
    public abstract void initSDK(Context context, String appId, String appKey, String channelId, ArrayList<Integer> resourceIds,
            SDKInitCallback cb);
    
    public abstract void initSDKWithDebugMode(Context context, String appId, String appKey, String channelId,
            ArrayList<Integer> resourceIds, SDKInitCallback cb);
    
    public abstract boolean isInit();
    
    public abstract boolean isunInit();
    
    public abstract void showSDKView(int showId);
    
    public abstract void startLocalPush(final int pushId, final int pushType);
    
    public abstract void startOperatePush(final int pushId, final int pushType);
    
    public abstract void startBatteryMonitor(final BatteryConditionCallback cb);
    
    public abstract void stopBatteryMonitor();

}
