/*
 * Holds a public integer request-code constant used across the app.
 */
package com.misarel.android;

public class Constants {
    public static final int REQUEST_CODE_REQUEST_INSTALL_PACKAGES = 20001;
}
