/*
 * Stand-in for the JCE (TAF) serialization library's JceDecodeException (not served).
 */

package com.qq.taf.jce;

/** Bytes that do not hold a required field, or hold it with another type. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
