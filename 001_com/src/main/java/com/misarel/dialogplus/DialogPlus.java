package com.misarel.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A plain {@link Dialog} without a title whose window holds, top to bottom, an optional header,
 * the content of a {@link Holder} and an optional footer, as set up by a
 * {@link DialogPlusBuilder}.
 */
public class DialogPlus {

  private final Dialog dialog;

  /**
   * Start building a dialog for the given context.
   */
  public static DialogPlusBuilder newDialog(Context context) {
    return new DialogPlusBuilder(context);
  }

  DialogPlus(DialogPlusBuilder builder) {
    Context context = builder.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);

    LinearLayout container = new LinearLayout(context);
    container.setOrientation(LinearLayout.VERTICAL);
    if (builder.getContentBackgroundResource() != 0) {
      container.setBackgroundResource(builder.getContentBackgroundResource());
    }

    Holder holder = builder.getHolder();
    View header = inflate(inflater, builder.getHeaderLayoutId(), container);
    View footer = inflate(inflater, builder.getFooterLayoutId(), container);
    if (header != null) {
      if (holder != null) {
        holder.addHeader(header, false);
      }
      container.addView(header);
    }
    if (holder != null) {
      View content = holder.getView(inflater, container);
      // The content takes what is left between header and footer, so a long content shrinks
      // instead of pushing the footer out of the window.
      container.addView(content, new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }
    if (footer != null) {
      if (holder != null) {
        holder.addFooter(footer, false);
      }
      container.addView(footer);
    }

    final OnClickListener onClickListener = builder.getOnClickListener();
    if (onClickListener != null) {
      assignClickListener(container, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onClickListener.onClick(DialogPlus.this, view);
        }
      });
    }

    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
        builder.getContentWidth(), builder.getContentHeight(), builder.getGravity());
    int[] margin = builder.getMargin();
    params.setMargins(margin[0], margin[1], margin[2], margin[3]);
    dialog.setContentView(container, params);
    dialog.setCancelable(builder.isCancelable());
    dialog.setCanceledOnTouchOutside(builder.isCancelable());

    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setGravity(builder.getGravity());
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        builder.getContentHeight() == ViewGroup.LayoutParams.MATCH_PARENT
            ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Show the dialog.
   */
  public void show() {
    dialog.show();
  }

  /**
   * Dismiss the dialog.
   */
  public void dismiss() {
    dialog.dismiss();
  }

  private static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
    return layoutId == 0 ? null : inflater.inflate(layoutId, parent, false);
  }

  /**
   * Give the listener to every clickable view with an id under the given view. Adapter views
   * are left out: they take no click listener, and their rows come and go.
   */
  private static void assignClickListener(View view, View.OnClickListener listener) {
    if (view instanceof AdapterView) {
      return;
    }
    if (view.getId() != View.NO_ID && view.isClickable()) {
      view.setOnClickListener(listener);
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        assignClickListener(group.getChildAt(i), listener);
      }
    }
  }
}
