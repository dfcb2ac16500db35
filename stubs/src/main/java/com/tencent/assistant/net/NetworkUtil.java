/*
 * Stand-in for the super-app SDK's NetworkUtil (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.tencent.assistant.global.GlobalManager;

/** Reads the current network from the connectivity and telephony services. */
public final class NetworkUtil {
    private static NetInfo info = new NetInfo();

    private NetworkUtil() {
    }

    public static NetInfo getNetInfo() {
        return info;
    }

    public static void refreshNetInfo() {
        Context context = GlobalManager.self().getContext();
        android.net.NetworkInfo active = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        NetInfo now = new NetInfo();
        if (active != null && active.isConnected()) {
            now.apn = active.getType() == ConnectivityManager.TYPE_WIFI ? ApnType.WIFI : ApnType.MOBILE;
            now.networkType = active.getType();
        }
        now.networkOperator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperator();
        info = now;
    }
}
