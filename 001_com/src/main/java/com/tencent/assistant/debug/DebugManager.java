/*
 * A lazily created singleton for debug tooling: it logs UI messages and also hands them to a
 * callback when one is set, returns the Mid from DebugFlags, and passes server-type reads and
 * writes through to GlobalManager.
 */
package com.tencent.assistant.debug;

import com.oem.superapp.mid.log.AppLogger;
import com.tencent.assistant.global.DebugFlags;
import com.tencent.assistant.global.GlobalManager;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class DebugManager {
    private SuperAppDebugCallback mDebugCallback;
    static protected DebugManager sInstance = null;

    private DebugManager() {
        // 引用AntiLazyLoad以避免类被预校验
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
            System.out.print(AntiLazyLoad.class);
        }
    }

    // 通过单例模式初始化获取DebugManager
    public static synchronized DebugManager getInstance() {
        if (sInstance == null) {
            sInstance = new DebugManager();
        }
        return sInstance;
    }

    // 设置DebugCallback
    public void setDebugCallback(SuperAppDebugCallback callback) {
        synchronized (this) {
            mDebugCallback = callback;
        }
    }

    public void setAutoPushInstall(boolean open) {}

    /**
     * 调试模式下上报日志
     */
    public void printUILog(String strLog) {
        // The line is always written to AppLogger under the tag "test"; the callback is only an
        // extra sink, and when it is null that step is skipped.
        AppLogger.log("test", "patchCheck strLog=" + strLog);
        if (mDebugCallback != null)
            mDebugCallback.SuperAppPrintLog(strLog);
    }

    /**
     * debug模式下获得Mid
     */
    public String getMid() {
        return DebugFlags.getMid();
    }

    /**
     * 设置服务器类型
     */
    public void setServerType(int type) {
        // GlobalManager ignores a type equal to its current one, and a real change also reloads
        // modules.
        GlobalManager.self().setServerType(type);
    }

    /**
     * 获取服务器类型
     */
    public int getServerType() {
        return GlobalManager.self().getServerType();
    }
}
