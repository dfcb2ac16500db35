package com.misarel.hellolua.share;

/**
 * Told which button of a DisplayUtil dialog was pressed, or the typed text of an input dialog.
 */
public interface IDialogCallback {
    void onButton1Click();

    void onButton2Click();

    void onCancel();

    void onTextInput(String text);
}
