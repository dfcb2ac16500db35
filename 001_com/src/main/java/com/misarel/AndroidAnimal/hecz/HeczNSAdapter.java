/*
 * Loads a splash ad as a native ad through HeczNativeUnified and shows it through a
 * SplashViewManager. loadAd clears readiness, works out the ad size from the screen or from
 * localParams, builds the request and registers a load listener. It then loads in one of three
 * bidding modes. On success the listener keeps the first returned ad and wraps it. In bidding mode
 * 1 it reports a price before reporting load success. showAd needs the loaded data, the wrapper
 * and the ready flag, passes any eCpm on to the SDK, and clears the ready flag so each load allows
 * one show. notifyBiddingResult forwards win or loss details to the same HeczNativeUnified.
 */
package com.misarel.AndroidAnimal.hecz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeData;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeRequest;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeUnified;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomSplashAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.widget.SplashViewManager;
import com.misarel.AndroidAnimal.vivatb.widget.ViewInteractionListener;

import java.util.List;
import java.util.Map;

/**
 * 开屏广告适配器
 * 主要功能：
 * 1. 管理开屏广告的加载和显示
 * 2. 支持竞价和非竞价模式
 * 3. 处理广告的生命周期管理
 */
public class HeczNSAdapter extends HetbsCustomSplashAdapter {

    // 广告状态标志
    private boolean adReady = false;

    /**
     * Set in every loadAd to the screen's pixel size unless localParams overrides it, and later
     * handed to SplashViewManager in showAd.
     */
    private int adWidth;
    private int adHeight;

    // 原生广告数据对象
    private HeczNativeData nativeData;
    /**
     * Request object created by each loadAd; later used to read the ecpm, set the bid ecpm and
     * send win or loss notices. destroyAd sets it back to null.
     */
    private HeczNativeUnified nativeUnified;
    
    // 原生广告包装器，供开屏视图展示使用
    private HeczNativeAdWrapper nativeAdWrapper;

    @Override
    public Object getChannelObject() {
        // Null until onAdLoad stores the first loaded item; destroyAd does not clear it, so it can
        // outlive the wrapper.
        return nativeData;
    }

    /**
     * 获取SaaS渠道信息
     *
     * @return 渠道扩展选项
     */
    @Override
    public Map<String, String> getSaasChannelInfo() {
        if (nativeAdWrapper != null) {
            // The wrapper exists only between a successful onAdLoad and destroyAd, so before or
            // after that span the result is null.
            return nativeAdWrapper.getMediaExtraOption();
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
        // All three must hold. adReady is cleared at the start of loadAd, after showAd and in
        // destroyAd, so this turns false after a single show even though nativeData is still set.
        return adReady && nativeData != null && nativeAdWrapper != null;
    }

    /**
     * 销毁广告资源
     * 释放原生广告和包装器资源
     */
    @Override
    public void destroyAd() {
        // Releases the SDK request first and then the wrapper; nulling both makes later
        // notifyBiddingResult and isReady calls no-ops or false.
        if (nativeUnified != null) {
            nativeUnified.destroy();
            nativeUnified = null;
        }
        if (nativeAdWrapper != null) {
            nativeAdWrapper.destroy();
            nativeAdWrapper = null;
        }
        adReady = false;
    }

    /**
     * 加载广告
     *
     * @param context 上下文
     * @param adViewContainer 广告容器
     * @param localParams 本地参数
     * @param serverParams 服务器参数
     */
    @Override
    public void loadAd(Context context, ViewGroup adViewContainer, Map<String, Object> localParams, Map<String, Object> serverParams) {
        try {
            // Reset before anything else so that a reload, or a reload that fails, never reports
            // the previous ad as ready.
            adReady = false;
            if (context == null) {
                // 如果上下文为空，调用加载失败回调
                callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "activity is null."));
                return;
            }
            
            // 获取广告位ID
            String codeId = (String) serverParams.get("placementId");
            HeczLog.i("HeczNSAdapter# loadAd: codeId = " + codeId);
            
            // 获取屏幕宽高
            adWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Defaults to the full screen size in pixels.
            adHeight = context.getResources().getDisplayMetrics().heightPixels;
            try {
                // 尝试从本地参数获取自定义宽高
                Object width = localParams.get("ad_key_width");
                // A zero or missing value keeps the screen size; for example width 720 and height
                // 0 give 720 by the screen height. The (int) cast needs an Integer, so any other
                // type throws, skips the rest of this block and keeps the defaults.
                if (width != null && (int) width != 0) {
                    adWidth = HetbsBidUtil.parseInt(String.valueOf(width));
                }
                Object height = localParams.get("ad_key_height");
                if (height != null && (int) height != 0) {
                    adHeight = HetbsBidUtil.parseInt(String.valueOf(height));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 创建扩展选项
            Map<String, Object> extOptions = AdExtOptions.createExtOptions("HeczNSAdapter#", this);
            // 创建原生广告请求
            HeczNativeRequest request = new HeczNativeRequest(codeId, getUserId(), localParams);
            request.setExtOptions(extOptions);
            // 创建原生广告实例
            nativeUnified = new HeczNativeUnified(request);

            // Registered before any of the loadAd calls below, so every load result reaches this
            // adapter.
            nativeUnified.setNativeAdLoadListener(new HeczNativeUnified.HeczNativeAdLoadListener() {
                @Override
                public void onAdLoad(List<HeczNativeData> list, String placementId) {
                    HeczLog.i("HeczNSAdapter#onAdLoad: placementId " + placementId);
                    // Only the first element is used; any further ads in the list are ignored.
                    if (list != null && !list.isEmpty()) {
                        adReady = true;
                        // 获取原生广告数据
                        nativeData = list.get(0);
                        // 创建原生广告包装器
                        nativeAdWrapper = new HeczNativeAdWrapper(nativeData, getChannelId());
                        // In bidding mode 1 the price is reported before load success, and it
                        // falls back to "0" when the SDK gives a null or empty ecpm.
                        if (getBiddingType() == 1) {
                            // 竞价模式成功回调
                            String ecpm = "0";
                            if (nativeUnified != null && !TextUtils.isEmpty(nativeUnified.getEcpm())) {
                                ecpm = nativeUnified.getEcpm();
                            }
                            callLoadBiddingSuccess(new BidPrice(ecpm));
                        }
                        // 广告加载成功回调
                        callLoadSuccess();
                    } else {
                        // An empty or null list counts as a failure and leaves adReady false.
                        callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), "list is null or empty " + codeId));
                    }
                }

                @Override
                public void onAdError(HeczAdError error, String placementId) {
                    HeczLog.i("HeczNSAdapter#onAdError: placementId " + placementId + ", error: " + error.toString());
                    // 广告加载失败回调
                    callLoadFail(new HetbsAdapterError(error.getErrorCode(), error.getMessage()));
                }
            });

            // 根据竞价类型加载广告
            int biddingType = getBiddingType();
            // Mode 0 loads from the header-bidding response string. Mode 1 sets a floor and CNY
            // currency, then requests one ad. Any other value requests one ad with no floor.
            if (biddingType == 0) {
                // 使用竞价响应数据加载
                nativeUnified.loadAd(getHbResponseStr());
            } else if (biddingType == 1) {
                // 设置底价和货币后加载
                try {
                    // bidFloor must be an Integer; any other type throws, is only printed, and the
                    // load goes on without a floor.
                    Object bidFloor = serverParams.get("bidFloor");
                    if (bidFloor != null) {
                        // 设置底价
                        nativeUnified.setBidFloor((int) bidFloor);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 设置货币类型
                nativeUnified.setCurrency("CNY");
                // One ad is requested because onAdLoad only ever uses the first item.
                nativeUnified.loadAd(1);
            } else {
                // 普通加载
                nativeUnified.loadAd(1);
            }
        } catch (Exception e) {
            // 异常处理
            callLoadFail(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage()));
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
        HeczLog.i("HeczNSAdapter#notifyBiddingResult: isWin = " + win + ", price = " + winPrice + ", referBidInfo = " + referBidInfo);
        // With no request object, because nothing was loaded or destroyAd has run, there is
        // nothing to notify.
        if (nativeUnified == null) {
            return;
        }
        
        try {
            // 获取竞价信息
            Map bidInfoToOut = HetbsBidUtil.getBidInfoToOut(win, referBidInfo);
            int channelId = getChannelId();
            HeczLog.i("HeczNSAdapter#notifyBiddingResult: channelId = " + channelId + ", bidInfoToOut = " + bidInfoToOut);
            
            // 获取带渠道的竞价信息
            Map<String, String> sigBidsMap = HetbsBidUtil.getBidInfoWithChannel(channelId, win, referBidInfo, bidInfoToOut);
            HeczLog.i("HeczNSAdapter#notifyBiddingResult: bidInfoWithChannel = " + sigBidsMap);
            
            Map<String, Object> map;
            // The channel-specific bid info is preferred; the generic map is used only when
            // getBidInfoWithChannel returns null.
            if (sigBidsMap == null) {
                // 转换竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, bidInfoToOut);
            } else {
                // 转换带渠道的竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, sigBidsMap);
            }
            
            HeczLog.i("HeczNSAdapter#notifyBiddingResult: map = " + map);
            if (win) {
                // 发送获胜通知
                nativeUnified.sendWinNotificationWithInfo(map);
            } else {
                // 发送未中标通知
                nativeUnified.sendLossNotificationWithInfo(map);
            }
        } catch (Exception e) {
            // Failures are only logged, and no callback reports them to the framework.
            HeczLog.e("HeczNSAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

    /**
     * 显示广告
     *
     * @param activity 上下文
     * @param adViewContainer 广告容器
     * @param localParams 本地参数
     */
    @Override
    public void showAd(Activity activity, ViewGroup adViewContainer, Map<String, Object> localParams) {
        HeczLog.i("HeczNSAdapter#showAd");
        try {
            // Any one missing piece means the ad is not shown and a play error is reported
            // instead.
            if (nativeData == null || nativeAdWrapper == null || !adReady) {
                // 广告未就绪，回调展示失败
                callSplashAdShowError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), "成功加载广告后再进行广告展示"));
            } else {
                // For every bidding type except -1 an eCpm from localParams is handed to the SDK
                // before display. A bad value is printed and ignored.
                if (getBiddingType() != -1) {
                    try {
                        Object eCpm = localParams.get("eCpm");
                        if (eCpm != null && nativeUnified != null) {
                            // 设置竞价价格
                            nativeUnified.setBidEcpm(HetbsBidUtil.parseInt(eCpm));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // 创建开屏视图管理器并显示广告
                new SplashViewManager(adWidth, adHeight, nativeAdWrapper, localParams, new ViewInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // 广告显示回调
                        callSplashAdShow();
                    }

                    @Override
                    public void onAdShowError(HetbsAdapterError error) {
                        // 广告显示失败回调
                        callSplashAdShowError(error);
                    }

                    @Override
                    public void onAdClick() {
                        // 广告点击回调
                        callSplashAdClick();
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭回调
                        callSplashAdClosed();
                    }
                }).show(adViewContainer);
            }
            // Reached after either branch unless an exception is thrown, so a second showAd
            // without a new loadAd reports a play error.
            adReady = false;
        } catch (Exception e) {
            // 异常处理
            callSplashAdShowError(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_PLAY.getErrorCode(), e.getMessage()));
        }
    }
}
