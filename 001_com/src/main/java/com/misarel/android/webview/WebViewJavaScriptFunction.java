/*
 * Single-method callback that receives a String tag from a JavaScript call.
 */
package com.misarel.android.webview;

public interface WebViewJavaScriptFunction{
    void onJsFunctionCalled(String tag);
}
