package com.misarel.dialogplus;

import android.view.View;

/**
 * What ViewHolder and ListHolder share: the header and footer they were given, and the
 * background and key listener, which reach the inflated view whether set before or after.
 */
abstract class BaseHolder implements Holder {

  protected View header;
  protected View footer;
  protected boolean autoAddHeader;
  protected boolean autoAddFooter;
  private int backgroundResource;
  private View.OnKeyListener onKeyListener;
  private View inflatedView;

  /** Records the view that getView made and gives it the background and key listener. */
  protected View inflated(View view) {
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
