/*
 * Stand-in for the super-app SDK's NetworkUtils (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.tencent.assistant.global.GlobalManager;

/** Whether the device is on a network. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        android.net.NetworkInfo active = ((ConnectivityManager) GlobalManager.self().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return active != null && active.isConnected();
    }
}
