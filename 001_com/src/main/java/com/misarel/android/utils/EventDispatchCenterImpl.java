/*
 * Receives each event name and data map that EventDispatchCenter posts on the GL thread.
 */
package com.misarel.android.utils;

import java.util.Map;

public interface EventDispatchCenterImpl {
    void dispatchEvent(String eventName, Map<String, Object> data);
}
