/*
 * Issues waterfall strategy requests for a placement once it passes four checks: a valid placement
 * id, SDK initialization, GDPR permission and a per-placement minimum interval. loadWaterfall
 * takes the sign from any cached WaterfallResponse, using an empty string when there is none, and
 * passes it to sendStrategyRequest. sendStrategyRequest merges slot parameters and play-listener
 * extras into one map, queues a WaterfallNetworkRequest, and tracks a "pull_respond" event with
 * respond=0 on error or respond=1 on success. Timestamps live in a static map keyed by placement.
 * lastLoad points at the current placement's entry so that updateLoadTime can stamp it after the
 * send.
 */
package com.misarel.AndroidAnimal.vivatb.strategy;

import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.common.json.JSONSerializer;
import com.misarel.AndroidAnimal.vivacn.sdk.common.network.Networking;
import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.common.AdLoadContext;
import com.misarel.AndroidAnimal.vivatb.common.AdPlayListener;
import com.misarel.AndroidAnimal.vivatb.common.PrivacyConfig;
import com.misarel.AndroidAnimal.vivatb.models.Waterfall;
import com.misarel.AndroidAnimal.vivatb.models.WaterfallResponse;
import com.misarel.AndroidAnimal.vivatb.point.PointEntityWind;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdRequest;
import com.misarel.AndroidAnimal.vivatb.utils.EventTracker;

import java.util.HashMap;
import java.util.Map;

public class WaterfallLoader {

    /**
     * Keyed by placement id and shared by every caller; a plain HashMap, so it is only touched
     * while loadWaterfall holds the loader's lock.
     */
    private static final HashMap<String, LoadTimestamp> loadTimestamps = new HashMap<String, LoadTimestamp>();
    private static volatile WaterfallLoader instance;
    /**
     * Written only inside the synchronized loadWaterfall. updateLoadTime reads it right after
     * loadWaterfall sets it, so both must stay inside the same locked call for the right placement
     * to be stamped.
     */
    private LoadTimestamp lastLoad;

    private WaterfallLoader() {
    }

    /**
     * 单例模式，获取请求工具实例
     */
    public static WaterfallLoader getInstance() {
        // Double-checked creation on a volatile field, so another thread sees the reference only
        // after the constructor has finished.
        if (instance == null) {
            synchronized (WaterfallLoader.class) {
                if (instance == null) {
                    instance = new WaterfallLoader();
                }
            }
        }
        return instance;
    }

    /**
     * No request is made when the request queue is absent. Any exception is caught and printed, so
     * a failed send produces neither a tracked event nor a callback.
     */
    private void sendStrategyRequest(String sign, final HetbAdRequest adRequest, AdLoadContext context) {
        try {
            HetbsLogUtil.d(HetbsLogUtil.TAG, "-----------loadWaterfall----sendBackStrategyRequest---------" + sign);
            if (Networking.getRequestQueue() == null) {
                return;
            }
            // Final because both listener callbacks serialize it into the event's custom info.
            // Slot values are copied first, so play-listener extras with the same key overwrite
            // them.
            final HashMap<String, String> params = new HashMap<>();
            Map<String, String> slots = SlotParamsStore.getInstance().getSlotGroup(adRequest.getPlacementId());
            if (slots != null) {
                params.putAll(slots);
            }
            if (context != null) {
                AdPlayListener adPlayListener = context.getPlayListener();
                if (adPlayListener != null) {
                    HashMap<String, String> extras = adPlayListener.getExtras();
                    if (extras != null) {
                        params.putAll(extras);
                    }
                }
            }

            // Request type 2 travels unchanged into the request_type field of the StrategyRequest.
            final WaterfallNetworkRequest request = new WaterfallNetworkRequest(
                    HetbsSdkConfig.sharedInstance().getStrategyUrl(), sign, adRequest, 2,
                    new WaterfallNetworkRequest.WaterfallListener() {
                        @Override
                        public void onError(int code, String message) {
                            EventTracker.track("pull_respond", adRequest, null, null, new EventTracker.EventExtraCallback() {
                                @Override
                                public void onAddExtra(Object point) {
                                    // Only PointEntityWind points receive the respond flag and the
                                    // serialized params; a serialization failure is ignored and
                                    // the event is tracked anyway.
                                    if (point instanceof PointEntityWind) {
                                        PointEntityWind pointEntityWind = (PointEntityWind) point;
                                        HashMap<String, String> respond = new HashMap<>();
                                        respond.put("respond", "0");
                                        pointEntityWind.setOptions(respond);
                                        try {
                                            pointEntityWind.setAd_position_custom_info(JSONSerializer.Serialize(params));
                                        } catch (Throwable throwable) {
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onWaterfall(Waterfall waterfall) {
                            EventTracker.track("pull_respond", adRequest, null, null, new EventTracker.EventExtraCallback() {
                                @Override
                                public void onAddExtra(Object point) {
                                    if (point instanceof PointEntityWind) {
                                        PointEntityWind pointEntityWind = (PointEntityWind) point;
                                        HashMap<String, String> respond = new HashMap<>();
                                        respond.put("respond", "1");
                                        pointEntityWind.setOptions(respond);
                                        try {
                                            pointEntityWind.setAd_position_custom_info(JSONSerializer.Serialize(params));
                                        } catch (Throwable throwable) {
                                        }
                                    }
                                }
                            });
                        }
                    });
            // Handing over the merged map makes the request's getHeaders use these params. It
            // reloads the slot group from SlotParamsStore only if this map is empty.
            request.setSlotGroup(params);
            Networking.getRequestQueue().add(request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while lastLoad is null, which is the case until some loadWaterfall call gets
     * past the first three checks.
     */
    private void updateLoadTime() {
        if (lastLoad != null) {
            lastLoad.refresh();
        }
    }

    /**
     * Synchronized on the single instance that getInstance creates, which also serializes access
     * to the static loadTimestamps map. Filtered calls simply return without notifying the caller.
     */
    public synchronized void loadWaterfall(final HetbsSplashAdRequest adRequest, AdLoadContext context) {
        try {
            if (adRequest == null || TextUtils.isEmpty(adRequest.getPlacementId())) {
                HetbsLogUtil.e("---------loadWaterfall------placementId---filter---");
                return;
            }

            if (!HetbAd.sharedAds().isInit()) {
                HetbsLogUtil.e("---------loadWaterfall------init---filter---");
                return;
            }

            if (!PrivacyConfig.isGdprAllowed()) {
                HetbsLogUtil.e("---------loadWaterfall------gdpr---filter---");
                return;
            }

            // A new LoadTimestamp starts at 0, so the first load for a placement always passes the
            // interval check below.
            lastLoad = loadTimestamps.get(adRequest.getPlacementId());
            if (lastLoad == null) {
                lastLoad = new LoadTimestamp();
                loadTimestamps.put(adRequest.getPlacementId(), lastLoad);
            }
            // For example, with a load period of 30000 ms and a last load at time T, any call
            // before T+30000 is dropped. The timestamp is refreshed only after sendStrategyRequest
            // returns, so dropped calls never push the window forward.
            if (lastLoad.timeMillis + HetbsSdkConfig.sharedInstance().getLoadPeriodTime() > System.currentTimeMillis()) {
                HetbsLogUtil.e("---------loadWaterfall------interval---filter---");
                return;
            }

            Map cachedResponseMap = WaterfallCache.getInstance().getCachedResponseMap(adRequest.getPlacementId());
            HetbsLogUtil.d(HetbsLogUtil.TAG, "---------------loadWaterfall----catchResponseMap---------" + cachedResponseMap);
            // A cache entry without a "value" WaterfallResponse is treated like no cache at all,
            // and an empty sign is sent.
            if (cachedResponseMap == null) {
                sendStrategyRequest("", adRequest, context);
            } else {
                WaterfallResponse value = (WaterfallResponse) cachedResponseMap.get("value");
                if (value == null) {
                    sendStrategyRequest("", adRequest, context);
                } else {
                    sendStrategyRequest(value.sign, adRequest, context);
                }
            }

            // The pull_waterfall event is tracked and the time stamped even when
            // sendStrategyRequest returned early without queuing anything.
            EventTracker.track("pull_waterfall", adRequest, null, null, null);
            updateLoadTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A mutable holder, so the map entry is refreshed in place without another put; a timeMillis
     * of 0 means never loaded.
     */
    static class LoadTimestamp {
        public long timeMillis = 0;

        public void refresh() {
            timeMillis = System.currentTimeMillis();
        }
    }

}
