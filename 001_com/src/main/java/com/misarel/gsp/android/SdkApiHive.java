/*
 * Creates an SdkApi implementation for a chosen SdkType by mapping the enum to a fully qualified
 * class name and instantiating that class by reflection through its no-argument constructor. When
 * the class is not packaged or cannot be instantiated, the result is null and the error is logged.
 */
package com.misarel.gsp.android;

import android.util.Log;

public class SdkApiHive {

    public final static String LOG_TAG = "SdkApiHive";

    public enum SdkType {
        SDK_TYPE_360,
        SDK_TYPE_91,
        SDK_TYPE_UC,
        SDK_TYPE_XM,
        SDK_TYPE_DJ,
        SDK_TYPE_DUOKU
    }

    public static SdkApi getSdkApi(SdkType sdkType) {
        SdkApi sdkApi = null;
        String sdkApiClz = null;
        if(sdkType == SdkType.SDK_TYPE_360) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.qihoo360.other.QihooLogin";
        } else if(sdkType == SdkType.SDK_TYPE_91) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.nd.other.NdApi";
        } else if(sdkType == SdkType.SDK_TYPE_UC) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.uc.other.UcApi";
        } else if(sdkType == SdkType.SDK_TYPE_XM) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.mi.other.XiaoMiApi";
        } else if(sdkType == SdkType.SDK_TYPE_DJ) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.downjoy.other.DownjoyApi";
        } else if(sdkType == SdkType.SDK_TYPE_DUOKU) {
            sdkApiClz = "com.misarel.gsp.android.payment.channel.duoku.other.DuokuApi";
        }

        try {
            // Instantiation, access and missing-class failures are only logged and leave sdkApi
            // null, so callers must check the result.
            sdkApi = (SdkApi) Class.forName(sdkApiClz).newInstance();

        } catch (InstantiationException e) {
            Log.e(LOG_TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(LOG_TAG, e.getMessage());
        } catch (ClassNotFoundException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return sdkApi;
    }
}
