package com.misarel.promotion.utils;

import android.content.Context;

/**
 * Looks up the app's resource ids by name (0 when there is none); ids and layouts through the GSP
 * SDK's lookup.
 */
public class ResourceUtil {
	public static int getId(Context context, String name) {
		return com.misarel.gsp.android.utils.ResourceUtil.getId(context, name);
	}

	public static int getLayoutId(Context context, String name) {
		return com.misarel.gsp.android.utils.ResourceUtil.getLayoutId(context, name);
	}

	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
