/*
 * Stand-in for the ad SDK's entry HetbAd (an ad service, moved into the app's namespace): the
 * members the project calls, and the fake fill its ad stand-ins share.
 */

package com.misarel.AndroidAnimal.vivatb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivatb.models.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the privacy settings and starts the SDK. Ads are fake: a load fills one ad for each
 * price in {@link #fillEcpms}; a test sets {@link #failure} to make loads fail, and
 * {@link #rewarded} to decide whether a shown reward video rewards.
 */
public class HetbAd {
    public static String[] fillEcpms = {"100"};
    public static HetbError failure;
    public static boolean rewarded = true;

    private static final HetbAd sShared = new HetbAd();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;
    private boolean adult;
    private boolean personalized;
    private int userAge;
    private HetbUserAgeStatus ageRestricted;
    private HetbConsentStatus consent;
    private Map<String, String> customMap;

    public static HetbAd sharedAds() {
        return sShared;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalized = on;
    }

    public void setUserAge(int age) {
        userAge = age;
    }

    public void setIsAgeRestrictedUser(HetbUserAgeStatus status) {
        ageRestricted = status;
    }

    public void setUserGDPRConsentStatus(HetbConsentStatus status) {
        consent = status;
    }

    public void initCustomMap(Map<String, String> map) {
        customMap = map;
    }

    public boolean startWithAppId(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId or context is empty");
        }
        this.appId = appId;
        return true;
    }

    public Handler getHandler() {
        return handler;
    }

    /** The ads one load of the placement fills (empty when {@link #failure} is set). */
    public List<AdInfo> fill(String placementId, int adType) {
        List<AdInfo> ads = new ArrayList<>();
        if (failure == null) {
            for (int i = 0; i < fillEcpms.length; i++) {
                ads.add(new AdInfo(placementId, fillEcpms[i], i + 1, adType));
            }
        }
        return ads;
    }
}
