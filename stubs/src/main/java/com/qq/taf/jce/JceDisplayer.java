/*
 * Stand-in for the JCE (TAF) serialization library's JceDisplayer (not served): the members the
 * project calls.
 */

package com.qq.taf.jce;

import java.util.Arrays;

/** Writes a struct's fields as text: one "name: value" line each, or values joined by '|'. */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object value, String name) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        sb.append(name).append(": ");
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(text(value));
        }
        sb.append('\n');
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean more) {
        if (value instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) value).displaySimple(sb, level + 1);
            sb.append('}');
        } else {
            sb.append(text(value));
        }
        if (more) {
            sb.append('|');
        }
        return this;
    }

    private static String text(Object value) {
        return value instanceof byte[] ? Arrays.toString((byte[]) value) : String.valueOf(value);
    }
}
