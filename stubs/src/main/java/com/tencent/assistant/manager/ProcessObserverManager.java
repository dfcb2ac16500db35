/*
 * Stand-in for the super-app SDK's ProcessObserverManager (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.manager;

import android.net.NetworkInfo;

import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.net.NetworkInfo2;

/**
 * Watches the network for the SDK's observers: registers the connectivity receiver with the first
 * observer and turns each change into connected, disconnected or changed calls.
 */
public final class ProcessObserverManager {
    private static final ProcessObserverManager INSTANCE = new ProcessObserverManager();
    private final NetworkMonitor monitor = new NetworkMonitor();
    private boolean registered;
    private NetworkInfo2 last;

    public static ProcessObserverManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(NetworkMonitor.NetworkListener observer) {
        monitor.addListener(observer);
        if (!registered && GlobalManager.self().getContext() != null) {
            monitor.register(GlobalManager.self().getContext());
            registered = true;
        }
    }

    public void onNetworkChanged(NetworkInfo info) {
        NetworkInfo2 now = info == null ? new NetworkInfo2(-1, false)
                : new NetworkInfo2(info.getType(), info.isConnected());
        if (!now.connected) {
            monitor.notifyDisconnected(now);
        } else if (last == null || !last.connected) {
            monitor.notifyConnected(now);
        } else {
            monitor.notifyConnectivityChanged(last, now);
        }
        last = now;
    }

    /** Told whether the SD card is mounted: nothing here reads it. */
    public void setSdCardMounted(boolean mounted) {
    }

    /** Told that reading the running processes failed: nothing is kept about them here. */
    public void reset() {
    }
}
