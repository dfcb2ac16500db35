/*
 * Stand-in for the super-app SDK's LibraryHelper (the store SDK, not served): the members the
 * project calls.
 */

package com.tencent.assistant.utils;

/** Native-library loading switches (the SDK's own libraries are not shipped here). */
public final class LibraryHelper {
    private LibraryHelper() {
    }

    public static void setForceLoad(boolean on) {
    }
}
