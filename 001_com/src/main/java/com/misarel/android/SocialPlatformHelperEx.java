package com.misarel.android;

import android.content.res.Configuration;

/**
 * A platform helper that also takes the back key, configuration changes and permission results.
 */
public interface SocialPlatformHelperEx extends SocialPlatformHelper {

    /** True when the helper handled the back key. */
    boolean onBackPressed();

    void onApplicationConfigurationChanged(Configuration configuration);

    void onActivityConfigurationChanged(Configuration configuration);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
