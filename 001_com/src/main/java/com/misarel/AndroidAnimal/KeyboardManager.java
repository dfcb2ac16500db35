package com.misarel.AndroidAnimal;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Tracks soft-keyboard show and hide from global layout passes, using the keyboard height reported
 * by AnimalEditTextHelper.
 */
public class KeyboardManager {

  private static final String TAG = "KeyboardManager";
  private Context mContext;
  private View mContentView;
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
  private boolean mIsVisible;
  private boolean mIsKeyboardVisible;

  public KeyboardManager(Context context) {
    mContext = context;
  }

  public void registerKeyboardListener(final OnKeyboardListener listener, View view) {
    mContentView = view;
    // Removes any previous listener before a new one is added. Because mContentView is already
    // reassigned, the removal targets the new view's observer.
    unregisterKeyboardListener();
    mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (AnimalEditTextHelper.getKeyboardHeight() > 0) {
          InputMethodManager imm = (InputMethodManager) mContentView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
          boolean isInputActive = imm.isAcceptingText();
          // Visibility latches true only while the input method accepts text and the reported
          // height is above zero. mIsVisible keeps each callback to one call per transition.
          if (isInputActive) {
            mIsKeyboardVisible = true;
          }
          if (mIsKeyboardVisible) {
            if (listener != null && !mIsVisible) {
              listener.onKeyboardVisible();
              mIsVisible = true;
            }
            // This is reapplied on every layout pass while the keyboard is shown, since the
            // keyboard can bring the navigation bar back.
            hideNavigationBar();
          }
        } else {
          if (mIsKeyboardVisible) {
            mIsKeyboardVisible = false;
            if (listener != null && mIsVisible) {
              listener.onKeyboardHidden();
              mIsVisible = false;
            }
          }
        }
      }
    };
    mContentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
  }

  public void unregisterKeyboardListener() {
    if (mOnGlobalLayoutListener != null) {
      mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }
  }

  private void hideNavigationBar() {

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // The manager needs an Activity for mContext, because the cast fails for any other Context.
      // The existing flags are kept and the immersive flags are ORed in.
      int flags = ((Activity) (mContext)).getWindow().getDecorView().getSystemUiVisibility();
      flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
      flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
      flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
      flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
      flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
      flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
      ((Activity) (mContext)).getWindow().getDecorView().setSystemUiVisibility(flags);
    }
  }

  public interface OnKeyboardListener {
    void onKeyboardVisible();

    void onKeyboardHidden();
  }
}
