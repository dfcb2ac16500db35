/*
 * Keeps one manager that initialises the ad SDK once, loads batches of native ads for one
 * placement and hands them out one at a time. initMgr passes app info and callback into
 * initExitGameAd, which starts the first loadNativeAd. Each later loadNativeAd moves dataIndex to
 * the next cached ad and requests a new batch only after the last one is used and no load is
 * pending. getData returns the ad at dataIndex; showNativeAd adds an ExitGameAdDialogFragment that
 * displays it. Load results reach the callback on the GL thread, and a failed load is retried up
 * to twice.
 */
package com.misarel.AndroidAnimal.ads.mgis.exitad;

import android.content.Context;
import android.util.Log;

import com.misarel.AndroidAnimal.ads.mgis.AggregatedAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAd;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdRequest;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExitGameAdManager {
    /**
     * These defaults are replaced only by non-empty arguments to initExitGameAd.
     */
    private String _appId = "YOUR_APP_ID";
    private String _appKey = "YOUR_APP_KEY";
    private String placementId = "YOUR_PLACEMENT_ID";
    private HetbsNativeAd windNativeUnifiedAd;
    private List<HetbsNativeAdData> unifiedADDataList;
    /**
     * Position in unifiedADDataList of the ad getData returns.
     */
    private int dataIndex = 0;
    private boolean inited = false;
    /**
     * -1 means not yet computed; it is computed once, before the first request object is built.
     */
    private int adWidth = -1;
    /**
     * True from the loadAd call until onError or onFeedAdLoad runs; it blocks overlapping
     * requests.
     */
    public static boolean isLoading = false;
    private static ExitGameAdManager _instance;
    ExitGameAdCallBack _callBack = null;
    /**
     * Counts retries in the current run of failures; a successful load resets it to 0.
     */
    public static int retryTimes = 0;

    public static boolean initMgr(final String appId, final String appKey, final String pId, final ExitGameAdCallBack callback, final boolean isSmartAD, final boolean isAdult) {
        Log.d("adlog", "-----------initMgr-----------");
        ExitGameAdManager mgr = getInstance();
        // getInstance always creates a manager when missing, so this branch is always taken and
        // initMgr returns true.
        if (mgr != null) {
            mgr.initExitGameAd(appId, appKey, pId, callback, isSmartAD, isAdult);
            return true;
        }
        return false;
    }

    public void initExitGameAd(final String appId, final String appKey, final String pId, final ExitGameAdCallBack callback, final boolean isSmartAD, final boolean isAdult){
        Log.d("adlog", "-----------initExitGameAd-----------");
        // Only the first call has any effect; later calls ignore every argument, the callback
        // included.
        if (inited) return;
        if(appId.length() > 0){
            _appId = appId;
        }
        if (appKey.length() > 0){
            _appKey = appKey;
        }
        AggregatedAd.INSTANCE.setAppInfo(_appId, _appKey);
        AggregatedAd.INSTANCE.initWindSdk(isSmartAD, isAdult);
        if(pId.length() > 0){
            placementId = pId;
        }
        _callBack = callback;

        // Set before loadNativeAd because that method returns at once while inited is false.
        inited = true;

        loadNativeAd();
    }

    public static ExitGameAdManager getInstance(){
        if(_instance == null) {
            _instance = new ExitGameAdManager();
        }
        return _instance;
    }

    public HetbsNativeAdData getData(){
        // Null before any load, while a load is pending, or once dataIndex has run past the list
        // (3 ads and dataIndex 3).
        if(unifiedADDataList != null && dataIndex < unifiedADDataList.size()) {
            return unifiedADDataList.get(dataIndex);
        }
        return null;
    }

    public ExitGameAdCallBack getCallback(){
        return _callBack;
    }

    public boolean showNativeAd(){
        Log.d("adlog", "-----------showNativeAd-----------");
        if (getData() != null) {
            Log.d("adlog", "-----------showNativeAd2-----------");
            ExitGameAdDialogFragment df = new ExitGameAdDialogFragment();
            // Added with tag "exitGameAd" and no container view; the fragment later calls getData
            // again in showAd, so dataIndex must not move between these calls.
            MainActivityHolder.ACTIVITY.getFragmentManager().beginTransaction().add(df, "exitGameAd").commit();

            return true;
        }
        return false;
    }

    public static void tryLoadNativeAd() {
        Log.d("adlog", "-----------tryLoadNativeAd-----------");
        // Before init this does nothing, which keeps a retry from starting a request with no app
        // info.
        if (getInstance().inited) {
            Log.d("adlog", "-----------tryLoadNativeAd2-----------");
            getInstance().loadNativeAd();
        }
    }

    public static int screenWidthAsIntDips(Context context) {
        // Converts the width to dp and rounds: 1080 px at density 2.75 gives 392.7 + 0.5,
        // truncated to 393.
        return (int)(((float)context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void loadNativeAd(){
        Log.d("adlog", "-----------loadNativeAd-----------");
        if (!inited) return;

        // Move on to the next cached ad; request a new batch only when none is left
        if(this.unifiedADDataList != null && this.unifiedADDataList.size() > ++dataIndex){
            return;
        }

        if(isLoading) return;
        isLoading = true;
        // Clearing the list makes getData return null until the new batch arrives.
        this.unifiedADDataList = null;

        // The request object is built once and reused, so the user id and width in it stay those
        // of the first load.
        if(windNativeUnifiedAd == null){
            if(adWidth < 0) {
                // 20 dp narrower than the screen, for example 360 becomes 340.
                adWidth = screenWidthAsIntDips(MainActivityHolder.ACTIVITY) - 20;
            }
            String userId = UserIdHolder.getUserId();

            Map<String, Object> info = new HashMap<>();
            // String.valueOf stores a null user id as the text "null".
            info.put("user_id", String.valueOf(userId));
            info.put("ad_key_width", adWidth);
            info.put("ad_key_height", 0);
            windNativeUnifiedAd = new HetbsNativeAd(MainActivityHolder.ACTIVITY, new HetbsNativeAdRequest(placementId, userId, 3, info));
        }

        Log.d("adlog", "-----------load 2-----------");
        windNativeUnifiedAd.loadAd(new HetbsNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(HetbError windAdError, String placementId) {
                // Cleared before the retry below, otherwise tryLoadNativeAd would be blocked by
                // isLoading.
                isLoading = false;
                Log.d("adlog", "onError:"+ windAdError.toString() + ":" + placementId);
                final int errCode = windAdError.getErrorCode();
                final String msg = windAdError.getMessage();
                final ExitGameAdCallBack cb = _callBack;
                runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cb != null) {
                            cb.onLoadAdFailed(errCode, msg);
                        }
                    }
                });

                // retryTimes goes 0 to 1 to 2, so one run of failures makes at most three
                // attempts, each reporting onLoadAdFailed. A retry goes straight to a load because
                // the list is null.
                if(retryTimes >= 2) return;
                retryTimes++;
                tryLoadNativeAd();
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                Log.d("adlog", "onFeedAdLoad");
                isLoading = false;
                retryTimes = 0;
                List<HetbsNativeAdData> windNativeAdDataList = windNativeUnifiedAd.getNativeADDataList();
                // A null or empty batch leaves the list null and calls neither onLoadAdSuccess nor
                // onLoadAdFailed.
                if (windNativeAdDataList != null && windNativeAdDataList.size() > 0) {
                    Log.d("adlog", "onFeedAdLoad: data count :"+windNativeAdDataList.size());
                    unifiedADDataList = windNativeAdDataList;
                    // Resets to the first ad of the new batch, after loadNativeAd left the index
                    // past the old list's end.
                    dataIndex = 0;
                    final ExitGameAdCallBack cb = _callBack;
                    runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            if (cb != null) {
                                cb.onLoadAdSuccess();
                            }
                        }
                    });
                }
            }
        });
    }

    private void runOnGLThread(Runnable runnable)
    {
        MainActivityHolder.ACTIVITY.runOnGLThread(runnable);
    }

    public static boolean tryShowNativeAd() {
        Log.d("adlog", "tryShowNativeAd");
        // Returns false while a dialog is registered or when no ad is cached.
        if (ExitGameAdDialogFragment._instance == null) {
            return getInstance().showNativeAd();
        }
        else {
            return false;
        }
    }
}
