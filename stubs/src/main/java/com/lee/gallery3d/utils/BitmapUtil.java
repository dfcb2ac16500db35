// Stand-in for the gallery3d cover-flow widget's helpers (com.lee.gallery3d), not served.
package com.lee.gallery3d.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

/** Bitmap helpers for the cover flow. */
public class BitmapUtil {
    /**
     * The bitmap with its mirror image below it (half its height), fading out downwards.
     */
    public static Bitmap createReflectedBitmap(Bitmap src) {
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int reflection = Math.max(1, h / 2);
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        Bitmap mirrored = Bitmap.createBitmap(src, 0, h - reflection, w, reflection, flip, false);
        Bitmap out = Bitmap.createBitmap(w, h + reflection, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(mirrored, 0, h, null);
        Paint fade = new Paint();
        fade.setShader(new LinearGradient(0, h, 0, h + reflection, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        fade.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, h, w, h + reflection, fade);
        return out;
    }
}
