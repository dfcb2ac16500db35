/*
 * Wraps an SDK interstitial ad whose callbacks report playback start, end and errors, and relays
 * them to the mediation layer's AdListener. loadAd is the entry point: it builds the request,
 * creates the SDK ad, installs the translating listener, and starts a load whose form depends on
 * the adapter's bidding type. showAd, win and loss then work on that instance. destroy releases it
 * and empties the field, after which those calls see no ad.
 */
package com.misarel.AndroidAnimal.hecz;

import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.interstitial.HeczInterstitialAdListener;
import com.misarel.AndroidAnimal.vivasg.interstitial.HeczInterstitialRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class HeczOldInterstitialAd extends HeczInterstitialAd {

    /**
     * Holds the SDK ad created by the latest loadAd; it is null before the first load and after
     * destroy, and every other method checks for that.
     */
    private com.misarel.AndroidAnimal.vivasg.interstitial.HeczInterstitialAd windInterstitialAd;
    private AdListener adListener;
    private HetbsCustomInterstitialAdapter adapter;

    public HeczOldInterstitialAd(HetbsCustomInterstitialAdapter adapter, AdListener adListener) {
        this.adapter = adapter;
        this.adListener = adListener;
    }

    @Override
    public void destroy() {
        // The field is emptied after release, so isReady turns false and showAd takes its
        // not-ready path instead of using a released ad.
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
            windInterstitialAd = null;
        }
    }

    @Override
    public boolean isReady() {
        // Returns false while no ad exists, not only while one is still loading.
        return windInterstitialAd != null ? windInterstitialAd.isReady() : false;
    }

    @Override
    public void loadAd(String interstitialAdSlot, Map<String, Object> ext, Map<String, Object> serverExt) {
        try {
            // The request takes the slot, the adapter's user id and ext. A loadId is added as an
            // ext option only if it is non-empty, so a null or empty id attaches no options.
            HeczInterstitialRequest windInterstitialAdRequest = new HeczInterstitialRequest(interstitialAdSlot, adapter.getUserId(), ext);
            if (!TextUtils.isEmpty(adapter.getLoadId())) {
                Map<String, Object> option = new HashMap<>();
                option.put("loadId", adapter.getLoadId());
                windInterstitialAdRequest.setExtOptions(option);
            }
            windInterstitialAd = new com.misarel.AndroidAnimal.vivasg.interstitial.HeczInterstitialAd(windInterstitialAdRequest);
            // Every SDK event becomes one AdListener call; errors are rebuilt as HetbsAdapterError
            // with the SDK's code and message, and the placementId argument is not passed on.
            windInterstitialAd.setHeczInterstitialAdListener(new HeczInterstitialAdListener() {
                @Override
                public void onInterstitialAdLoadSuccess(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdLoadSuccess();
                    }
                }

                @Override
                public void onInterstitialAdPreLoadSuccess(String placementId) {
                    // Reports the SDK's eCPM as the bidding price; the field is rechecked because
                    // destroy may have nulled it before this event.
                    if (adListener != null && windInterstitialAd != null) {
                        adListener.adapterDidLoadBiddingPriceSuccess(windInterstitialAd.getEcpm());
                    }
                }

                // Pre-load failure is swallowed; the listener receives no event for it.
                @Override
                public void onInterstitialAdPreLoadFail(String placementId) {

                }

                @Override
                public void onInterstitialAdLoadError(HeczAdError error, String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdFailToLoad(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                    }
                }

                @Override
                public void onInterstitialAdPlayStart(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdStartPlaying();
                    }
                }

                @Override
                public void onInterstitialAdPlayEnd(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdPlayEnd();
                    }
                }

                @Override
                public void onInterstitialAdPlayError(HeczAdError error, String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdFailToPlaying(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                    }
                }

                @Override
                public void onInterstitialAdClicked(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdClick();
                    }
                }

                @Override
                public void onInterstitialAdClosed(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdClose();
                    }
                }
            });

            // Example: biddingType 0 passes the adapter's HbResponseStr to loadAd; 1 sets the
            // floor from serverExt and the CNY currency, then loads plainly; 5 or any other value
            // just loads plainly.
            int biddingType = adapter.getBiddingType();
            if (biddingType == 0) {
                windInterstitialAd.loadAd(adapter.getHbResponseStr());
            } else if (biddingType == 1) {
                // bidFloor is cast to Integer, so Integer 80 sets a floor of 80. A String or Long
                // value, or a null serverExt, throws, and the catch below turns that into a load
                // failure.
                Object bidFloor = serverExt.get("bidFloor");
                if (bidFloor != null) {
                    windInterstitialAd.setBidFloor((Integer) bidFloor);
                }
                windInterstitialAd.setCurrency("CNY");
                windInterstitialAd.loadAd();
            } else {
                windInterstitialAd.loadAd();
            }
        } catch (Throwable throwable) {
            // Whatever is thrown while building or loading becomes a load failure carrying the
            // adapter-load code and the throwable's message, so the caller never sees the
            // exception.
            if (adListener != null) {
                adListener.onInterstitialAdFailToLoad(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
            }
        }
    }

    @Override
    public void loss(Map<String, Object> serverExt) {
        if (windInterstitialAd != null) {
            windInterstitialAd.sendLossNotificationWithInfo(serverExt);
        }
    }

    @Override
    public void showAd(HashMap<String, String> localExt, Map<String, Object> serverExt) {
        try {
            // Show runs only for an existing, ready ad; otherwise the listener gets a play failure
            // with a fixed text.
            if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                if (adapter.getBiddingType() == 1) {
                    try {
                        // eCpm is expected as a numeric String, so "200" sets 200. Any cast or
                        // parse failure is printed and ignored, and show still runs with no bid
                        // eCPM set.
                        Object eCpm = serverExt.get("eCpm");
                        if (eCpm != null) {
                            windInterstitialAd.setBidEcpm(Integer.parseInt((String) eCpm));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                windInterstitialAd.show(localExt);
            } else {
                if (adListener != null) {
                    adListener.onInterstitialAdFailToPlaying(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "windInterstitialAd is not ready"));
                }
            }
        } catch (Throwable throwable) {
            if (adListener != null) {
                // Throwables from show itself become play failures with the adapter-play code.
                adListener.onInterstitialAdFailToPlaying(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
            }
        }
    }

    @Override
    public void win(Map<String, Object> serverExt) {
        if (windInterstitialAd != null) {
            windInterstitialAd.sendWinNotificationWithInfo(serverExt);
        }
    }
}
