/*
 * Stand-in for the walle library's payload reader (com.meituan.android.walle.PayloadReader, not
 * served): hands on to the project's own copy of that reader in the GSP SDK.
 */
package com.meituan.android.walle;

import java.io.File;

public final class PayloadReader {
    private PayloadReader() {
    }

    /** The UTF-8 value stored under id in the APK's signing block, or null. */
    public static String getString(File apkFile, int id) {
        return com.misarel.gsp.android.dc.utils.walle.PayloadReader.getString(apkFile, id);
    }
}
