package com.misarel.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds and holds the content view of a dialog, plus an optional header and footer. Header and
 * footer may be added to the view automatically or left to the dialog.
 */
public interface Holder {

  /**
   * Return the {@link View} that represents the dialog.
   *
   * @param inflater An instance of {@link LayoutInflater}
   * @param parent The parent {@link ViewGroup}
   * @return The concrete {@link View} which is to hold
   * the dialog's views
   */
  public View getView(LayoutInflater inflater, ViewGroup parent);

  /**
   * Applies a drawable or color resource id as the background of the holder's view.
   */
  public void setBackgroundResource(int resId);

  /**
   * Unlike getView, takes no inflater or parent, so it can only return a view that was built
   * earlier.
   */
  public View getInflatedView();

  /**
   * Get the dialog's header {@link View}. A null value means
   * that it has no view.
   *
   * @return The {@link View} representing this dialog's header
   */
  public View getHeader();

  /**
   * Get the dialog's footer {@link View}. A null value means
   * that it has no view.
   *
   * @return The {@link View} representing this dialog's footer
   */
  public View getFooter();

  /**
   * Add a header {@link View} to the dialog
   *
   * @param header {@link View} to serve as the dialog's header
   */
  public void addHeader(View header);

  /**
   * Add a header {@link View} to the dialog.
   *
   * @param header {@link View} to serve as the dialog's header
   * @param autoAdd define if the header view should be added right after creating the holder view.
   * If false, it's the responsibility of the dialog implementation to add it.
   */
  public void addHeader(View header, boolean autoAdd);

  /**
   * Add a footer {@link View} to the dialog
   *
   * @param footer {@link View} to serve as the dialog's footer
   */
  public void addFooter(View footer);

  /**
   * Add a footer {@link View} to the dialog.
   *
   * @param footer {@link View} to serve as the dialog's footer
   * @param autoAdd define if the footer view should be added right after creating the holder view.
   * If false, it's the responsibility of the dialog implementation to add it.
   */
  public void addFooter(View footer, boolean autoAdd);

  /**
   * Apply the specified listener to the dialog's key events
   *
   * @param onKeyListener {@link View.OnKeyListener} to be applied
   */
  public void setOnKeyListener(View.OnKeyListener onKeyListener);
}
