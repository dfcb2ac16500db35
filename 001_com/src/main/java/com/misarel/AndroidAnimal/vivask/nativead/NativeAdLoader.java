/*
 * Loads native ads for one placement and hands them to a listener on the main thread, either from
 * the ad cache when a request for the placement was made recently or from the network through
 * AdNetworkClient. loadAd decides the path, and for the network path it arms a main-looper timeout
 * and waits for onAdsLoaded or onLoadFailed. All outcomes go through notifyResult, which clears
 * the loading flag so that a timeout and a network reply cannot both deliver. Per-placement and
 * group request and fill counts are updated and saved along the way. The loaded ad units are kept
 * so that the price, currency and bidding data of the first unit can be read after a successful
 * load.
 */
package com.misarel.AndroidAnimal.vivask.nativead;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.misarel.AndroidAnimal.vivasg.HeczAdError;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeData;
import com.misarel.AndroidAnimal.vivasg.natives.HeczNativeRequest;
import com.misarel.AndroidAnimal.vivask.base.SdkConfig;
import com.misarel.AndroidAnimal.vivask.base.common.AdCache;
import com.misarel.AndroidAnimal.vivask.base.common.EventTracker;
import com.misarel.AndroidAnimal.vivask.base.common.PlacementGroupStats;
import com.misarel.AndroidAnimal.vivask.base.common.PlacementStats;
import com.misarel.AndroidAnimal.vivask.base.models.BaseAdUnit;
import com.misarel.AndroidAnimal.vivask.base.models.LoadAdRequest;
import com.misarel.AndroidAnimal.vivask.base.models.rtb.BiddingResponse;
import com.misarel.AndroidAnimal.vivask.base.mta.PointEntityHecz;
import com.misarel.AndroidAnimal.vivask.base.network.AdNetworkClient;
import com.misarel.AndroidAnimal.vivask.base.utils.CollectionUtils;
import com.misarel.AndroidAnimal.vivask.manager.AdUnitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one request and one listener, and acts as the network client's callback for
 * its own loads.
 */
public class NativeAdLoader implements AdNetworkClient.LoadCallback {

    public static final int STATUS_REQUESTING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int RESULT_SUCCESS = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_BATCH = 2;

    private final HeczNativeRequest request;
    private NativeAdLoadListener listener;
    private boolean loading;
    /**
     * Marks the timeout message, so that the handler only reacts to it and notifyResult can cancel
     * it.
     */
    private final int timeoutMessageWhat = 20481;
    private List<BaseAdUnit> adUnits;
    /**
     * Runs on the main looper, so both the timeout and every listener callback posted through it
     * run on the main thread.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != timeoutMessageWhat) return;
            // Fires only if no result was delivered yet; otherwise a timeout that arrives after a
            // result is dropped.
            if (loading) {
                timeoutHandler.removeMessages(timeoutMessageWhat);
                notifyResult(null, HeczAdError.ERROR_HECZ_AD_TIME_OUT.getErrorCode(), HeczAdError.ERROR_HECZ_AD_TIME_OUT.getMessage());
            }
        }
    };

    public NativeAdLoader(HeczNativeRequest request, NativeAdLoadListener listener) {
        this.request = request;
        this.listener = listener;
    }


    private HeczNativeData toNativeData(BaseAdUnit adUnit) {

        NativeAdData t = new NativeAdData(adUnit);
        return t;
    }

    /**
     * A code of 0 means success with the given list, and any other code is a failure with its
     * message. The loading flag is cleared at once on the calling thread, so callbacks that arrive
     * later see it and return. The listener call itself is posted to the main thread.
     */
    private void notifyResult(final List<HeczNativeData> acbNativeDataList, final int code, final String message) {
        loading = false;
        timeoutHandler.removeMessages(timeoutMessageWhat);
        timeoutHandler.post(() -> {
            // The listener is read when the posted task runs, and the result is dropped if it is
            // null then.
            NativeAdLoadListener listener = this.listener;
            if (listener == null) return;
            if (code == 0) {
                listener.onNativeAdLoaded(acbNativeDataList);
            } else {
                listener.onNativeAdLoadFail(code, message);
            }
        });
    }

    /**
     * Returns 1 when a network request was started and the result will come later. Returns 0 when
     * a result was already scheduled, which happens for a count error and for both outcomes of the
     * cache path.
     */
    public int loadAd(int num, String bidToken, int bidFloor, String currency, String traceId) {
        int code = 1;
        loading = true;
        String placementId = request.getPlacementId();
        PlacementStats placementStatUnitId = PlacementStats.get(placementId);

        LoadAdRequest loadAdRequest = new LoadAdRequest(request);
        loadAdRequest.setBidToken(bidToken);
        loadAdRequest.setBidFloor(bidFloor);
        loadAdRequest.setCurrency(currency);
        loadAdRequest.setAd_count(num);
        loadAdRequest.setTraceId(traceId);
        // The request counters go up before num is checked, so a rejected call is still counted.
        placementStatUnitId.requestCount++;
        PlacementGroupStats placementStatGroup = PlacementGroupStats.get(placementId);
        placementStatGroup.requestCount++;

        // A count of zero or less fails at once with the native ad-count error, and neither the
        // cache nor the network is used.
        if(num < 1){
            notifyResult(null, HeczAdError.ERROR_HECZ_NATIVE_ADCOUNT.getErrorCode(), HeczAdError.ERROR_HECZ_NATIVE_ADCOUNT.getMessage());
            code=0;
        }else {
            // Within the request interval, serve from the cache instead of the network
            if (placementStatUnitId.lastRequestTime > 0 && placementStatUnitId.lastRequestTime + placementStatUnitId.requestIntervalSeconds * 1000L > System.currentTimeMillis()) {
                List<BaseAdUnit> baseAdUnits = AdCache.getCachedAds(placementId, placementStatUnitId.cacheDuration, num);
                if (!baseAdUnits.isEmpty()) {
                    this.adUnits = baseAdUnits;

                    List<HeczNativeData> nativeDataList = new ArrayList<>();
                    for (int i = 0; i < baseAdUnits.size(); i++) {
                        BaseAdUnit adUnit = baseAdUnits.get(i);
                        // Cached units are tagged with this request's load id so that later events
                        // refer to this load.
                        adUnit.setLoad_id(loadAdRequest.getLoadId());
                        HeczNativeData nativeData = toNativeData(adUnit);
                        nativeDataList.add(nativeData);

                        if (AdUnitHelper.needsResourceCache(adUnit)) {
                            AdCache.getInstance().cacheResources(adUnit);
                        }
                    }
                    // The ready event is sent for the first unit only, even when several ads are
                    // returned.
                    reportReady(this.adUnits.get(0), loadAdRequest);
                    placementStatUnitId.fillCount += baseAdUnits.size();
                    placementStatGroup.fillCount += baseAdUnits.size();
                    notifyResult(nativeDataList, 0, null);
                } else {
                    // An empty cache inside the interval gives a no-ad error and does not fall
                    // back to the network.
                    notifyResult(null, HeczAdError.ERROR_NO_AD.getErrorCode(), HeczAdError.ERROR_NO_AD.getMessage());
                }
                code = 0;
            } else {
                // The timeout is armed before the request is sent, and lastRequestTime is stamped
                // so that the next calls within the interval use the cache.
                timeoutHandler.sendEmptyMessageDelayed(timeoutMessageWhat, SdkConfig.getInstance().getLoadTimeout());
                placementStatUnitId.lastRequestTime = System.currentTimeMillis();
                AdNetworkClient.loadAds(loadAdRequest, this);
            }
        }
        // Saved on every path, including the count error and the cache path.
        PlacementStats.save(placementId, placementStatUnitId);
        PlacementGroupStats.save(placementId, placementStatGroup);

        return code;
    }

    /**
     * Gives the first loaded unit's ecpm as text, or null when nothing is loaded or that unit has
     * no bidding response.
     */
    public String getEcpm() {
        if (adUnits == null || adUnits.isEmpty()) {
            return null;
        }

        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit == null) return null;

        if (adUnit.bidding_response == null) return null;

        return String.valueOf(adUnit.bidding_response.ecpm);
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMessage, String serverIp, LoadAdRequest loadAdRequest) {
        // The failed response is tracked even if the result was already delivered, for example
        // after a timeout.
        EventTracker.trackLoadEvent("respond", "0", loadAdRequest);
        if (!loading) return;
        notifyResult(null, errorCode, errorMessage);
    }


    public void reportReady(BaseAdUnit adUnit, LoadAdRequest loadAdRequest) {
        EventTracker.trackAdEvent("ready", null, adUnit, null, loadAdRequest, null);
    }

    /**
     * Only the first loaded unit gets the macro, and only if it has a bidding response.
     */
    public void addMacroKey(String key, String value) {
        if (adUnits == null)
            return;
        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit == null) return;

        if (adUnit.bidding_response == null) return;

        adUnit.getMacroCommon().addMarcoKey(key, value);
    }

    @Override
    public void onAdsLoaded(List<BaseAdUnit> baseAdUnitList, LoadAdRequest loadAdRequest) {
        // The result was already delivered (for example by the timeout), so a late response is ignored.
        if (!loading) return;
        if (CollectionUtils.isEmpty(baseAdUnitList)) {
            notifyResult(null, HeczAdError.ERROR_NO_AD.getErrorCode(), HeczAdError.ERROR_NO_AD.getMessage());
            return;
        }
        // A copy is needed because the lambda must capture a variable that is never reassigned,
        // and baseAdUnitList may be replaced below. As a result, ad_count reports the size of the
        // network response.
        List<BaseAdUnit> finalList = baseAdUnitList;
        EventTracker.trackAdEvent("respond", "1", baseAdUnitList.get(0), null, loadAdRequest, pointEntity -> {
            if (pointEntity instanceof PointEntityHecz) {
                PointEntityHecz pointEntityACB = (PointEntityHecz) pointEntity;
                Map<String, String> options = pointEntityACB.getOptions();
                options.put("ad_count", String.valueOf(finalList.size()));
                pointEntityACB.setOptions(options);
            }
        });

        PlacementStats placementStatUnitId = PlacementStats.get(request.getPlacementId());
        // When the placement has a cache size above zero, the network list is replaced by up to
        // getAdCount units taken from the cache, and an empty cache turns the response into a
        // no-ad error.
        if (!(placementStatUnitId == null || placementStatUnitId.cacheSize <= 0)) {
            int totalAdCount = request.getAdCount();
            baseAdUnitList = AdCache.getCachedAds(request.getPlacementId(), placementStatUnitId.cacheDuration, totalAdCount);
            if (CollectionUtils.isEmpty(baseAdUnitList)) {
                this.adUnits = null;
                notifyResult(null, HeczAdError.ERROR_NO_AD.getErrorCode(), HeczAdError.ERROR_NO_AD.getMessage());
                return;
            }
        }

        this.adUnits = baseAdUnitList;
        PlacementGroupStats placementStatGroup = PlacementGroupStats.get(request.getPlacementId());

        // The fill counts grow by the number of units delivered, which may differ from the number
        // the network returned.
        placementStatUnitId.fillCount = placementStatUnitId.fillCount + adUnits.size();
        placementStatGroup.fillCount = placementStatGroup.fillCount + adUnits.size();


        PlacementStats.save(request.getPlacementId(), placementStatUnitId);
        PlacementGroupStats.save(request.getPlacementId(), placementStatGroup);

        List<HeczNativeData> nativeDataList = new ArrayList<>();
        for (int i = 0; i < this.adUnits.size(); i++) {
            BaseAdUnit adUnit = this.adUnits.get(i);
            HeczNativeData nativeData = toNativeData(adUnit);
            nativeDataList.add(nativeData);

            // Resources are cached only for units that AdUnitHelper marks as needing it.
            if (AdUnitHelper.needsResourceCache(adUnit)) {
                AdCache.getInstance().cacheResources(adUnit);
            }
        }
        reportReady(this.adUnits.get(0), loadAdRequest);
        notifyResult(nativeDataList, 0, null);
    }

    public String getCurrency() {
        if (adUnits == null || adUnits.isEmpty()) {
            return null;
        }

        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit == null) return null;

        if (adUnit.bidding_response == null) return null;

        return adUnit.bidding_response.currency;

    }

    /**
     * Returns a one-entry map from the first unit's request id to its bidding response, or null
     * when that data is missing.
     */
    public Map<String, BiddingResponse> getBiddingResponses() {
        if (adUnits == null)
            return null;

        BaseAdUnit adUnit = adUnits.get(0);
        if (adUnit == null) return null;

        if (adUnit.bidding_response == null) return null;

        Map<String, BiddingResponse> result = new HashMap<>();
        result.put(adUnit.getRequestId(), adUnit.bidding_response);

        return result;
    }
}
