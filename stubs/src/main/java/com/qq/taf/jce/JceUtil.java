/*
 * Stand-in for the JCE (TAF) serialization library's JceUtil (not served): the members the
 * project calls.
 */

package com.qq.taf.jce;

import java.util.Objects;

/** Field comparison for the structs' equals (arrays by content). */
public final class JceUtil {
    private JceUtil() {
    }

    public static boolean equals(int a, int b) {
        return a == b;
    }

    public static boolean equals(long a, long b) {
        return a == b;
    }

    public static boolean equals(Object a, Object b) {
        return Objects.deepEquals(a, b);
    }
}
