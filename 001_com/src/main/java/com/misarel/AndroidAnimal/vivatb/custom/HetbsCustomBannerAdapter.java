/*
 * Bridges a subclass's banner load to the ad connector, recording the results on the ad strategy.
 * loadCustomAd hands the request options and server options to the subclass's loadAd. The subclass
 * then reports back through the call* methods. A bidding-type-1 price report fills in the
 * strategy's price fields and sets biddingLoaded, which stops later load success or failure from
 * being sent as ordinary load results. Load callbacks use the inherited strategy, while show,
 * click, error and close events use the strategy last passed to updateAdStrategy, falling back to
 * the inherited one.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdConnector;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;
import com.misarel.AndroidAnimal.vivatb.utils.LoadedAdUtil;

import java.util.Collections;
import java.util.Map;

public abstract class HetbsCustomBannerAdapter extends HetbsAdBaseAdapter implements IHetbsCustomBannerEvent {
    private static final String TAG = "HetbsCustomBannerAdapter";
    /**
     * The strategy from the latest updateAdStrategy call; it is null until that method runs.
     */
    private AdStrategy adStrategy;

    /**
     * Display-time events read the strategy through here, so they follow the most recent update.
     */
    private AdStrategy getAdStrategy() {
        if (this.adStrategy != null) {
            return this.adStrategy;
        }
        return this.strategy;
    }

    @Override
    public final void updateAdStrategy(AdStrategy adStrategy) {
        super.updateAdStrategy(adStrategy);
        this.adStrategy = adStrategy;
    }

    @Override
    public final void loadCustomAd(Context activity, ViewGroup container, HetbAdRequest request, AdStrategy adStrategy) {
        HeczLog.i("HetbsCustomBannerAdapter-----loadCustomAd---"+adStrategy.getNetworkName() + ":" + adStrategy.getUnitId());
        loadAd(activity, request.getOptions(), adStrategy.getServerOptions());
    }

    @Override
    public final void showCustomAd(Activity activity, ViewGroup container, AdStrategy adStrategy) {
    }

    @Override
    public final void callLoadBiddingSuccess(BidPrice bidPrice) {
        HeczLog.i("HetbsCustomBannerAdapter---callLoadBiddingSuccess " + bidPrice.getPrice());
        // Only bidding type 1 records the price; any other type ignores the report entirely.
        if (getBiddingType() == 1) {
            this.loadTime = System.currentTimeMillis();
            this.biddingLoaded = true;
            this.strategy.setBidPrice(bidPrice.getPrice());
            this.strategy.setOriginalPrice(bidPrice.getPrice());
            this.strategy.isPdb = bidPrice.is_pdb;
            this.strategy.pdbPriority = bidPrice.pdb_priority;
            this.strategy.setPecpm(bidPrice.pecpm);
            // A currency already on the strategy wins; the bid's currency only fills an empty one.
            if (TextUtils.isEmpty(this.strategy.getCurrency()) && !TextUtils.isEmpty(bidPrice.getCurrency())) {
                this.strategy.setCurrency(bidPrice.getCurrency());
            }
            // The result id joins the hash code and the current millis as text. For example, hash
            // 42 at time 1000 gives "421000".
            this.strategy.setBiddingResult(new AdStrategy.BiddingResult("", "", String.valueOf(hashCode()) + System.currentTimeMillis(), "", null, 0,null));
            HetbsAdConnector adConnector = getAdConnector();
            if (adConnector != null) {
                adConnector.adapterDidLoadBiddingPriceSuccess(this, this.strategy, bidPrice.getPrice());
            }
        }
    }

    @Override
    public final void callLoadSuccess() {
        HeczLog.i("HetbsCustomBannerAdapter---callLoadSuccess()");
        this.loadTime = System.currentTimeMillis();
        this.adLoaded = true;
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            // Readiness is always announced. The plain load-success notice follows only when no
            // bid price was reported first.
            adConnector.adapterDidLoadAdReady(this, this.strategy);
        }
        if (this.biddingLoaded) {
            return;
        }
        if (adConnector != null) {
            adConnector.adapterDidLoadAdSuccessAd(this, this.strategy);
        }
    }

    public final void callLoadSuccess(Object logo) {
        callLoadSuccess();
        // The logo is recorded only after the connector has been notified.
        LoadedAdUtil.record(TAG, logo, this.strategy);
    }

    @Override
    public final void callLoadFail(HetbsAdapterError error) {
        HeczLog.i("HetbsCustomBannerAdapter---callLoadFail()");
        // The failure flag is kept even when the notice is suppressed because a bid price was
        // already reported.
        this.loadFailed = true;
        if (this.biddingLoaded) {
            return;
        }
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidFailToLoadAd(this, this.strategy, error);
        }
    }

    @Override
    public final void callBannerAdShow() {
        HeczLog.i("HetbsCustomBannerAdapter callBannerAdShow()");
        Map<String, Object> option = getNetworkOption();
        if (option != null) {
            // The network's option map is attached before the show notice, so the connector sees
            // it on the strategy it receives.
            getAdStrategy().setNetworkOption(option);
        }
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidStartPlayingAd(this, getAdStrategy(), Collections.emptyMap());
        }
    }

    @Override
    public final void callBannerAdClick() {
        HeczLog.i("HetbsCustomBannerAdapter callBannerAdClick()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidAdClick(this, getAdStrategy(), Collections.emptyMap());
        }
    }

    @Override
    public final void callBannerAdShowError(HetbsAdapterError error) {
        HeczLog.i("HetbsCustomBannerAdapter callBannerAdShowError()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidFailToPlayingAd(this, getAdStrategy(), error);
        }
    }

    @Override
    public final void callBannerAdClosed() {
        HeczLog.i("HetbsCustomBannerAdapter callBannerAdClosed()");
        HetbsAdConnector adConnector = getAdConnector();
        if (adConnector != null) {
            adConnector.adapterDidCloseAd(this, getAdStrategy());
        }
    }

    @Override
    public abstract View getBannerView();

    public abstract void loadAd(Context activity, Map<String, Object> map, Map<String, Object> map2);
}
