/*
 * Forwards the host activity's lifecycle events to the Tencent SDK layers through the
 * SocialPlatformHelper callbacks. Every activity callback is passed on to the MSDKProxy singleton.
 * TencentOpenSdk is created only in onActivityCreate, and the later callbacks check hasInstance
 * first so they never create it themselves. StatService resume and pause reports are paired with
 * onActivityResume and onActivityStop, and the reporting config is set once in
 * onApplicationCreate.
 */
package com.misarel.android.platform.tencent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.sns.tencent.TencentOpenSdk;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

public class TencentSocialPlatform implements SocialPlatformHelper{
    static final String TAG = TencentSocialPlatform.class.getName();

    @Override
    public void onAppAttachBaseContext(Application application, Context context) {
        Log.d(TAG, "TencentSocialPlatform.onAppAttachBaseContext()");
    }

    @Override
    public void onApplicationCreate(Application application) {
        Log.d(TAG, "TencentSocialPlatform.onApplicationCreate()");

        // Sets the reporting config: debug output off, automatic crash capture off, and reports
        // sent at app launch rather than per event.
        StatConfig.setDebugEnable(false);
        StatConfig.setAutoExceptionCaught(false);
        StatConfig.setStatSendStrategy(StatReportStrategy.APP_LAUNCH);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        Log.d(TAG, "TencentSocialPlatform.onActivityCreate()");
        MSDKProxy.getInstance().onCreate(savedInstanceState);
        // Called only for its side effect of creating the singleton; the hasInstance checks in
        // onActivityResult, onActivityNewIntent and onActivityDestroy skip the open SDK until this
        // has run.
        TencentOpenSdk.getInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "TencentSocialPlatform.onActivityResult()");

        // MSDKProxy sees every result first; the open SDK gets the same request code and data
        // afterwards, and only if it already exists.
        MSDKProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        if (TencentOpenSdk.hasInstance()) {
            TencentOpenSdk.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityStart() {
        Log.d(TAG, "TencentSocialPlatform.onActivityStart()");
        MSDKProxy.getInstance().onStart();
    }

    @Override
    public void onActivityRestart() {
        MSDKProxy.getInstance().onRestart();
    }

    @Override
    public void onActivityResume() {
        Log.d(TAG, "TencentSocialPlatform.onActivityResume()");
        MSDKProxy.getInstance().onResume();
        // Paired with StatService.onPause in onActivityStop, not in onActivityPause, so the
        // tracked span runs from resume to stop.
        StatService.onResume(MainActivityHolder.ACTIVITY);
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        Log.d(TAG, "TencentSocialPlatform.onActivityNewIntent()");
        MSDKProxy.getInstance().onNewIntent(intent);
        if (TencentOpenSdk.hasInstance()) {
            TencentOpenSdk.getInstance().onNewIntent(intent);
        }
    }

    @Override
    public void onActivityPause() {
        Log.d(TAG, "TencentSocialPlatform.onActivityPause()");
        MSDKProxy.getInstance().onPause();
    }

    @Override
    public void onActivityStop() {
        Log.d(TAG, "TencentSocialPlatform.onActivityStop()");
        MSDKProxy.getInstance().onStop();
        StatService.onPause(MainActivityHolder.ACTIVITY);
    }

    @Override
    public void onActivityDestroy() {
        Log.d(TAG, "TencentSocialPlatform.onActivityDestroy()");
        MSDKProxy.getInstance().onDestroy();
        if (TencentOpenSdk.hasInstance()) {
            // Destroy is forwarded to the open SDK as its onStop call.
            TencentOpenSdk.getInstance().onStop();
        }
    }
}
