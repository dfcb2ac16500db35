/*
 * Covers the view with translucent black except for a centred square whose side is 80% of the
 * shorter dimension. It paints a top band, a bottom band, and left and right strips between them,
 * leaving the square clear.
 */
package com.misarel.android.photo_v3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context) {
        this(context, null);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(Color.rgb(0, 0, 0));
        // An alpha of 200 out of 255 keeps the image faintly visible behind the mask.
        mPaint.setAlpha(200);

        final float width = (float) getWidth();
        final float height = (float) getHeight();

        // Example: a 1080x1920 view gives size 864, left 108 and top 528.
        int size = (int) (Math.min(width, height) * 4f / 5f);
        int left = (int) (width / 2f) - size / 2;
        int top = (int) (height / 2f) - size / 2;

        canvas.drawRect(0f, 0f, getWidth(), top, mPaint);
        canvas.drawRect(0f, top + size, getWidth(), getHeight(), mPaint);
        canvas.drawRect(0f, top, left, top + size, mPaint);
        canvas.drawRect(left + size, top, getWidth(), top + size, mPaint);
    }
}
