/*
 * Callback receiving an event name and an untyped payload object.
 */
package com.misarel.android;

public interface IEventCallback {
    void onEvent(String event, Object obj);
}
