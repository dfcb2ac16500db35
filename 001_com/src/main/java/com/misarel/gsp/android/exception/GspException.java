package com.misarel.gsp.android.exception;

/**
 * Checked exception raised by the GSP SDK when setup, a module or a backend call fails.
 */
public class GspException extends Exception {

    public GspException(String message) {
        super(message);
    }

    public GspException(String message, Throwable cause) {
        super(message, cause);
    }
}
