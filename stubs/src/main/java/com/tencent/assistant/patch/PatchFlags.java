/*
 * Stand-in for the super-app task-wall SDK's PatchFlags (a reward service, not served): the members
 * the project calls.
 */

package com.tencent.assistant.patch;

import android.content.Context;

/** The SDK's hot-patch switches: no patch is ever loaded here, so every switch stays off. */
public class PatchFlags {
    private static final PatchFlags INSTANCE = new PatchFlags();
    public static boolean ENABLED;
    public static boolean enabled;
    public static boolean antiLazyLoadEnabled;
    public static boolean enableVerifyHack;
    public static boolean hackEnabled;
    public static boolean loadHackEnabled;
    public static boolean verifyEnabled;
    public static boolean verifyHack;
    public static boolean verifyHackEnabled;

    public static PatchFlags getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
    }
}
