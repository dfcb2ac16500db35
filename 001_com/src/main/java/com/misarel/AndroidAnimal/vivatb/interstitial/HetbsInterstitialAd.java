/*
 * Wraps one or two WindVideoAdController objects behind an interstitial-ad API. loadAd and the
 * auto-reload in onVideoAdPlayStart both go through privateLoadAd, which gives a controller the
 * shared filter, group, source-status and auto-load models and starts it loading. show hands the
 * current controller an activity. The controller reports back through the callback methods here,
 * which update adOutStatus at once and then post the listener call to the handler taken from
 * HetbAd. A load that starts while an ad is playing goes to a separate next controller, which
 * replaces the current one when the ad closes.
 */
package com.misarel.AndroidAnimal.vivatb.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.common.models.AdStatus;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdFilter;
import com.misarel.AndroidAnimal.vivatb.HetbsAdSourceStatusListener;
import com.misarel.AndroidAnimal.vivatb.base.AutoAdLoadListener;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.common.ActivityFilterModel;
import com.misarel.AndroidAnimal.vivatb.common.AdFilterModel;
import com.misarel.AndroidAnimal.vivatb.common.AdSourceModel;
import com.misarel.AndroidAnimal.vivatb.common.AutoAdLoadModel;
import com.misarel.AndroidAnimal.vivatb.common.CustomGroupModel;
import com.misarel.AndroidAnimal.vivatb.common.VideoAdCallback;
import com.misarel.AndroidAnimal.vivatb.common.WindVideoAdController;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.point.PointEntityWMError;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HetbsInterstitialAd implements VideoAdCallback, WindVideoAdController.VideoAdLoadListener, WindVideoAdController.VideoAdPlayListener {
    /**
     * Read inside each posted runnable rather than when the callback arrives, so clearing it
     * (destroy does) stops runnables already queued from reaching the old listener.
     */
    private HetbsInterstitialAdListener wmInterstitialAdListener;
    /**
     * The controller that isReady, checkValidAdCaches, getLoadFailMessages and show consult.
     */
    private WindVideoAdController mWindVideoAdController;
    /**
     * Set only when privateLoadAd runs while adOutStatus is Playing; onVideoAdClosed promotes it
     * to current and nulls it.
     */
    private WindVideoAdController mWindNextVideoAdController;
    /**
     * Playing from show (before showAd) and onVideoAdPlayStart, Close on close, None on play error
     * or missing controller; show and privateLoadAd both branch on it.
     */
    public AdStatus adOutStatus = AdStatus.AdStatusNone;
    /**
     * Stays the empty string when the request is null or has an empty id.
     */
    private String placementId = "";
    /**
     * Null when the constructor got no activity; each show with a non-null activity replaces it.
     */
    private WeakReference<Activity> activity;
    private HetbsInterstitialAdRequest mRequest;
    private Handler mHandler;

    /**
     * These five models are built once and handed to whichever controller loads next, so setter
     * calls made at any time before a load reach it.
     */
    private CustomGroupModel mCustomGroupModel;
    private AdFilterModel mAdFilterModel;
    private ActivityFilterModel mActivityFilterModel;
    private AdSourceModel mWMAdSourceModel;
    private AutoAdLoadModel mWMAutoAdLoadModel;

    public HetbsInterstitialAd(Activity activity, HetbsInterstitialAdRequest request) {
        if (request != null && !TextUtils.isEmpty(request.getPlacementId())) {
            placementId = request.getPlacementId();
        }
        if (activity != null) {
            this.activity = new WeakReference<Activity>(activity);
        }
        mRequest = request;
        mCustomGroupModel = new CustomGroupModel();
        mAdFilterModel = new AdFilterModel();
        mActivityFilterModel = new ActivityFilterModel();
        mWMAdSourceModel = new AdSourceModel();
        mWMAutoAdLoadModel = new AutoAdLoadModel();
        // Every listener callback is posted to this one handler, which fixes their delivery order.
        mHandler = HetbAd.sharedAds().getHandler();
    }

    /**
     * Returns true once loadAd has been dispatched, false after the catch below has reported a
     * failure.
     */
    private boolean privateLoadAd(HetbsInterstitialAdRequest request, boolean isAutoLoad) {
        try {
            // Written on mRequest, not on the request argument; both callers pass mRequest, so the
            // two are the same object.
            mRequest.isLoadToOut = false;
            HetbsLogUtil.i("-----HetbsInterstitialAd--loadAd " + (mWindVideoAdController == null) + " adOutStatus: " + adOutStatus + "  " + this.hashCode());

            // Example: first load makes the current controller; a load during playback makes or
            // reuses the next one; any other load reuses the current one.
            WindVideoAdController tempController;
            if (mWindVideoAdController == null) {
                tempController = new WindVideoAdController(request, this, this);
                mWindVideoAdController = tempController;
            } else {
                // A controller that is showing an ad cannot be reused for loading. A separate next
                // controller is built instead, or reused if one exists, and it becomes current in
                // onVideoAdClosed.
                if (adOutStatus == AdStatus.AdStatusPlaying) {
                    if (mWindNextVideoAdController == null) {
                        mWindNextVideoAdController = new WindVideoAdController(request, this, this);
                    }
                    tempController = mWindNextVideoAdController;
                } else {
                    tempController = mWindVideoAdController;
                }
            }

            if (tempController != null) {
                // Reapplied on every load, so a reused controller picks up the latest settings and
                // the latest activity, which may be null.
                tempController.setAdSourceModel(mWMAdSourceModel);
                tempController.setAutoAdLoadModel(mWMAutoAdLoadModel);
                tempController.setCustomGroupModel(mCustomGroupModel);
                tempController.setAdFilterModel(mAdFilterModel);
                tempController.setActivityFilterModel(mActivityFilterModel);
                tempController.setActivity(getActivity());
                tempController.loadAd(request, isAutoLoad);
            }
            return true;
        } catch (Throwable throwable) {
            PointEntityWMError error1 = PointEntityWMError.WindError("error", "load", HetbError.ERROR_AD_REQUEST.getErrorCode(), throwable.getMessage());
            error1.setAdtype(String.valueOf(4));
            error1.setPlacement_id(placementId);
            error1.commit();

            HetbsLogUtil.e("load Ad catch error " + throwable.getMessage());
            onVideoAdLoadFail(HetbError.ERROR_AD_REQUEST, request.getPlacementId());
        }
        return false;
    }

    /**
     * Only the current controller is asked; returns null before the first load.
     */
    public List<AdInfo> checkValidAdCaches() {
        if (mWindVideoAdController != null) {
            return this.mWindVideoAdController.getReadyAdInfoList();
        }
        return null;
    }

    /**
     * Listeners are cleared before each controller is destroyed so teardown produces no callbacks;
     * the current controller is destroyed with true, the next with false.
     */
    public void destroy() {
        if (mWindVideoAdController != null) {
            mWindVideoAdController.setAdPlayListener(null);
            mWindVideoAdController.setAdSourceStatusListener(null);
            mWindVideoAdController.setAdRequestListener(null);
            mWindVideoAdController.setAutoLoadListener(null);
            this.mWindVideoAdController.destroy(true);
        }
        if (mWindNextVideoAdController != null) {
            mWindNextVideoAdController.setAdSourceStatusListener(null);
            mWindNextVideoAdController.setAdPlayListener(null);
            mWindNextVideoAdController.setAdRequestListener(null);
            mWindNextVideoAdController.setAutoLoadListener(null);
            this.mWindNextVideoAdController.destroy(false);
        }

        if (mCustomGroupModel != null) {
            // Nulled, so later setCustomGroup calls fall through their null check and do nothing.
            mCustomGroupModel = null;
        }
        if (mWMAutoAdLoadModel != null) {
            mWMAutoAdLoadModel.setAutoLoadListener(null);
        }
        if (wmInterstitialAdListener != null) {
            wmInterstitialAdListener = null;
        }
    }

    /**
     * Prefers a ready ad on the next controller, unlike isReady, which checks only the current
     * one.
     */
    public AdInfo getAdInfo() {
        if (mWindNextVideoAdController != null && mWindNextVideoAdController.hasReadyAd()) {
            return mWindNextVideoAdController.getAdInfo();
        } else if (mWindVideoAdController != null && mWindVideoAdController.hasReadyAd()) {
            return mWindVideoAdController.getAdInfo();
        }
        return null;
    }

    public String getLoadFailMessages() {
        if (mWindVideoAdController != null) {
            return mWindVideoAdController.getLoadFailMessage();
        }
        return "";
    }

    public HetbsInterstitialAdRequest getRequest() {
        return mRequest;
    }

    /**
     * During playback a ready ad on the next controller does not count until onVideoAdClosed
     * promotes it.
     */
    public boolean isReady() {
        if (mWindVideoAdController != null) {
            return mWindVideoAdController.hasReadyAd();
        }
        return false;
    }

    public boolean loadAd() {
        try {
            // privateLoadAd handles its own failures; this catch only sees throwables that escape
            // that handler, and reports them with the stored placementId.
            return privateLoadAd(mRequest, false);
        } catch (Throwable throwable) {
            HetbsLogUtil.e("load Ad catch error " + throwable.getMessage());
            PointEntityWMError error1 = PointEntityWMError.WindError("error", "load", HetbError.ERROR_AD_REQUEST.getErrorCode(), throwable.getMessage());
            error1.setAdtype(String.valueOf(4));
            error1.setPlacement_id(placementId);
            error1.commit();

            onVideoAdLoadFail(HetbError.ERROR_AD_REQUEST, placementId);
        }
        return false;
    }

    private Activity getActivity() {
        if (activity != null) {
            return activity.get();
        }
        return null;
    }

    @Override
    public void onVideoAdClicked(final AdInfo info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdClicked |" + placementId);
                    wmInterstitialAdListener.onInterstitialAdClicked(info);
                }
            }
        });
    }

    @Override
    public void onVideoAdClosed(final AdInfo info) {
        // Status changes before the swap, so a load after this goes to the current controller.
        adOutStatus = AdStatus.AdStatusClose;
        if (mWindNextVideoAdController != null) {
            // The old controller stops reporting source status and is destroyed; the ad reloaded
            // during playback becomes current, so isReady and show now use it. Without a next
            // controller the current one is kept.
            if (mWindVideoAdController != null) {
                mWindVideoAdController.setAdSourceStatusListener(null);
                mWindVideoAdController.destroy(false);
            }
            mWindVideoAdController = mWindNextVideoAdController;
            mWindNextVideoAdController = null;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdClosed |" + placementId);
                    wmInterstitialAdListener.onInterstitialAdClosed(info);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoadFail(final HetbError error, final String placementId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdLoadFail " + error.toString() + "|" + placementId);
                    wmInterstitialAdListener.onInterstitialAdLoadError(error, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdLoadSuccess(final String id) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "---" + "onVideoAdLoadSuccess |" + id);
                    wmInterstitialAdListener.onInterstitialAdLoadSuccess(id);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayEnd(final AdInfo info) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdPlayEnd |" + placementId);
                    wmInterstitialAdListener.onInterstitialAdPlayEnd(info);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayError(final HetbError error, final String placementId) {
        // Resetting to None lets the next show call proceed.
        adOutStatus = AdStatus.AdStatusNone;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wmInterstitialAdListener != null) {
                    HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdPlayError " + error + "|" + placementId);
                    wmInterstitialAdListener.onInterstitialAdPlayError(error, placementId);
                }
            }
        });
    }

    @Override
    public void onVideoAdPlayStart(final AdInfo info, boolean fromCache) {
        try {
            // Set before the reload check below, so privateLoadAd sees Playing and loads into the
            // next controller rather than the one on screen.
            adOutStatus = AdStatus.AdStatusPlaying;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (wmInterstitialAdListener != null) {
                        HetbsLogUtil.i(HetbsLogUtil.TAG, "onVideoAdPlayStart |" + placementId);
                        wmInterstitialAdListener.onInterstitialAdPlayStart(info);
                    }
                }
            });
            if (mWindVideoAdController != null && mWindVideoAdController.isNeedReload()) {
                privateLoadAd(mRequest, true);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is forwarded; HetbsInterstitialAdListener has no reward method.
     */
    @Override
    public void onVideoAdReward(AdInfo info, HetbsRewardInfo rewardInfo) {
    }

    @Override
    public void setActivityChannelFilterList(Set<Integer> channels) {
        if (mActivityFilterModel != null) {
            mActivityFilterModel.setChannelFilterList(channels);
        }
    }

    public void setAdSourceStatusListener(HetbsAdSourceStatusListener listener) {
        // Goes into the shared source model, which each load hands to the controller in use.
        if (mWMAdSourceModel != null) {
            mWMAdSourceModel.setAdSourceStatusListener(listener);
        }
    }

    public void setAutoLoadListener(AutoAdLoadListener listener) {
        if (mWMAutoAdLoadModel != null) {
            mWMAutoAdLoadModel.setAutoLoadListener(listener);
        }
    }

    @Override
    public void setCustomGroup(HashMap<String, String> customGroups) {
        if (mCustomGroupModel != null) {
            mCustomGroupModel.setCustomGroup(customGroups);
        }
    }

    @Override
    public void setFilter(HetbsAdFilter filter) {
        if (mAdFilterModel != null) {
            mAdFilterModel.setFilter(filter);
        }
    }

    /**
     * A null listener makes every callback a no-op.
     */
    public void setInterstitialAdListener(HetbsInterstitialAdListener interstitialVideoAdListener) {
        this.wmInterstitialAdListener = interstitialVideoAdListener;
    }

    /**
     * Returns true once showAd has returned without throwing. A true result therefore does not
     * confirm that the ad played.
     */
    public boolean show(Activity act, HashMap<String, String> customGroups) {
        try {
            HetbsLogUtil.i("----HetbsInterstitialAd--showAd " + (act != null) + " " + (customGroups != null));

            // A null activity is reported as a play error and leaves adOutStatus untouched.
            if (act == null) {
                HetbsLogUtil.e("activity can't is null");
                PointEntityWMError error1 = PointEntityWMError.WindError("error", "play", HetbError.ERROR_AD_PLAY.getErrorCode(), "activity can't is null");
                error1.setAdtype(String.valueOf(4));
                error1.setPlacement_id(placementId);
                error1.commit();

                onVideoAdPlayError(HetbError.ERROR_AD_PLAY, placementId);
                return false;
            }
            // Stored so that reloads started during this playback give the controller this
            // activity.
            activity = new WeakReference<Activity>(act);

            //正在播放
            if (adOutStatus == AdStatus.AdStatusPlaying) {
                onVideoAdPlayError(HetbError.ERROR_AD_LOAD_FAIL_PLAYING, placementId);
                // onVideoAdPlayError just set the status to None; this restores Playing for the ad
                // still on screen.
                adOutStatus = AdStatus.AdStatusPlaying;
                return false;
            }

            // The status is set before showAd is called, so a second show that arrives during
            // playback is rejected. A missing controller resets the status to None.
            adOutStatus = AdStatus.AdStatusPlaying;

            // A show before any load is reported as a load failure with ERROR_AD_NOT_READY, not as
            // a play error.
            if (mWindVideoAdController == null) {
                HetbsLogUtil.e("can't find  controller object");
                PointEntityWMError error1 = PointEntityWMError.WindError("error", "play", HetbError.ERROR_AD_NOT_READY.getErrorCode(), "can't find  controller object");
                error1.setAdtype(String.valueOf(4));
                error1.setPlacement_id(placementId);
                error1.commit();

                adOutStatus = AdStatus.AdStatusNone;
                onVideoAdLoadFail(HetbError.ERROR_AD_NOT_READY, placementId);
                return false;
            }

            mWindVideoAdController.showAd(act, customGroups);
        } catch (Throwable throwable) {
            PointEntityWMError error1 = PointEntityWMError.WindError("error", "play", HetbError.ERROR_AD_REQUEST.getErrorCode(), throwable.getMessage());
            error1.setAdtype(String.valueOf(4));
            error1.setPlacement_id(placementId);
            error1.commit();

            HetbsLogUtil.e("show Ad catch error " + throwable.getMessage());
            onVideoAdPlayError(HetbError.ERROR_AD_PLAY, placementId);
            return false;
        }

        return true;
    }
}
