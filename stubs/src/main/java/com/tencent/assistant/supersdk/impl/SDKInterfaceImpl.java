/*
 * Stand-in for the super-app task-wall SDK's SDKInterfaceImpl (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.supersdk.impl;

import android.content.Context;

import com.tencent.assistant.supersdk.BatteryConditionCallback;
import com.tencent.assistant.supersdk.SDKInitCallback;
import com.tencent.assistant.supersdk.SDKInitResult;
import com.tencent.assistant.supersdk.SDKInterfaceInner;

import java.util.ArrayList;

/**
 * Init succeeds at once (code 0). The task wall needs the service: its view shows nothing, so no
 * task is ever finished here and no prize is issued.
 */
public class SDKInterfaceImpl extends SDKInterfaceInner {
    private Context context;
    private boolean init;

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
}
