/*
 * Static helper that gets a photo through system activities and reports the result to one
 * InvokeCallback. takePhoto or selectPhoto starts a camera or gallery activity. The host activity
 * must pass its results to onResult, which sends the picture to a crop activity; when the crop
 * returns, onResult reports the crop output path. currentPhotoUri and currentPhotoPath carry state
 * between these steps, so a new request replaces that of an unfinished one. Results reach the
 * callback on the GL thread through onSuccess, onFail or onCancel.
 */
package com.misarel.android.photo.v2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUtils {

  /**
   * The three codes are consecutive, so onResult can claim them with one range check.
   */
  static public final int REQUEST_CODE_PICK = 1537;
  static public final int REQUEST_CODE_TAKE = 1538;
  static public final int REQUEST_CODE_CROP = 1539;

  static public final String IMAGE_MIME_TYPE = "image/*";
  static private String currentPhotoPath;
  static private Uri currentPhotoUri;

  static private int crop_width = 1024;
  static private int crop_height = 1024;

  /**
   * Non-positive values are ignored and the previous size is kept; the default is 1024x1024.
   */
  static public void setCropSize(int w, int h) {
    if (w > 0) {
      crop_width = w;
    }
    if (h > 0) {
      crop_height = h;
    }
  }

  static private InvokeCallback callback;

  static public void setCallback(InvokeCallback cb) {
    callback = cb;
  }

  /**
   * Reports currentPhotoPath under the key "pathname"; nothing is sent when no callback or path is
   * set. An exception from the callback becomes onFail with code 0.
   */
  static public void onSuccess() {
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        try {
          if (callback != null && currentPhotoPath != null) {
            Map<String, String> map = new HashMap<>();
            map.put("pathname", currentPhotoPath);
            callback.onSuccess(map);
          }
        } catch (Exception e) {
          onFail(0, e.getMessage());
        }
      }
    });
  }

  /**
   * Codes used here: 0 for camera and callback errors, 1 for gallery and crop errors.
   */
  static public void onFail(final int code, final String message) {
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        try {
          if (callback != null) {
            callback.onError(code, message);
          }
        } catch (Exception e) {
          // Only logged, since reporting it through onFail again could fail the same way.
          Log.d("photo_dev", e.toString());
        }
      }
    });
  }


  static public void onCancel() {
    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
      @Override
      public void run() {
        try {
          if (callback != null) {
            callback.onCancel();
          }
        } catch (Exception e) {
          onFail(0, e.getMessage());
        }
      }
    });

  }

  static private void _takePhoto() throws IOException {
    // The target file is created first and its path recorded, so the camera writes the full image
    // there through EXTRA_OUTPUT.
    File photoFile = createImageFile();
    Uri photoURI = FileProvider.getUriForFile(MainActivityHolder.ACTIVITY,
        "com.misarel.AndroidAnimal.FileProvider", photoFile);
    currentPhotoUri = photoURI;

    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    MainActivityHolder.ACTIVITY.startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE);

  }

  /**
   * Posted to the UI thread; any error, such as failing to create the file, is reported as code 0.
   */
  static public void takePhoto() {
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          _takePhoto();
        } catch (Exception e) {
          onFail(0, e.getMessage());
        }
      }
    });
  }

  static public void selectPhoto() {
    MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        try {
          Intent intent = new Intent(Intent.ACTION_PICK);
          intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
          intent.setType(IMAGE_MIME_TYPE);
          MainActivityHolder.ACTIVITY.startActivityForResult(intent, REQUEST_CODE_PICK);
        } catch (Exception e) {
          onFail(1, e.getMessage());
        }
      }
    });

  }

  /**
   * Returns true for any of the three request codes, whatever the result code, so the caller knows
   * the result was consumed here.
   */
  static public boolean onResult(int requestCode, int resultCode, Intent data) {
    Log.d("photo_dev", "requestCode " + requestCode + " resultCode " + resultCode);

    if (requestCode >= REQUEST_CODE_PICK && requestCode <= REQUEST_CODE_CROP) {
      handleResult(requestCode, resultCode, data);
      return true;
    }
    return false;
  }

  private static void handleResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, including a failure, is reported as a cancel.
    if (resultCode == Activity.RESULT_OK) {
      Log.d("photo_dev", "RESULT_OK");

      if (requestCode == REQUEST_CODE_PICK) {
        Log.d("photo_dev", "REQUEST_CODE_PICK");
        handlePickResult(data);
      }
      if (requestCode == REQUEST_CODE_TAKE) {
        Log.d("photo_dev", "REQUEST_CODE_TAKE");
        handleTakeResult(data);
      }
      if (requestCode == REQUEST_CODE_CROP) {
        Log.d("photo_dev", "REQUEST_CODE_CROP");
        handleCropResult(data);
      }
    } else {
      Log.d("photo_dev", "onCancel");
      onCancel();
    }
  }

  private static void handlePickResult(Intent data) {
    // A pick returned with no data is reported as a failure.
    if (data == null) {
      onFail(1, "no data returned");
      return;
    }
    Log.d("photo_dev", "currentPhotoPath: " + data.getData());
    currentPhotoUri = data.getData();
    crop();
  }

  /**
   * The intent is not read; the camera wrote to the file from _takePhoto, and currentPhotoUri
   * already points at it.
   */
  private static void handleTakeResult(Intent data) {
    Log.d("photo_dev", "currentPhotoPath: " + currentPhotoPath);
    crop();
  }

  /**
   * The crop wrote to the file created in crop(), whose path is now currentPhotoPath.
   */
  private static void handleCropResult(Intent data) {
    onSuccess();
  }

  private static File createImageFile() throws IOException {

    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = new File(MainActivityHolder.ACTIVITY.getCacheDir(), "Photo");
    storageDir.mkdirs();
    // createTempFile appends a random part to the timestamped prefix, so two files made in the
    // same second still differ.
    File image = File.createTempFile(imageFileName, ".jpg", storageDir);

    // Overwritten on every call, so after crop() this holds the crop output path, not the source
    // photo's.
    currentPhotoPath = image.getAbsolutePath();

    return image;
  }

  private static void crop() {
    try {
      Intent cropIntent = new Intent("com.android.camera.action.CROP");
      cropIntent.setDataAndType(currentPhotoUri, "image/*");
      cropIntent.putExtra("crop", "true");
      cropIntent.putExtra("outputX", crop_width);
      cropIntent.putExtra("outputY", crop_height);
      // The aspect is set to the output size, giving a crop_width:crop_height frame, e.g. 1:1 for
      // 1024x1024.
      cropIntent.putExtra("aspectX", crop_width);
      cropIntent.putExtra("aspectY", crop_height);
      cropIntent.putExtra("scale", true);
      cropIntent.putExtra("scaleIfNeeded", true);
      cropIntent.putExtra("outputFormat", "JPEG");


      File outputFile = createImageFile();
      Uri outputUri = FileProvider.getUriForFile(MainActivityHolder.ACTIVITY, "com.misarel.AndroidAnimal.FileProvider",
          outputFile);
      cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
      cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // The intent's grant flags cover its data URI, not the output URI passed as an extra. Each
      // activity that can handle the crop is therefore granted read and write on the output file
      // explicitly.
      List<ResolveInfo> resInfoList =
          MainActivityHolder.ACTIVITY.getPackageManager()
              .queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo resolveInfo : resInfoList) {
        String packageName = resolveInfo.activityInfo.packageName;
        MainActivityHolder.ACTIVITY.grantUriPermission(packageName, outputUri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }

      MainActivityHolder.ACTIVITY.startActivityForResult(cropIntent, REQUEST_CODE_CROP);
    } catch (Exception e) {
      onFail(1, e.getMessage());
      Log.d("photo_dev", e.toString());
      e.printStackTrace();
    }
  }

}
