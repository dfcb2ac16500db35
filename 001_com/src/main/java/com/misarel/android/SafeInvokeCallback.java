/*
 * Wraps an InvokeCallback so every success, error and cancel is delivered on the GL thread.
 */
package com.misarel.android;

public class SafeInvokeCallback implements InvokeCallback {
  /**
   * Read when each queued task runs, not when the event fires. A set before delivery therefore
   * redirects pending events, or silences them when set to null.
   */
  private InvokeCallback delegate = null;

  public SafeInvokeCallback(InvokeCallback d) {
    delegate = d;
  }

  public void set(InvokeCallback cb) {
    delegate = cb;
  }

  @Override
  public void onSuccess(final Object result) {
    // result is captured as a final, and the event is dropped if delegate is null at run time.
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onSuccess(result);
        }
      }
    });
  }

  @Override
  public void onError(final int errorCode, final String errExtra) {
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onError(errorCode, errExtra);
        }
      }
    });
  }

  @Override
  public void onCancel() {
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.onCancel();
        }
      }
    });
  }
}
