/* Stand-in for the ad SDK's AutoAdLoadModel (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.common;

import com.misarel.AndroidAnimal.vivatb.base.AutoAdLoadListener;

/** A placement's auto-load listener. */
public class AutoAdLoadModel {
    private AutoAdLoadListener listener;

    public void setAutoLoadListener(AutoAdLoadListener listener) {
        this.listener = listener;
    }
}
