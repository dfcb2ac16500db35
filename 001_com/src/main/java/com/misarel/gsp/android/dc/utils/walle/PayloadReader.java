/*
 * Looks up one entry among the ID-value pairs stored in an APK's signing block and returns it as
 * bytes or as a UTF-8 string. Each public call reopens the file, parses the whole block through
 * ApkUtil and closes it again, so nothing is cached between calls. Any read failure or a missing
 * signing block yields null.
 */
package com.misarel.gsp.android.dc.utils.walle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class PayloadReader {
    private PayloadReader() {
    }

    /**
     * Returns null when get finds no value for id. UTF-8 is supported on every Java platform, so
     * the catch only satisfies the checked exception.
     */
    public static String getString(final File apkFile, final int id) {
        byte[] result = get(apkFile, id);
        String s = null;

        if (result == null) {
            return s;
        }

        try {
            s = new String(result, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return s;
    }

    public static byte[] get(final File apkFile, final int id) {
        byte[] value = null;
        Map<Integer, ByteBuffer> idValues = getIdValues(apkFile);

        if (idValues == null) {
            return null;
        }

        ByteBuffer byteBuffer = idValues.get(id);

        if (byteBuffer == null) {
            return null;
        }
        value = getBytes(byteBuffer);

        return value;
    }

    /**
     * Copies only the bytes between position and limit, shifted by arrayOffset. With arrayOffset
     * 4, position 2 and limit 10, it copies backing indices 6 to 13, eight bytes, and leaves the
     * buffer's position untouched. Needs an array-backed buffer.
     */
    private static byte[] getBytes(ByteBuffer buffer) {
        byte[] bytes = buffer.array();

        int start = buffer.arrayOffset();

        return Arrays.copyOfRange(bytes, start + buffer.position(), start + buffer.limit());
    }

    private static Map<Integer, ByteBuffer> getIdValues(final File apkFile) {
        RandomAccessFile apk = null;
        FileChannel fc = null;
        Map<Integer, ByteBuffer> idValues = null;

        try {
            try {
                apk = new RandomAccessFile(apkFile, "r");
                fc = apk.getChannel();
                idValues = ApkUtil.findIdValues(ApkUtil.findApkSigningBlock(fc).getFirst());
            } catch (IOException e) {
            } finally {
                try {
                    if (fc != null) {
                        fc.close();
                    }
                } catch (IOException e) {
                }

                try {
                    if (apk != null) {
                        apk.close();
                    }
                } catch (IOException e) {
                }
            }
        } catch (SignatureNotFoundException e) {
        }

        return idValues;
    }
}
