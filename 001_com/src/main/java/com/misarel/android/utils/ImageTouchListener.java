/*
 * Gives a view press feedback. On touch down the view and every linked view animate to 95% scale.
 * They return to full size when the finger lifts, slides off the view or the gesture is cancelled.
 * A click goes to the listener only when the finger lifts while the press is still active, with
 * isTouching carrying that state between events.
 */
package com.misarel.android.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

public class ImageTouchListener implements View.OnTouchListener {
	
	private View.OnClickListener listener = null;
	/**
	 * Must not be null, since setScale reads its size; null entries are skipped.
	 */
	private ArrayList<View> linkingViews = null;
	private boolean isTouching = false;
	private float scaleDown = 0.95f;
	private int scaleDuration = 100;
	
	public ImageTouchListener(ArrayList<View> linkingViews, View.OnClickListener li) {
		this.linkingViews = linkingViews;
		this.listener = li;
	}

	/**
	 * Event coordinates are view-relative, so adding left and top shifts them into the rect's
	 * parent space. With left 100, width 50 and getX 60, the point is 160, outside 100..150, so
	 * the press is cancelled.
	 */
	private boolean inRangeOfView(View view, MotionEvent ev) {
		Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(),
				view.getBottom());
		return rect.contains(view.getLeft() + (int) ev.getX(),
				view.getTop() + (int) ev.getY());
	}

	private void setScale(View v, float scale) {
		setViewScale(v, scale);
		for (int i = 0; i < linkingViews.size(); i++) {
			View vw = linkingViews.get(i);
			if (vw != null) {
				setViewScale(vw, scale);
			}
		}
	}

	private void setViewScale(View v, float scale) {
		if (v != null) {
			// Starts from the view's scale property and scales about its centre; setFillAfter
			// keeps the final scale after the 100 ms animation ends.
			ScaleAnimation scaling = new ScaleAnimation(v.getScaleX(), scale,
					v.getScaleY(), scale,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			scaling.setDuration(scaleDuration);
			scaling.setFillAfter(true);

			scaling.setRepeatMode(0);
			scaling.setRepeatCount(0);

			v.startAnimation(scaling);
		}
	}

	void onTouchDown(View v, MotionEvent ev) {
		// 开始触摸
		isTouching = true;
		// 缩放图片
		setScale(v, scaleDown);
	}

	void onTouchMove(View v, MotionEvent ev) {
		// 判定Cancel的条件
		if (!isTouching) {
			return;
		}

		// 滑动出Image
		if (!inRangeOfView(v, ev)) {
			// slide to cancel
			isTouching = false;

			// 恢复图片
			setScale(v, 1.0f);
		}
	}

	private void onTouchUp(View v, MotionEvent ev) {

		if (!isTouching) {
			return;
		}
		isTouching = false;

		// 恢复图片
		setScale(v, 1.0f);

		if (listener != null) {
			listener.onClick(v);
		}
	}

	public boolean onTouch(View v, MotionEvent ev) {
		final int action = ev.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			onTouchDown(v, ev);
			break;
		case MotionEvent.ACTION_MOVE:
			onTouchMove(v, ev);
			break;
		// ACTION_CANCEL restores the view without delivering a click.
		case MotionEvent.ACTION_CANCEL:
			if (isTouching) {
				isTouching = false;
				setScale(v, 1.0f);
			}
			break;
		case MotionEvent.ACTION_UP:
			onTouchUp(v, ev);
			break;
		default:
			break;
		}
		// Always consumes the event, so later moves and the up event keep arriving here.
		return true;
	}

}
