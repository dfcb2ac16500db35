/*
 * Stand-in for the super-app SDK's ContainerWebViewListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.app.Activity;

/** Gives the web view's chrome client the container's screen. */
class ContainerWebViewListener implements TxWebView.WebChromeClientListener {
    private final WebViewContainer container;

    ContainerWebViewListener(WebViewContainer container) {
        this.container = container;
    }

    @Override
    public Activity getActivity() {
        return container.activity;
    }
}
