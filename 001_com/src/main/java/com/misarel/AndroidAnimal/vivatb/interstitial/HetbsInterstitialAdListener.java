/*
 * Callbacks that HetbsInterstitialAd posts to its handler to report load results, playback start,
 * end and errors, clicks and close.
 */
package com.misarel.AndroidAnimal.vivatb.interstitial;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

public interface HetbsInterstitialAdListener {
    void  onInterstitialAdLoadSuccess(String placementId);

    void  onInterstitialAdLoadError(HetbError error, String placementId);

    void  onInterstitialAdPlayStart(AdInfo adInfo);

    void  onInterstitialAdPlayEnd(AdInfo adInfo);

    void  onInterstitialAdPlayError(HetbError error, String placementId);

    void  onInterstitialAdClicked(AdInfo adInfo);

    void  onInterstitialAdClosed(AdInfo adInfo);
}
