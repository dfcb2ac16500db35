/*
 * Stand-in for the super-app SDK's StatManager (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.st;

import android.util.Log;

/** The store's event statistics: logged, as there is no service to send them to. */
public final class StatManager {
    private static final StatManager INSTANCE = new StatManager();

    public static StatManager getInstance() {
        return INSTANCE;
    }

    public void record(StatEventType type, String name, String detail) {
        Log.w("StatManager", type.value + " " + name + " " + detail);
    }

    /** An event's type, by number. */
    public static final class StatEventType {
        final int value;

        private StatEventType(int value) {
            this.value = value;
        }

        public static StatEventType fromValue(int value) {
            return new StatEventType(value);
        }
    }
}
