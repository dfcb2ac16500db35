/*
 * Stand-in for the super-app task-wall SDK's SDKInterfaceImpl (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.localres.PackageChangedReceiver;
import com.tencent.assistant.supersdk.BatteryConditionCallback;
import com.tencent.assistant.supersdk.PrizeInfo;
import com.tencent.assistant.supersdk.SDKInitCallback;
import com.tencent.assistant.supersdk.SDKInitResult;
import com.tencent.assistant.supersdk.SDKInterfaceInner;

import java.util.ArrayList;

/**
 * Init succeeds at once (code 0) and registers the SDK's package receiver (apps added, removed or
 * replaced keep the local app list current). The task wall's view needs the service and shows
 * nothing; a prize the reward service issues for a finished trial task goes to the init callback.
 */
public class SDKInterfaceImpl extends SDKInterfaceInner {
    private Context context;
    private boolean init;
    private SDKInitCallback callback;

    @Override
    public void setContext(Context c) {
        context = c;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void switchLog(boolean on) {
    }

    @Override
    public void initSDK(Context c, String appId, String appKey, String channelId,
            ArrayList<Integer> resourceIds, SDKInitCallback cb) {
        context = c;
        init = true;
        callback = cb;
        DebugFlags.init(appKey, channelId);
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addDataScheme("package");
        c.getApplicationContext().registerReceiver(new PackageChangedReceiver(), packages);
        SDKInitResult result = new SDKInitResult();
        result.resultCode = 0;
        cb.onInitFinished(result);
    }

    @Override
    public void initSDKWithDebugMode(Context c, String appId, String appKey, String channelId,
            ArrayList<Integer> resourceIds, SDKInitCallback cb) {
        initSDK(c, appId, appKey, channelId, resourceIds, cb);
    }

    @Override
    public boolean isInit() {
        return init;
    }

    @Override
    public boolean isunInit() {
        return !init;
    }

    @Override
    public void showSDKView(int showId) {
    }

    @Override
    public void startLocalPush(int pushId, int pushType) {
    }

    @Override
    public void startOperatePush(int pushId, int pushType) {
    }

    @Override
    public void startBatteryMonitor(BatteryConditionCallback cb) {
    }

    @Override
    public void stopBatteryMonitor() {
    }

    /** Hands an issued prize to the host app. */
    public void onUserTaskCompleted(PrizeInfo prize) {
        if (callback != null) {
            callback.onUserTaskCompleted(prize);
        }
    }
}
