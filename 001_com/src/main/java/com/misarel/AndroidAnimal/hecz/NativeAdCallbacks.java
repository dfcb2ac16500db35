/*
 * Holds only the listener through which a native ad load reports either an adapter error or the
 * loaded ad data list with its placement id.
 */
package com.misarel.AndroidAnimal.hecz;

import com.misarel.AndroidAnimal.vivatb.base.HetbsAdapterError;
import com.misarel.AndroidAnimal.vivatb.natives.HetbsNativeAdData;

import java.util.List;

public abstract class NativeAdCallbacks {
    public interface NativeLoadListener {
        void onNativeAdFailToLoad(HetbsAdapterError error);
        void onNativeAdLoadSuccess(List<HetbsNativeAdData> nativeADDataList, String placementId);
    }
}
