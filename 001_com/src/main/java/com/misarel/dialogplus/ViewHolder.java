package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A holder that shows a given view as the dialog's content. A header or footer added with
 * autoAdd is placed above or below that view.
 */
public class ViewHolder extends BaseHolder {

  private final View contentView;

  public ViewHolder(View contentView) {
    if (contentView == null) {
      throw new NullPointerException("Content view may not be null");
    }
    this.contentView = contentView;
  }

  @Override
  public View getView(LayoutInflater inflater, ViewGroup parent) {
    View view = contentView;
    if ((autoAddHeader && header != null) || (autoAddFooter && footer != null)) {
      LinearLayout layout = new LinearLayout(contentView.getContext());
      layout.setOrientation(LinearLayout.VERTICAL);
      if (autoAddHeader && header != null) {
        layout.addView(header);
      }
      layout.addView(contentView, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      if (autoAddFooter && footer != null) {
        layout.addView(footer);
      }
      view = layout;
    }
    return inflated(view);
  }

}
