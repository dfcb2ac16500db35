package com.misarel.gsp.android.dc.utils.walle;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Locates the APK Signing Block of an APK and splits it into its ID-value pairs, following the
 * APK Signature Scheme v2 file format.
 *
 * <p>The block sits right before the ZIP Central Directory:
 * <pre>
 * uint64  size of block in bytes (excluding this field)
 * repeated ID-value pairs:
 *     uint64  length of pair (excluding this field)
 *     uint32  ID
 *     (length - 4) bytes  value
 * uint64  size of block in bytes (same value as the first field)
 * 16 bytes  magic "APK Sig Block 42"
 * </pre>
 * All integers are little-endian.
 */
public final class ApkUtil {
    /** Fixed part of the End of Central Directory record, without its comment. */
    private static final int ZIP_EOCD_REC_MIN_SIZE = 22;
    private static final int ZIP_EOCD_REC_SIG = 0x06054b50;
    private static final int ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET = 16;
    private static final int ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET = 20;
    private static final int UINT16_MAX_VALUE = 0xffff;

    /** "APK Sig Block 42" as two little-endian longs. */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /** Two size fields of 8 bytes and the 16-byte magic. */
    private static final int APK_SIG_BLOCK_MIN_SIZE = 32;
    /** The size field in the footer followed by the magic. */
    private static final int APK_SIG_BLOCK_FOOTER_SIZE = 24;

    private ApkUtil() {
    }

    /**
     * Returns the whole APK Signing Block, from its leading size field through its magic, on a
     * little-endian heap buffer, with the block's offset in the file.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(final FileChannel fileChannel)
            throws IOException, SignatureNotFoundException {
        final long eocdOffset = findEocdOffset(fileChannel);
        final long centralDirOffset = readUInt32(fileChannel,
                eocdOffset + ZIP_EOCD_CENTRAL_DIR_OFFSET_FIELD_OFFSET);
        if (centralDirOffset > eocdOffset) {
            throw new SignatureNotFoundException("ZIP Central Directory offset out of range: "
                    + centralDirOffset + ". ZIP End of Central Directory offset: " + eocdOffset);
        }
        return findApkSigningBlock(fileChannel, centralDirOffset);
    }

    /**
     * Returns the ID-value pairs of an APK Signing Block as returned by
     * {@link #findApkSigningBlock(FileChannel)}. Each value is a slice of the block's buffer,
     * so it shares the block's heap array. The given buffer's position and limit are not changed.
     */
    public static Map<Integer, ByteBuffer> findIdValues(final ByteBuffer apkSigningBlock)
            throws SignatureNotFoundException {
        final ByteBuffer block = apkSigningBlock.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        final int capacity = block.capacity();
        if (capacity < APK_SIG_BLOCK_MIN_SIZE) {
            throw new SignatureNotFoundException("APK Signing Block too small: " + capacity);
        }

        // The pairs lie between the leading size field and the footer.
        ((Buffer) block).limit(capacity - APK_SIG_BLOCK_FOOTER_SIZE);
        ((Buffer) block).position(8);
        final ByteBuffer pairs = block.slice().order(ByteOrder.LITTLE_ENDIAN);

        final Map<Integer, ByteBuffer> idValues = new LinkedHashMap<Integer, ByteBuffer>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException(
                        "Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            final long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount
                        + " size out of range: " + length + ", available: " + pairs.remaining());
            }
            final int nextEntryPos = pairs.position() + (int) length;
            final int id = pairs.getInt();

            final ByteBuffer value = pairs.duplicate();
            ((Buffer) value).limit(nextEntryPos);
            idValues.put(id, value.slice());

            ((Buffer) pairs).position(nextEntryPos);
        }
        return idValues;
    }

    /**
     * Finds the End of Central Directory record by trying each possible comment length, shortest
     * first: a record matches when its signature is there and its comment length field reaches
     * exactly to the end of the file.
     */
    private static long findEocdOffset(final FileChannel fileChannel)
            throws IOException, SignatureNotFoundException {
        final long fileSize = fileChannel.size();
        if (fileSize < ZIP_EOCD_REC_MIN_SIZE) {
            throw new SignatureNotFoundException("File too small to be a ZIP archive: " + fileSize);
        }

        final int maxCommentLength = (int) Math.min(fileSize - ZIP_EOCD_REC_MIN_SIZE,
                UINT16_MAX_VALUE);
        final ByteBuffer tail = ByteBuffer.allocate(maxCommentLength + ZIP_EOCD_REC_MIN_SIZE)
                .order(ByteOrder.LITTLE_ENDIAN);
        final long tailOffset = fileSize - tail.capacity();
        readFully(fileChannel, tail, tailOffset);

        final int lastRecordPos = tail.capacity() - ZIP_EOCD_REC_MIN_SIZE;
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            final int recordPos = lastRecordPos - commentLength;
            if (tail.getInt(recordPos) == ZIP_EOCD_REC_SIG
                    && (tail.getShort(recordPos + ZIP_EOCD_COMMENT_LENGTH_FIELD_OFFSET)
                    & 0xffff) == commentLength) {
                return tailOffset + recordPos;
            }
        }
        throw new SignatureNotFoundException("ZIP End of Central Directory record not found");
    }

    private static Pair<ByteBuffer, Long> findApkSigningBlock(final FileChannel fileChannel,
            final long centralDirOffset) throws IOException, SignatureNotFoundException {
        if (centralDirOffset < APK_SIG_BLOCK_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block."
                    + " ZIP Central Directory offset: " + centralDirOffset);
        }

        final ByteBuffer footer = ByteBuffer.allocate(APK_SIG_BLOCK_FOOTER_SIZE)
                .order(ByteOrder.LITTLE_ENDIAN);
        readFully(fileChannel, footer, centralDirOffset - APK_SIG_BLOCK_FOOTER_SIZE);
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO
                || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException(
                    "No APK Signing Block before ZIP Central Directory");
        }

        final long blockSizeInFooter = footer.getLong(0);
        if (blockSizeInFooter < footer.capacity()
                || blockSizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException(
                    "APK Signing Block size out of range: " + blockSizeInFooter);
        }
        final int totalSize = (int) (blockSizeInFooter + 8);
        final long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException(
                    "APK Signing Block offset out of range: " + blockOffset);
        }

        final ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        readFully(fileChannel, block, blockOffset);
        final long blockSizeInHeader = block.getLong(0);
        if (blockSizeInHeader != blockSizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer"
                    + " do not match: " + blockSizeInHeader + " vs " + blockSizeInFooter);
        }
        return Pair.of(block, blockOffset);
    }

    private static long readUInt32(final FileChannel fileChannel, final long offset)
            throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        readFully(fileChannel, buffer, offset);
        return buffer.getInt(0) & 0xffffffffL;
    }

    /** Fills the buffer from the given file offset and rewinds it to position 0. */
    private static void readFully(final FileChannel fileChannel, final ByteBuffer buffer,
            final long offset) throws IOException {
        long position = offset;
        while (buffer.hasRemaining()) {
            final int read = fileChannel.read(buffer, position);
            if (read < 0) {
                throw new EOFException("Unexpected end of file at offset " + position);
            }
            position += read;
        }
        ((Buffer) buffer).flip();
    }
}
