/*
 * Stand-in for the super-app SDK's EventDispatcher (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.event;

/** Sends events to the controller's listeners. */
public final class EventDispatcher {
    private static EventDispatcher instance;
    private final EventController controller;

    private EventDispatcher(EventController controller) {
        this.controller = controller;
    }

    public static synchronized EventDispatcher getInstance(EventController controller) {
        if (instance == null) {
            instance = new EventDispatcher(controller);
        }
        return instance;
    }

    public void sendMessage(int what, Object obj) {
        controller.sendEvent(what, obj);
    }
}
