package com.misarel.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A platform helper that APSManager creates by class name and SocialPlatformHelperProxy hands the
 * application's and the activity's lifecycle events to.
 */
public interface SocialPlatformHelper {

    void onAppAttachBaseContext(Application app, Context base);

    void onApplicationCreate(Application app);

    /** Helpers that keep nothing until the app ends need not implement it. */
    default void onApplicationTerminate(Application app) {
    }

    void onActivityCreate(Bundle savedInstanceState);

    void onActivityStart();

    void onActivityRestart();

    void onActivityResume();

    void onActivityNewIntent(Intent intent);

    void onActivityPause();

    void onActivityStop();

    void onActivityDestroy();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
