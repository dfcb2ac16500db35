/*
 * Manages rewarded video ads per placement id, keeping one SDK ad object, one rate limiter and one
 * reward flag for each id in maps that are filled on first use. Callers use loadAd and playAd;
 * these check readiness, throttle loads, and report load start and errors to AggregatedAd. SDK
 * events come back through the listener methods, which track a shared playing flag, notify
 * AdForceCloseManager and forward to AggregatedAd's callback. A reward must arrive before the
 * close for the finish to count as completed, and every close triggers a new load for that
 * placement.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAd;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdListener;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdRequest;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RateLimiter;
import com.misarel.android.UserIdHolder;
import com.misarel.android.ads.AdForceCloseManager;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum RewardAd implements HetbsRewardAdListener {
    INSTANCE;

    private Map<String, HetbsRewardAd> videoAdMap = new HashMap<String, HetbsRewardAd>();      //视频广告map
    /**
     * Set to true by onVideoRewarded and read in onVideoAdClosed; it is reset to false only when a
     * callback was present to receive the finish.
     */
    private Map<String, Boolean> videoRewardInfoMap = new HashMap<String, Boolean>();         //视频广告回调信息
    /**
     * One limiter per placement, built with 5000L on first use; loadAd consults it before each
     * load.
     */
    private Map<String, RateLimiter> rateLimiterMap = new HashMap<String, RateLimiter>();
    /**
     * Set in onVideoAdPlayStart and cleared in onVideoAdClosed; one flag covers all placements.
     */
    private boolean _playing = false;

    public void loadAd(String pid, String ext) {
        // An already ready ad is not reloaded, and the limiter is not consumed for it.
        if (isAdReady(pid)) {
            return;
        }

        RateLimiter limiter = getRateLimiter(pid);
        // A refused load is dropped silently, with no error reported.
        if (!limiter.require()) {
            return;
        }

        try {
            getVideoAd(pid).loadAd();
            // Load start is reported only after loadAd() returns normally; a thrown exception
            // becomes REQUEST_ERROR carrying its message.
            AggregatedAd.INSTANCE.onLoadStart(pid, ext);
        } catch (Exception e) {
            AggregatedAd.INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), pid);
        }
    }

    public void playAd(String pid) {
        if (!isAdReady(pid)) {
            // Not ready means no show attempt and a NOT_READY error with a null message.
            AggregatedAd.INSTANCE.onError(AdsError.NOT_READY, null, pid);
            return;
        }
        try {
            HashMap<String, String> extra = new HashMap<>();
            // The same scene name fills both scene_id and scene_desc.
            extra.put("scene_id", AggregatedAd.INSTANCE.mSceneName);
            extra.put("scene_desc", AggregatedAd.INSTANCE.mSceneName);
            getVideoAd(pid).show(MainActivityHolder.ACTIVITY, extra);
        } catch (Exception e) {
            AggregatedAd.INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), pid);
        }
    }

    public boolean isAdReady(String pid) {
        // getVideoAd creates and registers the ad object if absent, so even a readiness check sets
        // up the placement.
        return getVideoAd(pid).isReady();
    }

    //获取当前广告位的广告价格
    public int getAdPrice(String placementID) {
        // Returns the highest eCPM among the valid caches, 0 for a null or empty list; an eCPM
        // that Integer.valueOf cannot parse counts as 0, so "12", "abc", "30" yields 30.
        int maxCPM = 0;

        List<AdInfo> items = getVideoAd(placementID).checkValidAdCaches();
        if (items != null && items.size() > 0) {
            for (AdInfo item : items) {
                Integer ecpm = 0;
                try {
                    ecpm = Integer.valueOf(item.geteCPM());
                } catch (NumberFormatException e) {
                    Log.e("InterstitialAd", "eCPM不是有效的整数" + item.geteCPM());
                }

                if (ecpm >= maxCPM) {
                    maxCPM = ecpm;
                }
            }
        }

        return maxCPM;
    }

    public String getBestAdInfo(String placementID) {
        int maxCPM = 0;
        AdInfo bestAdInfo = null;

        List<AdInfo> items = getVideoAd(placementID).checkValidAdCaches();
        if (items != null && items.size() > 0) {
            for (AdInfo adInfo : items) {
                Integer ecpm = 0;
                try {
                    ecpm = Integer.valueOf(adInfo.geteCPM());
                } catch (NumberFormatException e) {
                    Log.e("InterstitialAd", "eCPM不是有效的整数" + adInfo.geteCPM());
                }

                // With >= a later entry wins a tie: for eCPMs 5 and 5 the second AdInfo is picked;
                // an all-zero list still picks its last entry.
                if (ecpm >= maxCPM) {
                    maxCPM = ecpm;
                    bestAdInfo = adInfo;
                }
            }
        }
        // An empty string is returned when no entry was picked.
        String info = "";
        if (bestAdInfo != null) {
            Log.d("", "bestAdInfo == " + bestAdInfo.toString());
            info = bestAdInfo.toString();
        }
        return info;
    }

    public boolean isPlaying() {
        return _playing;
    }

    //获取当前广告位的视频广告对象
    private synchronized HetbsRewardAd getVideoAd(String pid) {
        HetbsRewardAd videoAd = videoAdMap.get(pid);
        if (videoAd == null) {
            Map<String  , Object> extra = new HashMap<String  , Object>();
            String userID = UserIdHolder.getUserId();
            extra.put("user_id", userID);
            videoAd = new HetbsRewardAd(MainActivityHolder.ACTIVITY,
                    new HetbsRewardAdRequest(pid, userID, extra));
            videoAd.setRewardedAdListener(this);
            videoAdMap.put(pid, videoAd);
        }
        return videoAd;
    }
    
    /**
     * Creates the limiter lazily so each placement is throttled on its own.
     */
    private RateLimiter getRateLimiter(String pid) {

        RateLimiter limiter = rateLimiterMap.get(pid);
        if (limiter == null) {
            limiter = new RateLimiter(5000L);
            rateLimiterMap.put(pid, limiter);
        }
        return limiter; 
    }
    /**
     ************************************
     * 下面是视频广告的Callbacks
     ************************************
     **/

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        if (AggregatedAd.INSTANCE.callback != null) {
            AggregatedAd.INSTANCE.callback.onAdsClicked(adInfo.getPlacementId());
        }
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        // The flag and the force-close manager are updated before the callback check, so they
        // change even with no callback set.
        _playing = false;
        AdForceCloseManager.getInstance().onAdClosed();
        SafeInvokeCallbackAds callback = AggregatedAd.INSTANCE.callback;

        if (callback != null) {
            AdsFinishState finishState = AdsFinishState.kNotCompleted;
            Object rewardInfo = videoRewardInfoMap.get(adInfo.getPlacementId());
            // Only a true reward flag, set by onVideoRewarded before the close, gives kCompleted;
            // otherwise kNotCompleted.
            if (rewardInfo != null && ((Boolean) rewardInfo).booleanValue()) {
                finishState = AdsFinishState.kCompleted;
            }
            callback.onAdsFinished(adInfo.getPlacementId(), finishState.getState(), adInfo.toString());
            // Cleared so the next play of this placement starts unrewarded.
            videoRewardInfoMap.put(adInfo.getPlacementId(), false);
        }
        // Reloads after every close, still subject to isAdReady and the rate limiter.
        loadAd(adInfo.getPlacementId(), "after_close");
    }

    @Override
    public void onVideoAdLoadError(HetbError error, String pid) {
        String msg = "";
        if (error != null) {
            try {
                // A failing toString is swallowed and leaves the message empty.
                msg = error.toString();
            } catch (Exception e) {
            }
        }
        AggregatedAd.INSTANCE.onError(AdsError.REQUEST_ERROR, msg, pid);
    }

    @Override
    public void onVideoAdLoadSuccess(String pid) {
        SafeInvokeCallbackAds callback = AggregatedAd.INSTANCE.callback;
        if (callback != null) {
            callback.onAdsReady(pid);
        }
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        Log.d("RewardAd", "------onVideoAdPlayEnd------" + adInfo.getPlacementId());
    }

    @Override
    public void onVideoAdPlayError(HetbError error, String pid) {
        String msg = "";
        if (error != null) {
            try {
                msg = error.toString();
            } catch (Exception e) {
            }
        }
        AggregatedAd.INSTANCE.onError(AdsError.PLAY_ERROR, msg, pid);
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        _playing = true;
        AdForceCloseManager.getInstance().onAdPlayStart(adInfo.getNetwork_adType() == 4);
        SafeInvokeCallbackAds callback = AggregatedAd.INSTANCE.callback;
        if (callback != null) {
            callback.onAdsPlayed(adInfo.getPlacementId(), adInfo.toString());
        }
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, HetbsRewardInfo hetbsRewardInfo) {
        // Only recorded here; the finish state is decided later in onVideoAdClosed.
        videoRewardInfoMap.put(adInfo.getPlacementId(), true);
        AdForceCloseManager.getInstance().onAdRewarded();
    }
}
