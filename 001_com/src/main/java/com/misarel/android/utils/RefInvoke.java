package com.misarel.android.utils;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Calls static methods by class and method name, so that code for an SDK that a build does not
 * hold is only logged, not failed.
 */
public class RefInvoke {

    private static final String TAG = "RefInvoke";

    /** Returns the method's result, or null when the class or method is missing or it throws. */
    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] params) {
        try {
            Method method = Class.forName(className).getMethod(methodName, paramTypes);
            return method.invoke(null, params);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "invokeStaticMethod " + className + "." + methodName + " failed: " + e);
            return null;
        }
    }
}
