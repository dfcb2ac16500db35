/*
 * Stand-in for the super-app SDK's JsBridgeListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js;

/** What a web container tells the screen that shows it. */
public interface JsBridgeListener {
}
