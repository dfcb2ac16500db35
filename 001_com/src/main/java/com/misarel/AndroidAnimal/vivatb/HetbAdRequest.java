/* Stand-in for the ad SDK's HetbAdRequest (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb;

import java.util.Map;

/** What an ad load asks for: the placement, the user and options; subclasses set the ad type. */
public class HetbAdRequest {
    protected int adType;
    public boolean isLoadToOut;
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public HetbAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public HetbAdRequest(String placementId, String userId, int maxWaitMs, Map<String, Object> options) {
        this(placementId, userId, options);
    }

    public String getPlacementId() {
        return placementId;
    }
}
