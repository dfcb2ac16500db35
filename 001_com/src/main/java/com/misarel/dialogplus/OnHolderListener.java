package com.misarel.dialogplus;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an
 * item in a {@link Holder} is clicked.
 *
 */
public interface OnHolderListener {
  /**
   * Called when an item in the holder has been clicked.
   *
   * @param item The item associated with the element
   * @param view The view that was clicked
   * @param position The position of the view in the holder
   */
  public void onItemClick(Object item, View view, int position);
}
