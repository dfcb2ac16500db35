package com.misarel.gsp.android.utils;

/**
 * Base64 decoding that skips line breaks and other characters outside the alphabet, as keys
 * pasted from PEM text have them.
 */
public class Base64 {

    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
