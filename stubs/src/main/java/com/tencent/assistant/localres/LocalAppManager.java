/*
 * Stand-in for the super-app SDK's LocalAppManager (the store SDK, not served): the members the
 * project calls.
 */

package com.tencent.assistant.localres;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.assistant.global.GlobalManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The installed apps the SDK knows: read from the package manager on first use (once the SDK has
 * a context), then kept up to date by the package tasks; an added app is announced as event 1012.
 */
public class LocalAppManager {
    private static final LocalAppManager INSTANCE = new LocalAppManager();
    private Map<String, LocalAppInfo> apps;

    public static LocalAppManager getInstance() {
        return INSTANCE;
    }

    public LocalAppInfo getLocalAppInfo(String packageName) {
        Map<String, LocalAppInfo> known = apps();
        return known == null ? null : known.get(packageName);
    }

    private synchronized Map<String, LocalAppInfo> apps() {
        Context context = GlobalManager.self().getContext();
        if (apps == null && context != null) {
            apps = new ConcurrentHashMap<>();
            for (PackageInfo pi : context.getPackageManager().getInstalledPackages(0)) {
                apps.put(pi.packageName, info(context.getPackageManager(), pi));
            }
        }
        return apps;
    }

    private static LocalAppInfo info(PackageManager pm, PackageInfo pi) {
        LocalAppInfo info = new LocalAppInfo();
        info.packageName = pi.packageName;
        info.versionCode = pi.versionCode;
        info.appName = pi.applicationInfo == null ? pi.packageName
                : String.valueOf(pm.getApplicationLabel(pi.applicationInfo));
        return info;
    }

    /** Reads the package into the list again; false if it is not installed. */
    boolean load(String packageName) {
        Map<String, LocalAppInfo> known = apps();
        if (known == null) {
            return false;
        }
        PackageManager pm = GlobalManager.self().getContext().getPackageManager();
        try {
            known.put(packageName, info(pm, pm.getPackageInfo(packageName, 0)));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    void added(String packageName) {
        if (load(packageName)) {
            GlobalManager.self().getEventDispatcher().sendMessage(1012, getLocalAppInfo(packageName));
        }
    }

    void removed(String packageName) {
        Map<String, LocalAppInfo> known = apps();
        if (known != null) {
            known.remove(packageName);
        }
    }
}
