/*
 * Stand-in for the super-app SDK's DownloadDirHelper (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.utils;

import com.tencent.assistant.global.GlobalManager;

import java.io.File;

/** Where downloads go by default: the app's files folder. */
public final class DownloadDirHelper {
    private DownloadDirHelper() {
    }

    public static void init() {
    }

    public static String getDefaultDir() {
        return new File(GlobalManager.self().getContext().getFilesDir(), "download").getPath();
    }
}
