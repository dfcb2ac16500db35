/*
 * Receives which of a dialog's two buttons the user pressed.
 */
package com.misarel.android.permissions;

public interface TwoChoicesCallback {
    // 用户点击确定
    void onConfirm();

    // 用户点击取消
    void onCancel();
}
