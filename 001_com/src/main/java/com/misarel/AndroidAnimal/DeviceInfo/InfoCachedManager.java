/*
 * Memoizes device values and package info in front of a shared InfoManager, so repeated lookups
 * skip the underlying query unless the caller forces a refresh. setInfoManager must run before any
 * lookup, since every method reads the static delegate. One lock on the instance guards both the
 * per-key cache and the package-info slot.
 */
package com.misarel.AndroidAnimal.DeviceInfo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.onehilltech.promises.Promise;

import java.util.HashMap;

public class InfoCachedManager {
    private final HashMap<String, String> infoCache;
    private PackageInfo cachedPackageInfo;

    private static InfoCachedManager instance = null;
    private static InfoManager delegate = null;

    public InfoCachedManager() {
        infoCache = new HashMap<>();
        cachedPackageInfo = null;
    }

    public static void setInfoManager(InfoManager dm) {
        delegate = dm;
    }

    public synchronized static InfoCachedManager getInstance() {
        if (instance == null) {
            instance = new InfoCachedManager();
        }
        return instance;
    }

    public boolean supportSync(String key) {
        return delegate.supportSync(key);
    }

    /**
     * A null result is cached too, because containsKey is then true for the key; later calls
     * return that null without querying again.
     */
    public String getInfoValueSync(String key, boolean force) {
        synchronized (this) {
            if (force || !infoCache.containsKey(key)) {
                String value = delegate.getInfoValueSync(key);
                infoCache.put(key, value);
                return value;
            }
            return infoCache.get(key);
        }
    }

    public PackageInfo getPackageInfo(boolean force) throws PackageManager.NameNotFoundException {
        synchronized (this) {
            if (force || cachedPackageInfo == null) {
                cachedPackageInfo = delegate.getPackageInfo();
            }
            return cachedPackageInfo;
        }
    }

    public Promise<String> getInfoValue(String key, boolean force) {
        synchronized (this) {
            if (force || !infoCache.containsKey(key)) {
                // Only a resolved value is stored; a rejected promise leaves the cache untouched,
                // so the next call retries. Calls made before the first promise resolves each
                // reach the delegate.
                return delegate.getInfoValue(key).then(value -> {
                    synchronized (this) {
                        infoCache.put(key, value);
                    }
                    return Promise.resolve(value);
                });
            }
            return Promise.resolve(infoCache.get(key));
        }
    }
}
