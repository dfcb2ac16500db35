/*
 * Shows a splash ad: showAds2 stores the caller's callback, then on the UI thread sets app info
 * and SDK options through AggregatedAd, builds a request and starts load-and-show with this enum
 * as listener. SDK events are reposted to the GL thread and forwarded to that single stored
 * callback. Load failures and present failures both reach the callback as a fail to present, and a
 * successful load alone is ignored. The callback and the splash object are shared fields, so a
 * second showAds2 call replaces the callback for events still pending from the first.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAd;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdListener;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashAdRequest;
import com.misarel.AndroidAnimal.vivatb.splash.HetbsSplashEyeAd;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;

public enum SplashAd implements HetbsSplashAdListener {
    INSTANCE;
    /**
     * Replaced on each showAds2 run.
     */
    private HetbsSplashAd mWindSplashAD;

    /**
     * Stores the callback at once, but the SDK setup and the load happen later on the UI thread;
     * any failure there is logged and reported to the callback as a fail to present.
     */
    public void showAds2(final String appId, final String appKey, final String placementId, final String appTitle, final String appDesc, final SplashAdCallback callback, final boolean isSmartAD, final boolean isAdult)  {
      // Stored before posting, so a failure inside the runnable can still reach this callback.
      this.mCallback = callback;
      MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            String userId = UserIdHolder.getUserId();
            
            AggregatedAd.INSTANCE.setAppInfo(appId, appKey);
            AggregatedAd.INSTANCE.initWindSdk(isSmartAD, isAdult);
            //初始化开屏广告
            HetbsSplashAdRequest request = new HetbsSplashAdRequest(placementId, userId, null);          
            request.setDisableAutoHideAd(false);
            request.setAppTitle(appTitle);
            request.setAppDesc(appDesc);
            mWindSplashAD = new HetbsSplashAd(MainActivityHolder.ACTIVITY, request, INSTANCE);
            mWindSplashAD.loadAdAndShow(null);
          }catch(Exception e) {
            Log.e("SplashAd", "init error:" + e.getLocalizedMessage());
            // The null error makes the callback receive -111111 as its code.
            onSplashAdFailToPresent(null, placementId);
          }
        }   
      });
    }

    private void runOnGLThread(Runnable r) {
        MainActivityHolder.ACTIVITY.runOnGLThread(r);
    }

    public interface SplashAdCallback {
      public void onSplashAdSuccessPresentScreen();
      public void onSplashAdFailToPresent(int errorCode, String placementId);
      public void onSplashAdClicked();
      public void onSplashClosed();
    }

    /**
     * Read inside each posted runnable, so the callback current at run time receives the event.
     */
    private SplashAdCallback mCallback;
    
    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
      runOnGLThread(new Runnable(){
        public void run() {
          if (mCallback != null) mCallback.onSplashAdSuccessPresentScreen();
        }
      });
    }

    @Override
    public void onSplashAdSuccessLoad(String placementId) {
    }

    @Override
    public void onSplashAdFailToLoad(final HetbError error, final String placementId) {
      // Load failures go through the same path as present failures, so the callback sees a single
      // failure event.
      onSplashAdFailToPresent(error, placementId);
    }

    @Override
    public void onSplashAdFailToPresent(final HetbError error, final String placementId) {
      runOnGLThread(new Runnable(){
        public void run() {
          if (mCallback != null) {
            // Used when no error object exists, as with the exception path in showAds2.
            int errorCode = -111111;
            if (error != null) {
              errorCode = error.getErrorCode();
            }
            mCallback.onSplashAdFailToPresent(errorCode, placementId);
          }
        }
      });
    }

    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
      runOnGLThread(new Runnable(){
        public void run() {
          if (mCallback != null) mCallback.onSplashAdClicked();
        }
      });
    }

    @Override
    public void onSplashClosed(AdInfo adInfo, HetbsSplashEyeAd splashEyeAd) {
      // The splash eye ad is not passed on; only the close itself is forwarded.
      runOnGLThread(new Runnable(){
        public void run() {
          if (mCallback != null) mCallback.onSplashClosed();
        }
      });
    }
}
