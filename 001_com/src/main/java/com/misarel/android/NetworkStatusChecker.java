/*
 * Watches connectivity and passes a network type label to an optional callback. On API 21 and
 * later the constructor builds a NetworkCallback that works out the label again on availability,
 * loss and capability changes. register and unregister attach and detach that callback for
 * cellular or Wi-Fi networks. checkNetworkType reads the active network's capabilities and returns
 * WIFI, a cellular label that may carry a generation suffix, NO-Network, or Unknown. Callers set
 * the callback, then call register, and later pair it with unregister.
 */
package com.misarel.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;

public class NetworkStatusChecker {

    private static final String TAG = NetworkStatusChecker.class.getSimpleName();

    private final Activity context;
    /**
     * Each setUpdateNetworkTypeCallback call replaces this wrapper, so a second call drops the
     * first callback instead of adding another.
     */
    private SafeInvokeCallback updateNetworkTypeCallback = null;
    private final ConnectivityManager connectivityManager ;
    private final ConnectivityManager.NetworkCallback networkCallback;

    public NetworkStatusChecker(final Activity context) {
        this.context = context;
        this.connectivityManager =  InfoManager.getInstance().getConnectivityManager();
        // Below API 21 no callback exists and register and unregister do nothing, so no label is
        // ever reported there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // The Network argument is ignored; the label always describes the active
                    // network, which may not be the network that changed.
                    updateNetworkType(checkNetworkType());
                }

                @Override
                public void onLost(@NonNull Network network) {
                    updateNetworkType(checkNetworkType());
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    updateNetworkType(checkNetworkType());
                }
            };
        } else {
            networkCallback = null;
        }
    }

    /**
     * Logs the label every time, even when no callback is set.
     */
    public void updateNetworkType(final String networkType) {
        Log.d(TAG, "NetworkType: " + networkType);
        if (this.updateNetworkTypeCallback != null) {
            updateNetworkTypeCallback.onSuccess(networkType);
        }
    }

    public void setUpdateNetworkTypeCallback(final InvokeCallback callback) {
        this.updateNetworkTypeCallback = new SafeInvokeCallback(callback);
    }

    private String checkNetworkType() {
        final NetworkCapabilities networkCapabilities;
        // getActiveNetwork needs API 23, so below it the capabilities stay null and the result is
        // Unknown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        } else {
            networkCapabilities = null;
        }
        if (networkCapabilities != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int dataNetworkType;
                // Wi-Fi is checked first, so a network that reports both transports is labeled
                // WIFI.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return "WIFI";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Without READ_PHONE_STATE only the bare cellular label is returned, because
                    // getDataNetworkType needs that permission.
                    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return "蜂窝网络";
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // getDataNetworkType exists from API 24; on older versions the code
                            // falls back to 0, which maps to 其他. For example, LTE code 13 gives
                            // 蜂窝网络_4G.
                            dataNetworkType = tm.getDataNetworkType();
                        } else {
                            dataNetworkType = 0;
                        }
                        return "蜂窝网络_" + getNetworkTypeString(dataNetworkType);
                    }
                } else {
                    // Reached when the active network has neither transport, for example Ethernet.
                    return "NO-Network";
                }
            }
            return "Unknown";
        } else {
            return "Unknown";
        }

    }

    public void register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Several transport types in one request match a network that has any one of them, so
            // Wi-Fi and cellular networks are both tracked.
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR) // 移动
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)// Wi-Fi
                    .build();
            connectivityManager.registerNetworkCallback(networkRequest, this.networkCallback);
        }
    }

    public void unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must follow a matching register; unregistering a callback that was never registered
            // throws IllegalArgumentException.
            connectivityManager.unregisterNetworkCallback(this.networkCallback);
        }
    }
    
    /**
     * Maps TelephonyManager network type codes by number to a generation label; codes not listed,
     * such as 0 or 14, return 其他.
     */
    public static String getNetworkTypeString(int networkType) {
        switch (networkType) {
            case 16: // "gsm"
            case 12: // "evdo_b"
            case 7:  // "1xrtt", 
            case 5: //evdo_0
            case 6:  //evdo_a
            case 2: // "edge"
            case 1: //"GPRS"
            case 11: // "iden"
            case 4: // "cdma",
                return "2G";
            case 20: //"5g"
                return "5G";
            case 13: // "lte"
                return "4G";
            case 17: // "td_scdma"
            case 3: // 3g
            case 8: // "hsdpa", 
            case 9: // "hsupa",
            case 10: // "hspa"
            case 15: // "hspap"
                return "3G";
            default:
                return "其他";
        }
    }
}
