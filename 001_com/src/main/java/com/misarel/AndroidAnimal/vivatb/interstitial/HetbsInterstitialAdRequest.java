/*
 * An ad request whose adType is 4, the same type HetbsInterstitialAd writes into its error
 * records.
 */
package com.misarel.AndroidAnimal.vivatb.interstitial;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

public class HetbsInterstitialAdRequest extends HetbAdRequest {
    public HetbsInterstitialAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
        adType = 4;
    }
}
