/*
 * Implements an interstitial ad for the mediation layer by handing the work to an
 * InterstitialChannelImpl, which loadAd creates and stores in adChannel. The channel reports back
 * through the InterstitialListener methods, and each is forwarded to the matching call* method of
 * the base adapter. Bidding results are converted with HeczAdapterProxy.castBiddingInfo before
 * being passed to the channel. Every method first checks adChannel, so calls before loadAd or
 * after destroyAd do nothing, return null or report an error.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomInterstitialAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

public class HeczInterstitialAdapter extends HetbsCustomInterstitialAdapter
        implements InterstitialAdapterBase.InterstitialListener {

    /**
     * Null until loadAd succeeds with ad type 6, and set back to null by destroyAd.
     */
    private InterstitialAdapterBase adChannel;

    /**
     * 竞价成功，返回竞价价格时调用
     *
     * @param price 竞价价格
     */
    @Override
    public void adapterDidLoadBiddingPriceSuccess(String price) {
        int biddingType = getBiddingType();
        HeczLog.i("HeczInterstitialAdapter#adapterDidLoadBiddingPriceSuccess: price = " + price + ", biddingType = " + biddingType);
        if (adChannel == null) return;
        // Only bidding type 1 reports the price through callLoadBiddingSuccess; any other type is
        // logged and ignored.
        if (biddingType == 1) {
            callLoadBiddingSuccess(new BidPrice(price));
        }
    }

    /**
     * 销毁广告
     */
    @Override
    public void destroyAd() {
        if (adChannel == null) return;
        adChannel.destroyAd();
        // Clearing the field makes later calls take their null branch, so a second destroyAd
        // returns at once.
        adChannel = null;
    }

    /**
     * ADN 广告对象
     */
    @Override
    public Object getChannelObject() {
        if (adChannel == null) return null;
        return adChannel.getChannelObject();
    }

    /**
     * 用于 SaaS 平台统计信息
     */
    @Override
    public Map<String, String> getSaasChannelInfo() {
        if (adChannel == null) return null;
        return adChannel.getSaasChannelInfo();
    }

    /**
     * 该广告在当前 adapter 有缓存时，返回 true
     */
    @Override
    public boolean isReady() {
        return adChannel != null && adChannel.isReady();
    }

    /**
     * 加载广告素材，加载失败时使用 HetbsCustomInterstitialAdapter.callLoadFail 方法回调
     *
     * @param absContext 当前上下文
     * @param mediaExtra 初始化平台参数
     * @param localExtra 本次请求素材的参数
     */
    @Override
    public void loadAd(Context absContext, Map<String, Object> mediaExtra, Map<String, Object> localExtra) {
        try {
            // A null localExtra or a non-String placementId throws, and the catch below reports it
            // through callLoadFail.
            String placementId = (String) localExtra.get("placementId");
            int adType = getInterstitialAdType();
            HeczLog.i("HeczInterstitialAdapter#loadAd: placementId = " + placementId + ", interstitialAdType = " + adType);
            // Only interstitial type 6 is handled; any other type fails at once with "can not
            // support adType.".
            if (adType == 6) {
                // This adapter is passed in both argument positions; it also implements
                // InterstitialListener, so channel events come back to the on* methods below.
                adChannel = new InterstitialChannelImpl(this, this);
                adChannel.loadAd(placementId, mediaExtra, localExtra);
            } else {
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "can not support adType."));
            }
        } catch (Throwable e) {
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
        }
    }

    /**
     * 竞价结果通知
     *
     * @param isWin        当前广告竞价是否胜出
     * @param realPrice    竞价价格
     * @param referBidInfo 竞价信息
     */
    @Override
    public void notifyBiddingResult(boolean isWin, String realPrice, Map<String, Object> referBidInfo) {
        HeczLog.i("HeczInterstitialAdapter#notifyBiddingResult: isWin = " + isWin + ", price = " + realPrice + ", referBidInfo = " + referBidInfo);
        if (adChannel == null) return;
        try {
            Map adInfo = HetbsBidUtil.getBidInfoToOut(isWin, referBidInfo);
            HeczLog.i("HeczInterstitialAdapter#notifyBiddingResult: channelId = " + getChannelId() + ", bidInfoToOut = " + adInfo);
            // The channel-specific bid info is preferred, and the generic adInfo is used only when
            // getBidInfoWithChannel returns null.
            Map<String, String> adnBidInfo = HetbsBidUtil.getBidInfoWithChannel(getChannelId(), isWin, referBidInfo, adInfo);
            HeczLog.i("HeczInterstitialAdapter#notifyBiddingResult: bidInfoWithChannel = " + adnBidInfo);
            Map<String, Object> bidMap = null;
            if(adnBidInfo == null){
                bidMap = HeczAdapterProxy.castBiddingInfo(isWin, adInfo);
            }else{
                bidMap = HeczAdapterProxy.castBiddingInfo(isWin, adnBidInfo);
            }
            HeczLog.i("HeczInterstitialAdapter#notifyBiddingResult: map = " + bidMap);
            // A win hands the converted map to the channel's showAd, and a loss to its
            // notifyBiddingResult; exceptions are only logged, with no failure callback.
            if (isWin) {
                adChannel.showAd(bidMap);
            } else {
                adChannel.notifyBiddingResult(bidMap);
            }
        } catch (Exception e) {
            HeczLog.e("HeczInterstitialAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

    /**
     * Channel events map to mediation events: click to callVideoAdClick, close to
     * callVideoAdClosed, start playing to callVideoAdShow.
     */
    @Override
    public void onInterstitialAdClick() {
        HeczLog.i("HeczInterstitialAdapter#onInterstitialAdClick");
        callVideoAdClick();
    }

    @Override
    public void onInterstitialAdClose() {
        HeczLog.i("HeczInterstitialAdapter#onInterstitialAdClose");
        callVideoAdClosed();
    }

    @Override
    public void onInterstitialAdFailToLoad(HetbsAdapterError error) {
        HeczLog.e("HeczInterstitialAdapter#onInterstitialAdFailToLoad: error = " + error.toString());
        // A new error is built from the channel error's code and message before being passed to
        // callLoadFail.
        callLoadFail(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onInterstitialAdFailToPlaying(HetbsAdapterError error) {
        HeczLog.e("HeczInterstitialAdapter#onInterstitialAdFailToPlaying: error = " + error.toString());
        callVideoAdPlayError(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onInterstitialAdLoadSuccess() {
        HeczLog.i("HeczInterstitialAdapter#onInterstitialAdLoadSuccess");
        callLoadSuccess();
    }

    /**
     * Maps the channel's play-end event to callVideoAdPlayComplete.
     */
    public void onInterstitialAdPlayEnd() {
        HeczLog.i("HeczInterstitialAdapter#onInterstitialAdPlayEnd");
        callVideoAdPlayComplete();
    }

    @Override
    public void onInterstitialAdStartPlaying() {
        HeczLog.i("HeczInterstitialAdapter#onInterstitialAdStartPlaying");
        callVideoAdShow();
    }

    /**
     * 调用该方法展示广告，如果当前 adapter 有缓存，会展示广告，没有缓存，调用 callVideoAdPlayError
     *
     * @param activity    当前 Activity
     * @param bidResult   竞价结果
     * @param metaInfo    广告相关信息
     */
    @Override
    public void showAd(Activity activity, HashMap<String, String> bidResult, Map<String, Object> metaInfo) {
        try {
            // Displaying requires a channel that reports ready; otherwise, and on any throwable,
            // callVideoAdPlayError is raised with ERROR_AD_ADAPTER_PLAY.
            if (adChannel != null && adChannel.isReady()) {
                adChannel.loadBiddingAd(bidResult, metaInfo);
            } else {
                callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(),
                        "成功加载广告后再进行广告展示"));
            }
        } catch (Throwable e) {
            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}
