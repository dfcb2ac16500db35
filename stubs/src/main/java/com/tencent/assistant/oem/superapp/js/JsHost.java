/*
 * Stand-in for the super-app SDK's JsHost (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js;

/** The screen a page's JS bridge works for: shows or hides its error page. */
public interface JsHost extends JsBridgeListener {
    void updateErrorPage(boolean show, String newUrl);
}
