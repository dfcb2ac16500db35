/*
 * Robolectric shadow standing in for the native side of android.opengl.ETC1 (the framework's
 * libETC1 encoder, which is not loaded under Robolectric). Listed under shadows= in
 * robolectric.properties. It writes valid ETC1 blocks of plain quality: individual mode,
 * modifier table 0, each half block at its average colour.
 */
package host.android.opengl;

import android.opengl.ETC1;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ETC1.class)
public class ShadowETC1 {

    private static final int[] MODIFIERS = {2, 8, -2, -8};

    @Implementation
    protected static int getEncodedDataSize(int width, int height) {
        return (((width + 3) & ~3) * ((height + 3) & ~3)) >> 1;
    }

    @Implementation
    protected static void encodeImage(Buffer in, int width, int height, int pixelSize, int stride,
            Buffer out) {
        if (pixelSize != 3) {
            throw new IllegalArgumentException("pixelSize must be 3");
        }
        ByteBuffer src = (ByteBuffer) in;
        ByteBuffer dst = (ByteBuffer) out;
        int pos = 0;
        for (int by = 0; by < height; by += 4) {
            for (int bx = 0; bx < width; bx += 4) {
                int[][] rgb = new int[16][3];
                for (int x = 0; x < 4; x++) {
                    for (int y = 0; y < 4; y++) {
                        int px = Math.min(bx + x, width - 1);
                        int py = Math.min(by + y, height - 1);
                        for (int c = 0; c < 3; c++) {
                            rgb[x * 4 + y][c] = src.get(py * stride + px * 3 + c) & 0xff;
                        }
                    }
                }
                int[][] base = new int[2][3];
                for (int half = 0; half < 2; half++) {
                    for (int c = 0; c < 3; c++) {
                        int sum = 0;
                        for (int p = half * 8; p < half * 8 + 8; p++) {
                            sum += rgb[p][c];
                        }
                        int q = ((sum / 8) * 15 + 127) / 255;
                        base[half][c] = (q << 4) | q;
                        dst.put(pos + c, (byte) (half == 0 ? q << 4 : dst.get(pos + c) | q));
                    }
                }
                dst.put(pos + 3, (byte) 0);
                int msb = 0;
                int lsb = 0;
                for (int p = 0; p < 16; p++) {
                    int[] b = base[p / 8];
                    int diff = (rgb[p][0] + rgb[p][1] + rgb[p][2] - b[0] - b[1] - b[2]) / 3;
                    int best = 0;
                    for (int i = 1; i < 4; i++) {
                        if (Math.abs(diff - MODIFIERS[i]) < Math.abs(diff - MODIFIERS[best])) {
                            best = i;
                        }
                    }
                    msb |= (best >> 1) << p;
                    lsb |= (best & 1) << p;
                }
                dst.put(pos + 4, (byte) (msb >> 8));
                dst.put(pos + 5, (byte) msb);
                dst.put(pos + 6, (byte) (lsb >> 8));
                dst.put(pos + 7, (byte) lsb);
                pos += 8;
            }
        }
    }
}
