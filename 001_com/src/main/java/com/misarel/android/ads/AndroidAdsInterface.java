package com.misarel.android.ads;

public interface AndroidAdsInterface {

    /**
     * options is a string whose format the implementation defines.
     */
    void initSdk(String options, InvokeCallbackAds callback);

    /**
     * 支持传入初始化参数扩展
     * @param appId 广告appId
     * @param callback 初始化回调
     * @param isTestMode 是否测试模式
     * @param isDisableGaid 是否禁止收集AdId
     */
    void initSdkWithOptions(String appId, InvokeCallbackAds callback, boolean isTestMode, boolean isDisableGaid);

     void loadAd(String options, String vendor);

    /**
     * 获取广告对应的金额
     */
    int getRewardAdPrice(String pointId);

    /**
     * isSupported should be checked before init, and isReady before play.
     */
    boolean isSupported();

    boolean isInitialized();

    boolean isPlaying();

    boolean isReady(String options);

    void play(String options);
}
