/*
 * Compresses raw RGB pixel data to ETC1 with the platform encoder and reports ETC1 output sizes.
 */
package com.misarel.hellolua.share;

import android.opengl.ETC1;

import java.nio.ByteBuffer;

public class ETCHelper {

    public static byte[] compressETC(byte[] bmp, int width, int height) {
        // ETC1 stores each 4x4 block in 8 bytes, so a 6x5 image rounds up to 2x2 blocks and gives
        // 32 bytes.
        int etcDataSize = ETC1.getEncodedDataSize(width, height);
        byte[] etcData = new byte[etcDataSize];
        // Input is packed RGB, three bytes per pixel with no row padding, which is why the stride
        // passed to the encoder below is width * 3.
        int pixelSize = width * height * 3;
        try {
            ByteBuffer inputBmp = ByteBuffer.allocateDirect(pixelSize);
            inputBmp.put(bmp);
            inputBmp.rewind();
            ByteBuffer outBmp = ByteBuffer.allocateDirect(etcDataSize);
            ETC1.encodeImage(inputBmp, width, height, 3, width * 3, outBmp);
            outBmp.rewind();
            outBmp.get(etcData);
            inputBmp.clear();
            outBmp.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encoding throws, the array is still returned at its allocated size, zero-filled.
        return etcData;
    }

    public static int getEtcLength(int width, int height) {
        int etclength = 0;
        try {
            etclength = ETC1.getEncodedDataSize(width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return etclength;
    }
}
