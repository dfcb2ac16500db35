/*
 * Overlay that outlines the crop square with a 2-pixel white border. It dims the strips above and
 * below the square with translucent black (alpha 100 of 255). The square matches the DragImageView
 * boundary set by PhotoView: full display width, centred vertically.
 */
package com.misarel.android.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;

import com.misarel.android.MainActivityHolder;

public class SelectView extends View {

	private Paint _paint = new Paint();

	private Paint _clipPaint;

	private int _windowHight;
	private int _left, _top, _right, _bottom;

	public SelectView(Context context) {
		super(context);
		this._paint.setColor(Color.WHITE);
		this._paint.setStrokeWidth(2);
		this._clipPaint = new Paint();
		this._clipPaint.setARGB(100, 0, 0, 0);
		WindowManager manager = MainActivityHolder.ACTIVITY.getWindowManager();
		int windowWidth = manager.getDefaultDisplay().getWidth();
		this._windowHight = manager.getDefaultDisplay().getHeight();

		_left = 0;
		_right = windowWidth;
		// For a 1080x1920 display this gives top 420 and bottom 1500, a 1080-pixel square.
		_top = (_windowHight - windowWidth) / 2;
		_bottom = (_windowHight + windowWidth) / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Colour 0 is fully transparent, so only the lines and dimmed strips appear over the views
		// below.
		canvas.drawColor(0);
	
		canvas.drawLine(_left, _top, _right, _top, this._paint);
		canvas.drawLine(_left, _top, _left, _bottom, this._paint);
		canvas.drawLine(_left, _bottom, _right, _bottom, this._paint);
		canvas.drawLine(_right, _top, _right, _bottom, this._paint);

		canvas.drawRect(_left, 0, _right, _top, this._clipPaint);
		canvas.drawRect(_left, _bottom, _right, _windowHight, this._clipPaint);

	}
}
