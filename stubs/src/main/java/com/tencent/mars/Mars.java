/*
 * Stand-in for the Mars SDK's com.tencent.mars.Mars (a native library, not served): only the
 * members the project's code calls. The transport (stn/StnLogic) is plain Java and makes its
 * link when asked, so there is no library to load and nothing to create.
 */
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class Mars {

    public static void loadDefaultMarsLibrary() {
    }

    public static void onCreate(boolean isFirstStartup) {
    }

    /** Closes the long link and drops its tasks. */
    public static void onDestroy() {
        StnLogic.reset();
    }
}
