package com.misarel.dialogplus;

/**
 * Interface definition for a callback to be invoked when a
 * {@link DialogPlus} is canceled.
 *
 */
public interface OnCancelListener {
  /**
   * Receive notification when {@link DialogPlus} has been canceled.
   *
   * @param dialogPlus The {@link DialogPlus} that received the call.
   */
  public void onCancel(DialogPlus dialogPlus);
}
