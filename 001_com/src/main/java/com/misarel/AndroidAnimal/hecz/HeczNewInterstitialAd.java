/*
 * Adapts an SDK interstitial ad to the mediation layer's AdListener. loadAd builds a request from
 * the slot, the user id, ext and an optional loadId, then creates the SDK ad and registers a
 * listener that turns every SDK event into the matching AdListener call. It then starts loading
 * along a path chosen by the adapter's bidding type. showAd, win and loss act on the ad created by
 * the last loadAd, and destroy releases it. The listener can reach those calls only after loadAd
 * has run.
 */
package com.misarel.AndroidAnimal.hecz;

import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.newInterstitial.HeczNewInterstitialAdListener;
import com.misarel.AndroidAnimal.vivasg.newInterstitial.HeczNewInterstitialAdRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomInterstitialAdapter;

import java.util.HashMap;
import java.util.Map;

public class HeczNewInterstitialAd extends HeczInterstitialAd {

    /**
     * The wrapped SDK ad: replaced by each loadAd and nulled by destroy, so isReady, showAd, win
     * and loss all depend on a prior loadAd.
     */
    private com.misarel.AndroidAnimal.vivasg.newInterstitial.HeczNewInterstitialAd windInterstitialAd;
    private AdListener adListener;
    private HetbsCustomInterstitialAdapter adapter;

    public HeczNewInterstitialAd(HetbsCustomInterstitialAdapter adapter, AdListener adListener) {
        this.adapter = adapter;
        this.adListener = adListener;
    }

    @Override
    public void destroy() {
        // Clears the field after releasing the ad, so later isReady calls return false and showAd
        // reports not-ready instead of touching the released object.
        if (windInterstitialAd != null) {
            windInterstitialAd.destroy();
            windInterstitialAd = null;
        }
    }

    @Override
    public boolean isReady() {
        // Returns false before the first loadAd and after destroy, not only while loading.
        return windInterstitialAd != null ? windInterstitialAd.isReady() : false;
    }

    @Override
    public void loadAd(String interstitialAdSlot, Map<String, Object> ext, Map<String, Object> serverExt) {
        try {
            // loadId is attached as an ext option only when it is non-empty, so a null or empty id
            // sends no option map.
            HeczNewInterstitialAdRequest windInterstitialAdRequest = new HeczNewInterstitialAdRequest(interstitialAdSlot, adapter.getUserId(), ext);
            if (!TextUtils.isEmpty(adapter.getLoadId())) {
                Map<String, Object> option = new HashMap<>();
                option.put("loadId", adapter.getLoadId());
                windInterstitialAdRequest.setExtOptions(option);
            }
            windInterstitialAd = new com.misarel.AndroidAnimal.vivasg.newInterstitial.HeczNewInterstitialAd(windInterstitialAdRequest);
            // Each SDK callback maps to one AdListener call; SDK errors become HetbsAdapterError
            // with their code and message kept, and placementId is dropped.
            windInterstitialAd.setHeczNewInterstitialAdListener(new HeczNewInterstitialAdListener() {
                @Override
                public void onInterstitialAdLoadSuccess(String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdLoadSuccess();
                    }
                }

                @Override
                public void onInterstitialAdPreLoadSuccess(String placementId) {
                    // Forwards the SDK's eCPM as the bidding price; the field check covers a
                    // destroy that nulled the ad before this callback arrived.
                    if (adListener != null && windInterstitialAd != null) {
                        adListener.adapterDidLoadBiddingPriceSuccess(windInterstitialAd.getEcpm());
                    }
                }

                // A failed pre-load is not forwarded, so the listener hears nothing for it.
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

                @Override
                public void onInterstitialAdShow(String placementId) {
                    // The SDK's show event is reported as the start of playback.
                    if (adListener != null) {
                        adListener.onInterstitialAdStartPlaying();
                    }
                }

                @Override
                public void onInterstitialAdShowError(HeczAdError error, String placementId) {
                    if (adListener != null) {
                        adListener.onInterstitialAdFailToPlaying(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                    }
                }
            });

            // Example: biddingType 0 loads with the adapter's HbResponseStr; 1 applies the server
            // floor and CNY currency before a plain load; 2 or any other value does a plain load
            // with no floor.
            int biddingType = adapter.getBiddingType();
            if (biddingType == 0) {
                windInterstitialAd.loadAd(adapter.getHbResponseStr());
            } else if (biddingType == 1) {
                // bidFloor must be an Integer: Integer 100 sets a floor of 100, while a Long or
                // String throws ClassCastException and a null serverExt throws
                // NullPointerException. Both are caught below as load failures.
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
            if (adListener != null) {
                // Any throwable during setup or load becomes a load failure with the adapter-load
                // code and the throwable's message, so nothing escapes to the caller.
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
            // Shows only when the ad exists and the SDK reports it ready; otherwise the listener
            // gets a play failure with a fixed message.
            if (windInterstitialAd != null && windInterstitialAd.isReady()) {
                if (adapter.getBiddingType() == 1) {
                    try {
                        // eCpm must be a String holding an integer, so "150" sets 150. A
                        // non-String or non-numeric value is caught and printed here, and the show
                        // still goes ahead.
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
