/*
 * Stand-in for the ad SDK's mediation engine WindVideoAdController (an ad service; the tree's own
 * copy of the engine is left out of the build): the members the project calls. The file sits in
 * standin/ so that the build's include path names it alone, not the tree's file of the same
 * package and name; its package is the engine's.
 */

package com.misarel.AndroidAnimal.vivatb.common;

import android.app.Activity;
import android.os.Handler;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;
import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.HetbsAdSourceStatusListener;
import com.misarel.AndroidAnimal.vivatb.base.AutoAdLoadListener;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;
import com.misarel.AndroidAnimal.vivatb.reward.HetbsRewardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads and shows one placement's video ads: a load fills fake ads (see {@link HetbAd}); a show
 * plays the first one through play start, play end and close. Results come on the SDK's handler.
 */
public class WindVideoAdController {

    /** Hears the outcome of a load. */
    public interface VideoAdLoadListener {
        void onVideoAdLoadSuccess(String placementId);

        void onVideoAdLoadFail(HetbError error, String placementId);
    }

    /** Hears a show. */
    public interface VideoAdPlayListener {
        void onVideoAdPlayStart(AdInfo info, boolean fromCache);

        void onVideoAdPlayEnd(AdInfo info);

        void onVideoAdPlayError(HetbError error, String placementId);

        void onVideoAdClicked(AdInfo info);

        void onVideoAdClosed(AdInfo info);

        void onVideoAdReward(AdInfo info, HetbsRewardInfo rewardInfo);
    }

    private final Handler handler = HetbAd.sharedAds().getHandler();
    private final List<AdInfo> ready = new ArrayList<>();
    private final VideoAdLoadListener loadListener;
    private VideoAdPlayListener playListener;
    private String loadFailMessage = "";

    public WindVideoAdController(HetbAdRequest request, VideoAdLoadListener loadListener,
            VideoAdPlayListener playListener) {
        this.loadListener = loadListener;
        this.playListener = playListener;
    }

    public void setAdSourceModel(AdSourceModel model) {
    }

    public void setAutoAdLoadModel(AutoAdLoadModel model) {
    }

    public void setCustomGroupModel(CustomGroupModel model) {
    }

    public void setAdFilterModel(AdFilterModel model) {
    }

    public void setActivityFilterModel(ActivityFilterModel model) {
    }

    public void setActivity(Activity activity) {
    }

    public void loadAd(HetbAdRequest request, boolean isAutoLoad) {
        final String pid = request.getPlacementId();
        final HetbError error = HetbAd.failure;
        final List<AdInfo> ads = HetbAd.sharedAds().fill(pid, 4);
        handler.post(() -> {
            if (error != null) {
                loadFailMessage = error.getMessage();
                loadListener.onVideoAdLoadFail(error, pid);
                return;
            }
            ready.addAll(ads);
            loadListener.onVideoAdLoadSuccess(pid);
        });
    }

    public List<AdInfo> getReadyAdInfoList() {
        return new ArrayList<>(ready);
    }

    public void setAdPlayListener(VideoAdPlayListener listener) {
        playListener = listener;
    }

    public void setAdSourceStatusListener(HetbsAdSourceStatusListener listener) {
    }

    public void setAdRequestListener(Object listener) {
    }

    public void setAutoLoadListener(AutoAdLoadListener listener) {
    }

    public void destroy(boolean all) {
        ready.clear();
    }

    public boolean hasReadyAd() {
        return !ready.isEmpty();
    }

    public AdInfo getAdInfo() {
        return ready.isEmpty() ? null : ready.get(0);
    }

    public String getLoadFailMessage() {
        return loadFailMessage;
    }

    public boolean isNeedReload() {
        return false;
    }

    public void showAd(Activity activity, HashMap<String, String> options) {
        final AdInfo shown = ready.remove(0);
        final VideoAdPlayListener listener = playListener;
        handler.post(() -> {
            listener.onVideoAdPlayStart(shown, true);
            listener.onVideoAdPlayEnd(shown);
            listener.onVideoAdClosed(shown);
        });
    }
}
