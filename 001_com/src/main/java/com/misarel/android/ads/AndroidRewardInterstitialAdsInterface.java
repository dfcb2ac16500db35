/*
 * Extends the ad SDK interface with interstitial ads: best-ad lookup by class name, readiness,
 * loading, playing and price, each keyed by a point-info string.
 */
package com.misarel.android.ads;

public interface AndroidRewardInterstitialAdsInterface extends AndroidAdsInterface {

    /**
     * 获取最优的插屏信息
     */
    String getBestInterstitialAdInfo(String className);

    /**
     * 获取最优的激励影片信息
     */
    String getBestRewardAdInfo(String className);

    /**
     * 插屏广告是否ready
     */
    boolean isInterstitalAdReady(String pointInfo);

    /**
     * 加载插屏广告
     * @param pointInfo 插屏广告ID
     */
    void loadInterstitialAd(String pointInfo, final String vendor);

    /**
     * 播放插屏广告
     */
    void playInterstitial(String pointInfo);

    /**
     * 插屏广告对应的金额
     */
    int getInterstitialAdPrice(String pointInfo);
}
