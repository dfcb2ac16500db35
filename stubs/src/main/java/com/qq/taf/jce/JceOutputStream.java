/*
 * Stand-in for the JCE (TAF) serialization library's JceOutputStream (not served): the members
 * the project calls.
 */

package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes fields in the tagged format: a head byte (tag << 4 | type; a tag of 15 or more takes a
 * second byte), then the value in the smallest integer width, strings with a 1- or 4-byte length,
 * lists and maps as a count then elements (map keys at tag 0, values at tag 1), structs between
 * begin and end marks, byte arrays as a simple list.
 */
public class JceOutputStream {
    static final int INT1 = 0, SHORT = 1, INT4 = 2, INT8 = 3, STRING1 = 6, STRING4 = 7, MAP = 8,
            LIST = 9, STRUCT_BEGIN = 10, STRUCT_END = 11, ZERO = 12, SIMPLE_LIST = 13;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void head(int type, int tag) {
        if (tag < 15) {
            out.write(tag << 4 | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void bytes(long v, int n) {
        for (int i = n - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    public void write(int v, int tag) {
        write((long) v, tag);
    }

    public void write(long v, int tag) {
        if (v == 0) {
            head(ZERO, tag);
        } else if (v == (byte) v) {
            head(INT1, tag);
            bytes(v, 1);
        } else if (v == (short) v) {
            head(SHORT, tag);
            bytes(v, 2);
        } else if (v == (int) v) {
            head(INT4, tag);
            bytes(v, 4);
        } else {
            head(INT8, tag);
            bytes(v, 8);
        }
    }

    public void write(String s, int tag) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length > 255) {
            head(STRING4, tag);
            bytes(b.length, 4);
        } else {
            head(STRING1, tag);
            bytes(b.length, 1);
        }
        out.write(b, 0, b.length);
    }

    public void write(byte[] b, int tag) {
        head(SIMPLE_LIST, tag);
        head(INT1, 0);
        write(b.length, 0);
        out.write(b, 0, b.length);
    }

    public void write(JceStruct s, int tag) {
        head(STRUCT_BEGIN, tag);
        s.writeTo(this);
        head(STRUCT_END, 0);
    }

    public void write(Collection<?> c, int tag) {
        head(LIST, tag);
        write(c.size(), 0);
        for (Object e : c) {
            writeObject(e, 0);
        }
    }

    public void write(Map<?, ?> m, int tag) {
        head(MAP, tag);
        write(m.size(), 0);
        for (Map.Entry<?, ?> e : m.entrySet()) {
            writeObject(e.getKey(), 0);
            writeObject(e.getValue(), 1);
        }
    }

    private void writeObject(Object o, int tag) {
        if (o instanceof Integer || o instanceof Long) {
            write(((Number) o).longValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else {
            throw new IllegalArgumentException("cannot write " + o);
        }
    }
}
