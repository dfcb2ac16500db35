/*
 * Runs the app's startup and forwards its lifecycle events. attachBaseContext loads device info,
 * metadata and the startup configuration, then copies the configuration into global holders such
 * as AppConfig, ApplicationHelper and MainActivityHolder. After that it registers platform helper
 * classes with APSManager by class name and tells SocialPlatformHelperProxy about the attach.
 * onCreate, onConfigurationChanged and onTerminate pass events on to the same proxy, and for some
 * platform types they also start extra SDKs through reflection. Every platform branch reads
 * MainActivityHolder.PLATFORM or PLATFORM_NAME, which attachBaseContext sets, so attachBaseContext
 * has to run before the other lifecycle methods.
 */
package com.misarel.AndroidAnimal;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.AndroidAnimal.DeviceInfo.InfoManager;
import com.misarel.android.AppConfig;
import com.misarel.android.ApplicationHelper;
import com.misarel.android.CacheStore;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.platform.PlatformType;
import com.misarel.android.share.LogCatch;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.RefInvoke;
import com.misarel.hellolua.StartupConfig;
import com.misarel.hellolua.aps.APSManager;
import com.misarel.hellolua.aps.proxy.SocialPlatformHelperProxy;

import java.lang.reflect.Method;
import java.util.List;

public class MainAppWrapper {

    /**
     * The Application given to the constructor. It serves as the context for every SDK start-up
     * and reflective install call below.
     */
    Application app;
    /**
     * Time of the previous timing checkpoint, in milliseconds. attachBaseContext sets it, and
     * logTime reads it and moves it forward.
     */
    private long startTime;
    private boolean isMainProc;
    static final String LOG_TAG = "MainAppContext";
    /**
     * Static copy of the most recently constructed wrapper's Application, so that the static
     * startLogCatch can reach it. It stays null until a wrapper has been constructed.
     */
    static Application _app;

    public MainAppWrapper(Application _application) {
        this.app = _application;
        _app = _application;
    }

    /**
     * Finds the name of process pid by scanning the running-process list from ActivityManager.
     * Returns null when the system returns no list or when no entry has that pid.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * Logs the milliseconds since the last checkpoint and then resets the checkpoint, so each line
     * shows only the step that just ended. For example, with startTime 1000 and now 1250 it logs
     * "hint 250" and startTime becomes 1250.
     */
    private void logTime(String hint) {
        long tm = System.currentTimeMillis();
        LogUtils.i(LOG_TAG, "MainApplication " + hint + " " + (tm - startTime));
        startTime = tm;
    }

    /**
     * Loads a helper class through the app's class loader and calls its static
     * install(Application) method by reflection. Any failure, including the class not being in the
     * APK, is logged and swallowed, so startup continues without it.
     */
    private void installUnicom(Context base) {
        try {
            Class helper = app.getClassLoader().loadClass("com.unicom.shield.Helper");
            Method install = helper
                    .getDeclaredMethod("install", Application.class);
            install.invoke(null, app);
        } catch (Exception e) {
            // getMessage() may be null, so it is passed through String.valueOf before logging.
            Log.e(LOG_TAG,String.valueOf(e.getMessage()));
        }
    }

    /**
     * Reads the static _app, so a MainAppWrapper must have been constructed before this is called.
     * Besides starting log capture, it also marks the helper as running in a development
     * environment.
     */
    public static void startLogCatch() {
        LogCatch.getInstance().setContext(_app);
        LogCatch.getInstance().startLogging();
        ApplicationHelper.setIsDevEnv(true);
    }

    /**
     * Each logTime call below ends one timed startup step. The order of steps matters:
     * configuration values are read only after StartupConfig.init, and platform helpers are
     * registered only after the platform type has been stored.
     */
    public void attachBaseContext(Context base) {
        LogUtils.i(LOG_TAG, "MainApplication attachBaseContext begin");
        startTime = System.currentTimeMillis();
        ApplicationHelper.initJavaCrashHandler(app);
        logTime("initJavaCrashHandler...");
        // InfoManager gets the base context before its singleton is handed to InfoCachedManager.
        InfoManager.setContext(base);
        InfoCachedManager.setInfoManager(InfoManager.getInstance());
        MetaInfo.init(app);
        logTime("MetaInfo init...");
        // When the APK UUID has changed, StartupConfig.plist is first extracted from assets, and
        // StartupConfig is initialised only if that extraction succeeds. If extraction fails,
        // StartupConfig.init is not called at all in this run. When the UUID is unchanged, the
        // file already present is used directly.
        if (ApplicationHelper.isApkUUidChanged(app)) {
            if (ApplicationHelper.extractAssetsToFile(app, "StartupConfig.plist")) {
                StartupConfig.init(app);
                logTime("init StartupConfig");
            }
        } else {
            StartupConfig.init(app);
            logTime("init StartupConfig");
        }

        // Local develop mode turns on log capture here and also decides whether LogUtils logging
        // is enabled further down.
        if (StartupConfig.isLocalDevelopMode()) {
            startLogCatch();
        }

        // From here on, values from StartupConfig are copied into global static holders that later
        // code reads in place of the configuration itself.
        ApplicationHelper.setInsideVersion(StartupConfig.getInsideVersion());
        ApplicationHelper.initSoBuildId(app,StartupConfig.getHeGameBuildIds());

        AppConfig.setDcUrl(StartupConfig.getDcUrl());
        AppConfig.setServerHost(StartupConfig.getDynamicHost());
        MainActivityHolder.setLocalDevEnv(StartupConfig.isLocalDevelopMode());
        // The platform type is derived from the platform name string, and both are stored.
        // initSocialPlatformFactory and onCreate branch on the type, and onCreate also branches on
        // the name.
        MainActivityHolder.setPlatformType(PlatformType.platformTypeOf(StartupConfig.getPlatformName()));
        MainActivityHolder.setPlatformName(StartupConfig.getPlatformName());
        LogUtils.setLogEnable(StartupConfig.isLocalDevelopMode());
        CacheStore.setContext(base);
        try {
            // On a fresh install the cached flag is set and some plugins are removed. Any
            // exception is printed and ignored, so the rest of startup still runs.
            if (ApplicationHelper.isNewInstalled(base)) {
                ApplicationHelper.setIsNewInstalledCached(true);
                ApplicationHelper.removeBytedancePlugins(base);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Helpers are registered with APSManager before the proxy receives the attach-base-context
        // event.
        initSocialPlatformFactory();
        SocialPlatformHelperProxy.getInstance().onAppAttachBaseContext(app,base);
        logTime("SocialPlatformHelperProxy:onAppAttachBaseContext init...");
        // Only the CUCCWO platform type gets the reflective helper install.
        if (MainActivityHolder.PLATFORM == PlatformType.CUCCWO) {
            installUnicom(base);
        }
    }

    /**
     * Depends on MainActivityHolder.PLATFORM having been set in attachBaseContext. For CMGAME a
     * native library is loaded. Catching LinkageError covers UnsatisfiedLinkError, so a missing
     * library only logs a warning and the cmgame flag stays unset. The info log after the catch
     * runs whether or not loading succeeded.
     */
    public void onCreate() {

        if(PlatformType.CMGAME == MainActivityHolder.PLATFORM) {
            try {
                System.loadLibrary("megjb");
                MainActivityHolder.setCmgame(true);
            } catch (LinkageError e) {
                Log.w(LOG_TAG, "==========megjb not found.===========");
            }
            LogUtils.i(LOG_TAG, "load cmgame Library");
        }

        LogUtils.i(LOG_TAG, "MainApplication onCreate begin");
        SocialPlatformHelperProxy.getInstance().onApplicationCreate(app);
        logTime("SocialPlatformHelperProxy:onApplicationCreate init...");
        // This branch matches an exact platform-name string rather than a type. It fetches a
        // transfer SDK's singleton through getInstance and calls init(Application) on it by
        // reflection, logging any exception as a warning.
        if ("douyin_mini2app".equals(MainActivityHolder.PLATFORM_NAME)) {
            try {
                Class<?> cls = Class.forName("com.misarel.android.animal.bytedancetransfer.MinigameTransferSDKLua");
                Object obj = cls.getMethod("getInstance").invoke(null);
                Method init = cls.getMethod("init", Application.class);
                init.invoke(obj, app);
            } catch (Exception e) {
                Log.w(LOG_TAG,"MinigameTransferSDKLua init error: "+e.getMessage());
            }
        }

        // These SDKs start through static reflective calls via RefInvoke, with the Application
        // passed wherever a Context is expected. At most one of the two branches runs.
        if (PlatformType.CUCCWO == MainActivityHolder.PLATFORM) {
            RefInvoke.invokeStaticMethod("com.misarel.android.operatorpayment.uni.UniPayment",
                    "initSDK", new Class[]{Application.class, Context.class}, new Object[]{app, app});
        } else if (PlatformType.MIPAD == MainActivityHolder.PLATFORM) {
            RefInvoke.invokeStaticMethod("com.xiaomi.gamecenter.wxwap.HyWxWapPay",
                    "init", new Class[]{Context.class, String.class, String.class}, new Object[]{app, "YOUR_APP_ID", "YOUR_APP_KEY"});
        }
    }

    /**
     * Forwards the configuration change to the proxy unchanged.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        SocialPlatformHelperProxy.getInstance().onApplicationConfigurationChanged(newConfig);
    }

    /**
     * Forwards the terminate event to the proxy with the Application.
     */
    public void onTerminate() {
        SocialPlatformHelperProxy.getInstance().onApplicationTerminate(app);
    }

    /**
     * In the first if/else chain the first matching branch wins, so each platform registers at
     * most one group of one to three helpers. Checks placed earlier, such as isBaiduPlatform and
     * isQQPlatform, take precedence over later ones. HE_AD_GDT and HE_AD_WECHAT take no helper
     * from this chain. Helpers are named by fully qualified class-name strings, so renaming or
     * moving one of those classes means updating the string here.
     */
    private void initSocialPlatformFactory() {
        if (PlatformType.isBaiduPlatform()) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.hellolua.duoku.DuokuSocialPlatform");
        } else if (PlatformType.isQQPlatform()) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.YYBYsdkSocialPlatform");
        } else if (PlatformType.HE_AD_QQ == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.YYBYsdkSocialPlatform");
        } else if (PlatformType.QIHOO360 == MainActivityHolder.PLATFORM || PlatformType.QIHOO360_WS == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.qihoo.QihooSocialPlatform");
        } else if (PlatformType.WANDOUJIA == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.wandoujia.WandoujiaSocialPlatform");
        } else if (PlatformType.VIVO == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.vivosdk.VivoSocialPlatformHelper");
        } else if (PlatformType.HUAWEI == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.huawei.HuaweiSocialPlatform");
            APSManager.getInstance().registerPlatformHelper("com.misarel.anipop.mobpush.MobPushPlatformHelper");
        } else if (PlatformType.OPPO == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.oppo.OppoSocialPlatform");
        } else if (PlatformType.BBK == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.vivo.VivoSocialPlatform");
        } else if (PlatformType.WECHAT_ANDROID == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.tencent.tmgp.AndroidAnimal.msdk.JPSocialPlatform");
        } else if (PlatformType.MI == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.miads.MiAdsPlatformHelper");
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiPlatformHelper");
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiGameOfflinePlatformHelper");
        } else if (PlatformType.MIPAD == MainActivityHolder.PLATFORM || PlatformType.MITALK == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.xiaomi.MiGameOfflinePlatformHelper");
        } else if (PlatformType.HE_AD_GDT == MainActivityHolder.PLATFORM || PlatformType.HE_AD_WECHAT == MainActivityHolder.PLATFORM) {
            // these platforms register no platform-specific helper
        } else if(PlatformType.HE_AD_KS == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.ks.KSPlatformHelper");
        } else if (PlatformType.KUAISHOU == MainActivityHolder.PLATFORM || PlatformType.KUAISHOU_CLOUD == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.kwai.KwaiSocialPlatform");
        } else if (PlatformType.DOUYIN == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.douyin.DouYinSocialPlatform");
        } else if (PlatformType.BILIBILI == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.bilibili.BilibiliSocialPlatform");
        } else if (PlatformType.DOUYIN_GAMECENTER == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.platform.douyingamecenter.PlatformHelper");
        } else if (PlatformType.MIGU == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.migu.MiguPlatformHelper");
        } else if (PlatformType.HE == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.anipop.mobpush.MobPushPlatformHelper");
        } else if (PlatformType.XYX233 == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.meta.XYX233PlatformHelper");
        } else if (PlatformType.HWCAR == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.huawei.HWPlatformHelper");
        } else if (PlatformType.HONOR == MainActivityHolder.PLATFORM) {
            APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.HonorPlatformHelper");
        }

        // This check sits outside the chain above, so it adds its helper regardless of which
        // branch ran there.
        if(PlatformType.HE_AD_PDD == MainActivityHolder.PLATFORM){
            APSManager.getInstance().registerPlatformHelper("com.misarel.AndroidAnimal.ad.pdd.PapTransPlatformHelper");
        }

        // These four helpers are registered for every platform, after the platform-specific ones.
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.weibo.WeiboSocialPlatformHelper");
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.platform.tencent.QQPlatformHelper");
        //MSA setting
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.msa.Msa");
        APSManager.getInstance().registerPlatformHelper("com.misarel.android.step.StepManager");
    }
}
