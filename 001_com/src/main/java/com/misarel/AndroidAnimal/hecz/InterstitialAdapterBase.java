/*
 * Declares what an interstitial adapter must provide: destroy, readiness, plain and bid-based
 * loading, bidding results and showing. It also declares a listener for load, bid price, play,
 * click and close events.
 */
package com.misarel.AndroidAnimal.hecz;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;

import java.util.HashMap;
import java.util.Map;

public abstract class InterstitialAdapterBase {
    public interface InterstitialListener {
        /**
         * The bid price arrives as a string, not a number.
         */
        void adapterDidLoadBiddingPriceSuccess(String price);
        void onInterstitialAdClick();
        void onInterstitialAdClose();
        void onInterstitialAdFailToLoad(HetbsAdapterError error);
        void onInterstitialAdFailToPlaying(HetbsAdapterError error);
        void onInterstitialAdLoadSuccess();
        void onInterstitialAdStartPlaying();
    }

    public abstract void destroyAd();
    public abstract Object getChannelObject();
    public abstract Map<String, String> getSaasChannelInfo();
    public abstract boolean isReady();
    public abstract void loadAd(String placementId, Map<String, Object> localOptions, Map<String, Object> serverOptions);
    /**
     * Bidding loads take a string-to-string bid info map, separate from the plain load's server
     * options.
     */
    public abstract void loadBiddingAd(HashMap<String, String> bidInfos, Map<String, Object> options);
    public abstract void notifyBiddingResult(Map<String, Object> dict);
    public abstract void showAd(Map<String, Object> options);
}
