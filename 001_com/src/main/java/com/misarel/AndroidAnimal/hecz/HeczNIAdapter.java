/*
 * Loads a native ad from the Hecz source and shows it as an interstitial. loadAd builds the
 * request, and the first returned ad is wrapped in a HeczNativeAdWrapper. The loaded flag is set
 * and success is reported, with a bid price first under bidding type 1. showAd hands the wrapper
 * to an InterstitialViewManager and passes its events on as the base class's video callbacks. The
 * loaded flag marks an ad that was fetched but not yet shown. loadAd, showAd and destroyAd all
 * clear it, so each successful load can be shown once.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeData;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeRequest;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeUnified;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomInterstitialAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.widget.InterstitialViewManager;
import com.misarel.AndroidAnimal.vivatb.widget.ViewInteractionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 插屏
 */
public class HeczNIAdapter extends HetbsCustomInterstitialAdapter {

    /**
     * Set from the first ad in onAdLoad; destroyAd does not clear it, so isReady relies on loaded
     * and adWrapper instead.
     */
    private HeczNativeData nativeData;
    private HeczNativeUnified nativeUnified;
    /**
     * True only between a successful onAdLoad and the next loadAd, showAd or destroyAd.
     */
    private boolean loaded = false;
    private HeczNativeAdWrapper adWrapper;

    @Override
    public void loadAd(final Context context, Map<String, Object> params, final Map<String, Object> extras) {
        try {
            // Reset first so that an earlier, still unshown ad does not count as ready while a new
            // request is pending.
            loaded = false;

            if (context == null) {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                        "activity is null."));
                return;
            }

            // Unlike the banner adapter, extras is read after the context check; a null extras
            // still throws into the outer catch.
            String placementId = (String) extras.get("placementId");
            HeczLog.i("HeczNIAdapter#loadAd: placementId = " + placementId);

            Map<String, Object> extOptions = AdExtOptions.createExtOptions("HeczNIAdapter#", this);
            String userId = getUserId();
            HeczNativeRequest request = new HeczNativeRequest(placementId, userId, params);
            request.setExtOptions(extOptions);
            nativeUnified = new HeczNativeUnified(request);

            nativeUnified.setNativeAdLoadListener(new HeczNativeUnified.HeczNativeAdLoadListener() {
                @Override
                public void onAdLoad(List<HeczNativeData> list, String loadedPlacementId) {
                    HeczLog.i("HeczNIAdapter#onAdLoad: placementId = " + loadedPlacementId);
                    if (list == null || list.isEmpty()) {
                        callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                                "list is null or empty " + placementId));
                        return;
                    }
                    // Set before the callbacks so that isReady is already true when
                    // callLoadSuccess fires.
                    loaded = true;
                    nativeData = list.get(0);
                    adWrapper = new HeczNativeAdWrapper(nativeData, getChannelId());
                    // Under bidding type 1 the price goes out before load success; an empty eCPM
                    // is sent as "0".
                    if (getBiddingType() == 1) {
                        String ecpm = "0";
                        if (nativeUnified != null && !TextUtils.isEmpty(nativeUnified.getEcpm())) {
                            ecpm = nativeUnified.getEcpm();
                        }
                        callLoadBiddingSuccess(new BidPrice(ecpm));
                    }
                    callLoadSuccess();
                }

                @Override
                public void onAdError(HeczAdError error, String errorPlacementId) {
                    HeczLog.i("HeczNIAdapter#onAdError: error = " + error.getErrorCode() + ":" + error.getMessage());
                    callLoadFail(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                }
            });
            final int biddingType = getBiddingType();
            if (biddingType == 0) {
                nativeUnified.loadAd(getHbResponseStr());
            } else if (biddingType == 1) {
                try {
                    //媒体底价
                    Object objBidFloor = extras.get("bidFloor");
                    if (objBidFloor != null) {
                        nativeUnified.setBidFloor((Integer) objBidFloor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                nativeUnified.setCurrency("CNY");
                nativeUnified.loadAd(1);
            } else {
                nativeUnified.loadAd(1);
            }
        } catch (Exception e) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                    e.getMessage()));
        }
    }

    @Override
    public void showAd(Activity activity, HashMap<String, String> reservedMap, Map<String, Object> extras) {
        HeczLog.i("HeczNIAdapter#showAd");
        try {
            // Showing without a current load reports a play error; loaded is cleared again here.
            if (nativeData == null || adWrapper == null || !loaded) {
                callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示"));
                loaded = false;
                return;
            }

            // For any bidding type except -1, an eCpm value in extras is parsed and passed to
            // nativeUnified before showing; a parse failure is swallowed and the show goes ahead.
            if (getBiddingType() != -1) {
                try {
                    Object object = extras.get("eCpm");
                    if (object != null && nativeUnified != null) {
                        nativeUnified.setBidEcpm(HetbsBidUtil.parseInt(object));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ViewInteractionListener listener = new ViewInteractionListener() {
                @Override
                public void onAdShow() {
                    callVideoAdShow();
                }

                @Override
                public void onAdShowError(HetbsAdapterError error) {
                    callVideoAdPlayError(error);
                }

                @Override
                public void onAdClose() {
                    callVideoAdClosed();
                }

                @Override
                public void onAdClick() {
                    callVideoAdClick();
                }
            };
            // The download listener is attached to the wrapper after the manager is built but
            // before show, so downloads started from this showing are reported.
            InterstitialViewManager manager = new InterstitialViewManager(activity, adWrapper, extras, listener);
            adWrapper.setDownloadListener(new HetbsNativeAdData.AppDownloadListener() {
                // Each showAd creates a fresh listener, so callVideoAdClickDownload fires at most
                // once per showing even when onDownloadActive repeats.
                private boolean isCalled = false;
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if(isCalled) {
                        return;
                    }
                    isCalled = true;
                    callVideoAdClickDownload();
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                }
            });
            manager.setTips(getTips());
            manager.show();
            // Cleared only after show returns; if show throws, the catch reports a play error and
            // loaded stays true.
            loaded = false;
        } catch (Exception e) {
            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }

    @Override
    public void destroyAd() {
        // After this, notifyBiddingResult returns early because nativeUnified is null.
        if (nativeUnified != null) {
            nativeUnified.destroy();
            nativeUnified = null;
        }

        if (adWrapper != null) {
            adWrapper.destroy();
            adWrapper = null;
        }

        loaded = false;
    }

    @Override
    public boolean isReady() {
        // All three must hold; after showAd or destroyAd it is false even though nativeData is
        // still set.
        return loaded && nativeData != null && adWrapper != null;
    }

    @Override
    public Object getChannelObject() {
        return nativeData;
    }

    @Override
    public Map<String, String> getSaasChannelInfo() {
        // The SaaS info comes from the wrapper's media extra options, so it is null once destroyAd
        // has cleared adWrapper.
        if (adWrapper != null && adWrapper.getMediaExtraOption() != null) {
            return adWrapper.getMediaExtraOption();
        }
        return null;
    }

    @Override
    public void notifyBiddingResult(boolean isCallWin, String price, Map<String, Object> reservedInfo) {
        HeczLog.i("HeczNIAdapter#notifyBiddingResult: isWin = " + isCallWin + ", price = " + price + ", referBidInfo = " + reservedInfo);

        if (nativeUnified == null) {
            return;
        }

        try {
            // Builds the outbound bid info from the win flag and the reserved info the caller
            // passed in.
            Map bidInfo = HetbsBidUtil.getBidInfoToOut(isCallWin, reservedInfo);

            final int channelId = getChannelId();

            HeczLog.i("HeczNIAdapter#notifyBiddingResult: channelId = " + channelId + ", bidInfoToOut = " + bidInfo);

            Map<String, String> bidInfoWithChannel = HetbsBidUtil.getBidInfoWithChannel(channelId, isCallWin, reservedInfo, bidInfo);

            HeczLog.i("HeczNIAdapter#notifyBiddingResult: bidInfoWithChannel = " + bidInfoWithChannel);

            Map<String, Object> map;
            // The channel-specific map is used when one exists; otherwise the generic bidInfo is
            // converted.
            if (bidInfoWithChannel == null) {
                map = HeczAdapterProxy.castBiddingInfo(isCallWin, bidInfo);
            } else {
                map = HeczAdapterProxy.castBiddingInfo(isCallWin, bidInfoWithChannel);
            }

            HeczLog.i("HeczNIAdapter#notifyBiddingResult: map = " + map);

            if (isCallWin) {
                nativeUnified.sendWinNotificationWithInfo(map);
            } else {
                nativeUnified.sendLossNotificationWithInfo(map);
            }
        } catch (Exception e) {
            HeczLog.e("HeczNIAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }
}
