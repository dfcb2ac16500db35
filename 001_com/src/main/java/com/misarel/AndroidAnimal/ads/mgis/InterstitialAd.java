/*
 * Keeps one HetbsInterstitialAd per placement id, created on first use with the current user id,
 * and registers itself as the listener for all of them. A load is skipped when an ad is already
 * ready or the placement's RateLimiter refuses it. A show tags the impression with AggregatedAd's
 * scene name. Listener events update the shared _playing flag, notify AdForceCloseManager and
 * forward to AggregatedAd's callback, and each close starts a reload. Price and best-info queries
 * pick the cached ad with the highest integer eCPM.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import static com.misarel.android.MainActivityHolder.ACTIVITY;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAd;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAdListener;
import com.misarel.AndroidAnimal.vivatb.interstitial.HetbsInterstitialAdRequest;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.android.RateLimiter;
import com.misarel.android.UserIdHolder;
import com.misarel.android.ads.AdForceCloseManager;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum InterstitialAd implements HetbsInterstitialAdListener {
    INSTANCE;

    /**
     * Entries are never removed, so the same ad object serves every load, show, ready and price
     * call for its placement.
     */
    private Map<String, HetbsInterstitialAd> videoAdMap = new HashMap<>();
    private Map<String, RateLimiter> rateLimiterMap = new HashMap<>();
    private boolean _playing = false;

    public void loadAd(String placementId, String reason) {
        // Even this check creates and registers the placement's ad object if it does not exist
        // yet.
        if (isAdReady(placementId)) return;
        // A refused require() drops the request with no callback, not even an error.
        if (!getRateLimiter(placementId).require()) return;
        try {
            HetbsInterstitialAd videoAd = getVideoAd(placementId);
            videoAd.loadAd();
            // Load start is reported only when loadAd returns without throwing, and success or
            // failure arrives later through the listener methods.
            AggregatedAd.INSTANCE.onLoadStart(placementId, reason);
        } catch (Exception e) {
            AggregatedAd.INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), placementId);
        }
    }

    public void playAd(String placementId) {
        if (!isAdReady(placementId)) {
            // Reason is null here, so the callback receives only the NOT_READY code text.
            AggregatedAd.INSTANCE.onError(AdsError.NOT_READY, null, placementId);
            return;
        }
        try {
            HashMap<String, String> extraInfo = new HashMap<>();
            // The scene name is read at show time, so setSceneName must be called before
            // playInterstitial to tag this impression; it is sent as both id and description.
            extraInfo.put("scene_id",AggregatedAd.INSTANCE.mSceneName);
            extraInfo.put("scene_desc", AggregatedAd.INSTANCE.mSceneName);
            HetbsInterstitialAd videoAd = getVideoAd(placementId);
            videoAd.show(ACTIVITY, extraInfo);
        } catch (Exception e) {
            AggregatedAd.INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
        }
    }

    public boolean isAdReady(String placementId) {
        HetbsInterstitialAd videoAd = getVideoAd(placementId);
        return videoAd.isReady();
    }

    /**
     * An unparsable eCPM counts as 0, and a null or empty cache list gives 0. For example, caches
     * with "120", "abc" and "80" give 120, and "12.5" also fails Integer.valueOf and counts as 0.
     */
    public int getAdPrice(String placementId) {
        HetbsInterstitialAd videoAd = getVideoAd(placementId);
        List<AdInfo> adInfos = videoAd.checkValidAdCaches();
        int topEcpm = 0;
        if(adInfos != null && adInfos.size()>0){
            for (AdInfo adInfo : adInfos) {
                Integer ecpm = 0;
                try {
                    ecpm = Integer.valueOf(adInfo.geteCPM());
                }catch (NumberFormatException e){
                    Log.e("InterstitialAd", "eCPM不是有效的整数"+adInfo.geteCPM());
                }
                if (ecpm >= topEcpm) {
                    topEcpm = ecpm;
                }
            }
        }
        return topEcpm;
    }

    public String getBestAdInfo(String placementId){
        Log.d("", "getBestAdInfo");
        HetbsInterstitialAd videoAd = getVideoAd(placementId);
        List<AdInfo> adInfos = videoAd.checkValidAdCaches();
        AdInfo bestAdInfo = null;
        if(adInfos != null && adInfos.size()>0) {

            int topEcpm = 0;
            for (AdInfo adInfo : adInfos) {
                Integer ecpm = 0;
                try{
                    ecpm = Integer.valueOf(adInfo.geteCPM());
                }catch (NumberFormatException e){
                    Log.e("InterstitialAd", "eCPM不是有效的整数"+adInfo.geteCPM());
                }
                // The >= lets a later entry win ties and lets an eCPM of 0 still be chosen, so a
                // non-empty list yields an entry unless every eCPM is negative.
                if (ecpm >= topEcpm) {
                    topEcpm = ecpm;
                    bestAdInfo = adInfo;
                }
            }
        }

        if (bestAdInfo != null){
            Log.d("", "bestAdInfo == "+bestAdInfo.toString());
            return bestAdInfo.toString();
        }
        return "";
    }

    public boolean isPlaying() {
        return _playing;
    }

    /**
     * Synchronized so that two threads asking for a new placement cannot both build and register
     * an ad object.
     */
    private synchronized HetbsInterstitialAd getVideoAd(String placementId) {
        Object obj = videoAdMap.get(placementId);
        HetbsInterstitialAd videoAd;
        if (obj == null) {
            Map<String, Object> customMap = new HashMap<>();
            String userId = UserIdHolder.getUserId();
            customMap.put("user_id", userId);
            // The user id is captured once at creation, so a later change in UserIdHolder does not
            // reach an existing placement's request.
            videoAd = new HetbsInterstitialAd(ACTIVITY, new HetbsInterstitialAdRequest(placementId, userId, customMap));
            videoAd.setInterstitialAdListener(this);
            videoAdMap.put(placementId, videoAd);
        } else {
            videoAd = (HetbsInterstitialAd) obj;
        }
        return videoAd;
    }

    private RateLimiter getRateLimiter(String placementId) {
        Object obj = rateLimiterMap.get(placementId);
        RateLimiter rateLimiter;
        if (obj == null) {
            // Each placement gets its own limiter built with 5000L, so throttling on one placement
            // does not block another.
            rateLimiter = new RateLimiter(5000L);
            rateLimiterMap.put(placementId, rateLimiter);
        } else {
            rateLimiter = (RateLimiter) obj;
        }
        return rateLimiter;
    }

    @Override
    public void onInterstitialAdClicked(AdInfo adInfo) {
        if (AggregatedAd.INSTANCE.callback != null) {
            AggregatedAd.INSTANCE.callback.onAdsClicked(adInfo.getPlacementId());
        }
    }

    @Override
    public void onInterstitialAdClosed(AdInfo adInfo) {
        // Cleared before the callback, so isPlaying is already false when the app handles the
        // finish.
        _playing = false;
        AdForceCloseManager.getInstance().onAdClosed();
        SafeInvokeCallbackAds callback = AggregatedAd.INSTANCE.callback;
        if (callback != null) {
            // Every close is reported as kCompleted with the ad info's string form.
            callback.onAdsFinished(adInfo.getPlacementId(), AdsFinishState.kCompleted.getState(), adInfo.toString());
        }
        // The reload still passes the ready check and the rate limiter, so it may be silently
        // skipped.
        loadAd(adInfo.getPlacementId(), "after_close");
    }

    @Override
    public void onInterstitialAdLoadError(HetbError hetbError, String placementId) {
        // A null error is reported as UNKNOWN with the fixed reason "no thing".
        if (hetbError == null) {
            AggregatedAd.INSTANCE.onError(AdsError.UNKNOWN, "no thing", placementId);
            return;
        }
        // Any exception thrown while building or delivering the error is swallowed, so the
        // listener never throws back into the SDK.
        try {
            AggregatedAd.INSTANCE.onError(AdsError.REQUEST_ERROR, hetbError.toString(), placementId);
        } catch (Exception e) {
        }
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        if (AggregatedAd.INSTANCE.callback != null) {
            AggregatedAd.INSTANCE.callback.onAdsReady(placementId);
        }
    }

    @Override
    public void onInterstitialAdPlayEnd(AdInfo adInfo) {
        // Only logged; the finish callback comes from onInterstitialAdClosed.
        Log.d("InterstitialAd", "------onInterstitialAdPlayEnd------"+adInfo.getPlacementId());
    }

    @Override
    public void onInterstitialAdPlayError(HetbError hetbError, String placementId) {
        // Stays empty when the error is null or its toString throws, and PLAY_ERROR is reported
        // either way.
        String extraInfo = "";
        try {
            if (hetbError != null) {
                extraInfo = hetbError.toString();
            }
        } catch (Exception e) {
        }
        AggregatedAd.INSTANCE.onError(AdsError.PLAY_ERROR, extraInfo, placementId);
    }

    @Override
    public void onInterstitialAdPlayStart(AdInfo adInfo) {
        // Set before the callbacks so AggregatedAd.isPlaying is true for the whole show; the close
        // handler clears it.
        _playing = true;
        AdForceCloseManager.getInstance().onAdPlayStart(true);
        if (AggregatedAd.INSTANCE.callback != null) {
            AggregatedAd.INSTANCE.callback.onAdsPlayed(adInfo.getPlacementId(), adInfo.toString());
        }
    }
}
