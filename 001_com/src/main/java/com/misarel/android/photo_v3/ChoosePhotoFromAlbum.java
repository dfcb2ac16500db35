/*
 * Lets the user pick an image through ACTION_GET_CONTENT and delivers it as a Bitmap through a
 * Promise. choose stores the pending settlement in deferredResult, rejecting any earlier pending
 * one, and launches the picker on the UI thread. The host activity must forward its
 * onActivityResult here; that method checks the format, decodes the image, settles the promise and
 * clears deferredResult. One shared instance is used through get().
 */
package com.misarel.android.photo_v3;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;
import com.onehilltech.promises.Promise;

import java.io.IOException;
import java.io.InputStream;

public class ChoosePhotoFromAlbum {
  private static ChoosePhotoFromAlbum instance;

  /**
   * Creates the shared instance on first call and returns it afterwards.
   */
  public static ChoosePhotoFromAlbum get() {
    if(instance == null) {
      instance = new ChoosePhotoFromAlbum();
    }
    return instance;
  }

  private static String[] VALID_IMAGE_EXTENSIONS = new String[]{
    "jpg", "jpeg", "png", "bmp", "heic"
  };

  /**
   * Settlement of the pick in progress, or null when none is pending.
   */
  Promise.Settlement deferredResult;

  public Promise<Bitmap> choose() {
    return new Promise<>(settlement -> {
      Promise.Settlement old = deferredResult;
      if(old != null) {
        old.reject(new RuntimeException("busy"));
      }
      deferredResult = settlement;
      RunOnUIThread.run(() -> {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        MainActivityHolder.ACTIVITY.startActivityForResult(galleryIntent, 20250114);
      });
    });
  }
  /**
   * Case-insensitive substring check against a MIME type or URI text; e.g. "image/jpeg" matches
   * "jpeg". Null or empty input gives false.
   */
  private boolean isValidImageFormat(String checkStr) {
    if ((checkStr == null) || (checkStr.length() == 0)) {
      return false;
    }
    for(int i = 0; i < VALID_IMAGE_EXTENSIONS.length; ++i) {
      if (checkStr.toLowerCase().contains(VALID_IMAGE_EXTENSIONS[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Settles the pending pick for any result that arrives while deferredResult is set, since
   * requestCode is not consulted; results with nothing pending are ignored.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(deferredResult == null) {
      return;
    }
    if(resultCode == Activity.RESULT_OK) {
      Activity activity = MainActivityHolder.ACTIVITY;
      Uri selectedImage = data.getData();
      try {
        ContentResolver resolver = activity.getContentResolver();
        boolean isValidImageFormat = false;
        // Falls back to the URI text when the MIME type does not match, so a URI ending in ".png"
        // still passes.
        if (resolver != null) {
          String type = resolver.getType(selectedImage);
          isValidImageFormat = isValidImageFormat(type);
          if (!isValidImageFormat) {
            type = selectedImage.toString();
            isValidImageFormat = isValidImageFormat(type);
          }
        }
        if (!isValidImageFormat) {
          // 当用户选择的图片格式与返回的格式不符合时，重新选择图片
          Intent reChooseImageIntent = new Intent();
          reChooseImageIntent.setType("image/*");
          reChooseImageIntent.setAction(Intent.ACTION_GET_CONTENT);
          // Returns before deferredResult is cleared, so the same promise settles on the next
          // result.
          activity.startActivityForResult(reChooseImageIntent, 20250114);
          return;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(selectedImage)) {
          bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream yields null for data it cannot decode; throwing here routes that case to
        // reject.
        if (bitmap == null) {
          throw new IOException("not a picture: " + selectedImage);
        }
        deferredResult.resolve(bitmap);
      }catch(Exception e) {
        deferredResult.reject(e);
      }
    }else {
      deferredResult.reject(new RuntimeException("取消选图"));
    }
    // Cleared after every resolve or reject so a later result without a pending choose is ignored.
    deferredResult = null;
  }
}
