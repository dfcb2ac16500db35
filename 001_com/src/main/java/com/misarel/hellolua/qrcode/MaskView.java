/*
 * Draws a semi-transparent black frame around centerArea and leaves that rectangle clear, so the
 * scan window shows through.
 */
package com.misarel.hellolua.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class MaskView extends View {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default hole until setCenterArea is called. The caller must call invalidate to redraw.
     */
    private Rect centerArea = new Rect(100, 100, 200, 200);

    public void setCenterArea(Rect centerArea) {
        this.centerArea = centerArea;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black at alpha 200 of 255. The four bands cover the full width above and below the hole,
        // then the left and right strips beside it.
        mPaint.setColor(Color.rgb(0, 0, 0));
        mPaint.setAlpha(200);

        //扫码区域上面
        canvas.drawRect(0, 0, getWidth(), centerArea.top, mPaint);
        //扫码区域下面
        canvas.drawRect(0, centerArea.bottom, getWidth(), getHeight(), mPaint);
        //扫码区域左边
        canvas.drawRect(0, centerArea.top, centerArea.left, centerArea.bottom, mPaint);
        //扫码区域右边
        canvas.drawRect(centerArea.right, centerArea.top, getWidth(), centerArea.bottom, mPaint);
    }

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskView(Context context) {
        this(context, null);
    }
}
