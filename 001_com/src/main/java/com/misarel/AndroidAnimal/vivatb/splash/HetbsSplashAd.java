/* Stand-in for the ad SDK's HetbsSplashAd (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

/**
 * A splash ad. loadAdAndShow fills one fake ad (see {@link HetbAd}) and shows it over the given
 * container, or the whole Activity when it is null: a tap on it is a click; it closes after
 * {@link #SHOW_MS} unless the request disables auto-hide.
 */
public class HetbsSplashAd {
    public static final long SHOW_MS = 5000L;

    private final Activity activity;
    private final HetbsSplashAdRequest request;
    private final HetbsSplashAdListener listener;
    private final Handler handler = HetbAd.sharedAds().getHandler();

    public HetbsSplashAd(Activity activity, HetbsSplashAdRequest request, HetbsSplashAdListener listener) {
        this.activity = activity;
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(final ViewGroup container) {
        final String pid = request.getPlacementId();
        final HetbError error = HetbAd.failure;
        handler.post(() -> {
            if (error != null) {
                listener.onSplashAdFailToLoad(error, pid);
                return;
            }
            final AdInfo ad = HetbAd.sharedAds().fill(pid, 2).get(0);
            listener.onSplashAdSuccessLoad(pid);
            final ViewGroup parent = container != null ? container
                    : (ViewGroup) activity.getWindow().getDecorView();
            final TextView view = new TextView(activity);
            view.setText(request.getAppTitle());
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setOnClickListener(v -> listener.onSplashAdClicked(ad));
            parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onSplashAdSuccessPresent(ad);
            if (!request.isDisableAutoHideAd()) {
                handler.postDelayed(() -> {
                    parent.removeView(view);
                    listener.onSplashClosed(ad, null);
                }, SHOW_MS);
            }
        });
    }
}
