/*
 * Stand-in for the super-app SDK's ContainerJsBridgeListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import com.tencent.assistant.oem.superapp.js.JsHost;

/** The container's side of its JS bridge: hands error-page changes to the screen set on it. */
class ContainerJsBridgeListener implements JsHost {
    private final WebViewContainer container;

    ContainerJsBridgeListener(WebViewContainer container) {
        this.container = container;
    }

    @Override
    public void updateErrorPage(boolean show, String newUrl) {
        if (container.jsCallback instanceof JsHost) {
            ((JsHost) container.jsCallback).updateErrorPage(show, newUrl);
        }
    }
}
