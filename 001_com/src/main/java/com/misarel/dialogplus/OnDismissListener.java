package com.misarel.dialogplus;

/**
 * Interface definition for a callback to be invoked when the
 * {@link DialogPlus} is dismissed.
 *
 */
public interface OnDismissListener {
  /**
   * Receive notification when {@link DialogPlus} has been dismissed.
   *
   * @param dialogPlus The {@link DialogPlus} that received the call.
   */
  public void onDismiss(DialogPlus dialogPlus);
}
