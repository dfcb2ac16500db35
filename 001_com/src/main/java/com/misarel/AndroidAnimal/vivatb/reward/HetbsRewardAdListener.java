/* Stand-in for the ad SDK's HetbsRewardAdListener (an ad service): the callbacks the project implements. */

package com.misarel.AndroidAnimal.vivatb.reward;

import com.misarel.AndroidAnimal.vivatb.HetbError;
import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

/** Hears a reward video's load and play. */
public interface HetbsRewardAdListener {
    void onVideoAdLoadSuccess(String placementId);

    void onVideoAdLoadError(HetbError error, String placementId);

    void onVideoAdPlayStart(AdInfo adInfo);

    void onVideoAdPlayEnd(AdInfo adInfo);

    void onVideoAdPlayError(HetbError error, String placementId);

    void onVideoAdClicked(AdInfo adInfo);

    void onVideoRewarded(AdInfo adInfo, HetbsRewardInfo rewardInfo);

    void onVideoAdClosed(AdInfo adInfo);
}
