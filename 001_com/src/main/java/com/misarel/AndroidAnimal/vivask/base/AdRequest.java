/*
 * A thin subclass of HeczAdRequest that only fixes the fourth constructor argument: 1 normally,
 * and 4 when the deprecated constructor gets isVideoAd false.
 */
package com.misarel.AndroidAnimal.vivask.base;

import com.misarel.AndroidAnimal.vivasg.HeczAdRequest;

import java.util.Map;

public class AdRequest extends HeczAdRequest {
    public AdRequest(String unitId, String unitKey, Map<String, Object> unitParams) {
        super(unitId, unitKey, unitParams, 1);
    }

    @Deprecated
    public AdRequest(String unitId, String unitKey, boolean isVideoAd, Map<String, Object> unitParams) {
        super(unitId, unitKey, unitParams, isVideoAd ? 1 : 4);
    }
}
