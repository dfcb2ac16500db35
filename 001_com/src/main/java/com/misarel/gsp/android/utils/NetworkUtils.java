package com.misarel.gsp.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;

/**
 * Network state checks for the GSP SDK.
 */
public class NetworkUtils {

    /**
     * True when the active network is connected; false when there is none or no connectivity
     * service.
     */
    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return isConnected(manager == null ? null : manager.getActiveNetworkInfo());
    }

    /**
     * Type name of the connected active network, such as "WIFI" or "MOBILE", read through
     * InfoManager's context; "" when not connected.
     */
    public static String getNetworkType() {
        ConnectivityManager manager = InfoManager.getInstance().getConnectivityManager();
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return isConnected(info) ? info.getTypeName() : "";
    }

    private static boolean isConnected(NetworkInfo info) {
        return info != null && info.isConnected();
    }
}
