/*
 * Adapts the TTVfSdk ad SDK to the HetbsCustomAdapterProxy mediation layer. initializeADN builds a
 * TTVfConfig from the passed appId, the app label, the host's personalized-ad setting and its
 * HetbsCustomController. It then reports success at once, waits on an initialization already
 * running in the shared HetbsInitManager, or starts the SDK itself and relays the result to both
 * this adapter and that manager. The built config is kept so that notifyPrivacyStatusChange can
 * push a new personal-ads value later. A static TTVfNative is created for other code to fetch
 * through getTTAdNative. The static helpers parse reason codes, copy request ids and cache the
 * plugin version.
 */
package com.misarel.AndroidAnimal.gromore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdConfig;
import com.misarel.AndroidAnimal.vivatb.HetbsCustomController;
import com.misarel.AndroidAnimal.vivatb.base.HetbsInitManager;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsCustomAdapterProxy;
import com.vkyb.kv.kvnepo.LocationProvider;
import com.vkyb.kv.kvnepo.TTCustomController;
import com.vkyb.kv.kvnepo.TTVfConfig;
import com.vkyb.kv.kvnepo.TTVfNative;
import com.vkyb.kv.kvnepo.TTVfSdk;
import com.vkyb.kv.kvnepo.mediation.init.IMediationPrivacyConfig;
import com.vkyb.kv.kvnepo.mediation.init.MediationPrivacyConfig;
import com.volcengine.oppo.Zeus;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GroAdapterProxy extends HetbsCustomAdapterProxy {

    private String className = getClass().getSimpleName();

    /**
     * Null until initializeADN builds it; notifyPrivacyStatusChange does nothing while it is null.
     */
    private TTVfConfig config;


    /**
     * Starts at "-1", one of the values getPluginVersion treats as unknown, so the first call
     * queries the plugin.
     */
    private static String pluginVersion = "-1";

    /**
     * Static, so all adapter instances share it; it is null before the first initializeADN that
     * passes the manager check and is replaced on each later one.
     */
    private static TTVfNative ttAdNative;


    public static Map<String, Object> castBiddingInfo(boolean success, Map<String, String> bids) {
        // Always returns a new empty map; neither argument is read.
        return new HashMap<>();
    }

    public static String getPluginVersion() {
        // An empty value, "0", "-1" or "-2" triggers a fresh query. A query returning 5100 caches
        // "5100", and later calls return it without querying. On an exception "-2" is returned but
        // not stored, so the next call tries again.
        if (TextUtils.isEmpty(pluginVersion) || pluginVersion.equals("0") || pluginVersion.equals("-1") || pluginVersion.equals("-2")) {
            try {
                int version = Zeus.getPlugin("com.byted.pangle").getVersion();
                HetbsLogUtil.i("GroAdapterProxy getPluginVersion version: " + version);
                pluginVersion = String.valueOf(version);
            } catch (Exception e) {
                HetbsLogUtil.e("GroAdapterProxy getPluginVersion error: " + e.getMessage());
                return "-2";
            }
        }
        return pluginVersion;
    }

    public static String getReason(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                // Matches "reason:", then any spaces, then digits, and returns the first such
                // digit run: "load fail reason: 40025" gives "40025". Null, empty or unmatched
                // input gives an empty string.
                Matcher matcher = Pattern.compile("reason:[\\ ]*(\\d+)").matcher(msg);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Map<String, Object> getRequestId(Map<String, Object> extra) {
        try {
            // Returns null for a null or empty map or a missing request_id; otherwise returns a
            // new map holding only that entry, with every other key of extra dropped.
            if (extra == null || extra.isEmpty()) {
                HetbsLogUtil.i("----GroAdapterProxy---getRequestId map null");
                return null;
            }
            Object ro = extra.get("request_id");
            HetbsLogUtil.i("-------getRequestId " + String.valueOf(ro));
            if (ro == null) return null;

            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("request_id", ro);
            return extraMap;
        } catch (Exception e) {
        }
        return null;
    }


    public static TTVfNative getTTAdNative() {
        return ttAdNative;
    }

    @Override
    public void initializeADN(Context context, final Map<String, Object> extras) {
        try {
            // Without a VfManager nothing is built and neither success nor failure is reported.
            if (TTVfSdk.getVfManager() != null) {
                // A null extras map throws here and ends in the outer catch, which reports
                // ERROR_AD_ADAPTER_LOAD through callInitFail.
                String appId = (String) extras.get("appId");
                HeczLog.i(getClass().getSimpleName() + "---initializeADN:" + appId + ":" + TTVfSdk.isInitSuccess());

                String appName = "unknown";
                try {
                    PackageManager pm = context.getPackageManager();
                    // If the label lookup throws for any reason, appName stays "unknown" and
                    // initialization continues.
                    appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(context.getPackageName(), 0));
                } catch (Throwable e) {
                }
                // The personal-ads data is a one-entry JSON array whose value is "1" when
                // personalized advertising is on and "0" when off; notifyPrivacyStatusChange
                // builds the same string.
                String gdpr = HetbAd.sharedAds().isPersonalizedAdvertisingOn() ? ("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]") : ("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]");
                HetbsAdConfig adConfig = HetbAd.sharedAds().getAdConfig();
                // The controller is read once here. Each TTCustomController override below asks it
                // when it is present and otherwise falls back to the default from super.
                final HetbsCustomController customController = (adConfig != null && adConfig.getCustomController() != null) ? adConfig.getCustomController() : null;
                TTVfConfig.Builder builder = new TTVfConfig.Builder()
                        .appId(appId)
                        .appName(appName)
                        .supportMultiProcess(HetbAd.sharedAds().isSupportMultiProcess())
                        .data(gdpr)
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .directDownloadNetworkType(4, 6, 5, 3, 2, 1)
                        .customController(new TTCustomController() {
                            @Override
                            public boolean alist() {
                                if (customController != null)
                                    return customController.isCanUseAppList();
                                return super.alist();
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                if (customController != null)
                                    return customController.isCanUseWifiState();
                                return super.isCanUseWifiState();
                            }

                            @Override
                            public String getDevOaid() {
                                if (customController != null)
                                    return customController.getDevOaid();
                                return super.getDevOaid();
                            }

                            @Override
                            public String getAndroidId() {
                                if (customController != null)
                                    return customController.getAndroidId();
                                return super.getAndroidId();
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                if (customController != null)
                                    return customController.isCanUseWriteExternal();
                                return super.isCanUseWriteExternal();
                            }

                            @Override
                            public String getDevImei() {
                                if (customController != null)
                                    return customController.getDevImei();
                                return super.getDevImei();
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                if (customController != null)
                                    return customController.isCanUseAndroidId();
                                return super.isCanUseAndroidId();
                            }

                            @Override
                            public boolean isCanUsePermissionRecordAudio() {
                                if (customController != null)
                                    return customController.isCanUsePermissionRecordAudio();
                                return super.isCanUsePermissionRecordAudio();
                            }

                            @Override
                            public IMediationPrivacyConfig getMediationPrivacyConfig() {//mediation 隐私配置
                                // A new privacy config is built on each call; isLimitPersonalAds
                                // reads the personalized flag at call time and returns true when
                                // personalized ads are off.
                                return new MediationPrivacyConfig() {
                                    @Override
                                    public boolean isLimitPersonalAds() {//是否关闭个性化推荐
                                        return !HetbAd.sharedAds().isPersonalizedAdvertisingOn();
                                    }

                                    @Override
                                    public boolean isCanUseOaid() {
                                        if (customController != null)
                                            return customController.isCanUseOaid();
                                        return super.isCanUseOaid();
                                    }
                                };
                            }

                            @Override
                            public String getMacAddress() {
                                if (customController != null)
                                    return customController.getMacAddress();
                                return super.getMacAddress();
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                if (customController != null)
                                    return customController.isCanUseLocation();
                                return super.isCanUseLocation();
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                if (customController != null)
                                    return customController.isCanUsePhoneState();
                                return super.isCanUsePhoneState();
                            }

                            @Override
                            public LocationProvider getTTLocation() {
                                // A controller that returns a null Location falls through to the
                                // default, so LocationWrapper is never built around null.
                                if (customController != null && customController.getLocation() != null)
                                    return new LocationWrapper(customController.getLocation());
                                return super.getTTLocation();
                            }
                        });
                // A Throwable from useMediation is only printed, so initialization continues
                // without it.
                try {
                    // 同时初始化mediation
                    builder.useMediation(true);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // callInitBefore gets the builder before build(), so any changes it makes reach
                // the stored config.
                callInitBefore(builder);
                config = builder.build();
                // Three paths: an SDK that is already ready reports success immediately; an
                // initialization already marked as running gets a listener; otherwise this adapter
                // starts the SDK itself.
                if (TTVfSdk.isSdkReady()) {
                    callInitSuccess();
                } else {
                    HeczLog.i(getClass().getSimpleName() + " initializeADN:" + HetbsInitManager.sharedInstance().isInitiating());
                    if (HetbsInitManager.sharedInstance().isInitiating()) {
                        HetbsInitManager.sharedInstance().addInitListener(this, new HetbsInitManager.InitListener() {
                            @Override
                            public void onSuccess() {
                                HeczLog.i(GroAdapterProxy.this.getClass().getSimpleName() + " HetbsInitManager onSuccess");
                                GroAdapterProxy.this.callInitSuccess();
                            }

                            @Override
                            public void onError(int code, String message) {
                                HeczLog.i(GroAdapterProxy.this.getClass().getSimpleName() + " HetbsInitManager onError:" + code + ":" + message);
                                GroAdapterProxy.this.callInitFail(code, message);
                            }
                        });
                    } else {
                        // Marking initiating before init and start means adapters that call
                        // initializeADN in the meantime register listeners instead of starting the
                        // SDK again.
                        HetbsInitManager.sharedInstance().setInitiating(true);
                        TTVfSdk.init(context, config);
                        TTVfSdk.start(new TTVfSdk.Callback() {
                            @Override
                            public void success() {
                                HeczLog.i(GroAdapterProxy.this.getClass().getSimpleName() + " success");
                                // This adapter is told first, then HetbsInitManager, whose
                                // listener path other adapters use while initiating is set;
                                // failure follows the same order.
                                GroAdapterProxy.this.callInitSuccess();
                                HetbsInitManager.sharedInstance().callInitSuccess();
                            }

                            @Override
                            public void fail(int code, String msg) {
                                HeczLog.i(GroAdapterProxy.this.getClass().getSimpleName() + " fail:" + code + ":" + msg);
                                GroAdapterProxy.this.callInitFail(code, msg);
                                HetbsInitManager.sharedInstance().callInitFail(code, msg);
                            }
                        });
                    }
                }
                // Runs on every path once the manager check passes, including while initialization
                // is still pending, and uses the application context.
                ttAdNative = TTVfSdk.getVfManager().createVfNative(context.getApplicationContext());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable in the block, including one from the SDK calls, becomes a load-error
            // failure carrying the exception message.
            callInitFail(HetbError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), e.getMessage());
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // Calls getVfManager() without a null check, so the SDK manager must already exist.
        return TTVfSdk.getVfManager().getSDKVersion();
    }

    @Override
    public int getAdapterSdkVersion() {
        return 39000;
    }

    @Override
    public String getAdapterPluginVersion() {
        return getPluginVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }


    @Override
    public void notifyPrivacyStatusChange() {
        HeczLog.i(getClass().getSimpleName() + " notifyPrivacyStatusChange");
        if (config != null) {
            String gdpr = HetbAd.sharedAds().isPersonalizedAdvertisingOn() ? ("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]") : ("[{\"name\":\"personal_ads_type\",\"value\":\"0\"}]");
            // Only the data string on the stored config is replaced before it is pushed with
            // updateAdConfig; the other builder settings stay as initializeADN set them.
            config.setData(gdpr);
            TTVfSdk.updateAdConfig(config);
        }
    }

    /**
     * Adapts an android Location to the SDK's LocationProvider; the coordinates are read from the
     * wrapped Location on each call, not copied at construction.
     */
    final class LocationWrapper implements LocationProvider {
        private Location location;

        public LocationWrapper(Location location) {
            this.location = location;
        }

        @Override
        public double getLatitude() {
            return location.getLatitude();
        }

        @Override
        public double getLongitude() {
            return location.getLongitude();
        }
    }

}
