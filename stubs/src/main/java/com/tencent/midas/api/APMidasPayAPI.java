/*
 * Stand-in for the Midas payment SDK's APMidasPayAPI (not served; a billing service): the members the
 * project calls.
 */

package com.tencent.midas.api;

import android.app.Activity;

import com.tencent.midas.api.request.APMidasBaseRequest;

/** Payment needs the service: every purchase ends unpaid, as the user's cancel (result code 2). */
public class APMidasPayAPI {
    private static APMidasBaseRequest shared;
    private static String env;
    private static boolean logEnable;

    public static void init(Activity activity, APMidasBaseRequest request) {
        shared = request;
    }

    public static void setEnv(String value) {
        env = value;
    }

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void launchPay(Activity activity, APMidasBaseRequest request, IAPMidasPayCallBack callback) {
        APMidasResponse response = new APMidasResponse();
        response.resultCode = 2;
        response.resultMsg = "cancel";
        callback.MidasPayCallBack(response);
    }
}
