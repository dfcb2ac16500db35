/*
 * Small helpers around the app's storage directories and java.io.File. The rename, exists and
 * delete helpers report failure as false instead of throwing.
 */
package com.misarel.promotion.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {
	public static String getDownloadPath(final Context context) {
		// External app storage can be null when it is unavailable, and then the internal files
		// directory is used instead.
		final File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		if (externalDir != null) {
			return externalDir.getAbsolutePath();
		}
		final File dir = context.getFilesDir();
		return dir.getAbsolutePath();
	}
	
	public static File getSDKPath(final Context context) {
	    return context.getExternalFilesDir(null);
	}
	
	public static boolean renameFile(String oldPath, String newPath) {
		try {
			File oldFile = new File(oldPath);
			File newFile = new File(newPath);
			return oldFile.renameTo(newFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
        return false;
	}
	
	/**
	 * False for a missing path and also when building the File throws, e.g. on a null path.
	 */
	public static boolean  isExist(String filePath) {
		try {
			File f = new File(filePath);
			if (f.exists())  return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  false;
	}

	/**
	 * False when the file is absent, when delete fails, or on any exception, which is dropped
	 * silently.
	 */
	public static Boolean deleteFile(String filePath) {
		try {
			if (isExist(filePath)) {
				File f = new File(filePath);
				return f.delete();
			}
		} catch (Exception e){

		}
		return false;
	}
}
