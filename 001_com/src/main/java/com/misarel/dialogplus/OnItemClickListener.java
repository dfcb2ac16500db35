package com.misarel.dialogplus;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when an
 * item in a {@link HolderAdapter} is clicked.
 *
 */
public interface OnItemClickListener {
  /**
   * Called when an item in the {@link HolderAdapter}
   * has been clicked.
   *
   * @param dialogPlus The {@link DialogPlus} in which
   * the holder resides.
   * @param item The item associated with the element
   * @param view The view that was clicked
   * @param position The position of the view in the holder
   */
  public void onItemClick(DialogPlus dialogPlus, Object item, View view, int position);
}
