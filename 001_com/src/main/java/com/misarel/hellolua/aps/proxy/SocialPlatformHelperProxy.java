/*
 * Spreads application and activity lifecycle events across every SocialPlatformHelper that
 * APSManager lists, holding activity setup back until privacy consent exists. onActivityCreate
 * saves the bundle and runs setup right away only when consent is already recorded; otherwise
 * initAfterPrivacyAndPermission must be called later to run the same setup. The permissionInit
 * flag, set once setup finishes, gates the later activity callbacks and application termination.
 * Application attach and create are forwarded unconditionally, and the extended callbacks go only
 * to helpers that implement SocialPlatformHelperEx.
 */
package com.misarel.hellolua.aps.proxy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.SocialPlatformHelper;
import com.misarel.android.SocialPlatformHelperEx;
import com.misarel.android.gsp.GspProxy;
import com.misarel.android.privacy.PrivacyProxy;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.hellolua.MainActivity;
import com.misarel.hellolua.StartupConfig;
import com.misarel.hellolua.aps.APSManager;

public class SocialPlatformHelperProxy implements SocialPlatformHelperEx {

    private static SocialPlatformHelperProxy instance;
    /**
     * Becomes true once the activity setup in doActivityOnCreate has finished; until then most
     * lifecycle forwards return at once.
     */
    private boolean permissionInit = false;
    /**
     * Kept so that deferred setup in initAfterPrivacyAndPermission can hand helpers the same
     * bundle the activity was created with.
     */
    private Bundle _savedInstanceState = null;

    public static SocialPlatformHelperProxy getInstance() {
        if (instance == null) {
            instance = new SocialPlatformHelperProxy();
        }
        return instance;
    }

    @Override
    public void onAppAttachBaseContext(Application application, Context context) {
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onAppAttachBaseContext(application, context);
        }
    }

    @Override
    public void onApplicationCreate(Application application) {
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onApplicationCreate(application);
        }
    }

    /**
     * Activity setup, run once consent exists: the X5 environment on newer devices, GSP creation
     * unless this is a pre-packaged build, an asynchronous user agent fetch and the screenshot
     * listener all come before the helpers' onActivityCreate. The cast assumes the held activity
     * is a MainActivity.
     */
    private void doActivityOnCreate(Bundle savedInstanceState) {
        // Greater than 20 means API level 21 or higher.
        if (Build.VERSION.SDK_INT > 20) {
            MainActivity.initX5Environment(MainActivityHolder.ACTIVITY);
        }

        if (!StartupConfig.isPrePackage()) {
            GspProxy.getInstance().onCreate(StartupConfig.getPlatformName(), StartupConfig.isLocalDevelopMode());
        }

        MetaInfo.getBrowserUserAgentAsync();
        ((MainActivity)MainActivityHolder.ACTIVITY).createTakeSceenShotListener();
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityCreate(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreate(final Bundle savedInstanceState) {
        _savedInstanceState = savedInstanceState;
        // 没有同意隐私协议就不进行后续的初始化操作
        if (!PrivacyProxy.getInstance().getHasAgreed()) {
            return;
        }
        // tell the GSP that the user has agreed to the privacy agreement
        GspMetaInfo.setUserPrivacyHasAgreed(true);
        doActivityOnCreate(savedInstanceState);
        // Set only after setup returns, so if setup throws, lifecycle forwarding stays off.
        permissionInit = true;
    }

    /**
     * Deferred path for when consent arrives after onActivityCreate: setup is posted to the UI
     * thread and uses the bundle stored earlier, which is null if onActivityCreate has not run.
     */
    public void initAfterPrivacyAndPermission() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doActivityOnCreate(_savedInstanceState);
                permissionInit = true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Events that arrive before setup are dropped, not queued for later.
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityStart() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityStart();
        }
    }

    @Override
    public void onActivityRestart() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityRestart();
        }
    }

    @Override
    public void onActivityResume() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityResume();
        }
    }

    @Override
    public void onActivityNewIntent(Intent intent) {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityNewIntent(intent);
        }
    }

    @Override
    public void onActivityPause() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityPause();
        }
    }

    @Override
    public void onActivityStop() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityStop();
        }
    }

    @Override
    public void onActivityDestroy() {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onActivityDestroy();
        }
    }

    @Override
    public void onApplicationTerminate(Application application) {
        if (!permissionInit) {
            return;
        }
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            helper.onApplicationTerminate(application);
        }
    }

    /**
     * Because of the short-circuit or, helpers after the first one returning true are not asked;
     * with helpers A returning true and then B, only A sees the press. Plain SocialPlatformHelper
     * instances are skipped.
     */
    @Override
    public boolean onBackPressed() {
        if (!permissionInit) {
            return false;
        }
        boolean handled = false;
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            if (helper instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx helperEx = (SocialPlatformHelperEx) helper;
                handled = handled || helperEx.onBackPressed();
            }
        }
        return handled;
    }

    /**
     * Unlike most lifecycle forwards, configuration changes and permission results are not gated
     * by permissionInit and reach helpers even before setup.
     */
    @Override
    public void onApplicationConfigurationChanged(Configuration configuration) {
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            if (helper instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx helperEx = (SocialPlatformHelperEx) helper;
                helperEx.onApplicationConfigurationChanged(configuration);
            }
        }
    }

    @Override
    public void onActivityConfigurationChanged(Configuration configuration) {
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            if (helper instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx helperEx = (SocialPlatformHelperEx) helper;
                helperEx.onActivityConfigurationChanged(configuration);
            }
        }
    }

    /**
     * Only helpers implementing SocialPlatformHelperEx receive the result, and the arrays are
     * passed through unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SocialPlatformHelper helper : APSManager.getInstance().getPlatformHelpers()) {
            if (helper instanceof SocialPlatformHelperEx) {
                SocialPlatformHelperEx helperEx = (SocialPlatformHelperEx) helper;
                helperEx.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
