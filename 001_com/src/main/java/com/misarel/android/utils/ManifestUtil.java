/*
 * Holds one shared open-scheme string, created on the first getInstance call; it reads "what"
 * until setOpenScheme replaces it.
 */
package com.misarel.android.utils;

public class ManifestUtil {
    private static ManifestUtil instance;

    private String _openScheme = "what";

    public static ManifestUtil getInstance() {
        if (ManifestUtil.instance == null) {
            synchronized (ManifestUtil.class) {
                instance = new ManifestUtil();
            }
        }
        return instance;
    }

    public String getOpenScheme() {
        return _openScheme;
    }

    public void setOpenScheme(String openScheme) {
        this._openScheme = openScheme;
    }
}
