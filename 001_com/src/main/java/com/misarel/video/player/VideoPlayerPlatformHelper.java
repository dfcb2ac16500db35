/*
 * Connects activity lifecycle to the video player: resume, pause, destroy and back-press are
 * forwarded to the manager's VideoPlayerLogic, and every other callback is empty. Each forward
 * first checks VideoPlayerManager.hasInit, so a lifecycle event never creates the manager through
 * getInstance, and events that arrive before the manager exists are dropped.
 */
package com.misarel.video.player;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.misarel.android.SocialPlatformHelperEx;

public class VideoPlayerPlatformHelper implements SocialPlatformHelperEx {

    /**
     * Creation callbacks do nothing here; the manager is built lazily by getInstance, not at
     * activity or application start.
     */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityRestart() {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onActivityResume() {
        if (VideoPlayerManager.hasInit()) {
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerResume();
        }
    }

    @Override
    public void onActivityNewIntent(Intent intent) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}

    @Override
    public void onActivityPause() {
        if (VideoPlayerManager.hasInit()) {
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerPause();
        }
    }

    @Override
    public void onActivityStop() {}

    @Override
    public void onActivityDestroy() {
        if (VideoPlayerManager.hasInit()) {
            VideoPlayerManager.getInstance().getVideoPlayerLogic().onPlayerDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (VideoPlayerManager.hasInit()) {
            // The logic's result is returned unchanged; if no manager exists yet the back press is
            // reported as not handled.
            return VideoPlayerManager.getInstance().getVideoPlayerLogic().onBackPressed();
        }
        return false;
    }

    @Override
    public void onApplicationTerminate(Application application) {}

    @Override
    public void onApplicationConfigurationChanged(Configuration configuration) {}

    @Override
    public void onActivityConfigurationChanged(Configuration configuration) {}

    @Override
    public void onAppAttachBaseContext(Application application, Context base) {}
}
