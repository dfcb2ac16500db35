/*
 * Connects Weibo's SDKHelper to the host's application and activity lifecycle through the
 * SocialPlatformHelper hooks. Only two hooks act. Activity creation initializes the SDK, and
 * activity results are forwarded to it. Every other hook is empty.
 */
package com.misarel.android.platform.weibo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelper;

@SuppressWarnings("unused")
public class WeiboSocialPlatformHelper implements SocialPlatformHelper {
    @Override
    public void onApplicationCreate(Application application) {
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context base) {
    }

    @Override
    public void onApplicationTerminate(Application application) {
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Runs on every activity creation, so the init call repeats if the activity is recreated.
        SDKHelper.get().init();
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityRestart() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every request and result code unfiltered.
        SDKHelper.get().onActivityResult(requestCode, resultCode, data);
    }
}
