/*
 * Tracks one ad network's initialization and fans its outcome out to waiting adapters and a global
 * network listener. initializeInnerADN starts the subclass's initializeADN only when the state is
 * not initialized or failed, after recording the network id and start time. The subclass must then
 * report back through callInitSuccess or callInitFail. Those methods set the state and notify
 * every listener registered with addInitListener, then clear them. Finally they tell the SDK-wide
 * HetbsNetworkInitListener, using the id stored at start. Two locks are used: the object itself
 * guards starting, while the listener map guards registration and broadcast.
 */
package com.misarel.AndroidAnimal.vivatb.custom;

import android.content.Context;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbsNetworkInitListener;
import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class HetbsCustomAdapterProxy {
    private int adnId;
    /**
     * Keyed by adapter, so registering the same adapter twice replaces its listener. Access is
     * guarded by locking this map, and each success or failure broadcast empties it.
     */
    public final Map<HetbsAdBaseAdapter,InitListener> initListeners;
    /**
     * Stamped when initialization starts; the success log prints the milliseconds elapsed since
     * then.
     */
    protected long initStartTime;
    // -1 not initialized, 0 success, 1 failed, 2 initializing
    private volatile int initStatus;

    public interface InitListener {
        void onInitFail(int errorCode, String errorMsg);

        void onInitStart();

        void onInitSuccess();
    }

    /**
     * Forces the next initializeInnerADN call to start again from any state, including success or
     * mid-initialization.
     */
    public void reSetInitStatus() {
        synchronized (this) {
            this.initStatus = -1;
        }
    }

    public int getInitStatus() {
        return this.initStatus;
    }

    public HetbsCustomAdapterProxy() {
        this.initStartTime = 0;
        this.initStatus = -1;
        this.initListeners = new HashMap();
    }

    /**
     * Uses the adnId stored by the last started initialization, which is 0 if none has started
     * yet.
     */
    public void callInitBefore(Object adInstance) {
        HetbsNetworkInitListener networkInitListener = HetbAd.sharedAds().getNetworkInitListener();
        if (networkInitListener != null) {
            networkInitListener.onNetworkInitBefore(this.adnId, adInstance);
        }
    }

    public final void addInitListener(HetbsAdBaseAdapter adapter, InitListener listener) {
        try {
            synchronized (this.initListeners) {
                this.initListeners.put(adapter, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void removeInitListener(HetbsAdBaseAdapter adapter) {
        try {
            synchronized (this.initListeners) {
                if (this.initListeners.containsKey(adapter)) {
                    this.initListeners.remove(adapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void callInitSuccess() {
        try {
            synchronized (this.initListeners) {
                // The state is set before listeners run, so a listener reading getInitStatus
                // already sees success.
                this.initStatus = 0;
                if (this.initListeners.size() > 0) {
                    // Iterates a snapshot, so a listener that calls removeInitListener on this
                    // thread re-enters the lock without disturbing the loop.
                    Iterator i = new CopyOnWriteArrayList((Collection) this.initListeners.values()).iterator();
                    while (i.hasNext()) {
                        InitListener listener = (InitListener) i.next();
                        if (listener != null) {
                            HetbsLogUtil.i("---callInitSuccess: " + getClass().getSimpleName() + " " + (System.currentTimeMillis() - this.initStartTime));
                            listener.onInitSuccess();
                        }
                    }
                    // Each registered listener hears the outcome once; an adapter must register
                    // again to hear a later initialization. If a listener throws, the loop stops
                    // before this clear, and the remaining listeners are skipped but stay
                    // registered.
                    this.initListeners.clear();
                }
            }
            // The global listener is told outside the map lock, and even when no adapter was
            // waiting.
            HetbsNetworkInitListener networkInitListener = HetbAd.sharedAds().getNetworkInitListener();
            if (networkInitListener != null) {
                networkInitListener.onNetworkInitSuccess(this.adnId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void callInitFail(int errorCode, String errorMsg) {
        try {
            synchronized (this.initListeners) {
                this.initStatus = 1;
                if (this.initListeners.size() > 0) {
                    Iterator i = new CopyOnWriteArrayList<>((Collection) this.initListeners.values()).iterator();
                    while (true) {
                        if (i.hasNext()) {
                            InitListener listener = (InitListener) i.next();
                            if (listener != null) {
                                listener.onInitFail(errorCode, errorMsg);
                            }
                        } else {
                            // As on success, the map is emptied only after every listener has run
                            // without throwing.
                            this.initListeners.clear();
                            break;
                        }
                    }
                }
            }
            HetbsNetworkInitListener networkInitListener = HetbAd.sharedAds().getNetworkInitListener();
            if (networkInitListener != null) {
                networkInitListener.onNetworkInitFailed(this.adnId, errorCode, errorMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes no listener, so onInitStart is not called on this path.
     */
    public void initializeInnerADN(Context context, Map<String, Object> adnOptions, int adnId) {
        synchronized (this) {
            initializeInnerADN(context, adnOptions, adnId, null);
        }
    }

    public void initializeInnerADN(Context context, Map<String, Object> adnOptions, int adnId, InitListener initListener) {
        synchronized (this) {
            synchronized (this) {
                // Only the not-initialized (-1) and failed (1) states start a run. While
                // initializing (2) or after success (0), the call returns without invoking
                // onInitStart or initializeADN.
                if (this.initStatus == -1 || this.initStatus == 1) {
                    if (this.initStatus != 0) {
                        // Marking the state as initializing before calling the subclass makes any
                        // further calls skip. initializeADN runs while this object is locked; it
                        // can still report synchronously, because callInitSuccess and callInitFail
                        // lock the listener map instead.
                        this.initStatus = 2;
                        this.adnId = adnId;
                        this.initStartTime = System.currentTimeMillis();
                        if (initListener != null) {
                            initListener.onInitStart();
                        }
                        initializeADN(context, adnOptions);
                    }
                }
            }
        }
    }

    /**
     * The implementation must eventually call callInitSuccess or callInitFail. Otherwise the state
     * stays at 2 and later starts are ignored until reSetInitStatus.
     */
    public abstract void initializeADN(Context context, Map<String, Object> map);

    public abstract String getNetworkSdkVersion();

    public String getAdapterPluginVersion() {
        return "-1";
    }

    public abstract int baseOnToBidCustomAdapterVersion();

    public int getAdapterSdkVersion() {
        return 0;
    }

    public abstract void notifyPrivacyStatusChange();

    public String getChannelAppId() {
        return "";
    }

    /**
     * Default yields null for networks that supply no bidding token.
     */
    public Map<String, String> getBiddingToken(Context context, Map<String, Object> localOptions, Map<String, Object> serverOptions) {
        return null;
    }
}
