/*
 * Shares text, an image, a web page or a video to Weibo through SDKHelper, wrapping the caller's
 * InvokeCallback in a ResultCallbackAdapter. Each public method posts its work to the UI thread
 * with RunOnUIThread. Image paths are loaded asynchronously by ImageLoader against
 * MainActivityHolder.ACTIVITY, and the SDK call is posted to the UI thread again once the bitmap
 * arrives. A failed load reports through the adapter's onFail and never reaches the SDK. Callers
 * get instances from a lazily created shared object.
 */
package com.misarel.android.platform.weibo;

import android.graphics.Bitmap;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;
import com.misarel.android.utils.ImageLoader;

import java.io.File;

/**
 * 微博分享工具委托
 */
@SuppressWarnings("unused")
public class WeiboShareDelegate {
  private final static String TAG = "WeiboShareDelegate";
  private static WeiboShareDelegate instance = null;

  /**
   * Creates the shared instance on the first call and returns the same object after that.
   */
  public static WeiboShareDelegate getInstance() {
    if (instance == null) {
      synchronized (WeiboShareDelegate.class) {
        instance = new WeiboShareDelegate();
      }
    }
    return instance;
  }

  public void wbShareImage(final String msg, final String imgPath, final InvokeCallback callback) {
    RunOnUIThread.run(new Runnable() {
      @Override
      public void run() {
        final ResultCallbackAdapter<Void> shareCallback = new ResultCallbackAdapter<>(callback);
        // A null image path means a text-only share, with no load step.
        if (null == imgPath) {
          SDKHelper.get().shareText(msg, shareCallback);
        } else {
          new ImageLoader(MainActivityHolder.ACTIVITY, imgPath).asyncLoad(new ImageLoader.OnImageLoadListener() {
            @Override
            public void onLoadComplete(final Bitmap bitmap) {
              if (bitmap != null) {
                // The share is posted to the UI thread again rather than run directly inside the
                // load listener, matching where the outer method runs.
                RunOnUIThread.run(new Runnable() {
                  @Override
                  public void run() {
                    SDKHelper.get().shareImage(bitmap, msg, shareCallback);
                  }
                });
              } else {
                // Reports the failure through the same adapter the SDK would have used.
                shareCallback.onFail(new Exception("load bitmap fail"));
              }
            }
          });
        }
      }
    });
  }

  public void wbShareWebpage(final String msg, final String imgPath, final String webUrl, final String thumb, final String webTitle, final String webDesc, final InvokeCallback callback) {
    RunOnUIThread.run(new Runnable() {
      @Override
      public void run() {
        final ResultCallbackAdapter<Void> shareCallback = new ResultCallbackAdapter<>(callback);
        // Two loads run in sequence: the main image first, then the thumbnail from its own path.
        // Either failure stops the chain with its own message.
        new ImageLoader(MainActivityHolder.ACTIVITY, imgPath).asyncLoad(new ImageLoader.OnImageLoadListener() {
          @Override
          public void onLoadComplete(final Bitmap bitmap) {
            if (bitmap != null) {
              new ImageLoader(MainActivityHolder.ACTIVITY, thumb).asyncLoad(new ImageLoader.OnImageLoadListener() {
                @Override
                public void onLoadComplete(final Bitmap thumb) {
                  if (thumb != null) {
                    RunOnUIThread.run(new Runnable() {
                      @Override
                      public void run() {
                        SDKHelper.get().shareWebPage(webTitle, msg, webUrl, bitmap, thumb, shareCallback);
                      }
                    });
                  } else {
                    shareCallback.onFail(new Exception("load thumb fail"));
                  }
                }
              });
            } else {
              shareCallback.onFail(new Exception("load bitmap fail"));
            }
          }
        });
      }
    });
  }

  public void wbShareVideo(final String title, final String videoFilepath, final InvokeCallback callback) {
    RunOnUIThread.run(new Runnable() {
      @Override
      public void run() {
        final ResultCallbackAdapter<Void> shareCallback = new ResultCallbackAdapter<>(callback);
        // With no load step, the file is wrapped and handed to the SDK in the same UI-thread task.
        File videoFile = new File(videoFilepath);
        SDKHelper.get().shareVideo(title, videoFile, shareCallback);
      }
    });
  }
}
