package com.misarel.android.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The VAID from the identifier provider that Xiaomi's system image carries; on other devices the
 * provider class is absent and nothing is supported.
 */
public class XiaomiIdentifierManager {

    private static final String PROVIDER = "com.android.id.impl.IdProviderImpl";

    public static boolean isSupported() {
        try {
            Class.forName(PROVIDER);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** null when the provider is absent or fails. */
    public static String getVAID(Context context) {
        try {
            Class<?> provider = Class.forName(PROVIDER);
            Method getVAID = provider.getMethod("getVAID", Context.class);
            return (String) getVAID.invoke(provider.newInstance(), context);
        } catch (Throwable e) {
            return null;
        }
    }
}
