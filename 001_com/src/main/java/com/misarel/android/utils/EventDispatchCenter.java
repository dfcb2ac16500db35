/*
 * Process-wide singleton that forwards named events with a data map to one registered
 * EventDispatchCenterImpl, posting each call to the activity's GL thread. Events are dropped
 * silently until initWithImpl() sets a delegate, and while no activity is held.
 */
package com.misarel.android.utils;

import com.misarel.android.MainActivityHolder;

import java.util.Map;

public class EventDispatchCenter {
    private static EventDispatchCenter instance;
    private EventDispatchCenterImpl delegate;

    public static EventDispatchCenter getInstance() {
        if (instance == null) {
            synchronized (EventDispatchCenter.class) {
                // Checked again under the class lock so concurrent first callers build one
                // instance.
                if (instance == null) {
                    instance = new EventDispatchCenter();
                }
            }
        }
        return instance;
    }

    public void initWithImpl(EventDispatchCenterImpl impl) {
        this.delegate = impl;
    }

    public void dispatchEvent(final String eventName, final Map<String, Object> data) {
        if (delegate == null) return;

        if(MainActivityHolder.ACTIVITY == null) return;
        // The delegate field is read when the runnable runs, not when the event is queued.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                delegate.dispatchEvent(eventName, data);
            }
        });
    }
}
