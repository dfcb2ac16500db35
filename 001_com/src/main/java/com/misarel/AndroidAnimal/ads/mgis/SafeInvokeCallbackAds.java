/*
 * Wraps an InvokeCallbackAds delegate and reposts each of its six callbacks onto the GL thread
 * through MainActivityHolder.ACTIVITY.runOnGLThread. Arguments are captured as finals, while the
 * delegate field is read only when the runnable runs, so a set() between posting and running
 * changes who receives the event. A null delegate at run time drops the event without error.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ads.InvokeCallbackAds;

public class SafeInvokeCallbackAds implements InvokeCallbackAds {
    private InvokeCallbackAds delegate = null;

    public SafeInvokeCallbackAds(InvokeCallbackAds delegate) {
        this.delegate = delegate;
    }

    /**
     * Replaces the target for events already posted but not yet run; passing null silences them.
     */
    public void set(InvokeCallbackAds delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdsReady(final String pid) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Checked on the GL thread at run time, not when the event was posted.
                if (delegate != null) {
                    delegate.onAdsReady(pid);
                }
            }
        });
    }

    @Override
    public void onAdsPlayed(final String pid, final String info) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsPlayed(pid, info);
                }
            }
        });
    }

    @Override
    public void onAdsClicked(final String pid) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsClicked(pid);
                }
            }
        });
    }

    @Override
    public void onAdsFinished(final String pid, final int finishState, final String info) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsFinished(pid, finishState, info);
                }
            }
        });
    }

    @Override
    public void onAdsError(final String pid, final int errorCode, final String desc) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onAdsError(pid, errorCode, desc);
                }
            }
        });
    }

    @Override
    public void onLoadStart(final String pid, final String ext) {
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onLoadStart(pid, ext);
                }
            }
        });
    }

}
