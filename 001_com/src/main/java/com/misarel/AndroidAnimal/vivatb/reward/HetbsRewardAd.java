/* Stand-in for the ad SDK's HetbsRewardAd (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.reward;

import android.app.Activity;
import android.os.Handler;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One reward video placement. A load fills fake ads (see {@link HetbAd}); a show plays the
 * best-priced one: play start, the reward when {@link HetbAd#rewarded}, play end, close. Callbacks
 * come on the SDK's handler, as the SDK's would.
 */
public class HetbsRewardAd {
    private final HetbsRewardAdRequest request;
    private final Handler handler = HetbAd.sharedAds().getHandler();
    private final List<AdInfo> cache = new ArrayList<>();
    private HetbsRewardAdListener listener;

    public HetbsRewardAd(Activity activity, HetbsRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(HetbsRewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String pid = request.getPlacementId();
        final HetbError error = HetbAd.failure;
        final List<AdInfo> ads = HetbAd.sharedAds().fill(pid, 1);
        handler.post(() -> {
            if (error != null) {
                listener.onVideoAdLoadError(error, pid);
                return;
            }
            cache.addAll(ads);
            listener.onVideoAdLoadSuccess(pid);
        });
    }

    public boolean isReady() {
        return !cache.isEmpty();
    }

    public List<AdInfo> checkValidAdCaches() {
        return new ArrayList<>(cache);
    }

    public boolean show(Activity activity, HashMap<String, String> options) {
        final String pid = request.getPlacementId();
        if (activity == null || cache.isEmpty()) {
            handler.post(() -> listener.onVideoAdPlayError(HetbError.ERROR_AD_NOT_READY, pid));
            return false;
        }
        AdInfo best = cache.get(0);
        for (AdInfo ad : cache) {
            if (Double.parseDouble(ad.geteCPM()) > Double.parseDouble(best.geteCPM())) {
                best = ad;
            }
        }
        cache.remove(best);
        final AdInfo shown = best;
        final boolean reward = HetbAd.rewarded;
        handler.post(() -> {
            listener.onVideoAdPlayStart(shown);
            if (reward) {
                listener.onVideoRewarded(shown, new HetbsRewardInfo());
            }
            listener.onVideoAdPlayEnd(shown);
            listener.onVideoAdClosed(shown);
        });
        return true;
    }
}
