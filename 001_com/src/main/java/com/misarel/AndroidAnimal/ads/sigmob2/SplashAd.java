/*
 * Shows one splash ad. showAds2 stores the callback, then on the UI thread sets up the shared SDK
 * through SigmobAd, builds a splash request and calls loadAdAndShow. The SDK reports back to this
 * enum, which forwards failure, presentation, click and close to the stored SplashAdCallback on
 * the GL thread. Only the latest callback and ad object are kept, so a second showAds2 replaces
 * the first callback before its events arrive.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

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
     * Holds the most recent splash ad; each showAds2 overwrites it.
     */
    private HetbsSplashAd mWindSplashAD;


    private SplashAdCallback mCallback;

    public void showAds2(final String appId, final String appKey, final String placementId,
                         final String appTitle,
                         final String appDesc, final SplashAdCallback callback,
                         final boolean isSmartAD, final boolean isAdult) {
        // Stored before posting, so SDK events fired during loading already find it.
        mCallback = callback;
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    String userId = UserIdHolder.getUserId();

                    // Must come before initWindSdk, which reads the app id only on its first run;
                    // if the SDK is already initialized, the id and flags passed here have no
                    // effect.
                    SigmobAd.INSTANCE.setAppInfo(appId, appKey);

                    SigmobAd.INSTANCE.initWindSdk(isSmartAD, isAdult);

                    HetbsSplashAdRequest splashRequest =
                            new HetbsSplashAdRequest(placementId, userId, null);
                    // false leaves automatic hiding of the ad switched on.
                    splashRequest.setDisableAutoHideAd(false);
                    splashRequest.setAppTitle(appTitle);
                    splashRequest.setAppDesc(appDesc);

                    mWindSplashAD =
                            new HetbsSplashAd(MainActivityHolder.ACTIVITY, splashRequest,
                                    INSTANCE);
                    mWindSplashAD.loadAdAndShow(null);

                } catch (Exception e) {
                    // A setup failure is logged and reported as a load failure with no error
                    // object.
                    Log.e("SplashAd", "init error:" + e.getLocalizedMessage());
                    onSplashAdFailToLoad(null, placementId);
                }
            }
        });
    }


    private void runOnGLThread(Runnable runnable) {
        MainActivityHolder.ACTIVITY.runOnGLThread(runnable);
    }


    @Override
    public void onSplashAdSuccessLoad(String placementId) {
    }

    @Override
    public void onSplashAdFailToLoad(final HetbError error, final String placementId) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.mCallback != null) {
                    // -111111 is sent in place of a code when the SDK supplies no error object.
                    int errorCode = -111111;
                    if (error != null) {
                        errorCode = error.getErrorCode();
                    }

                    INSTANCE.mCallback.onSplashAdFailToPresent(errorCode, placementId);
                }
            }
        });

    }


    @Override
    public void onSplashAdSuccessPresent(AdInfo adInfo) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.mCallback != null) {
                    INSTANCE.mCallback.onSplashAdSuccessPresentScreen();
                }
            }
        });
    }

    @Override
    public void onSplashAdClicked(AdInfo adInfo) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.mCallback != null) {
                    INSTANCE.mCallback.onSplashAdClicked();
                }
            }
        });
    }

    @Override
    public void onSplashClosed(AdInfo adInfo, HetbsSplashEyeAd splashEyeAd) {
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (INSTANCE.mCallback != null) {
                    INSTANCE.mCallback.onSplashClosed();
                }
            }
        });
    }



    /**
     * Receives splash outcomes; SplashAd calls every method on the GL thread.
     */
    public interface SplashAdCallback {
        void onSplashAdFailToPresent(int errorCode, String placementId);

        void onSplashAdSuccessPresentScreen();

        void onSplashAdClicked();

        void onSplashClosed();
    }
}
