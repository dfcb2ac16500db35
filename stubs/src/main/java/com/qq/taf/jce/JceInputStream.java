/*
 * Stand-in for the JCE (TAF) serialization library's JceInputStream (not served): the members
 * the project calls.
 */

package com.qq.taf.jce;

import static com.qq.taf.jce.JceOutputStream.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads what JceOutputStream writes: each read scans forward to its tag, skipping other fields;
 * a missing optional field gives the default, a missing required one throws
 * JceDecodeException. List and map elements are read after the prototype's first element.
 */
public class JceInputStream {
    private final byte[] buf;
    private int pos;

    public JceInputStream(byte[] buf) {
        this.buf = buf;
    }

    private int u8() {
        return buf[pos++] & 0xFF;
    }

    private long num(int n) {
        long v = buf[pos++];
        for (int i = 1; i < n; i++) {
            v = v << 8 | u8();
        }
        return v;
    }

    /** Moves to the head of the field with this tag in the current struct; -1 if there is none. */
    private int find(int tag, boolean required) {
        while (pos < buf.length) {
            int start = pos;
            int b = u8();
            int type = b & 0x0F;
            int t = b >> 4 == 15 ? u8() : b >> 4;
            if (type == STRUCT_END || t > tag) {
                pos = start;
                break;
            }
            if (t == tag) {
                return type;
            }
            skip(type);
        }
        if (required) {
            throw new JceDecodeException("required tag " + tag + " not found");
        }
        return -1;
    }

    private void skip(int type) {
        switch (type) {
            case INT1: pos += 1; break;
            case SHORT: pos += 2; break;
            case INT4: case 4: pos += 4; break;
            case INT8: case 5: pos += 8; break;
            case STRING1: pos += u8(); break;
            case STRING4: pos += (int) num(4); break;
            case MAP: case LIST: {
                int n = read(0, 0, true) * (type == MAP ? 2 : 1);
                for (int i = 0; i < n; i++) {
                    skipField();
                }
                break;
            }
            case STRUCT_BEGIN: skipToEnd(); break;
            case SIMPLE_LIST: pos++; pos += read(0, 0, true); break;
            default: break;
        }
    }

    private void skipField() {
        int b = u8();
        if (b >> 4 == 15) {
            pos++;
        }
        skip(b & 0x0F);
    }

    private void skipToEnd() {
        while (true) {
            int b = u8();
            if (b >> 4 == 15) {
                pos++;
            }
            if ((b & 0x0F) == STRUCT_END) {
                return;
            }
            skip(b & 0x0F);
        }
    }

    private long integer(int type, int tag) {
        switch (type) {
            case ZERO: return 0;
            case INT1: return num(1);
            case SHORT: return num(2);
            case INT4: return num(4);
            case INT8: return num(8);
            default: throw new JceDecodeException("tag " + tag + " is not an integer");
        }
    }

    public int read(int def, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? def : (int) integer(type, tag);
    }

    public long read(long def, int tag, boolean required) {
        int type = find(tag, required);
        return type < 0 ? def : integer(type, tag);
    }

    public String readString(int tag, boolean required) {
        int type = find(tag, required);
        if (type < 0) {
            return null;
        }
        if (type != STRING1 && type != STRING4) {
            throw new JceDecodeException("tag " + tag + " is not a string");
        }
        int len = type == STRING1 ? u8() : (int) num(4);
        pos += len;
        return new String(buf, pos - len, len, StandardCharsets.UTF_8);
    }

    public byte[] read(byte[] def, int tag, boolean required) {
        int type = find(tag, required);
        if (type < 0) {
            return def;
        }
        if (type != SIMPLE_LIST) {
            throw new JceDecodeException("tag " + tag + " is not a byte list");
        }
        pos++;
        int len = read(0, 0, true);
        pos += len;
        return java.util.Arrays.copyOfRange(buf, pos - len, pos);
    }

    public JceStruct read(JceStruct proto, int tag, boolean required) {
        int type = find(tag, required);
        if (type < 0) {
            return null;
        }
        if (type != STRUCT_BEGIN) {
            throw new JceDecodeException("tag " + tag + " is not a struct");
        }
        JceStruct s;
        try {
            s = proto.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException(e.toString());
        }
        s.readFrom(this);
        skipToEnd();
        return s;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> Object read(T proto, int tag, boolean required) {
        if (proto instanceof Integer) {
            return read(0, tag, required);
        } else if (proto instanceof Long) {
            return read(0L, tag, required);
        } else if (proto instanceof String) {
            return readString(tag, required);
        } else if (proto instanceof byte[]) {
            return read((byte[]) null, tag, required);
        } else if (proto instanceof JceStruct) {
            return read((JceStruct) proto, tag, required);
        }
        boolean map = proto instanceof Map;
        int type = find(tag, required);
        if (type < 0) {
            return null;
        }
        if (type != (map ? MAP : LIST)) {
            throw new JceDecodeException("tag " + tag + " is not a " + (map ? "map" : "list"));
        }
        int n = read(0, 0, true);
        if (map) {
            Map.Entry<?, ?> sample = ((Map<?, ?>) proto).entrySet().iterator().next();
            Map result = new HashMap();
            for (int i = 0; i < n; i++) {
                Object k = read(sample.getKey(), 0, true);
                result.put(k, read(sample.getValue(), 1, true));
            }
            return result;
        }
        Object sample = ((List<?>) proto).get(0);
        List result = new ArrayList();
        for (int i = 0; i < n; i++) {
            result.add(read(sample, 0, true));
        }
        return result;
    }
}
