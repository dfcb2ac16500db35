/*
 * Bridges the HeczSplash SDK object into the mediation layer's custom splash adapter. loadAd
 * builds the request and the splash object and starts a load whose kind depends on the bidding
 * type. The HeczSplashListener callbacks turn SDK events into the base class's call*
 * notifications. showAd puts the ad in a container, and notifyBiddingResult reports a win or a
 * loss. splashAd is the shared state: loadAd creates it, the other methods read it, and destroyAd
 * clears it, so calls made before a load report that the ad is not ready, or return null.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.Splash.HeczSplash;
import com.misarel.AndroidAnimal.vivasg.Splash.HeczSplashListener;
import com.misarel.AndroidAnimal.vivasg.Splash.HeczSplashRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

import java.util.Map;

public class HeczSplashAdAdapter extends HetbsCustomSplashAdapter implements HeczSplashListener {
    /**
     * Clearing the reference makes isReady return false, and showAd then reports that the ad is
     * not ready.
     */
    @Override
    public void destroyAd() {
        if (splashAd == null) {
            return;
        }
        splashAd.destroy();
        splashAd = null;
    }

    @Override
    public Object getChannelObject() {
        return splashAd;
    }

    @Override
    public Map<String, String> getSaasChannelInfo() {
        if (splashAd == null) {
            return null;
        }
        return splashAd.getSaasOptions();
    }

    @Override
    public boolean isReady() {
        if (splashAd == null) {
            return false;
        }
        return splashAd.isReady();
    }

    /**
     * The container is not used here. Any exception, for example a null serverOptions or a
     * non-string placementId, goes to callLoadFail instead of being thrown.
     */
    @Override
    public void loadAd(
            Context context,
            ViewGroup container,
            Map<String, Object> options,
            Map<String, Object> serverOptions
    ) {
        try {
            final String placementId = (String) serverOptions.get("placementId");
            HeczLog.i("HeczSplashAdAdapter#loadAd: placementId = " + placementId);
            Map<String, Object> extOptions = AdExtOptions.createExtOptions(
                    "HeczSplashAdAdapter#",
                    this
            );
            // The local options become the request's options, and the extra options come from
            // AdExtOptions built from this adapter.
            HeczSplashRequest request = new HeczSplashRequest(placementId, getUserId(), options);
            request.setExtOptions(extOptions);
            this.splashAd = new HeczSplash(request, this);
            final int biddingType = this.getBiddingType();
            // Type 0 passes the stored bid response string to loadAd. Type 1 sets a floor and the
            // currency before a plain load. Any other type, such as 2, falls through to a plain
            // load.
            if (biddingType == 0) {
                this.splashAd.loadAd(this.getHbResponseStr());
                return;
            }
            if (biddingType == 1) {
                try {
                    Object fp = serverOptions.get("bidFloor");
                    if (fp != null) {
                        // The floor must be an Integer; a Long or a String throws here, the error
                        // is printed, and the load goes on without a floor.
                        this.splashAd.setBidFloor((Integer) fp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.splashAd.setCurrency(
                        "CNY"
                );
                this.splashAd.loadAd();
                return;
            }
            this.splashAd.loadAd();
        } catch (Exception e) {
            callLoadFail(
                    new HetbsAdapterError(
                            HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                            e.getMessage()
                    )
            );
        }
    }

    /**
     * The message argument is only logged. Failures are logged and not reported, and nothing
     * happens if no ad has been loaded.
     */
    @Override
    public void notifyBiddingResult(boolean result, String message, Map<String, Object> dict) {
        HeczLog.i("HeczSplashAdAdapter#notifyBiddingResult: isWin = " + result
                + ", price = " + message
                + ", referBidInfo = " + dict
        );
        if (splashAd == null) {
            return;
        }
        try {
            Map<String, String> outBidDict = HetbsBidUtil.getBidInfoToOut(result, dict);
            final int channelId = this.getChannelId();
            HeczLog.i("HeczSplashAdAdapter#notifyBiddingResult: channelId = "
                    + channelId
                    + ", bidInfoToOut = " + outBidDict
            );
            Map<String, String> mapWithChannel = HetbsBidUtil.getBidInfoWithChannel(
                    channelId,
                    result, dict, outBidDict
            );
            HeczLog.i("HeczSplashAdAdapter#notifyBiddingResult: bidInfoWithChannel = " + mapWithChannel);
            Map<String, Object> map;
            // The channel-specific map is preferred; the general out-bid map is used only when the
            // channel map is null.
            if (mapWithChannel == null) {
                map = HeczAdapterProxy.castBiddingInfo(result, outBidDict);
            } else {
                map = HeczAdapterProxy.castBiddingInfo(result, mapWithChannel);
            }
            HeczLog.i("HeczSplashAdAdapter#notifyBiddingResult: map = " + map);
            if (result) {
                splashAd.sendWinNotificationWithInfo(map);
            } else {
                splashAd.sendLossNotificationWithInfo(map);
            }
        } catch (Exception e) {
            HeczLog.e("HeczSplashAdAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

    @Override
    public void onSplashAdClick(String placementId) {
        HeczLog.i("HeczSplashAdAdapter#onSplashAdClick: placementId = " + placementId);
        callSplashAdClick();
    }

    @Override
    public void onSplashAdClose(String placementId) {
        HeczLog.i("HeczSplashAdAdapter#onSplashAdClose: placementId = " + placementId);
        callSplashAdClosed();
    }

    /**
     * The SDK's error code and message are passed on unchanged.
     */
    @Override
    public void onSplashAdLoadFail(HeczAdError adError, String placementId) {
        HeczLog.e("HeczSplashAdAdapter#onSplashAdLoadFail:"
                + " placementId = " + placementId
                + ", error = " + adError.toString()
        );
        callLoadFail(
                new HetbsAdapterError(adError.getErrorCode(), adError.getMessage())
        );
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        HeczLog.i("HeczSplashAdAdapter#onSplashAdLoadSuccess: placementId = " + placementId);
        // With bidding type 1 the price is reported before load success, and it is an empty string
        // if splashAd has already been cleared.
        if (getBiddingType() == 1) {
            String price = splashAd == null ? "" : splashAd.getEcpm();
            callLoadBiddingSuccess(new BidPrice(price));
        }
        callLoadSuccess();
    }

    @Override
    public void onSplashAdShow(String placementId) {
        HeczLog.i("HeczSplashAdAdapter#onSplashAdShow: placementId = " + placementId);
        callSplashAdShow();
    }

    @Override
    public void onSplashAdShowError(HeczAdError adError, String placementId) {
        HeczLog.e("HeczSplashAdAdapter#onSplashAdShowError:"
                + " placementId = " + placementId
                + ", error = " + adError.toString()
        );
        callSplashAdShowError(
                new HetbsAdapterError(adError.getErrorCode(), adError.getMessage())
        );
    }

    @Override
    public void onSplashAdSkip(String placementId) {
        HeczLog.i("HeczSplashAdAdapter#onSplashAdSkip: placementId = " + placementId);
        callSplashAdSkipped();
    }

    /**
     * Any Throwable during showing, not only Exception, is reported as a show error with
     * ERROR_AD_ADAPTER_PLAY.
     */
    @Override
    public void showAd(Activity activity, ViewGroup container, Map<String, Object> options) {
        try {
            if (splashAd == null) {
                HetbsAdapterError error = new HetbsAdapterError(
                        HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                        "SplashAd is not ready."
                );
                callSplashAdShowError(error);
                return;
            }
            // With bidding type 1, an eCpm in the options is parsed and set before showing. A
            // parse failure is only logged, and the show still goes ahead.
            if (this.getBiddingType() == 1) {
                try {
                    Object obj = options.get("eCpm");
                    if (obj != null) {
                        int ecpm = HetbsBidUtil.parseInt(obj);
                        splashAd.setBidEcpm(ecpm);
                    }
                } catch (Exception e) {
                    HeczLog.e("HeczSplashAdAdapter#showAd: error = " + e.getMessage());
                }
            }
            splashAd.show(container);
        } catch (Throwable e) {
            HetbsAdapterError error = new HetbsAdapterError(
                    HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                    e.getMessage()
            );
            callSplashAdShowError(error);
        }
    }

    /**
     * Created in loadAd and cleared in destroyAd.
     */
    private HeczSplash splashAd;
}
