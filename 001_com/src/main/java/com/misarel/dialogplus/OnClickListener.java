package com.misarel.dialogplus;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a
 * view is clicked.
 *
 */
public interface OnClickListener {
  /**
   * Called when a view has been clicked.
   *
   * @param dialog The DialogPlus in which the click happened.
   * @param view The view that was clicked
   */
  public void onClick(DialogPlus dialog, View view);
}
