/*
 * Stand-in for the super-app SDK's MidService (the store SDK, not served): the members the project
 * calls.
 */

package com.oem.superapp.mid.api;

import android.content.Context;

/** The device-id (mid) service: it needs the store's server, so no id is ever handed out. */
public final class MidService {
    private MidService() {
    }

    public static void setDebugEnabled(boolean on) {
    }

    public static void init(Context context, Object callback) {
    }
}
