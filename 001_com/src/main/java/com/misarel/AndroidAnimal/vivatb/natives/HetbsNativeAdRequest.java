/*
 * A HetbAdRequest for native ads: it passes every argument to the parent unchanged, then sets
 * adType to 5.
 */
package com.misarel.AndroidAnimal.vivatb.natives;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

public class HetbsNativeAdRequest extends HetbAdRequest {

    public HetbsNativeAdRequest(String slotUuid, String ext, int maxWaitMs, Map<String, Object> properties) {
        super(slotUuid, ext, maxWaitMs, properties);

        adType = 5;
    }

}
