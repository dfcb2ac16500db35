package com.misarel.dialogplus;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Collects the settings of a {@link DialogPlus}; every setter returns the builder, and
 * {@link #create()} makes the dialog.
 */
public class DialogPlusBuilder {

  private final Context context;
  private Holder holder;
  private BaseAdapter adapter;
  private int headerLayoutId;
  private int footerLayoutId;
  private boolean cancelable = true;
  private int gravity = Gravity.CENTER;
  private final int[] margin = new int[4];
  private int contentWidth = ViewGroup.LayoutParams.MATCH_PARENT;
  private int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
  private int contentBackgroundResource;
  private OnClickListener onClickListener;

  DialogPlusBuilder(Context context) {
    if (context == null) {
      throw new NullPointerException("Context may not be null");
    }
    this.context = context;
  }

  /**
   * Set the holder that builds the content view.
   */
  public DialogPlusBuilder setContentHolder(Holder holder) {
    this.holder = holder;
    return this;
  }

  /**
   * Set the layout inflated above the content; 0 for none.
   */
  public DialogPlusBuilder setHeader(int layoutId) {
    this.headerLayoutId = layoutId;
    return this;
  }

  /**
   * Set the layout inflated below the content; 0 for none.
   */
  public DialogPlusBuilder setFooter(int layoutId) {
    this.footerLayoutId = layoutId;
    return this;
  }

  /**
   * Whether the back key and a touch outside the dialog cancel it.
   */
  public DialogPlusBuilder setCancelable(boolean cancelable) {
    this.cancelable = cancelable;
    return this;
  }

  /**
   * Set the {@link Gravity} of the dialog on the screen.
   */
  public DialogPlusBuilder setGravity(int gravity) {
    this.gravity = gravity;
    return this;
  }

  /**
   * Set the adapter of the content; the content holder must then be a {@link HolderAdapter}.
   */
  public DialogPlusBuilder setAdapter(BaseAdapter adapter) {
    this.adapter = adapter;
    return this;
  }

  /**
   * Set the margins around the dialog's content, in pixels.
   */
  public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
    margin[0] = left;
    margin[1] = top;
    margin[2] = right;
    margin[3] = bottom;
    return this;
  }

  /**
   * Set the content width in pixels, or MATCH_PARENT or WRAP_CONTENT.
   */
  public DialogPlusBuilder setContentWidth(int width) {
    this.contentWidth = width;
    return this;
  }

  /**
   * Set the content height in pixels, or MATCH_PARENT or WRAP_CONTENT.
   */
  public DialogPlusBuilder setContentHeight(int height) {
    this.contentHeight = height;
    return this;
  }

  /**
   * Set the drawable or color resource drawn behind header, content and footer.
   */
  public DialogPlusBuilder setContentBackgroundResource(int resourceId) {
    this.contentBackgroundResource = resourceId;
    return this;
  }

  /**
   * Set the listener told of clicks on the clickable views with an id in the header, the
   * content and the footer.
   */
  public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
    this.onClickListener = listener;
    return this;
  }

  /**
   * Make the dialog.
   *
   * @throws IllegalStateException if an adapter is set but the content holder is not a
   * {@link HolderAdapter}
   */
  public DialogPlus create() {
    if (adapter != null) {
      if (!(holder instanceof HolderAdapter)) {
        throw new IllegalStateException("An adapter needs a HolderAdapter as content holder");
      }
      ((HolderAdapter) holder).setAdapter(adapter);
    }
    return new DialogPlus(this);
  }

  Context getContext() {
    return context;
  }

  Holder getHolder() {
    return holder;
  }

  int getHeaderLayoutId() {
    return headerLayoutId;
  }

  int getFooterLayoutId() {
    return footerLayoutId;
  }

  boolean isCancelable() {
    return cancelable;
  }

  int getGravity() {
    return gravity;
  }

  int[] getMargin() {
    return margin;
  }

  int getContentWidth() {
    return contentWidth;
  }

  int getContentHeight() {
    return contentHeight;
  }

  int getContentBackgroundResource() {
    return contentBackgroundResource;
  }

  OnClickListener getOnClickListener() {
    return onClickListener;
  }
}
