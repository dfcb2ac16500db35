/*
 * Stand-in for the super-app SDK's RetryTouchListener (the store SDK, not served): the members the project
 * calls.
 */

package com.tencent.assistant.oem.superapp.js.component;

import android.view.MotionEvent;
import android.view.View;

/** Swaps the retry button's background while it is pressed. */
class RetryTouchListener implements View.OnTouchListener {
    private final SDKErrorPage2 page;

    RetryTouchListener(SDKErrorPage2 page) {
        this.page = page;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && page.pressedBackground != null) {
            v.setBackground(page.pressedBackground);
        } else if (event.getAction() != MotionEvent.ACTION_MOVE && page.normalBackground != null) {
            v.setBackground(page.normalBackground);
        }
        return false;
    }
}
