package com.misarel.dialogplus;

import android.widget.BaseAdapter;

/**
 * A holder whose items come from a BaseAdapter, with item clicks reported through
 * OnHolderListener.
 */
public interface HolderAdapter extends Holder {

  /**
   * Set the {@link BaseAdapter} which consists of the data
   * to populate this dialog
   *
   * @param adapter {@link BaseAdapter} which consists of data
   * to populate this dialog
   */
  public void setAdapter(BaseAdapter adapter);

  /**
   * Define the class which will receive notifications when any item
   * in this dialog is clicked.
   *
   * @param itemClickListener Listener which will receive notifications when any item in this
   * dialog is clicked.
   */
  public void setOnItemClickListener(OnHolderListener itemClickListener);

}
