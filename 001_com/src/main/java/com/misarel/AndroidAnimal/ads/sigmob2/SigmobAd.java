/*
 * Drives rewarded video ads through the shared HetbAd SDK and reports every outcome to a single
 * game callback. initSdk or initSdk2 must run first. Either one stores the callback wrapped in
 * SafeInvokeCallbackAds, so events land on the GL thread, then initializes the SDK on the UI
 * thread and sets the initialized flag. One HetbsRewardAd per placement is created lazily and
 * cached, loadAd is throttled per placement, and the SDK listener methods turn load, play, click,
 * reward and close events into callback calls. A reward seen before the close decides whether the
 * finish state is completed, and every close triggers a reload.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbConsentStatus;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbUserAgeStatus;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAd;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdListener;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardAdRequest;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;
import com.misarel.Utils;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RateLimiter;
import com.misarel.android.UserIdHolder;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AdsFinishState;
import com.misarel.android.ads.AndroidAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public enum SigmobAd implements AndroidAdsInterface, HetbsRewardAdListener {
    INSTANCE;
    private static final String TAG = SigmobAd.class.getSimpleName();
    /**
     * Passed to startWithAppId, so setAppInfo must run before the first initWindSdk; once
     * _windInited is true, later changes have no effect.
     */
    private String appId = "YOUR_APP_ID";
    /**
     * Sent as both scene_id and scene_desc with every show; changed through setSceneName.
     */
    private String mSceneName = "no-name";
    private Map<String, HetbsRewardAd> videoAdMap = new HashMap<String, HetbsRewardAd>();
    /**
     * Per-placement flag set to true by onVideoRewarded and reset to false after the close is
     * reported; an absent entry counts as not rewarded.
     */
    private Map<String, Boolean> videoRewardInfoMap = new HashMap<String, Boolean>();
    /**
     * One throttle per placement, created by getRateLimiter on first use.
     */
    private Map<String, RateLimiter> rateLimiterMap = new HashMap<String, RateLimiter>();
    /**
     * Makes the SDK setup run once; setAdult and setPersonalizedAdvertisingOn only reach the SDK
     * after it is true.
     */
    private boolean _windInited = false;
    /**
     * Set by initSdk or initSdk2 once initWindSdk returns without throwing; play, isReady and
     * loadAd all depend on it.
     */
    private boolean _videoInited = false;
    private boolean _playing = false;

    private SafeInvokeCallbackAds callback = null;

    public void setAppInfo(String appId, String appKey) {
        this.appId = appId;
    }

    public void initWindSdk(final boolean isSmartAD, final boolean isAdult, final String initArgs) {
        JSONObject object = Utils.safeJsonParse(initArgs);
        Log.d("AdDebug", "initWindSdk initWindSdk2 Begin");
        // Only the first call configures the SDK, and later calls with other flags or ages change
        // nothing.
        if (!_windInited) {
            HetbAd the = HetbAd.sharedAds();
            the.setAdult(isAdult);
            the.setPersonalizedAdvertisingOn(isSmartAD);
            // Missing keys fall back to age 1, age-restricted YES and GDPR ACCEPT; for example,
            // initArgs {"userAge":18} gives age 18 with the other two defaults.
            the.setUserAge(object.optInt("userAge", 1));
            the.setIsAgeRestrictedUser(object.optBoolean("isAgeRestrictedUser", true)
                    ? HetbUserAgeStatus.WindAgeRestrictedStatusYES : HetbUserAgeStatus.WindAgeRestrictedStatusNO);
            the.setUserGDPRConsentStatus(object.optBoolean("userGDPRConsentStatus", true)
                    ? HetbConsentStatus.ACCEPT : HetbConsentStatus.DENIED);

            Map<String, String> customMap = new HashMap<>();
            // The channel tag comes from MainActivityHolder.PLATFORM_NAME and is handed to the SDK
            // before startWithAppId.
            customMap.put("channel", MainActivityHolder.PLATFORM_NAME);
            the.initCustomMap(customMap);
            the.startWithAppId(MainActivityHolder.ACTIVITY.getApplication(), appId);
            // Set only after startWithAppId returns, so an exception leaves the flag false and the
            // next call tries again.
            _windInited = true;
            Log.d("AdDebug", "initWindSdk initWindSdk2 End");
        }
    }

    public void initWindSdk(final boolean isSmartAD, final boolean isAdult) {
        initWindSdk(isSmartAD, isAdult, "");
    }

    @Override
    public void initSdk(final String placementId, final InvokeCallbackAds callback) {
        // Replaces any earlier callback at once, on the caller's thread, before the UI-thread init
        // has run.
        SigmobAd.INSTANCE.callback = new SafeInvokeCallbackAds(callback);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    INSTANCE.initWindSdk(false, false);
                    _videoInited = true;
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    _videoInited = false;
                    INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
                }
            }
        });
    }

    /**
     * All errors pass through here; when no callback has been stored yet, for example on play
     * before initSdk, the error is dropped.
     */
    void onError(final AdsError error, final String extra, final String placementId) {
        if (callback != null) {
            callback.onAdsError(placementId, error.getErrorCode(), error.toString(extra));
        }
    }

    @Override
    public void initSdkWithOptions(final String placementId, final InvokeCallbackAds callback, final boolean isSmartAD, final boolean isAdult) {
        initSdk2(placementId, callback, isSmartAD, isAdult);
    }

    /**
     * Same sequence as initSdk, except that the consent flags are passed on to initWindSdk.
     */
    public void initSdk2(final String placementId, final InvokeCallbackAds callback, final boolean isSmartAD, final boolean isAdult) {
        SigmobAd.INSTANCE.callback = new SafeInvokeCallbackAds(callback);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SigmobAd.this.initWindSdk(isSmartAD, isAdult);
                    _videoInited = true;
                } catch (Exception e) {
                    Log.e(TAG, String.valueOf(e.getMessage()));
                    _videoInited = false;
                    SigmobAd.this.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
                }
            }
        });
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onVideoRewarded(AdInfo adInfo, final HetbsRewardInfo rewardInfo) {
        String placementId = adInfo.getPlacementId();
        // Only records the reward; the callback learns of it later in onVideoAdClosed, as the
        // finish state.
        videoRewardInfoMap.put(placementId, true);
    }

    @Override
    public void play(final String placementId) {
        // Both checks run on the caller's thread and report through onError instead of throwing;
        // isReady also creates and caches the ad object for a new placement.
        if (!isInitialized()) {
            onError(AdsError.NOT_INIT, null, placementId);
            return;
        }
        if (!isReady(placementId)) {
            onError(AdsError.NOT_READY, null, placementId);
            return;
        }
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> options = new HashMap<>();
                    options.put("scene_id", mSceneName);
                    options.put("scene_desc", mSceneName);
                    // Uses the cached ad for the placement; mSceneName is read when the Runnable
                    // runs, not when play was called.
                    getVideoAd(placementId).show(MainActivityHolder.ACTIVITY, options);
                } catch (Exception e) {
                    INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
                }
            }
        });
    }

    /**
     * Builds the ad on first use from a request that carries the current user id both as the user
     * id and under user_id in the custom map, and registers this enum as its listener, so every
     * placement reports to the same methods. The user id is read only at creation, so the cached
     * ad keeps that id.
     */
    private synchronized HetbsRewardAd getVideoAd(String placementId) {
        HetbsRewardAd videoAd;
        Object _videoAd = videoAdMap.get(placementId);
        if (_videoAd == null) {
            Map<String, Object> custom = new HashMap<String, Object>();
            String userId = UserIdHolder.getUserId();
            custom.put("user_id", userId);
            HetbsRewardAdRequest request = new HetbsRewardAdRequest(placementId, userId, custom);
            videoAd = new HetbsRewardAd(MainActivityHolder.ACTIVITY, request);
            videoAd.setRewardedAdListener(this);
            videoAdMap.put(placementId, videoAd);
        } else {
            videoAd = (HetbsRewardAd) _videoAd;
        }
        return videoAd;
    }

    @Override
    public boolean isInitialized() {
        return _videoInited;
    }

    @Override
    public boolean isPlaying() {
        return _playing;
    }

    /**
     * The best eCPM of the placement's loaded ads, as AggregatedAd gives it; 0 before init or with
     * none loaded.
     */
    @Override
    public int getRewardAdPrice(String placementId) {
        int maxCPM = 0;
        if (isInitialized()) {
            List<AdInfo> items = getVideoAd(placementId).checkValidAdCaches();
            if (items != null) {
                for (AdInfo item : items) {
                    try {
                        maxCPM = Math.max(maxCPM, Integer.parseInt(item.geteCPM()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "eCPM is not an integer: " + item.geteCPM());
                    }
                }
            }
        }
        return maxCPM;
    }

    @Override
    public boolean isReady(String placementId) {
        if (isInitialized()) {
            return getVideoAd(placementId).isReady();
        } else {
            return false;
        }
    }

    @Override
    public void loadAd(final String placementId, final String reason) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A ready ad returns before the rate limiter is touched; when require() returns
                // false the request ends with no callback, and because the limiter is checked
                // before the init check, a NOT_INIT error is only reported when require() allows
                // it.
                if (isReady(placementId)) {
                    return;
                }
                if (!getRateLimiter(placementId).require()) {
                    return;
                }

                if (!isInitialized()) {
                    INSTANCE.onError(AdsError.NOT_INIT, null, placementId);
                } else {
                    try {
                        getVideoAd(placementId).loadAd();
                        // onLoadStart reports that the request was made, not that it finished; the
                        // result arrives through onVideoAdLoadSuccess or onVideoAdLoadError.
                        SigmobAd.this.onLoadStart(placementId, reason);
                    } catch (Exception e) {
                        INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), placementId);
                    }
                }
            }
        });
    }

    private RateLimiter getRateLimiter(String placementId) {
        Object o = rateLimiterMap.get(placementId);
        RateLimiter ret = null;
        if (o == null) {
            // 5 * 1000L is the interval handed to the new RateLimiter for this placement.
            ret = new RateLimiter(5 * 1000L);
            rateLimiterMap.put(placementId, ret);
        } else {
            ret = (RateLimiter) o;
        }
        return ret;
    }

    void onLoadStart(final String placementId, final String reason) {
        if (callback != null) {
            callback.onLoadStart(placementId, reason);
        }
    }

    @Override
    public void onVideoAdLoadSuccess(final String placementId) {
        if (callback != null) {
            callback.onAdsReady(placementId);
        }
    }

    @Override
    public void onVideoAdPlayStart(AdInfo adInfo) {
        // Stays true from the start of playback until onVideoAdClosed.
        _playing = true;
        if (callback != null) {
            callback.onAdsPlayed(adInfo.getPlacementId(), adInfo.toString());
        }
    }

    @Override
    public void onVideoAdClicked(AdInfo adInfo) {
        if (callback != null) {
            callback.onAdsClicked(adInfo.getPlacementId());
        }
    }

    @Override
    public void onVideoAdClosed(AdInfo adInfo) {
        _playing = false;
        if (callback != null) {
            // For example, a placement whose map value is true finishes as kCompleted, while one
            // that is false or absent gives kNotCompleted.
            AdsFinishState state = AdsFinishState.kNotCompleted;
            Object rewarded = videoRewardInfoMap.get(adInfo.getPlacementId());
            if (rewarded != null && ((boolean) rewarded)) {
                state = AdsFinishState.kCompleted;
            }

            callback.onAdsFinished(adInfo.getPlacementId(), state.getState(), adInfo.toString());

            // Reset so that the next showing of this placement starts unrewarded.
            videoRewardInfoMap.put(adInfo.getPlacementId(), false);
        }
        // Every close requests the next ad for the placement with reason after_close, subject to
        // the same rate limit.
        loadAd(adInfo.getPlacementId(), "after_close");
    }

    @Override
    public void onVideoAdPlayError(final HetbError error, final String placementId) {
        String message = "";
        if (error != null) {
            // A failing toString is swallowed and an empty message is sent, so a play error still
            // reaches onError.
            try {
                message = error.toString();
            } catch (Exception e) {
            }
        }
        INSTANCE.onError(AdsError.PLAY_ERROR, message, placementId);
    }

    @Override
    public void onVideoAdLoadError(final HetbError error, final String placementId) {
        // A null error is reported as UNKNOWN; otherwise it is reported as REQUEST_ERROR with the
        // error's text.
        if (error == null) {
            onError(AdsError.UNKNOWN, "no thing", placementId);
        } else {
            try {
                onError(AdsError.REQUEST_ERROR, error.toString(), placementId);
            } catch (Exception e) {
            }
        }
    }

    public void setSceneName(String value) {
        mSceneName = value;
    }

    public void setAdult(final boolean b) {
        // Posted to the UI thread and ignored until initWindSdk has run; before that, only
        // initWindSdk's own flags set this value.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_windInited) {
                    HetbAd.sharedAds().setAdult(b);
                }
            }
        });
    }

    public void setPersonalizedAdvertisingOn(final boolean b) {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_windInited) {
                    HetbAd.sharedAds().setPersonalizedAdvertisingOn(b);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayEnd(AdInfo adInfo) {
        // Only logged; the finish callback comes from onVideoAdClosed.
        Log.d("VideoDebug", "------onVideoAdPlayEnd------" + adInfo.getPlacementId());
    }
}
