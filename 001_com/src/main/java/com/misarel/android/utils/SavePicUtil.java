/*
 * Saves bitmaps and manages files: getLocalPicPath writes a PNG into the app's external pictures
 * directory, and savePicIntoAlbum inserts into MediaStore and asks the media scanner to scan that
 * directory. deleteAllFiles empties a directory tree, and isPackageInstalled scans the
 * installed-package list.
 */
package com.misarel.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class SavePicUtil {
	private final static String TAG = SavePicUtil.class.getCanonicalName();
	
	/**
	 * Returns null only when external storage is not mounted; otherwise the path of a file named
	 * by the current milliseconds plus .png is returned, even if compressing or writing threw.
	 */
	public static String getLocalPicPath(Activity act, Bitmap bmp){
		String sdStatus = Environment.getExternalStorageState();
		if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			Log.w(TAG, "Exteral Storage not exist.");
			return null;
		}else{
			Log.i(TAG, "Exteral storage state is avilable.");
		}
		File picFolder = MainActivityHolder.ACTIVITY.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		String fileName = System.currentTimeMillis()+".png";
		File picFile = new File(picFolder, fileName);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(picFile);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			Log.e(TAG, "FileNotFoundException", e);
		} catch (IOException e) {
			Log.e(TAG, "IOException", e);
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "IOException", e);
				}
			}
		}
		
		return picFile.getPath();
	}
	
	
	/**
	 * Empties root depth first but leaves root itself; a plain file handed to the recursive call
	 * lists as null, so only directories recurse further. Delete failures are ignored.
	 */
	public static void deleteAllFiles(File root) {
		File files[] = root.listFiles();
		if (files != null)
			for (File f : files) {
				if (f.isDirectory()) { // 判断是否为文件夹
					deleteAllFiles(f);
					try {
						f.delete();
					} catch (Exception e) {
					}
				} else {
					if (f.exists()) { // 判断是否存在
						deleteAllFiles(f);
						try {
							f.delete();
						} catch (Exception e) {
						}
					}
				}
			}
	}

	/**
	 * Returns the MediaStore content URI string, or null when insertion fails; the scan broadcast
	 * for the app's pictures folder is sent only when insertion succeeded.
	 */
	public static String savePicIntoAlbum(Activity act, Bitmap bmp){
		String path = MediaStore.Images.Media.insertImage(act.getContentResolver(), 
        		bmp, "qqshare", "qq_share_pic");
		//send broadcast if path is ready.
		if (path != null){
			Uri uri = Uri.parse("file://"+act.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
			act.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));			
		}
		
        return path;
	}

    /**
     * Walks every installed package for an exact name match, using the given context rather than
     * the activity holder.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo: packageInfos) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
