/*
 * Stand-in for the super-app SDK's EvaluateJsTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.webkit.WebView;

/** Runs a javascript: URL in the page. */
class EvaluateJsTask implements Runnable {
    private final String js;
    private final WebView view;

    EvaluateJsTask(TxWebViewClient client, String js, WebView view) {
        this.js = js;
        this.view = view;
    }

    @Override
    public void run() {
        view.loadUrl(js);
    }
}
