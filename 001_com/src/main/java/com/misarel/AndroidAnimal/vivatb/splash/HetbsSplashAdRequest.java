/* Stand-in for the ad SDK's HetbsSplashAdRequest (an ad service): the members the project calls. */

package com.misarel.AndroidAnimal.vivatb.splash;

import com.misarel.AndroidAnimal.vivatb.HetbAdRequest;

import java.util.Map;

/** A splash request (ad type 2), with the app's title and description for the splash's footer. */
public class HetbsSplashAdRequest extends HetbAdRequest {
    private boolean disableAutoHideAd;
    private String appTitle;
    private String appDesc;

    public HetbsSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId, userId, options);
        adType = 2;
    }

    public void setDisableAutoHideAd(boolean disable) {
        disableAutoHideAd = disable;
    }

    public boolean isDisableAutoHideAd() {
        return disableAutoHideAd;
    }

    public void setAppTitle(String title) {
        appTitle = title;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppDesc(String desc) {
        appDesc = desc;
    }
}
