/*
 * Forwards Java events to functions defined in a Lua state created through LuaJava. initLuaEnv
 * creates a state, opens the standard libraries and sets a flag that each callback method checks
 * first. Each callback then fetches the existing state with id 0 from the factory and looks up a
 * named Lua global. It calls that global only if it is a function, pushing the arguments in order.
 * Exceptions are logged, not thrown. The array helpers return new Java arrays of a given length.
 */
package com.misarel.android;

import android.util.Log;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class LuaHelper {

    static final String TAG = LuaHelper.class.getName();
    /**
     * Set only by initLuaEnv and never cleared in this class; the callbacks also check isClosed on
     * the state they fetch.
     */
    static boolean hasInitLuaEnv = false;

    public static void initLuaEnv()
    {
        // The new state is not stored here; the callbacks reach it later through getExistingState
        // with id 0.
        LuaState L = LuaStateFactory.newLuaState();
        L.openLibs();
        hasInitLuaEnv = true;
        Log.d(TAG, "initLuaEnv successfully");
    }

    /**
     * Numeric arrays start zero-filled and String arrays null-filled; a negative size throws
     * NegativeArraySizeException.
     */
    public static long[] createLongArray(int size) {
        return new long[size];
    }

    public static int[] createIntArray(int size) {
        return new int[size];
    }

    public static double[] createDoubleArray(int size) {
        return new double[size];
    }

    public static float[] createFloatArray(int size) {
        return new float[size];
    }

    public static String[] createStringArray(int size) {
        return new String[size];
    }

    /**
     * Returns true when the environment was never set up, there is no open state, the global is
     * not a function, the handler returns a non-boolean, or anything throws; otherwise it returns
     * the handler's boolean.
     */
    public static boolean callOnCrashOccurredHandler(String descriptor) {
        boolean ret = true;
        if(!hasInitLuaEnv) return ret;
        try
        {
            LuaState L = LuaStateFactory.getExistingState(0);
            if(L == null || L.isClosed()) {
                return true;
            }
            L.getGlobal("onAnimalCrashOccurred");
            if(L.isFunction(-1)) {
                L.pushString(descriptor);
                L.pushBoolean(false);
                // Two arguments in, exactly one result out, so the stack holds one value either
                // way and the single pop below removes either that result or the non-function
                // global.
                L.call(2, 1);
                if(L.isBoolean(-1)) {
                    ret = L.toBoolean(-1);
                }
            }
            L.pop(1);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return ret;
    }
    
    /**
     * No results are requested, so after the call nothing is left on the stack; only the
     * non-function case needs a pop.
     */
    public static void callOnVideoPlayFinished(String id) {
        if(!hasInitLuaEnv) return;
        try
        {
            LuaState L = LuaStateFactory.getExistingState(0);
            if(L == null || L.isClosed()) return;
            L.getGlobal("onVideoPlayFinished");
            if(L.isFunction(-1)) {
                L.pushString(id);
                L.call(1, 0);
            } else {
                L.pop(1);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
    }

    
    public static void refreshFaqMessageCount(int count) {
        if(!hasInitLuaEnv) return;
        try {
            LuaState L = LuaStateFactory.getExistingState(0);
            if(L == null || L.isClosed()) return;
            L.getGlobal("refreshFaqRedDot");
            // A non-function global is popped before the early return.
            if(!L.isFunction(-1)) {
                L.pop(1);
                return;
            }
            L.pushInteger(count);
            L.call(1, 0);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    
    /**
     * Both strings are pushed in parameter order, so the Lua function receives the server name
     * first and the open id second.
     */
    public static void setWXJPLoginState(String svrServerName, String openId) {
        if(!hasInitLuaEnv) return;
        try
        {
            LuaState L = LuaStateFactory.getExistingState(0);
            if(L == null || L.isClosed()) return;
            L.getGlobal("setWXJPLoginState");
            if(L.isFunction(-1)) {
                L.pushString(svrServerName);
                L.pushString(openId);
                L.call(2, 0);
            } else {
                L.pop(1);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
    }
}
