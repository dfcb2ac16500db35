package com.misarel.gsp.android.utils;

import java.io.IOException;

/**
 * Starts native commands through Runtime.exec.
 */
public class RuntimeHelper {

    public static Process doExec(String command) throws IOException {
        return Runtime.getRuntime().exec(command);
    }

    public static Process doExec(String[] command) throws IOException {
        return Runtime.getRuntime().exec(command);
    }
}
