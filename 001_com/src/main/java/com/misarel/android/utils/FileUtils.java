/*
 * Static file helpers: path and existence checks, whole-file reads and writes through Apache
 * Commons IO, MD5 hashing, storage directory selection and FileProvider URIs. String and byte
 * writes go to a ".tmp" sibling first and are then moved over the target by ensureRename().
 * checkFileMd5() splits the file name with explode(), hashes the content with getFileMd5() and
 * compares the two without regard to case.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.misarel.android.MainActivityHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    public static String getFileName(String url) {
        int pos = url.lastIndexOf('/');
        return url.substring(pos + 1);
    }

    public static boolean fileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }

    public static void ensureFolder(File folder) throws IOException {
        // Throws only when the folder is missing and cannot be created; an existing folder is left
        // as it is.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Unable to mkdirs for " + folder.getAbsolutePath());
        }
    }

    public static void ensureFolder(String folder) throws IOException {
        ensureFolder(new File(folder));
    }

    public static String readFileToString(File file) throws IOException {
        return org.apache.commons.io.FileUtils.readFileToString(file);
    }

    public static String readFileToString(String file) throws IOException {
        return readFileToString(new File(file));
    }

    public static byte[] readFileToBytes(File file) throws IOException {
        return org.apache.commons.io.FileUtils.readFileToByteArray(file);
    }

    public static byte[] readFileToBytes(String file) throws IOException {
        return readFileToBytes(new File(file));
    }

    public static void writeStringToFile(File file, String value) throws IOException {
        // The target is replaced only after all content is in the temp file, so an interrupted
        // write leaves the old target in place.
        File temp = new File(file.getAbsolutePath() + ".tmp");
        org.apache.commons.io.FileUtils.writeStringToFile(temp, value);
        ensureRename(temp, file);
    }
    /**
     * Makes a copy of <code>src</code>
     * and saves the new file to <code>dest</code>.
     */
    public static void copyFile(File src, File dest)
            throws IOException {
        // Any existing dest is overwritten directly, with no temp file; both streams close even
        // when a read or write throws.
        try (FileInputStream fis  = new FileInputStream(src);
             FileOutputStream fos = new FileOutputStream(dest)) {

            byte[] buf = new byte[4096];
            int bytes;

            while ((bytes = fis.read(buf)) != -1) {
                fos.write(buf, 0, bytes);
            }
        }
    }

    public static void writeBytesToFile(File file, byte[] value) throws IOException {
        File temp = new File(file.getAbsolutePath() + ".tmp");
        org.apache.commons.io.FileUtils.writeByteArrayToFile(temp, value);
        ensureRename(temp, file);
    }

    public static void ensureRename(File src, File dst) throws IOException {
        // When the first rename fails, for example because dst already exists, dst is deleted and
        // the rename retried once; a second failure throws.
        if (!src.renameTo(dst)) {
            dst.delete();
            if (!src.renameTo(dst)) {
                throw  new IOException("rename " + src + " to " + dst + " fail");
            }
        }
    }

    public static void delete(String file) {
        File f = new File(file);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Maps 0 to 15 onto '0'-'9' and 'a'-'f'; for example 11 gives 'b'.
     */
    static char toHexChar(int ui) {
        if (ui > 9) {
            return (char) (ui - 10 + 'a');
        } else {
            return (char) (ui + '0');
        }
    }

    public static String toHexString(byte[] b) {
        char[] ret = new char[b.length << 1];
        int p = 0;
        for (int i = 0; i < b.length; ++i) {
            // Masking after the shift removes sign bits: byte 0xAB (-85) >> 4 is -6, and -6 & 0xF
            // is 10, giving "ab".
            ret[p++] = toHexChar((b[i] >> 4) & 0xF);
            ret[p++] = toHexChar(b[i] & 0xF);
        }
        return new String(ret);
    }

    public static String getFileMd5(File file) throws NoSuchAlgorithmException, IOException {
        // Reads in 4096-byte chunks, so the whole file is never held in memory; the result is 32
        // lowercase hex characters.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        FileInputStream fileIn = new FileInputStream(file);
        byte[] data = new byte[4096];
        int size;
        try {
            while ((size = fileIn.read(data)) > 0) {
                digest.update(data, 0, size);
            }
        } finally {
            fileIn.close();
        }
        data = digest.digest();
        return toHexString(data);
    }

    /**
     * Splits on a literal delimiter and keeps empty pieces; "a..b" split on "." gives ["a", "",
     * "b"], and a value without the delimiter gives a single-element list.
     */
    public static List<String> explode(String delemater, String value) {
        List<String> ret = new ArrayList<String>();
        int li = 0;
        int ci = 0;
        while ((ci = value.indexOf(delemater, li)) >= 0) {
            ret.add(value.substring(li, ci));
            li = ci + delemater.length();
        }
        ret.add(value.substring(li));
        return ret;
    }

    /**
     * md5PartReverseIndex counts dot-separated name parts from the end; names with fewer parts
     * return false without hashing.
     */
    static boolean checkFileMd5(File file, int md5PartReverseIndex) throws NoSuchAlgorithmException, IOException {
        List<String> parts = explode(".", file.getName());
        if (parts.size() < md5PartReverseIndex) {
            return false;
        }
        final String md5 = parts.get(parts.size() - md5PartReverseIndex);
        return md5.equalsIgnoreCase(getFileMd5(file));
    }

    public static boolean checkFileMd5(File file) throws NoSuchAlgorithmException, IOException {
        // For "res.<md5>.zip" the parts are [res, <md5>, zip], and index 2 selects the middle
        // part.
        return checkFileMd5(file, 2);
    }

    public static boolean checkTmpFileMd5(File tmpFile) throws NoSuchAlgorithmException, IOException {
        // For "res.<md5>.zip.tmp" index 3 skips both suffixes and selects the same hash part.
        return checkFileMd5(tmpFile, 3);
    }

    public static String getDownloadPath(Context context) {
        // The app-specific external Downloads folder is null when external storage is unavailable,
        // in which case internal storage is used.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            return dir.getAbsolutePath();
        }

        return context.getFilesDir().getAbsolutePath();
    }

    public static String getApkDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            Log.d("FileUtils", "external apk_path===== " + dir.getAbsolutePath());
            return dir.getAbsolutePath();
        }
        // Second fallback is the shared public Downloads folder, created if missing, before
        // falling back to internal storage.
        File dir2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dir2 != null) {
            if (!dir2.exists()) {
                dir2.mkdirs();
            }
            Log.d("FileUtils", "public external apk_path===== " + dir2.getAbsolutePath());
            return dir2.getAbsolutePath();
        }

        Log.d("FileUtils", "external apk_path===== " + context.getFilesDir().getAbsolutePath());
        return context.getFilesDir().getAbsolutePath();
    }

    public static boolean renameFile(String oldNamePath, String newNamePath) {
        try {
            File preFile = new File(oldNamePath);
            File newFile = new File(newNamePath);
            // Returns false instead of throwing, and unlike ensureRename makes no delete-and-retry
            // attempt.
            return preFile.renameTo(newFile);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isExist(String FilePath) {
        try {
            File file = new File(FilePath);
            // A null path makes the File constructor throw, which is caught here so the method
            // returns false.
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getFileSizes(String FilePath) {
        long size = 0;
        try {
            File file = new File(FilePath);
            // Returns 0 both when the file is missing and when reading it throws.
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                size = fis.available();
                fis.close();
            } else {
                System.out.println("文件夹不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static Uri getExternalDirUri(Context activity, String filePath) {
        Uri uri = null;
        File file = new File(filePath);
        //适配 Android7.0 文件权限
        int targetSDK = activity.getApplicationInfo().targetSdkVersion;
        // From API 24, when the app also targets 24 or higher, a content URI is built from a
        // provider whose authority is the package name plus ".provider"; otherwise a plain file
        // URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSDK >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
    public static Uri getExternalDirUriWithPermissionGranted(Context activity, String filePath,String packagename) {
        Uri uri = null;
        File file = new File(filePath);

        int targetSDK = activity.getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && targetSDK >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        if (uri != null) {
            // Read access to the URI is granted to the named package.
            activity.grantUriPermission(packagename, uri,Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }

    /**
     * Extract a file from assets to the app's files directory and return its path.
     */
    public static String copyAssetToFilesDir(String assetFileName) {
        // Needs MainActivityHolder.ACTIVITY to be set; an existing copy is overwritten.
        Context context = MainActivityHolder.ACTIVITY;
        File file = new File(context.getFilesDir(), assetFileName);
        // Asset names with folders create matching subfolders under the files directory.
        file.getParentFile().mkdirs();
        try (InputStream inputStream = context.getAssets().open(assetFileName);
             OutputStream outputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            // no path is returned when the copy does not complete
            file.delete();
            return null;
        }

        return file.getAbsolutePath();
    }
}
