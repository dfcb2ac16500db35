/*
 * Bridges a subclass's interstitial or rewarded-video ad to the ad connector. Load and show are
 * passed to the subclass's loadAd and showAd with options taken from the request and the strategy.
 * The subclass reports progress through the call* methods, which update the strategy and forward
 * each event to the connector. Three per-load flags, reset on every load, limit certain outcomes
 * to once per load: the load-failure notice, the close notice, and an automatic reward. When the
 * strategy's reward flag is 1, the reward is granted on the first click for reward type 2, or on
 * close for type 1. As in the banner adapter, a bidding-type-1 price report sets biddingLoaded and
 * suppresses the ordinary load-success and failure notices.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdConnector;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.utils.LoadedAdUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class HetbsCustomInterstitialAdapter extends HetbsAdBaseAdapter implements IHetbsCustomVideoEvent {
    private static final String TAG = "HetbsCustomInterstitialAdapter";
    /**
     * Set after the first close is handled; later closes are ignored, and getCloseToOut exposes
     * it.
     */
    private boolean closed;
    /**
     * A boxed Boolean; the plain true/false assignments below autobox.
     */
    private Boolean failReported;
    /**
     * Marks that an automatic click or close reward has been sent for the current load.
     */
    private boolean rewarded;

    public HetbsCustomInterstitialAdapter() {
        this.closed = false;
        this.failReported = Boolean.valueOf(false);
        this.rewarded = false;
    }
    @Override
    public final void updateAdStrategy(AdStrategy adStrategy) {
        super.updateAdStrategy(adStrategy);
    }
    @Override
    public final void loadCustomAd(Context activity, ViewGroup container, HetbAdRequest request, AdStrategy adStrategy) {
        HeczLog.i("HetbsCustomInterstitialAdapter---loadCustomAd--"+adStrategy.getNetworkName() + ":" + adStrategy.getUnitId());
        // Resetting here gives each load its own single close, failure report and automatic
        // reward.
        this.closed = false;
        this.failReported = false;
        this.rewarded = false;
        loadAd(activity, request.getOptions(), adStrategy.getServerOptions());
    }
    public abstract void loadAd(Context activity, Map<String, Object> map, Map<String, Object> map2);
    @Override
    public final void showCustomAd(Activity activity, ViewGroup container, AdStrategy adStrategy) {
        HeczLog.i("HetbsCustomInterstitialAdapter----showInnerAd--"+adStrategy.getNetworkName() + ":" + adStrategy.getUnitId());
        // Show parameters come from the strategy, not from the caller.
        showAd(activity, adStrategy.getShowParams(), adStrategy.getServerOptions());
    }
    public abstract void showAd(Activity activity, HashMap<String, String> hashMap, Map<String, Object> map);
    @Override
    public final void callLoadSuccess() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callLoadSuccess()");
        this.loadTime = System.currentTimeMillis();
        this.adLoaded = true;
        // Stores the network's channel object along with a flag telling whether the strategy's
        // network id is in channelObjectNetworkIds.
        this.strategy.setChannelObject(getChannelObject(), AdStrategy.channelObjectNetworkIds.contains(Integer.valueOf(this.strategy.getNetworkId())));
        Map<String, String> widgetInfo = getSaasChannelInfo();
        if (widgetInfo != null) {
            this.strategy.setSaasChannelInfo(widgetInfo);
        }
        // Both hooks run before the connector hears of the load.
        handleLoadedAd();
        reportLoadedAd();
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidLoadAdReady(this, this.strategy);
        }
        // After a bid price report, only the readiness notice is sent, not the plain load success.
        if (this.biddingLoaded) {
            return;
        }
        if (adConnector != null) {
            adConnector.adapterDidLoadAdSuccessAd(this, this.strategy);
        }
    }
    public final void callLoadSuccess(Object logo) {
        callLoadSuccess();
        LoadedAdUtil.record(TAG, logo, this.strategy);
    }
    @Override
    public final void callLoadBiddingSuccess(BidPrice bidPrice) {
        HeczLog.i("HetbsCustomInterstitialAdapter---callLoadBiddingSuccess " + bidPrice.getPrice());
        // Any bidding type other than 1 ignores the report.
        if (getBiddingType() != 1) {
        } else {
            this.loadTime = System.currentTimeMillis();
            this.biddingLoaded = true;
            this.strategy.setBidPrice(bidPrice.getPrice());
            this.strategy.setOriginalPrice(bidPrice.getPrice());
            this.strategy.isPdb = bidPrice.is_pdb;
            this.strategy.pdbPriority = bidPrice.pdb_priority;
            this.strategy.setPecpm(bidPrice.pecpm);
            if (TextUtils.isEmpty(this.strategy.getCurrency()) && !TextUtils.isEmpty(bidPrice.getCurrency())) {
                this.strategy.setCurrency(bidPrice.getCurrency());
            }
            // Channel info is attached here as well, so the strategy passed with the bid price
            // already carries it.
            Map<String, String> widgetInfo = getSaasChannelInfo();
            if (widgetInfo != null) {
                this.strategy.setSaasChannelInfo(widgetInfo);
            }
            // The id is the hash code followed by the current millis; for example, hash 7 at time
            // 250 gives "7250".
            this.strategy.setBiddingResult(new AdStrategy.BiddingResult("", "", String.valueOf(hashCode()) + System.currentTimeMillis(), "",null, 0,null));
            HetbsAdConnector adConnector = getAdConnector();
            if (adConnector != null) {
                adConnector.adapterDidLoadBiddingPriceSuccess(this, this.strategy, bidPrice.getPrice());
            }
        }
    }
    @Override
    public final void callLoadFail(HetbsAdapterError error) {
        HeczLog.i("HetbsCustomInterstitialAdapter---callLoadFail()");
        this.loadFailed = true;
        // A failure is reported at most once per load, and never after a bid price was reported.
        if (this.biddingLoaded || this.failReported.booleanValue()) {
            return;
        }
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidFailToLoadAd(this, this.strategy, error);
        }
        this.failReported = true;
    }
    @Override
    public final void callVideoAdShow() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdShow()");
        Map<String, Object> option = getNetworkOption();
        if (option != null) {
            this.strategy.setNetworkOption(option);
        }
        // The channel object is refreshed at show time as well as at load.
        this.strategy.setChannelObject(getChannelObject(), AdStrategy.channelObjectNetworkIds.contains(Integer.valueOf(this.strategy.getNetworkId())));
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidStartPlayingAd(this, this.strategy, Collections.emptyMap());
        }
    }
    @Override
    public final void callVideoAdSkipped() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdSkipped()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidSkipAd(this, this.strategy);
        }
    }
    @Override
    public final void callVideoAdClick() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdClick()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidAdClick(this, this.strategy, Collections.emptyMap());
        }
        // Reward type 2 grants on the first click. The rewarded flag is set only when a connector
        // exists, so without one a later click can still qualify.
        if (isRewardable() && getRewardType() == 2 && !this.rewarded) {
            if (adConnector != null) {
                this.rewarded = true;
                adConnector.adapterDidRewardAd(this, this.strategy, true);
            }
        }
    }
    @Override
    public void callVideoAdClickDownload() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdClick()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidAdClickDownload(this, this.strategy);
        }
    }
    @Override
    public final void callVideoAdReward(boolean isReward) {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdReward " + isReward);
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidRewardAd(this, this.strategy, isReward);
        }
    }
    @Override
    public final void callVideoAdPlayError(HetbsAdapterError error) {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdPlayError()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidFailToPlayingAd(this, this.strategy, error);
        }
    }
    @Override
    public final void callVideoAdClosed() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdClosed()");
        // A repeated close callback is dropped.
        if (this.closed) {
            return;
        }
        HetbsAdConnector adConnector = getAdConnector();
        // Reward type 1 grants on close, before the close notice, so the connector receives the
        // reward and then the close.
        if ((isRewardable() && getRewardType() == 1 && !this.rewarded)) {
            if (adConnector != null) {
                this.rewarded = true;
                adConnector.adapterDidRewardAd(this, this.strategy, true);
            }
        }
        if (adConnector != null) {
            adConnector.adapterDidCloseAd(this, this.strategy);
        }
        // Set even when no connector exists, so later closes are still ignored.
        this.closed = true;
    }
    @Override
    public final void callVideoAdPlayComplete() {
        HeczLog.i("HetbsCustomInterstitialAdapter---callVideoAdPlayComplete()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidPlayEndAd(this, this.strategy);
        }
    }
    /**
     * True only when a strategy exists and its reward flag equals 1; an exception yields false.
     */
    private boolean isRewardable() {
        try {
            if (this.strategy != null) {
                if (this.strategy.getRewardFlag() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getCloseToOut() {
        return this.closed;
    }
    /**
     * Reads "subType" from the server options and parses it with HetbsBidUtil. It returns -1 when
     * the strategy, the options or the key is absent, or when parsing throws.
     */
    public final int getInterstitialAdType() {
        try {
            if (!(this.strategy == null || this.strategy.getServerOptions() == null)) {
                Object obj = this.strategy.getServerOptions().get("subType");
                if (obj != null) {
                    return HetbsBidUtil.parseInt(obj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getTips() {
        // Falls back to an empty string when there is no strategy or no tips.
        return this.strategy != null && this.strategy.tips != null ? this.strategy.tips : "";
    }
}
