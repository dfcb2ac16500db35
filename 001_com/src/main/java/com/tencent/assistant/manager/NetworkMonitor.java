/*
 * Tracks network listeners through weak references and registers a connectivity broadcast receiver
 * on the application context. The receiver hands each connectivity change to
 * ProcessObserverManager. The notify methods, called from code in this package, fan an event out
 * to every listener still reachable. Listeners that have been garbage collected are dropped
 * lazily, the next time a listener is added.
 */
package com.tencent.assistant.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tencent.assistant.net.NetworkInfo2;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 网络监听类
 * 
 */
public final class NetworkMonitor {
    private Context appContext;
    /**
     * Collects the weak references whose listeners were garbage collected, so addListener can
     * purge them.
     */
    private ReferenceQueue<NetworkListener> refQueue;
    /**
     * A concurrent queue lets the notify loops iterate while listeners are added from other
     * threads; its iterators are weakly consistent and do not throw on concurrent change.
     */
    private ConcurrentLinkedQueue<WeakReference<NetworkListener>> listeners;
    private NetworkMonitorReceiver receiver;

    /**
     * The class is final, so this protected constructor and the protected methods are reachable
     * only from within this package.
     */
    protected NetworkMonitor() {
        // 引用AntiLazyLoad以避免类被预校验
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
            System.out.print(AntiLazyLoad.class);
        }
        this.refQueue = new ReferenceQueue<NetworkListener>();
        this.listeners = new ConcurrentLinkedQueue<WeakReference<NetworkListener>>();
        this.receiver = new NetworkMonitorReceiver();
    }

    protected final void addListener(NetworkListener networkListener) {
        if (networkListener == null) {
            return;
        }

        // 先清除已被回收的监听者
        Reference<? extends NetworkListener> ref;
        while ((ref = this.refQueue.poll()) != null) {
            // WeakReference keeps identity equality, so remove drops exactly the enqueued
            // reference.
            this.listeners.remove(ref);
        }

        Iterator<WeakReference<NetworkListener>> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            WeakReference<NetworkListener> weakRef = itr.next();
            NetworkListener l = weakRef.get();
            // Duplicates are found by identity, so the same listener object is stored once, while
            // equal but distinct objects are both kept.
            if (l == networkListener)
                return;
        }

        ref = new WeakReference<NetworkListener>(networkListener, this.refQueue);
        this.listeners.add((WeakReference<NetworkListener>) ref);
    }

    protected final void register(Context context) {
        try {
            // The application context is kept so the registration does not hold on to the caller's
            // context. Any failure, including a null context, is swallowed and leaves no receiver
            // registered.
            this.appContext = context.getApplicationContext();

            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            this.appContext.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    protected final void notifyConnected(NetworkInfo2 networkInfo) {
        Iterator<WeakReference<NetworkListener>> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            WeakReference<NetworkListener> weakRef = itr.next();
            NetworkListener l = weakRef.get();
            if (l != null) {
                try {
                    l.onConnected(networkInfo);
                } catch (Exception ex) {
                    // Each listener runs inside its own try, so one failing listener does not stop
                    // the others; the disconnected and changed loops have no such guard.
                    ex.printStackTrace();
                }
            }
        }
    }

    protected final void notifyDisconnected(NetworkInfo2 networkInfo) {
        Iterator<WeakReference<NetworkListener>> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            WeakReference<NetworkListener> weakRef = itr.next();
            NetworkListener l = weakRef.get();
            if (l != null) {
                l.onDisconnected(networkInfo);
            }
        }
    }

    protected final void notifyConnectivityChanged(NetworkInfo2 oldNetworkInfo, NetworkInfo2 newNetworkInfo) {
        Iterator<WeakReference<NetworkListener>> itr = this.listeners.iterator();
        while (itr.hasNext()) {
            WeakReference<NetworkListener> weakRef = itr.next();
            NetworkListener l = weakRef.get();
            if (l != null) {
                l.onConnectivityChanged(oldNetworkInfo, newNetworkInfo);
            }
        }
    }

    public class NetworkMonitorReceiver extends BroadcastReceiver {
        public NetworkMonitorReceiver() {
            if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
                System.out.print(AntiLazyLoad.class);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                // The change goes to ProcessObserverManager, not straight to the registered
                // listeners.
                ProcessObserverManager.getInstance().onNetworkChanged(networkInfo);
            }
        }
    }

    public interface NetworkListener {
        public void onConnected(NetworkInfo2 networkInfo);

        public void onDisconnected(NetworkInfo2 networkInfo);

        public void onConnectivityChanged(NetworkInfo2 oldNetworkInfo, NetworkInfo2 newNetworkInfo);

    }
}
