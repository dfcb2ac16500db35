package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A holder that shows a given view as the dialog's content. A header or footer added with
 * autoAdd is placed above or below that view.
 */
public class ViewHolder implements Holder {

  private final View contentView;
  private View header;
  private View footer;
  private boolean autoAddHeader;
  private boolean autoAddFooter;
  private int backgroundResource;
  private View.OnKeyListener onKeyListener;
  private View inflatedView;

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
    if (backgroundResource != 0) {
      view.setBackgroundResource(backgroundResource);
    }
    if (onKeyListener != null) {
      view.setOnKeyListener(onKeyListener);
    }
    inflatedView = view;
    return view;
  }

  @Override
  public void setBackgroundResource(int resId) {
    backgroundResource = resId;
    if (inflatedView != null) {
      inflatedView.setBackgroundResource(resId);
    }
  }

  @Override
  public View getInflatedView() {
    return inflatedView;
  }

  @Override
  public View getHeader() {
    return header;
  }

  @Override
  public View getFooter() {
    return footer;
  }

  @Override
  public void addHeader(View header) {
    addHeader(header, true);
  }

  @Override
  public void addHeader(View header, boolean autoAdd) {
    this.header = header;
    this.autoAddHeader = autoAdd;
  }

  @Override
  public void addFooter(View footer) {
    addFooter(footer, true);
  }

  @Override
  public void addFooter(View footer, boolean autoAdd) {
    this.footer = footer;
    this.autoAddFooter = autoAdd;
  }

  @Override
  public void setOnKeyListener(View.OnKeyListener onKeyListener) {
    this.onKeyListener = onKeyListener;
    if (inflatedView != null) {
      inflatedView.setOnKeyListener(onKeyListener);
    }
  }
}
