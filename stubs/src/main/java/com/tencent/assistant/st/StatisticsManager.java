/*
 * Stand-in for the super-app SDK's StatisticsManager (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.st;

/** The store's statistics queue: nothing is sent without the service. */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
    }
}
