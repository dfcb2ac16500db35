package com.misarel.hellolua.share;

/**
 * Told which button of a confirm dialog was pressed, with its checkbox state, or that it was
 * cancelled.
 */
public interface ITrafficAlertDialogCallback {
    void onButton1Click(boolean checked);

    void onButton2Click(boolean checked);

    void onCancel();
}
