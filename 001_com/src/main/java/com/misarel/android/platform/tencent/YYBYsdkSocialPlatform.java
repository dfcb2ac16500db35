/*
 * Forwards the host activity's lifecycle events, apart from start, to the YYBYsdkProxy singleton,
 * passing arguments through unchanged. The application-level hooks do nothing, so the proxy first
 * hears from this class at onActivityCreate.
 */
package com.misarel.android.platform.tencent;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;

public class YYBYsdkSocialPlatform implements SocialPlatformHelper {

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onApplicationTerminate(Application app) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        // Android passes a null bundle on a fresh launch; it is handed on as is.
        YYBYsdkProxy.getInstance().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are forwarded without filtering, so the proxy sees every
        // activity result, not only its own.
        YYBYsdkProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityRestart() {
        YYBYsdkProxy.getInstance().onRestart();
    }

    @Override
    public void onActivityResume() {
        YYBYsdkProxy.getInstance().onResume();
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        YYBYsdkProxy.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityPause() {
        YYBYsdkProxy.getInstance().onPause();
    }

    @Override
    public void onActivityStop() {
        YYBYsdkProxy.getInstance().onStop();
    }

    @Override
    public void onActivityDestroy() {
        YYBYsdkProxy.getInstance().onDestroy();
    }
}
