/*
 * Stand-in for the one-click login SDK's cn.fly.verify.common.exception.VerifyException (a
 * sign-in service SDK, not served).
 */
package cn.fly.verify.common.exception;

/** An SDK failure with its numeric code. */
public class VerifyException extends Exception {

    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
