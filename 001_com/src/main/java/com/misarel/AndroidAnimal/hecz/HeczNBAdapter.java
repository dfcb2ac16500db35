/*
 * Turns a native ad from the Hecz source into a banner view. loadAd builds a request and registers
 * a listener, then issues the load in one of three ways picked by getBiddingType. When the first
 * returned ad arrives, it is wrapped and passed to a BannerViewManager. Load success is reported
 * only once that manager has rendered a view, so isReady needs both nativeData and bannerView.
 * Render and interaction events are passed on to the base class's banner callbacks.
 * notifyBiddingResult later sends the auction outcome back through the same nativeUnified that
 * performed the load.
 */
package com.misarel.AndroidAnimal.hecz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeData;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeRequest;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeUnified;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomBannerAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.widget.BannerViewInteractionListener;
import com.misarel.AndroidAnimal.vivatb.widget.BannerViewManager;

import java.util.List;
import java.util.Map;

public class HeczNBAdapter extends HetbsCustomBannerAdapter {

    /**
     * First ad of the loaded list, set in onAdLoad and cleared by destroyAd; it is also returned
     * as the channel object and supplies the SaaS options.
     */
    private HeczNativeData nativeData;
    /**
     * Non-null only after onAdRenderSuccess has received a view; getBannerView hands this to the
     * caller.
     */
    private View bannerView;
    private HeczNativeUnified nativeUnified;
    /**
     * Zero means no size was supplied; these are overwritten only by non-zero params values and
     * are not reset between loads, so an earlier load's size carries over.
     */
    private int adWidth = 0;
    private int adHeight = 0;

    @Override
    public void loadAd(final Context context, Map<String, Object> params, final Map<String, Object> extras) {
        // The outer catch takes any Throwable, including failed casts below, and turns it into
        // callLoadFail instead of letting it escape.
        try {
            // extras is read before the context check, so a null extras throws here and is
            // reported through the outer catch.
            String codeId = (String) extras.get("placementId");
            HeczLog.i("HeczNBAdapter#loadAd: codeId = " + codeId);

            if (context == null) {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                        "loadAd with activity is null."));
                return;
            }

            try {
                if (params != null) {
                    Object currWidthObj = params.get("ad_key_width");
                    // The Integer cast throws for any other type, for example the String "320";
                    // the inner catch only prints it, and the size keeps its previous value.
                    if (currWidthObj != null && (Integer) currWidthObj != 0) {
                        // The value goes through String.valueOf and then parseInt: Integer 320
                        // becomes "320" and then 320.
                        adWidth = HetbsBidUtil.parseInt(String.valueOf(currWidthObj));
                    }

                    Object currHeightObj = params.get("ad_key_height");
                    if (currHeightObj != null && (Integer) currHeightObj != 0) {
                        adHeight = HetbsBidUtil.parseInt(String.valueOf(currHeightObj));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Map<String, Object> extOptions = AdExtOptions.createExtOptions("HeczNBAdapter#", this);
            String userId = getUserId();
            HeczNativeRequest request = new HeczNativeRequest(codeId, userId, params);
            request.setExtOptions(extOptions);
            nativeUnified = new HeczNativeUnified(request);
            nativeUnified.setNativeAdLoadListener(new HeczNativeUnified.HeczNativeAdLoadListener() {
                @Override
                public void onAdLoad(List<HeczNativeData> list, String placementId) {
                    HeczLog.i("HeczNBAdapter#onAdLoad: placementId = " + placementId);

                    // A null or empty list fails the load and puts the placement id in the
                    // message.
                    if (list == null || list.isEmpty()) {
                        callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                                "list is unavailable. " + codeId));
                        return;
                    }

                    //渲染
                    nativeData = list.get(0);
                    final HeczNativeAdWrapper nativeAdWrapper = new HeczNativeAdWrapper(nativeData, getChannelId());
                    // The size read above is passed as is, including 0 when params gave none.
                    BannerViewManager bannerViewManager = new BannerViewManager(context, adWidth, adHeight, nativeAdWrapper, extras, new BannerViewInteractionListener() {
                        @Override
                        public void onAdRenderSuccess(View view) {
                            if (view == null) {
                                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                                        "onAdRenderSuccess view is null. " + codeId));
                                return;
                            }

                            // Stored before the success callbacks so that isReady and
                            // getBannerView already see it when callLoadSuccess fires.
                            bannerView = view;

                            // Under bidding type 1 the price is reported before load success; an
                            // empty or missing eCPM falls back to "0", so getEcpm returning ""
                            // gives BidPrice("0").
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
                        public void onAdRenderError(HetbsAdapterError adapterError) {
                            callLoadFail(adapterError);
                        }

                        @Override
                        public void onAdClose() {
                            //关闭
                            View bView = bannerView;
                            if (bView != null) {
                                ViewParent parent = bView.getParent();
                                if (parent != null) {
                                    try {
                                        if (parent instanceof ViewGroup) {
                                            ((ViewGroup) parent).removeView(bannerView);
                                        }
                                    } catch (Exception e) {
                                        HeczLog.i("HeczNBAdapter#removeBannerSelf: error = " + e.getMessage());
                                    }
                                }
                            }
                            callBannerAdClosed();
                        }

                        @Override
                        public void onAdShow() {
                            callBannerAdShow();
                        }

                        @Override
                        public void onAdClick() {
                            callBannerAdClick();
                        }

                        @Override
                        public void onAdShowError(HetbsAdapterError error) {
                            callBannerAdShowError(error);
                        }
                    });
                    bannerViewManager.render();
                }

                @Override
                public void onAdError(HeczAdError error, String placementId) {
                    HeczLog.i("HeczNBAdapter#onAdError: error = " + error.toString());
                    callLoadFail(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                }
            });
            // Type 0 loads from the header-bidding response string; type 1 sets floor and
            // currency, then calls loadAd(1); any other type calls loadAd(1) directly.
            final int biddingType = getBiddingType();
            if (biddingType == 0) {
                nativeUnified.loadAd(getHbResponseStr());
            } else if (biddingType == 1) {
                try {
                    //媒体底价
                    Object objBidFloor = extras.get("bidFloor");
                    if (objBidFloor != null) {
                        // A bidFloor that is not an Integer throws; the exception is swallowed and
                        // the load goes ahead without a floor.
                        nativeUnified.setBidFloor((Integer) objBidFloor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Floor and currency are set before loadAd so that they take part in this request.
                nativeUnified.setCurrency("CNY");
                nativeUnified.loadAd(1);
            } else {
                nativeUnified.loadAd(1);
            }
        } catch (Throwable throwable) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(),
                    "catch sig loadAd error " + throwable.getMessage()));
        }
    }

    @Override
    public boolean isReady() {
        // True only after a rendered view exists, not just after ad data has arrived.
        return nativeData != null && bannerView != null;
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destroyAd() {
        // nativeUnified is kept here, so notifyBiddingResult after destroyAd still sends win or
        // loss notices.
        if (nativeData != null) {
            nativeData.destroy();
            nativeData = null;
        }

        if (bannerView != null) {
            bannerView = null;
        }
    }

    @Override
    public Object getChannelObject() {
        return nativeData;
    }

    @Override
    public Map<String, String> getSaasChannelInfo() {
        // Null until an ad has loaded, and again after destroyAd.
        if (nativeData != null) {
            return nativeData.getSaasOptions();
        }

        return null;
    }

    @Override
    public void notifyBiddingResult(boolean isCallWin, String price, Map<String, Object> reservedInfo) {
        HeczLog.i("HeczNBAdapter#notifyBiddingResult: isWin = " + isCallWin + ", price = " + price + ", referBidInfo = " + reservedInfo);

        // A no-op if loadAd never got as far as building nativeUnified.
        if (nativeUnified == null) {
            return;
        }

        try {
            Map bidInfo = HetbsBidUtil.getBidInfoToOut(isCallWin, reservedInfo);

            final int channelId = getChannelId();

            HeczLog.i("HeczNBAdapter#notifyBiddingResult: channelId = " + channelId + ", bidInfoToOut = " + bidInfo);

            Map<String, String> bidInfoWithChannel = HetbsBidUtil.getBidInfoWithChannel(channelId, isCallWin, reservedInfo, bidInfo);
            HeczLog.i("HeczNBAdapter#notifyBiddingResult: bidInfoWithChannel = " + bidInfoWithChannel);

            Map<String, Object> map;
            // The channel-specific map is used when getBidInfoWithChannel returns one; otherwise
            // the generic bidInfo is converted.
            if (bidInfoWithChannel == null) {
                map = HeczAdapterProxy.castBiddingInfo(isCallWin, bidInfo);
            } else {
                map = HeczAdapterProxy.castBiddingInfo(isCallWin, bidInfoWithChannel);
            }

            HeczLog.i("HeczNBAdapter#notifyBiddingResult: map = " + map);

            if (isCallWin) {
                nativeUnified.sendWinNotificationWithInfo(map);
            } else {
                nativeUnified.sendLossNotificationWithInfo(map);
            }
        } catch (Exception e) {
            HeczLog.e("HeczNBAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

}
