/* Stand-in for the ad SDK's AdSourceModel (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.common;

import com.misarel.AndroidAnimal.vivatb.HetbsAdSourceStatusListener;

/** A placement's ad-source listener. */
public class AdSourceModel {
    private HetbsAdSourceStatusListener listener;

    public void setAdSourceStatusListener(HetbsAdSourceStatusListener listener) {
        this.listener = listener;
    }
}
