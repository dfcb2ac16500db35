/*
 * Bridges the mediation layer (HetbAd) to the network SDK (HeczAds). initializeADN copies the
 * mediation layer's user and privacy settings into HeczAds. It builds options whose device-data
 * hooks go to the host's custom controller, then starts the SDK. The result comes back through
 * callInitSuccess or callInitFail. getBiddingToken and notifyPrivacyStatusChange read and sync SDK
 * state on demand. The static castBiddingInfo turns mediation bid info into the key/value map the
 * network expects, and HeczInterstitialAdapter uses it when bidding results arrive.
 */
package com.misarel.AndroidAnimal.hecz;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivasg.HeczAdBiddingLossReason;
import com.misarel.AndroidAnimal.vivasg.HeczAdOptions;
import com.misarel.AndroidAnimal.vivasg.HeczAds;
import com.misarel.AndroidAnimal.vivasg.HeczCustomController;
import com.misarel.AndroidAnimal.vivasg.OnInitializationListener;
import com.misarel.AndroidAnimal.vivasg.OnStartListener;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdConfig;
import com.misarel.AndroidAnimal.vivatb.HetbsCustomController;
import com.misarel.AndroidAnimal.vivatb.base.HetbsBidUtil;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeczAdapterProxy extends HetbsCustomAdapterProxy {

    /**
     * Set on each initializeADN call from the mediation ad config. The anonymous
     * HeczCustomController reads it every time one of its getters runs, not once, so null at that
     * moment means the network SDK's own defaults are used.
     */
    HetbsCustomController customController;

    /**
     * 获取适配器 SDK 版本号
     */
    @Override
    public int getAdapterSdkVersion() {
        return 39000;
    }

    /**
     * 获取网络 SDK 版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        return HeczAds.getVersion();
    }

    /**
     * 适配器所基于的 ToBid 自定义适配器版本
     */
    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    /**
     * ADN 初始化，初始化成功后回调 HetbsCustomAdapterProxy.callInitSuccess 方法
     * 初始化失败后回调 HetbsCustomAdapterProxy.callInitFail 方法
     *
     * @param mediaExtra 初始化平台参数，包含 appId 和 apiKey
     */
    @Override
    public void initializeADN(Context context, Map<String, Object> mediaExtra) {
        try {
            // Casting a non-String value, or passing a null mediaExtra, throws; the outer catch
            // turns that into callInitFail.
            String appId = (String) mediaExtra.get("appId");
            String apiKey = (String) mediaExtra.get("apiKey");
            String sdkAppId = HetbAd.sharedAds().getAppId();
            // A null or empty appId falls back to the app id registered with HetbAd; apiKey has no
            // such fallback and may be null.
            if (TextUtils.isEmpty(appId)) {
                appId = sdkAppId;
            }
            String finalAppId = appId;
            HeczLog.i("HeczAdapterProxy#initializeADN: appId = " + finalAppId);
            HeczAds ads = HeczAds.sharedAds();
            // These settings are applied before init/start so that the network SDK starts with the
            // mediation layer's debug, age, GDPR and personalization state.
            ads.setDebugEnable(HetbsLogUtil.isEnableLog);
            ads.setUserAge(HetbAd.sharedAds().getUserAge());
            ads.setAdult(HetbAd.sharedAds().isAdult());
            ads.setIsAgeRestrictedUser(HetbAd.sharedAds().getAgeRestrictedStatus().getValue());
            ads.setUserGDPRConsentStatus(HetbAd.sharedAds().getUserGDPRConsentStatus().getValue());
            ads.setPersonalizedAdvertisingOn(HetbAd.sharedAds().isPersonalizedAdvertisingOn());
            HetbsAdConfig adConfig = HetbAd.sharedAds().getAdConfig();
            // With no ad config or no controller, customController is null and every override
            // below returns the superclass value.
            this.customController = adConfig == null ? null : adConfig.getCustomController();
            HeczAdOptions options = new HeczAdOptions(finalAppId, apiKey);
            // Each override delegates to the host controller when one exists, else to the
            // HeczCustomController default; the installed-package list maps to the host's
            // getInstalledPackages.
            options.setCustomController(new HeczCustomController() {
                @Override
                public String getAndroidId() {
                    if(customController == null){
                        return super.getAndroidId();
                    }
                    return customController.getAndroidId();
                }

                @Override
                public String getDevImei() {
                    if(customController == null){
                        return super.getDevImei();
                    }
                    return customController.getDevImei();
                }

                @Override
                public String getDevOaid() {
                    if(customController == null){
                        return super.getDevOaid();
                    }
                    return customController.getDevOaid();
                }

                @Override
                public List<PackageInfo> getInstallPackageInfoList() {
                    if(customController == null){
                        return super.getInstallPackageInfoList();
                    }
                    return customController.getInstalledPackages();
                }

                @Override
                public Location getLocation() {
                    if(customController == null){
                        return super.getLocation();
                    }
                    return customController.getLocation();
                }

                @Override
                public boolean isCanUseAndroidId() {
                    if(customController == null){
                        return super.isCanUseAndroidId();
                    }
                    return customController.isCanUseAndroidId();
                }

                @Override
                public boolean isCanUseAppList() {
                    if(customController == null){
                        return super.isCanUseAppList();
                    }
                    return customController.isCanUseAppList();
                }

                @Override
                public boolean isCanUseLocation() {
                    if(customController == null){
                        return super.isCanUseLocation();
                    }
                    return customController.isCanUseLocation();
                }

                @Override
                public boolean isCanUseOaid() {
                    if(customController == null){
                        return super.isCanUseOaid();
                    }
                    return customController.isCanUseOaid();
                }

                @Override
                public boolean isCanUsePhoneState() {
                    if(customController == null){
                        return super.isCanUsePhoneState();
                    }
                    return customController.isCanUsePhoneState();
                }
            });
            try {
                // getMethod works as a probe: if HeczAds has no init(Context, HeczAdOptions,
                // OnInitializationListener), NoSuchMethodException jumps to the startWithOptions
                // branch below; any throwable from init or start also lands there.
                Method initMethod = ads.getClass().getMethod("init", Context.class, HeczAdOptions.class, OnInitializationListener.class);
                HetbsLogUtil.i("HeczAdapterProxy#", "initializeADN: method = " + initMethod.getName());
                callInitBefore(options);
                // The init listener only logs; the mediation layer learns the outcome solely from
                // the start callbacks below.
                ads.init(context, options, new OnInitializationListener() {
                    @Override
                    public void onInitializationFail(String reason) {
                        HetbsLogUtil.e("HeczAdapterProxy#", "onInitializationFail: error = " + reason);
                    }

                    @Override
                    public void onInitializationSuccess() {
                        HetbsLogUtil.i("HeczAdapterProxy#", "onInitializationSuccess");
                    }
                });
                // start's callbacks decide the reported result: onStartFail maps to
                // ERROR_AD_ADAPTER_LOAD with the SDK's reason, and onStartSuccess to
                // callInitSuccess.
                ads.start(new OnStartListener() {
                    @Override
                    public void onStartFail(String reason) {
                        callInitFail(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), reason);
                    }

                    @Override
                    public void onStartSuccess() {
                        callInitSuccess();
                    }
                });
            } catch (Throwable e) {
                // init 流程失败时，回退为反射调用 startWithOptions
                Method startMethod = ads.getClass().getMethod("startWithOptions", Context.class, HeczAdOptions.class);
                // In this branch success is reported as soon as invoke returns, with no SDK
                // callback; if startWithOptions is absent or throws, the outer catch reports
                // callInitFail.
                HetbsLogUtil.e("HeczAdapterProxy#", "initializeADN: method = " + startMethod.getName() + ", error = " + e.getMessage());
                startMethod.invoke(ads, context, options);
                callInitSuccess();
            }
        } catch (Throwable e) {
            // Any failure in reading parameters, building options or the fallback path ends here
            // and is reported with the exception message.
            HetbsLogUtil.e("HeczAdapterProxy#", "initializeADN: error = " + e.getMessage());
            callInitFail(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    /**
     * 获取竞价 Token，返回 SDK 版本和 SDK Token
     */
    @Override
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> mediaExtra, Map<String, Object> localParam) {
        HeczLog.i("HeczAdapterProxy#getBiddingToken");
        // Returns two entries, sdkVersion and sdkToken; nothing here catches exceptions, so a
        // failure in getSDKToken propagates to the caller.
        Map<String, String> resultTokenId = new HashMap<>();
        // SDK 的版本
        resultTokenId.put("sdkVersion", HeczAds.getVersion());
        // ADN SDK Token
        resultTokenId.put("sdkToken", HeczAds.sharedAds().getSDKToken());
        return resultTokenId;
    }

    /**
     * 隐私状态发生变化时，同步个性化广告开关
     */
    @Override
    public void notifyPrivacyStatusChange() {
        HeczLog.i("HeczAdapterProxy#notifyPrivacyStatusChange");
        try {
            HeczAds ads = HeczAds.sharedAds();
            // Compares the SDK's current flag with the mediation layer's flag and writes only when
            // they differ. For example, SDK true and HetbAd false leads to
            // setPersonalizedAdvertisingOn(false).
            boolean beforeStatus = ads.isPersonalizedAdvertisingOn();
            boolean currentStatus = HetbAd.sharedAds().isPersonalizedAdvertisingOn();
            //如果状态没有变化，不进行任何动作
            if (beforeStatus == currentStatus) return;
            ads.setPersonalizedAdvertisingOn(currentStatus);
        } catch (Exception e) {
            // Errors are logged at info level and swallowed, so a failed sync leaves the SDK's
            // previous setting in place.
            HeczLog.i("HeczAdapterProxy#notifyPrivacyStatusChange: error = " + e.getMessage());
        }
    }

    /**
     * 将竞价信息转换为 ADN 所需的竞价结果格式
     */
    public static Map<String, Object> castBiddingInfo(boolean isSuccess, Map<String, String> realBiddingInfo) {
        // A null input yields an empty map, not null, so callers can log and pass it on.
        Map<String, Object> realMap = new HashMap<>();
        if (realBiddingInfo == null) {
            return realMap;
        }
        String realCurrency = realBiddingInfo.get(HetbsBidUtil.CURRENCY);
        // Only the exact string "USD" is kept; null, empty or any other value (for example "usd"
        // or "EUR") becomes "CNY".
        realMap.put("CURRENCY", TextUtils.isEmpty(realCurrency) || !realCurrency.equals("USD") ? "CNY" : "USD");
        String realEcpm = realBiddingInfo.get(HetbsBidUtil.WIN_ECPM);
        if (isSuccess) {
            // On a win, only CURRENCY, AUCTION_PRICE and HIGHEST_LOSS_PRICE are set; either price
            // may be stored as null when the input lacks it, and LOSS_REASON and ADN_ID are not
            // added.
            realMap.put("AUCTION_PRICE", realEcpm);
            realMap.put("HIGHEST_LOSS_PRICE", realBiddingInfo.get(HetbsBidUtil.LOSS_ECPM));
        } else {
            // ECPM is written first and WIN_ECPM overwrites it when present. With ECPM "12" and
            // WIN_ECPM "15", AUCTION_PRICE is "15"; with only ECPM "12" it is "12"; with neither,
            // the key is absent.
            String eCpm = realBiddingInfo.get(HetbsBidUtil.ECPM);
            if (eCpm != null) {
                realMap.put("AUCTION_PRICE", eCpm);
            }
            if (realEcpm != null) {
                realMap.put("AUCTION_PRICE", realEcpm);
            }

            String reason = realBiddingInfo.get(HetbsBidUtil.REASON);

            @SuppressWarnings("serial")
            Map<String, Integer> reasonMap = new HashMap<String, Integer>() {{
                put("100", HeczAdBiddingLossReason.LOSS_REASON_RETURN_TIMEOUT.getCode());
                put("203", HeczAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode());
                put("900", HeczAdBiddingLossReason.LOSS_REASON_RETURN_ERROR.getCode());
            }};
            // A missing, empty or unmapped reason defaults to the low-price code; for example,
            // reason "500" yields LOSS_REASON_LOW_PRICE.
            int realReason = HeczAdBiddingLossReason.LOSS_REASON_LOW_PRICE.getCode();
            if (!TextUtils.isEmpty(reason) && reasonMap.get(reason) != null) {
                realReason = reasonMap.get(reason);
            }
            realMap.put("LOSS_REASON", realReason);
            String adn = realBiddingInfo.get(HetbsBidUtil.ADN);

            @SuppressWarnings("serial")
            Map<String, String> adnMap = new HashMap<String, String>() {{
                put("9", "1");
                put("13", "2");
                put("16", "3");
                put("19", "4");
                put("21", "5");
                put("1", "6");
                put("4", "7");
                put("15", "8");
            }};
            // Any ADN value that is empty, missing or absent from adnMap is reported as "10001".
            String realAdn = "10001";
            if (!TextUtils.isEmpty(adn) && adnMap.get(adn) != null) {
                realAdn = adnMap.get(adn);
            }
            realMap.put("ADN_ID", realAdn);
        }
        return realMap;
    }
}
