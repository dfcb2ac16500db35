package com.misarel.promotion.utils;

import android.content.Context;

/**
 * Looks up the app's resource ids by name (0 when there is none).
 */
public class ResourceUtil {
	public static int getId(Context context, String name) {
		return get(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return get(context, name, "layout");
	}

	public static int getDrawableId(Context context, String name) {
		return get(context, name, "drawable");
	}

	public static int getStringId(Context context, String name) {
		return get(context, name, "string");
	}

	private static int get(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
