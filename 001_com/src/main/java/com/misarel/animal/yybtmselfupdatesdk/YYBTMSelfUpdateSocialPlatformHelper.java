/*
 * Implements the platform lifecycle hooks, where only activity resume has any effect. On the QQ
 * platform it forwards the resume to the self-update proxy singleton.
 */
package com.misarel.animal.yybtmselfupdatesdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.platform.PlatformType;

public class YYBTMSelfUpdateSocialPlatformHelper implements SocialPlatformHelper {

    @Override
    public void onAppAttachBaseContext(Application app, Context base) {

    }

    @Override
    public void onApplicationCreate(Application app) {

    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityRestart() {

    }

    @Override
    public void onActivityResume() {

        // The first getInstance call creates the proxy and begins its init, so this resume can
        // trigger initialization. Any Throwable is printed instead of being thrown out of the
        // lifecycle hook.
        if(MainActivityHolder.PLATFORM == PlatformType.QQ){
            try {
                YYBTMSelfUpdateProxy.getInstance().onActivityResume();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityNewIntent(Intent intent) {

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
}
