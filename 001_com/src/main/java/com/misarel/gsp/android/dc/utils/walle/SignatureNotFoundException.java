package com.misarel.gsp.android.dc.utils.walle;

/**
 * Thrown when a file holds no APK Signing Block, or its ZIP structure or signing block is
 * malformed, so no ID-value pairs can be read from it.
 */
public class SignatureNotFoundException extends Exception {
    private static final long serialVersionUID = 1L;

    public SignatureNotFoundException(final String message) {
        super(message);
    }

    public SignatureNotFoundException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
