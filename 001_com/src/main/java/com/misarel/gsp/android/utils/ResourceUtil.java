package com.misarel.gsp.android.utils;

import android.content.Context;

/**
 * Finds the app's resources by name, for code that does not import the app's R class; 0 when
 * there is no such resource.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
