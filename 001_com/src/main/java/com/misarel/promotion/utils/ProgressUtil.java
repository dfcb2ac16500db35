package com.misarel.promotion.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows and closes a spinning progress dialog.
 */
public class ProgressUtil {
	public static ProgressDialog show(Context context, CharSequence title, CharSequence message) {
		return ProgressDialog.show(context, title, message);
	}

	public static void dismiss(ProgressDialog dialog) {
		dialog.dismiss();
	}
}
