/* Stand-in for the ad SDK's AdInfo (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.models;

/** One filled ad: its placement, price (eCPM, a decimal string), network and ad type. */
public class AdInfo {
    private final String placementId;
    private final String eCPM;
    private final int networkId;
    private final int network_adType;

    public AdInfo(String placementId, String eCPM, int networkId, int network_adType) {
        this.placementId = placementId;
        this.eCPM = eCPM;
        this.networkId = networkId;
        this.network_adType = network_adType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String geteCPM() {
        return eCPM;
    }

    public int getNetworkId() {
        return networkId;
    }

    public int getNetwork_adType() {
        return network_adType;
    }

    @Override
    public String toString() {
        return "{\"placementId\":\"" + placementId + "\",\"eCPM\":\"" + eCPM + "\",\"networkId\":"
                + networkId + ",\"adType\":" + network_adType + "}";
    }
}
