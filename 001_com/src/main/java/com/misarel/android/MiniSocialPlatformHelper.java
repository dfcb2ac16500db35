/*
 * Implements SocialPlatformHelper with empty bodies for every application and activity lifecycle
 * callback, including onActivityResult, so each event is ignored. It holds no state, so a single
 * instance serves any number of callers and any order of calls.
 */
package com.misarel.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MiniSocialPlatformHelper implements SocialPlatformHelper {
    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onApplicationTerminate(Application app) {

    }

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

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
    public void onActivityNewIntent(Intent intent) {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
