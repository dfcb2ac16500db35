/*
 * Stand-in for the walle-style payload writer (com.meituan.android.walle.PayloadWriter, not
 * served): puts one ID-value pair into an APK's signing block, in the layout that the project's
 * walle ApkUtil reads, and moves the central directory and its end record to follow the block.
 */
package com.meituan.android.walle;

import com.misarel.gsp.android.dc.utils.walle.ApkUtil;
import com.misarel.gsp.android.dc.utils.walle.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PayloadWriter {
    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_SIZE = 22;

    private PayloadWriter() {
    }

    /**
     * Replaces or adds the pair with this id; the other pairs keep their order. The boolean (false
     * at the project's one call) has no use here. Throws when the APK has no signing block.
     */
    public static void set_reserved_block(String apkPath, int id, boolean unused, byte[] value)
            throws Exception {
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "rw")) {
            Pair<ByteBuffer, Long> found = ApkUtil.findApkSigningBlock(apk.getChannel());
            long blockOffset = found.getSecond();
            Map<Integer, ByteBuffer> pairs = ApkUtil.findIdValues(found.getFirst());
            pairs.put(id, ByteBuffer.wrap(value));

            // the size fields count the pairs, the trailing size field and the 16-byte magic
            long size = 8 + 16;
            for (ByteBuffer v : pairs.values()) {
                size += 8 + 4 + v.remaining();
            }
            ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
            block.putLong(size);
            for (Map.Entry<Integer, ByteBuffer> pair : pairs.entrySet()) {
                block.putLong(4 + pair.getValue().remaining());
                block.putInt(pair.getKey());
                block.put(pair.getValue().duplicate());
            }
            block.putLong(size);
            block.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));

            long centralDirOffset = blockOffset + found.getFirst().capacity();
            byte[] tail = new byte[(int) (apk.length() - centralDirOffset)];
            apk.seek(centralDirOffset);
            apk.readFully(tail);
            ByteBuffer end = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = tail.length - EOCD_SIZE;
            while (eocd >= 0 && (end.getInt(eocd) != EOCD_SIG
                    || (end.getShort(eocd + 20) & 0xffff) != tail.length - eocd - EOCD_SIZE)) {
                eocd--;
            }
            if (eocd < 0) {
                throw new IOException("no end of central directory in " + apkPath);
            }
            end.putInt(eocd + 16, (int) (blockOffset + block.capacity()));

            apk.seek(blockOffset);
            apk.write(block.array());
            apk.write(tail);
            apk.setLength(apk.getFilePointer());
        }
    }
}
