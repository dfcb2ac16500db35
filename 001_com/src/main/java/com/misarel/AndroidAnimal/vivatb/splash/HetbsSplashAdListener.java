/* Stand-in for the ad SDK's HetbsSplashAdListener (an ad service): the callbacks the project implements. */

package com.misarel.AndroidAnimal.vivatb.splash;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

/** Hears a splash ad's load, show, click and close. */
public interface HetbsSplashAdListener {
    void onSplashAdSuccessPresent(AdInfo adInfo);

    void onSplashAdSuccessLoad(String placementId);

    void onSplashAdFailToLoad(HetbError error, String placementId);

    default void onSplashAdFailToPresent(HetbError error, String placementId) {
    }

    void onSplashAdClicked(AdInfo adInfo);

    void onSplashClosed(AdInfo adInfo, HetbsSplashEyeAd splashEyeAd);
}
