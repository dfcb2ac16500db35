package com.misarel.android.faq;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

/**
 * Decides what a long press on the FAQ page does. The page takes no action of its own on it, so
 * the press goes on to the WebView (text selection and the like).
 */
public class WebviewLongPressHandler {
    public WebviewLongPressHandler(Activity activity) {
    }

    /** @return true when the long press was consumed here */
    public boolean handleWebviewLongPress(View rootView, WebView.HitTestResult hitTestResult, View view) {
        return false;
    }
}
