/*
 * Wraps an InvokeCallbackAds so that every ad event is re-posted to the GL thread of
 * MainActivityHolder.ACTIVITY before it reaches the wrapped listener. Each method captures its
 * arguments as finals, queues a Runnable and returns at once, so listener code never runs on the
 * caller's thread. The delegate is read when the Runnable runs, not when the event arrives, so a
 * set call made in between redirects events that are already queued or, with null, drops them.
 */
package com.misarel.AndroidAnimal.ads.sigmob2;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.InvokeCallbackAds;

/**
 * Forwards every callback to the delegate on the GL thread.
 */
public class SafeInvokeCallbackAds implements InvokeCallbackAds {

    /**
     * Written by the constructor or set on any thread and read on the GL thread; while it is null,
     * events are discarded.
     */
    private InvokeCallbackAds delegate = null;

    public SafeInvokeCallbackAds(InvokeCallbackAds d) {
        delegate = d;
    }

    /**
     * Swaps the target for later events and also for queued ones that have not run yet; passing
     * null mutes the wrapper.
     */
    public void set(InvokeCallbackAds cb) {
        delegate = cb;
    }

    @Override
    public void onAdsReady(final String placementId) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Checked inside the Runnable rather than before posting, because the delegate may
                // change between queueing and running.
                if (delegate != null) {
                    delegate.onAdsReady(placementId);
                }
            }
        });
    }

    @Override
    public void onAdsPlayed(final String placementId, final String adInfo) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsPlayed(placementId, adInfo);
                }
            }
        });
    }

    @Override
    public void onAdsClicked(final String placementId) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsClicked(placementId);
                }
            }
        });
    }

    /**
     * state and adInfo pass through unchanged; SigmobAd fills state from
     * AdsFinishState.getState().
     */
    @Override
    public void onAdsFinished(final String placementId, final int state, final String adInfo) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsFinished(placementId, state, adInfo);
                }
            }
        });
    }

    @Override
    public void onAdsError(final String placementId, final int code, final String message) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsError(placementId, code, message);
                }
            }
        });
    }

    @Override
    public void onLoadStart(final String placementId, final String reason) {

        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onLoadStart(placementId, reason);
                }
            }
        });
    }
}
