/*
 * Stand-in for the super-app SDK's StatReporter (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.st;

import android.util.Log;

/** The store's error reports: logged, as there is no service to send them to. */
public final class StatReporter {
    private static final StatReporter INSTANCE = new StatReporter();

    public static StatReporter getInstance() {
        return INSTANCE;
    }

    public void report(int kind, ReportType type, String name, String extra) {
        Log.w("StatReporter", kind + " " + type.value + " " + name + " " + extra);
    }

    /** A report's type, by number. */
    public static final class ReportType {
        final int value;

        private ReportType(int value) {
            this.value = value;
        }

        public static ReportType of(int value) {
            return new ReportType(value);
        }
    }
}
