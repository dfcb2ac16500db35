/*
 * Loads native ads through a HeczNativeUnified kept in a NativeAdHolder, which also holds the list
 * of HetbsNativeAdData handed to the framework. Each loadAd makes a new holder, with this adapter
 * passed as both its adapter and its callbacks. It registers a NativeAdHolderListener and loads in
 * one of three bidding modes. Load outcomes come back through this class's NativeLoadListener
 * methods, which report a bidding price in mode 1 and then load success with the list. Readiness,
 * bidding notices and destruction all go through the current holder.
 */
package com.misarel.AndroidAnimal.hecz;

import android.content.Context;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeRequest;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeUnified;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomNativeAdapter;
import com.misarel.AndroidAnimal.vivatb.models.BidPrice;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;

import java.util.List;
import java.util.Map;

/**
 * 原生广告适配器
 * 主要功能：
 * 1. 管理原生广告的加载
 * 2. 支持竞价和非竞价模式
 * 3. 处理广告的生命周期管理
 */
public class HeczNativeAdAdapter extends HetbsCustomNativeAdapter implements NativeAdCallbacks.NativeLoadListener {

    // 原生广告持有者
    private NativeAdHolder holder;

    /**
     * 销毁广告资源
     * 释放原生广告数据和原生广告资源
     */
    @Override
    public void destroyAd() {
        // Nothing was loaded, or destroyAd already ran.
        if (holder == null) {
            return;
        }
        // The data items are destroyed only while the request object exists, but the holder is
        // dropped in every case.
        if (holder.nativeUnified != null) {
            // 销毁广告资源
            if (holder.nativeAdDataList != null) {
                // 销毁广告数据列表中的资源
                for (HetbsNativeAdData hetbsNativeAdData : holder.nativeAdDataList) {
                    // Each ad item is released before the list is cleared, so no caller keeps a
                    // live item from a destroyed load.
                    hetbsNativeAdData.destroy();
                }
                // 清空广告数据列表
                holder.nativeAdDataList.clear();
            }
            // 销毁原生广告资源
            holder.nativeUnified.destroy();
            holder.nativeUnified = null;
        }
        holder = null;
    }

    /**
     * 获取原生广告数据列表
     *
     * @return 原生广告数据列表
     */
    @Override
    public List<HetbsNativeAdData> getNativeAdDataList() {
        // Returns the holder's own list object; it is null before any load and after destroyAd.
        if (holder == null) {
            // 如果持有者为空，返回null
            return null;
        } else {
            // 返回持有者的原生广告数据列表
            return holder.nativeAdDataList;
        }
    }

    /**
     * 检查广告是否准备就绪
     *
     * @return 广告是否准备就绪
     */
    @Override
    public boolean isReady() {
        // Ready means a holder exists with at least one ad item. The list is non-null here because
        // loadAd calls clear on it right after building the holder.
        return holder != null && !holder.nativeAdDataList.isEmpty();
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
            String placementId = (String) serverParams.get("placementId");
            HeczLog.i("HeczNativeAdAdapter#loadAd: placementId = " + placementId + ", nativeAdType = " + getNativeAdType());
            // 创建原生广告持有者
            holder = new NativeAdHolder(this, this);
            try {
                // 清空广告数据列表
                holder.nativeAdDataList.clear();
                // 创建扩展选项
                Map<String, Object> extOptions = AdExtOptions.createExtOptions("SigNativeUnifiedAd#", holder.adapter);
                String userId = holder.adapter.getUserId();
                // 创建原生广告请求
                HeczNativeRequest request = new HeczNativeRequest(placementId, userId, localParams);
                
                request.setExtOptions(extOptions);
                // 创建原生广告实例
                holder.nativeUnified = new HeczNativeUnified(request);

                // 设置原生广告加载监听器
                holder.nativeUnified.setNativeAdLoadListener(new NativeAdHolderListener(holder));
                // 根据竞价类型加载广告
                int biddingType = holder.adapter.getBiddingType();
                // Mode 0 loads from the header-bidding response. Mode 1 sets a floor and CNY
                // currency. Modes 1 and other values both request getAdCount() ads.
                if (biddingType == 0) {
                    // 使用竞价响应数据加载
                    holder.nativeUnified.loadAd(holder.adapter.getHbResponseStr());
                } else if (biddingType == 1) {
                    // 设置底价和货币后加载
                    try {
                        // bidFloor must be an Integer; any other type is printed and the load goes
                        // on without a floor.
                        Object bidFloor = serverParams.get("bidFloor");
                        if (bidFloor != null) {
                            // 设置底价
                            holder.nativeUnified.setBidFloor((int) bidFloor);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 设置货币类型
                    holder.nativeUnified.setCurrency("CNY");
                    holder.nativeUnified.loadAd(holder.adapter.getAdCount());
                } else {
                    // 普通加载
                    holder.nativeUnified.loadAd(holder.adapter.getAdCount());
                }
            } catch (Throwable throwable) {
                // Failures after the holder exists go to the holder's callbacks. Failures before
                // that, such as a bad placementId, reach callLoadFail through the outer catch.
                if (holder.callbacks != null) {
                    // 广告加载失败回调
                    holder.callbacks.onNativeAdFailToLoad(new HetbsAdapterError(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), throwable.getMessage()));
                }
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
        HeczLog.i("HeczNativeAdAdapter#notifyBiddingResult: isWin = " + win + ", price = " + winPrice + ", referBidInfo = " + referBidInfo);
        // No holder means nothing was loaded or the ad was destroyed, so no notice is sent.
        if (holder == null) {
            return;
        }
        
        try {
            // 获取竞价信息
            Map bidInfoToOut = HetbsBidUtil.getBidInfoToOut(win, referBidInfo);
            int channelId = getChannelId();
            HeczLog.i("HeczNativeAdAdapter#notifyBiddingResult: channelId = " + channelId + ", bidInfoToOut = " + bidInfoToOut);
            
            // 获取带渠道的竞价信息
            Map<String, String> sigBidsMap = HetbsBidUtil.getBidInfoWithChannel(channelId, win, referBidInfo, bidInfoToOut);
            HeczLog.i("HeczNativeAdAdapter#notifyBiddingResult: bidInfoWithChannel = " + sigBidsMap);
            
            Map<String, Object> map;
            if (sigBidsMap == null) {
                // 转换竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, bidInfoToOut);
            } else {
                // 转换带渠道的竞价信息
                map = HeczAdapterProxy.castBiddingInfo(win, sigBidsMap);
            }
            
            HeczLog.i("HeczNativeAdAdapter#notifyBiddingResult: map = " + map);
            // nativeUnified can still be null when building the request failed inside loadAd,
            // hence the check on both branches.
            if (win) {
                // 发送获胜通知
                if (holder.nativeUnified != null) {
                    holder.nativeUnified.sendWinNotificationWithInfo(map);
                }
            } else {
                // 发送未中标通知
                if (holder.nativeUnified != null) {
                    holder.nativeUnified.sendLossNotificationWithInfo(map);
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the framework gets no failure callback.
            HeczLog.e("HeczNativeAdAdapter#notifyBiddingResult: error = " + e.getMessage());
        }
    }

    /**
     * 原生广告加载完成回调
     *
     * @param nativeAdDataList 原生广告数据列表
     * @param price 价格
     */
    @Override
    public void onNativeAdLoadSuccess(List<HetbsNativeAdData> nativeAdDataList, String price) {
        // The price comes from the caller. It is reported as a bid only in mode 1 and only while a
        // holder still exists, while load success is always reported.
        int biddingType = getBiddingType();
        HeczLog.i("HeczNativeAdAdapter#onNativeAdLoadSuccess: price = " + price + ", biddingType = " + biddingType);
        if (holder != null && biddingType == 1) {
            // 竞价模式成功回调
            callLoadBiddingSuccess(new BidPrice(price));
        }
        // 广告加载成功回调
        callLoadSuccess(nativeAdDataList);
    }

    /**
     * 原生广告加载失败回调
     *
     * @param error 错误信息
     */
    @Override
    public void onNativeAdFailToLoad(HetbsAdapterError error) {
        // Relays the error unchanged to the framework.
        HeczLog.e("HeczNativeAdAdapter#onNativeAdFailToLoad: error = " + error.toString());
        // 广告加载失败回调
        callLoadFail(error);
    }
}
