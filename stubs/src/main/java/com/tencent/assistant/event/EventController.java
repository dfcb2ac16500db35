/*
 * Stand-in for the super-app SDK's EventController (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.assistant.event.listener.EventListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's event bus: listeners by event id (both registration forms feed one list); an event
 * is handed to each of its listeners on the main thread.
 */
public final class EventController {
    private static final EventController INSTANCE = new EventController();
    private final Map<Integer, List<EventListener>> listeners = new ConcurrentHashMap<>();

    public static EventController getInstance() {
        return INSTANCE;
    }

    public void registerListener(int what, EventListener l) {
        List<EventListener> list = listeners.get(what);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(what, list);
        }
        if (!list.contains(l)) {
            list.add(l);
        }
    }

    public void unregisterListener(int what, EventListener l) {
        List<EventListener> list = listeners.get(what);
        if (list != null) {
            list.remove(l);
        }
    }

    public void addUIEventListener(int what, EventListener l) {
        registerListener(what, l);
    }

    public void removeUIEventListener(int what, EventListener l) {
        unregisterListener(what, l);
    }

    /** Hands the event to its listeners on the main thread. */
    public void sendEvent(final int what, final Object obj) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventListener> list = listeners.get(what);
                if (list != null) {
                    for (EventListener l : list) {
                        l.handleUIEvent(Message.obtain(null, what, obj));
                    }
                }
            }
        });
    }
}
