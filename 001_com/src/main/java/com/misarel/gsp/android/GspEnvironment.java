/*
 * Process-wide singleton that sets up the SDK and holds its shared state: the Android context, the
 * chosen server node and the loaded feature modules. init checks its inputs, stores the context
 * and credentials, then calls loadModules before GspConfigManager. loadModules finds module
 * classes through meta-data on the GspModuleLoader service entry in the manifest and builds each
 * one through its static getInstance. When a module's configuration arrives, the callback inits
 * that module, or reports the failure through CallbackModuleInit. setGameUserId passes the id to
 * each loaded module, and getServerAddress picks a host from the node once an app id is known.
 */
package com.misarel.gsp.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.misarel.AndroidAnimal.DeviceInfo.InfoCachedManager;
import com.misarel.gsp.android.base.GspErrorCode;
import com.misarel.gsp.android.config.GspConfigManager;
import com.misarel.gsp.android.exception.GspException;
import com.misarel.gsp.android.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class GspEnvironment {
	
	private static final String LOG_TAG = GspEnvironment.class.getName();

	/**
	 * Keys of the module map. loadModules resolves manifest meta-data keys with valueOf, so a key
	 * must match a constant name exactly, such as "PAYMENT". Any other key throws and that entry
	 * is skipped.
	 */
	public enum GspModuleId {
		AD("AD"),
		DC("DC"),
		PAYMENT("PAYMENT"),
		NOTIFICATION("NOTIFICATION"),
		CUSTOMERSUPPORT("CUSTOMERSUPPORT");

        private final String value;

        GspModuleId(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

	private static GspEnvironment instance = new GspEnvironment();
	
	private ApplicationInfo androidApp = null;
	private Context androidContext = null;

    private boolean isDevEnv = false;
    private String pushUrl = "http://dev.push.example/action/notification1";
	/**
	 * Null until init runs, and replaced on each init call.
	 */
	private Map<GspModuleId, GspModule> moduleHive;

    /**
     * Set only by code, and separate from isDebugMode, which reads the manifest's debuggable flag.
     */
    public static boolean DEBUG = false;

	private static boolean isReadRemoteJsonConfigInfo = true;

	private GspEnvironment() {
		
	}

	/**
	 * Returns an empty map if the loader service is not declared. A failing entry (unknown key,
	 * class not found, no getInstance, wrong type) is logged and skipped, so the other modules
	 * still load.
	 */
	private Map<GspModuleId, GspModule> loadModules() {

        Map<String, String> modules;
        try {
            modules = getModuleConfig();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "GspModuleLoader not be config at AndroidManifest.xml");
            return new HashMap<GspModuleId, GspModule>();
        }
		Map<GspModuleId, GspModule> map = new HashMap<GspModuleId, GspModule>();
        for (String moduleName : modules.keySet()) {
            try {
                map.put(GspModuleId.valueOf(moduleName), loadModuleInstance(modules.get(moduleName)));
                LogUtils.i(LOG_TAG, moduleName + " module load success!");
            } catch (Exception e) {
                Log.e(LOG_TAG, e.toString());
                continue;
            }
        }
        return map;
	}

    /**
     * Reads the meta-data of the GspModuleLoader service. Each key names a module and its value
     * names the class; a null value becomes "". It needs androidContext, which init sets before
     * calling this.
     */
    private Map<String, String> getModuleConfig() throws PackageManager.NameNotFoundException {
        Map<String, String> modules = new HashMap<String, String>();
        ComponentName cn = new ComponentName(androidContext, GspModuleLoader.class);
        PackageManager packageManager = androidContext.getPackageManager();
        int flags = PackageManager.GET_META_DATA;
        ServiceInfo serviceInfo = packageManager.getServiceInfo(cn, flags);
        for (String key : serviceInfo.metaData.keySet()) {
            Object obj = serviceInfo.metaData.get(key);
            modules.put(key, obj == null ? "" : obj.toString());
            Log.i("GSP_LOADER", "find module config: " + key);
        }
        return modules;
    }

    /**
     * Calls the class's public static no-argument getInstance by reflection with a null receiver,
     * so a module must offer a static factory. An exception thrown inside getInstance comes back
     * as a GspException with the same "NOT FOUND" text as a missing class.
     */
    private GspModule loadModuleInstance(String clazz) throws GspException, ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class<?> claz = Class.forName(clazz);
        if (claz == null) throw new GspException("clazz NOT FOUND: " + clazz);
        Object obj;
        try {
            obj = claz.getMethod("getInstance").invoke(null);
        } catch (InvocationTargetException e) {
            throw new GspException("clazz NOT FOUND: " + clazz);
        } catch (NoSuchMethodException e) {
            throw new GspException("clazz NOT HAVE getInstance Method: " + clazz);
        }
        return (GspModule) obj;
    }


    public void setDevEnv(boolean b) {
        this.isDevEnv = b;
    }

    public boolean isDevEnv() {
        return this.isDevEnv;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getPushUrl() {
        return this.pushUrl;
    }

    public static boolean isDebug() {
		return DEBUG;
	}

	public static void setDebug(boolean DEBUG) {
		GspEnvironment.DEBUG = DEBUG;
	}

	public static boolean isReadRemoteJsonConfigInfo() {
		return isReadRemoteJsonConfigInfo;
	}

	public static void setReadRemoteJsonConfigInfo(boolean isReadRemoteJsonConfigInfo) {
		GspEnvironment.isReadRemoteJsonConfigInfo = isReadRemoteJsonConfigInfo;
	}

    /**
     * The label comes from the package info cached by InfoCachedManager; the context only supplies
     * the PackageManager.
     */
    public String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = InfoCachedManager.getInstance().getPackageInfo(false);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        CharSequence appName = packageManager.getApplicationLabel(packageInfo.applicationInfo);
        String name = appName.toString();
        return name;

    }

    /**
     * Returns the manifest's icon resource id for the application.
     */
    public int getIcon(Context context){
        return context.getApplicationInfo().icon;

    }
	/**
	 * transfer the game userid: uid or gameid
	 * @param gameUserId
	 * @throws GspException
	 */
	public void setGameUserId(String gameUserId) throws GspException{
		if(gameUserId == null || "".equals(gameUserId)){
			throw new GspException("the input param gameUserId is null");
		}
		// The id is stored first, so calling this before init still records it. In that case
		// moduleHive is null and the method returns after storing.
		GspMetaHive.getInstance().setGameUserId(gameUserId);

        if (moduleHive == null) return;

        // A module that throws GspException is logged and the loop goes on, so the remaining
        // modules still get the id.
        for (GspModuleId moduleId : moduleHive.keySet()) {
            GspModule module = moduleHive.get(moduleId);
            try {
                module.setGameUserId(gameUserId);
            } catch (GspException e) {
                Log.e(LOG_TAG, e.getMessage());
                continue;
            }
        }
	}

	public GspMetaHive getGspMetaHive(){
		return GspMetaHive.getInstance();
	}

	public static GspEnvironment getInstance(){
		return instance;
	}

	public <T>
	void init(
			final Context context,
			String gspAppId,
			String gspAppSecret,
            ServerNode node,
            final CallbackModuleInit callback) throws GspException {

        LogUtils.d(LOG_TAG, ">>>>> Begin init Gsp Service >>>>>");

        // Checked before GspMetaInfo.init, which uses the context.
        if (context == null) throw new GspException("the context is null");

        GspMetaInfo.init(context);
        // The node is stored before the id and secret are checked, so it stays set even if those
        // checks throw.
        configServerNode = node;

        if(gspAppId == null || "".equals(gspAppId)) throw new GspException("the gsp app id is null");
        if(gspAppSecret == null || "".equals(gspAppSecret)) throw new GspException("the gsp app secret is null");

        // Must happen before loadModules, because getModuleConfig builds its ComponentName from
        // androidContext.
        androidContext = context;
        androidApp = context.getApplicationInfo();

        GspMetaHive.getInstance().init(context, gspAppId, gspAppSecret);
        LogUtils.d(LOG_TAG, ">>>>> init appid is:" + GspMetaHive.getInstance().getGspAppId());
        // Logs only whether a secret is present, never its value.
        LogUtils.d(LOG_TAG, ">>>>> init secret is set:" + (GspMetaHive.getInstance().getGspAppSecret() != null));
        // Cannot throw here, because a non-empty app id was just stored.
        LogUtils.d(LOG_TAG, ">>>>> init server address is:" + getServerAddress());

        // Assigned before the config request, so the callbacks below can look modules up in it.
        moduleHive = loadModules();
        GspConfigManager.getInstance().init(context, new CallbackGetConfigInfo() {

            @Override
            public void onSuccessModuleConfig(GspModuleId module) {
                // A module whose configuration arrived but that was not loaded from the manifest
                // is reported as MODULE_ERROR.
                GspModule gspModule = moduleHive.get(module);
                if (gspModule == null) {
                    callback.onMoudleComplete(module, GspErrorCode.MODULE_ERROR, "module " + module + " not load at this app, please check module settings");
                    return;
                }
                // Any exception from a module's init becomes MODULE_ERROR, with the exception text
                // as the message.
                try {
                    gspModule.init(context);
                    callback.onMoudleComplete(module, GspErrorCode.SUCCESS, "");
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                    callback.onMoudleComplete(module, GspErrorCode.MODULE_ERROR, e.toString());
                }
            }

            @Override
            public void onFailureModuleConfig(GspModuleId module, GspErrorCode result, String errorMessage) {
                callback.onMoudleComplete(module, result, errorMessage);
            }
        });
	}

	/**
	 * Static and shared by all callers; stays QA unless init passes another node.
	 */
	private static ServerNode configServerNode = ServerNode.QA;

    public static enum ServerNode {
        QA, US, CN
    }
	/**
	 * Needs a non-empty app id, either in memory or stored by a previous init. For example, with
	 * node CN and an id present, the HTTPS CN host is returned; with no id, it throws.
	 */
	public String getServerAddress() throws GspException{
		String gspAppId = GspMetaHive.getInstance().getGspAppId();
		if(gspAppId != null && !gspAppId.equals("")){
            switch (configServerNode) {
                case QA: return "http://qa.m.example";
                case US: return "http://m.us.example";
                case CN: return "https://m.cn.example";
                default: return "http://qa.m.example";
            }
		} else {
			throw new GspException("the gsp appid is null, please first use GspEnvironment.init() to initialize .");
		}
	}

    /**
     *
     * @return true表示当前环境开启了debug调试参数.
     */
    public static boolean isDebugMode() {
        // Before init, getAndroidApp throws, the exception is swallowed, and the result is false.
        try {
            return ((instance.getAndroidApp().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (GspException e) {
        }
        return false;
    }

	public Context getAndroidContext(){return androidContext;}
	
	public ApplicationInfo getAndroidApp() throws GspException{
		if(instance.androidApp == null){
			throw new GspException("androidApp is null,please use GspEnvironment.initGSP() to initialize .");
		}
		return instance.androidApp;
	}

	/**
	 * Returns "" when the cached package info has no version name or when lookup throws; otherwise
	 * returns the version name as stored.
	 */
	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageInfo pi = InfoCachedManager.getInstance().getPackageInfo(false);
			versionName = pi.versionName;
			if (versionName == null || versionName.length() <= 0) {
				return "";
			}
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		return versionName;
	}
}
