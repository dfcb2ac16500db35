package com.misarel.hellolua.qrcode;

import android.content.Context;

import com.misarel.android.photo_v3.NV21;

/**
 * Converts camera preview frames in NV21 to ARGB bitmaps, as photo_v3's NV21 does.
 */
public class NV21ToBitmap extends NV21 {

    public NV21ToBitmap(Context context) {
        super(context);
    }
}
