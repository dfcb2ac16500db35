/* Stand-in for the ad SDK's HetbsNativeAdContainer (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.natives;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native ad is shown in. */
public class HetbsNativeAdContainer extends FrameLayout {
    public HetbsNativeAdContainer(Context context) {
        super(context);
    }
}
