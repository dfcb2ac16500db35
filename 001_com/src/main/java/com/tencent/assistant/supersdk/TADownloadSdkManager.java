/*
 * Public entry point that forwards each call to SDKInterfaceInner by reflection. It loads that
 * class from a name string, invokes its static getInstance, looks up the target method by name and
 * exact parameter types, and invokes it. Most public methods first call loadPatch, so PatchFlags
 * is loaded once with a context taken from the argument or from the stored application context.
 * Reflection failures are printed and swallowed: void calls then do nothing and getContext returns
 * null. Calling setContext early gives the later methods a stored context to pass to loadPatch.
 */
package com.tencent.assistant.supersdk;

import android.content.Context;
import android.util.Log;

import com.tencent.assistant.patch.PatchFlags;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 外部调用接口类
 */
public class TADownloadSdkManager {
    
    protected static TADownloadSdkManager sInstance = null;
    
    private Context mContext;
    // 用于构建后面的出内部类
    private String mStrInnerClass = "com.tencent.assistant.supersdk.SDKInterfaceInner";
    
    /**
     * Read and written only under this manager's monitor in loadPatch; once true, loadPatch
     * returns at once, so PatchFlags.load runs at most once per manager.
     */
    private boolean mLoadedPatch = false;
    
    public synchronized static TADownloadSdkManager getInstance() {
        if (null == sInstance)
            sInstance = new TADownloadSdkManager();
        return sInstance;
    }
    
    /**
     * Uses the argument context first, then the stored mContext; if both are null, nothing loads
     * and the next call tries again.
     */
    private void loadPatch(Context context) {
        synchronized (this) {
            if (mLoadedPatch)
                return;
            if (context != null) {
                PatchFlags.getInstance().load(context);
                mLoadedPatch = true;
            } else {
                if (mContext != null) {
                    PatchFlags.getInstance().load(mContext);
                    mLoadedPatch = true;
                } else
                    mLoadedPatch = false;
            }
        }
    }
    
    /**
     * Looks up SDKInterfaceInner.getInstance with no parameters and invokes it with a null
     * receiver, as a static call. Any reflection failure leaves null, which every caller treats as
     * a reason to skip the call.
     */
    private Object getInnerObject() {
        Object mInner = null;
        try {
            Class<?>[] param = new Class<?>[0];
            Object[] args = new Object[0];
            Method method = Class.forName(mStrInnerClass).getMethod("getInstance", param);
            mInner = method.invoke(null, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mInner;
    }
    
    public void setContext(Context context) {
        
        // Only the first non-null context is kept, stored as its application context. Later
        // setContext calls do not replace mContext, but the raw argument is still forwarded to the
        // inner instance.
        if (mContext == null && context != null) {
            mContext = context.getApplicationContext();
        }
        // loadPatch receives the raw argument, not the stored application context; if the argument
        // is null, it falls back to mContext.
        loadPatch(context);
        try {
            
            Class<?>[] param = new Class<?>[1];
            param[0] = Context.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("setContext", param);
                
                Object[] args = new Object[1];
                args[0] = context;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void switchLog(boolean on) {
        loadPatch(mContext);
        
        try {
            
            Class<?>[] param = new Class<?>[1];
            param[0] = boolean.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("switchLog", param);
                
                Object[] args = new Object[1];
                // The boolean is autoboxed to Boolean, and Method.invoke unwraps it to match the
                // boolean.class parameter.
                args[0] = on;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Context getContext() {
        Object mInner = null;
        try {
            Class<?>[] param = new Class<?>[0];
            Object[] args = new Object[0];
            mInner = getInnerObject();
            if (mInner == null)
                return null;
            Method method = Class.forName(mStrInnerClass).getMethod("getContext", param);
            mInner = method.invoke(mInner, args);
        } catch (Exception e) {
            e.printStackTrace();
            mInner = null;
        }
        // The cast applies to whatever the inner getContext returned, or to null after any
        // failure.
        return (Context) mInner;
    }
    
    public void initSDK(Context context, String appId, String appKey, String channelId, ArrayList<Integer> resourceIds,
            SDKInitCallback cb) {
        // Holds the manager's lock across patch loading and the reflective init, so concurrent
        // initSDK calls run one after another; _initSDK re-enters the same lock on this thread.
        synchronized (this) {
            Log.d("PatchTool", "initSDK");
            loadPatch(context);
            _initSDK(context, appId, appKey, channelId, resourceIds, cb);
        }
    }
    
    private void _initSDK(Context context, String appId, String appKey, String channelId, ArrayList<Integer> resourceIds,
            SDKInitCallback cb) {
        synchronized (this) {
            try {
                Class<?>[] param = new Class<?>[6];
                param[0] = Context.class;
                param[1] = String.class;
                param[2] = String.class;
                param[3] = String.class;
                // getMethod matches declared parameter types exactly, so these must be ArrayList
                // and SDKInitCallback as declared, not the runtime classes of the arguments.
                param[4] = ArrayList.class;
                param[5] = SDKInitCallback.class;
                Object[] args = new Object[6];
                args[0] = context;
                args[1] = appId;
                args[2] = appKey;
                args[3] = channelId;
                args[4] = resourceIds;
                args[5] = cb;
                Object mInner = null;
                mInner = getInnerObject();
                if (mInner != null) {
                    Method method = Class.forName(mStrInnerClass).getMethod("initSDK", param);
                    method.invoke(mInner, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Same flow as initSDK, under the same lock, but it targets initSDKWithDebugMode on the inner
     * instance.
     */
    public void initSDKWithDebugMode(Context context, String appId, String appKey, String channelId,
            ArrayList<Integer> resourceIds, SDKInitCallback cb) {
        synchronized (this) {
            Log.d("PatchTool", "initSDKWithDebugModeloadPatch");
            loadPatch(context);
            _initSDKWithDebugMode(context, appId, appKey, channelId, resourceIds, cb);
        }
    }
    
    private void _initSDKWithDebugMode(Context context, String appId, String appKey, String channelId,
            ArrayList<Integer> resourceIds, SDKInitCallback cb) {
        synchronized (this) {
            try {
                Class<?>[] param = new Class<?>[6];
                param[0] = Context.class;
                param[1] = String.class;
                param[2] = String.class;
                param[3] = String.class;
                param[4] = ArrayList.class;
                param[5] = SDKInitCallback.class;
                Object[] args = new Object[6];
                args[0] = context;
                args[1] = appId;
                args[2] = appKey;
                args[3] = channelId;
                args[4] = resourceIds;
                args[5] = cb;
                Object mInner = null;
                mInner = getInnerObject();
                if (mInner != null) {
                    Method method = Class.forName(mStrInnerClass).getMethod("initSDKWithDebugMode", param);
                    method.invoke(mInner, args);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public boolean isInit() {
        loadPatch(mContext);
        
        Object result = null;
        try {
            Object mInner = getInnerObject();
            Class<?>[] param = new Class<?>[0];
            Object[] args = new Object[0];
            // Returns false when the inner instance cannot be obtained.
            if (mInner == null)
                return false;
            Method method = Class.forName(mStrInnerClass).getMethod("isInit", param);
            result = method.invoke(mInner, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // invoke returns the result boxed; converting it with toString and parseBoolean gives true
        // only for the text "true".
        return Boolean.parseBoolean(result.toString());
    }
    
    public void showSDKView(int showId) {
        loadPatch(mContext);
        try {
            
            Class<?>[] param = new Class<?>[1];
            param[0] = int.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("showSDKView", param);
                
                Object[] args = new Object[1];
                // The int is boxed to Integer, and invoke unwraps it for the int.class parameter.
                args[0] = showId;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void startBatteryMonitor(BatteryConditionCallback cb) {
        loadPatch(mContext);
        
        try {
            
            Class<?>[] param = new Class<?>[1];
            param[0] = BatteryConditionCallback.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("startBatteryMonitor", param);
                
                Object[] args = new Object[1];
                args[0] = cb;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void stopBatteryMonitor() {
        loadPatch(mContext);
        
        try {
            
            Class<?>[] param = new Class<?>[0];
            Object[] args = new Object[0];
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("stopBatteryMonitor", param);
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Does not call loadPatch first. type is passed in the inner method's pushId position and flag
     * in its pushType position.
     */
    public void startLocalPush(int type, int flag) {
        try {
            
            Class<?>[] param = new Class<?>[2];
            param[0] = int.class;
            param[1] = int.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("startLocalPush", param);
                
                Object[] args = new Object[2];
                args[0] = type;
                args[1] = flag;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as startLocalPush: no loadPatch call, with type passed as pushId and flag as pushType.
     */
    public void startOperatePush(int type, int flag){
        try {
            
            Class<?>[] param = new Class<?>[2];
            param[0] = int.class;
            param[1] = int.class;
            Object mInner = null;
            mInner = getInnerObject();
            if (mInner != null) {
                Method method = Class.forName(mStrInnerClass).getMethod("startOperatePush", param);
                
                Object[] args = new Object[2];
                args[0] = type;
                args[1] = flag;
                
                method.invoke(mInner, args);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
