/*
 * Stand-in for the super-app SDK's PageStartedTask (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.webkit.WebView;

/** When a page starts: builds the page's agentData script. */
class PageStartedTask implements Runnable {
    private final TxWebViewClient client;
    private final WebView view;

    PageStartedTask(TxWebViewClient client, WebView view) {
        this.client = client;
        this.view = view;
    }

    @Override
    public void run() {
        TxWebViewClient.initLocalStorage(client, view);
    }
}
