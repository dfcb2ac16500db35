package com.misarel.android.ads;

/**
 * Callbacks about the load, play and finish stages of an ad, identified by placement id and
 * vendor.
 */
public interface InvokeCallbackAds {

    void onLoadStart(String pointId, String vendor);

    /**
     * Ads is ready
     */
    void onAdsReady(String pointId);

    /**
     * Ads played for current pointInfo;
     */
    void onAdsPlayed(String pointInfo, String vendor);

    /**
     * Ads clicked for current pointInfo;
     */
    void onAdsClicked(String pointInfo);

    /**
     * Ads error;
     */
    void onAdsError(String pointInfo, int error, String vendor);

    /**
     * Ads finished
     */
    void onAdsFinished(String pointInfo, int state, String vendor);

}
