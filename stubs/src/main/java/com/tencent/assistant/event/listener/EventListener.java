/*
 * Stand-in for the super-app SDK's EventListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.event.listener;

import android.os.Message;

/** Told each event it listens for; the message's what is the event id. */
public interface EventListener {
    void handleUIEvent(Message msg);
}
