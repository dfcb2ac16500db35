package com.misarel.dialogplus;

/**
 * Interface definition for a callback to be invoked when a
 * {@link DialogPlus} android hardware back key is pressed.
 *
 */
public interface OnBackPressListener {
    /**
     * Receive notification when {@link DialogPlus} hardware back key has been pressed.
     *
     * @param dialogPlus The {@link DialogPlus} that received the call.
     */
    void onBackPressed(DialogPlus dialogPlus);
}
