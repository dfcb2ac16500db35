/*
 * Loads and plays a rewarded video through a HeczRewardVideo that this adapter owns and listens
 * to. loadAd builds the request, registers this adapter as listener and loads in one of three
 * bidding modes. Load success and the bidding price arrive through separate callbacks:
 * onRewardAdLoadSuccess reports the load, while onRewardAdPreLoadSuccess reports the SDK's ecpm in
 * mode 1. showAd plays only when the video says it is ready, first passing an eCpm in mode 1.
 * Playback, click, close and reward events are forwarded one to one to the framework's video
 * callbacks.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.rewardVideo.HeczRewardInfo;
import com.misarel.AndroidAnimal.vivasg.rewardVideo.HeczRewardRequest;
import com.misarel.AndroidAnimal.vivasg.rewardVideo.HeczRewardVideo;
import com.misarel.AndroidAnimal.vivasg.rewardVideo.HeczRewardVideoListener;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomRewardAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告适配器
 * 主要功能：
 * 1. 管理激励视频广告的加载和播放
 * 2. 支持竞价和非竞价模式
 * 3. 处理广告的生命周期管理
 */
public class HeczRewardAdAdapter extends HetbsCustomRewardAdapter implements HeczRewardVideoListener {

    // 激励视频广告对象
    private HeczRewardVideo rewardVideo;

    /**
     * 获取渠道对象
     *
     * @return 渠道对象
     */
    @Override
    public Object getChannelObject() {
        // Null before loadAd and after destroyAd.
        return rewardVideo;
    }

    /**
     * 获取SaaS渠道信息
     *
     * @return 渠道扩展选项
     */
    @Override
    public Map<String, String> getSaasChannelInfo() {
        if (rewardVideo != null) {
            // Null before a load or after destroyAd; otherwise the SDK's own option map.
            return rewardVideo.getSaasOptions();
        }
        return null;
    }

    /**
     * 检查广告是否准备就绪
     *
     * @return 广告是否准备就绪
     */
    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the SDK object once it exists.
        if (rewardVideo == null) {
            return false;
        } else {
            return rewardVideo.isReady();
        }
    }

    /**
     * 销毁广告资源
     * 释放视频广告资源
     */
    @Override
    public void destroyAd() {
        // Nulling the field makes isReady false and turns later bidding notices into no-ops.
        if (rewardVideo == null) {
            return;
        }
        rewardVideo.destroy();
        rewardVideo = null;
    }

    /**
     * 加载广告
     *
     * @param context 上下文
     * @param localParams 本地参数
     * @param serverParams 服务器参数
     */
    @Override
    public void loadAd(Context context, Map<String, Object> localParams, Map<String, Object> serverParams) {
        try {
            // 获取广告位ID
            String codeId = (String) serverParams.get("placementId");
            // A non-String placementId or a null serverParams throws and ends up in callLoadFail.
            HeczLog.i("HeczRewardAdAdapter# loadAd: placementId = " + codeId);
            // 创建扩展选项
            Map<String, Object> extOptions = AdExtOptions.createExtOptions("HeczRewardAdAdapter#", this);
            // 创建视频广告请求
            HeczRewardRequest request = new HeczRewardRequest(codeId, getUserId(), localParams);
            
            request.setExtOptions(extOptions);
            // 创建视频广告实例
            rewardVideo = new HeczRewardVideo(request);

            // 设置视频广告监听器
            rewardVideo.setHeczRewardVideoListener(this);
            // 根据竞价类型加载广告
            int adType = getBiddingType();
            // Mode 0 loads from the header-bidding response. Mode 1 sets a floor and CNY currency.
            // Any other value loads with no floor.
            if (adType == 0) {
                // 使用竞价响应数据加载
                rewardVideo.loadAd(getHbResponseStr());
            } else if (adType == 1) {
                // 设置底价和货币后加载
                try {
                    // bidFloor must be an Integer; any other type is printed and ignored.
                    Object bidFloor = serverParams.get("bidFloor");
                    if (bidFloor != null) {
                        // 设置底价
                        rewardVideo.setBidFloor((int) bidFloor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 设置货币类型
                rewardVideo.setCurrency("CNY");
                rewardVideo.loadAd();
            } else {
                // 普通加载
                rewardVideo.loadAd();
            }
        } catch (Throwable throwable) {
            // 异常处理
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
        }
    }

    /**
     * 通知竞价结果
     *
     * @param win 是否获胜
     * @param winPrice 获胜价格
     * @param referBidInfo 参考竞价信息
     */
    @Override
    public void notifyBiddingResult(boolean win, String winPrice, Map<String, Object> referBidInfo) {
        HeczLog.i("HeczRewardAdAdapter#notifyBiddingResult: isWin = " + win + ", price = " + winPrice + ", referBidInfo = " + referBidInfo);
        // Nothing to notify when no video was loaded or it was destroyed.
        if (rewardVideo == null) {
            return;
        }
        
        try {
            // 获取竞价信息
            Map bidInfoToOut = HetbsBidUtil.getBidInfoToOut(win, referBidInfo);
            int channelId = getChannelId();
            HeczLog.i("HeczRewardAdAdapter#notifyBiddingResult: channelId = " + channelId + ", bidInfoToOut = " + bidInfoToOut);
            
            // 获取带渠道的竞价信息
            Map<String, String> sigBidsMap = HetbsBidUtil.getBidInfoWithChannel(channelId, win, referBidInfo, bidInfoToOut);
            HeczLog.i("HeczRewardAdAdapter#notifyBiddingResult: bidInfoWithChannel = " + sigBidsMap);
            
            Map<String, Object> map;
            // The channel-specific bid info is used when present, otherwise the generic map.
            if (sigBidsMap == null) {
                // 转换竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, bidInfoToOut);
            } else {
                // 转换带渠道的竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, sigBidsMap);
            }
            
            HeczLog.i("HeczRewardAdAdapter#notifyBiddingResult: map = " + map);
            if (win) {
                // 发送获胜通知
                rewardVideo.sendWinNotificationWithInfo(map);
            } else {
                // 发送未中标通知
                rewardVideo.sendLossNotificationWithInfo(map);
            }
        } catch (Exception e) {
            // Errors are only logged and never reach the framework.
            HeczLog.e("HeczRewardAdAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

    /**
     * 显示广告
     *
     * @param context 上下文
     * @param optionMap 选项映射
     * @param localParams 本地参数
     */
    @Override
    public void showAd(Activity context, HashMap<String, String> optionMap, Map<String, Object> localParams) {
        try {
            // A missing or not-ready video leads to a play error callback instead of playing.
            if (rewardVideo != null && rewardVideo.isReady()) {
                // Only bidding mode 1 passes the eCpm on here. A value that fails to parse is
                // printed and playback still goes ahead.
                if (getBiddingType() == 1) {
                    // 竞价模式下设置竞价价格
                    try {
                        Object eCpm = localParams.get("eCpm");
                        if (eCpm != null) {
                            // 设置竞价价格
                            rewardVideo.setBidEcpm(HetbsBidUtil.parseInt(eCpm));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 显示视频广告
                rewardVideo.show(optionMap);
            } else {
                // 广告未准备好，回调播放错误
                callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "rewardVideoAd is not ready."));
            }
        } catch (Throwable throwable) {
            // 异常处理
            callVideoAdPlayError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), throwable.getMessage()));
        }
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        // Reports load success in every bidding mode; the bid price is reported separately.
        HeczLog.i("HeczRewardAdAdapter# onRewardAdLoadSuccess:" + placementId);
        // 广告加载成功回调
        callLoadSuccess();
    }

    @Override
    public void onRewardAdLoadError(HeczAdError error, String placementId) {
        // Carries over the SDK's error code and message.
        HeczLog.e("HeczRewardAdAdapter#onRewardAdLoadError: error = " + error.toString());
        // 广告加载失败回调
        callLoadFail(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
    }

    /**
     * A preload failure gives no callback; failures reach the framework only through
     * onRewardAdLoadError or an exception in loadAd.
     */
    @Override
    public void onRewardAdPreLoadFail(String placementId) {
    }

    @Override
    public void onRewardAdPreLoadSuccess(String placementId) {
        HeczLog.i("HeczRewardAdAdapter#onRewardAdPreLoadSuccess: placementId = " + placementId);
        // Ignored after destroyAd, since there is no ecpm left to read.
        if (rewardVideo == null) {
            return;
        }
        // In mode 1 the price reported is the SDK's ecpm at preload time, separate from the
        // load-success callback.
        if (getBiddingType() == 1) {
            // 竞价模式成功回调
            callLoadBiddingSuccess(new BidPrice(rewardVideo.getEcpm()));
        }
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        callVideoAdShow();
    }

    @Override
    public void onRewardAdPlayError(HeczAdError error, String placementId) {
        callVideoAdPlayError(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        callVideoAdPlayComplete();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        callVideoAdClick();
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        callVideoAdClosed();
    }

    @Override
    public void onRewardAdRewarded(HeczRewardInfo rewardInfo, String placementId) {
        // Forwards the SDK's reward flag, so the framework hears of unearned rewards as well.
        callVideoAdReward(rewardInfo.isReward());
    }
}
