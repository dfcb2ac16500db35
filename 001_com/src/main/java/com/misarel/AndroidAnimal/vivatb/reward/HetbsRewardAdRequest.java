/* Stand-in for the ad SDK's HetbsRewardAdRequest (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.reward;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

/** A reward video request (ad type 1). */
public class HetbsRewardAdRequest extends HetbAdRequest {
    public HetbsRewardAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
        adType = 1;
    }
}
