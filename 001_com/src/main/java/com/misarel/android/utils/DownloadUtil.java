/*
 * Downloads a file through the system DownloadManager and reports start, progress, success and
 * failure to a DownloadApkCallback. download() first checks whether destFile is already complete.
 * If it is not, a daemon thread enqueues the request and regTimer() starts a Timer that polls the
 * row named by the static downloadId. While the download runs, logApkSize() records the reported
 * total in a sidecar file named destFile plus ".size", and isDownloadSuccess() later compares that
 * number with the local file's size. All state is static, so one download is tracked at a time,
 * and getDownloadState() and remove() act on the same downloadId the timer polls.
 */
package com.misarel.android.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.misarel.android.MainActivityHolder;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadUtil {
    private static final String TAG = DownloadUtil.class.getName();
    /**
     * Single shared polling timer; regTimer cancels any earlier one before creating a new one.
     */
    private static Timer timer;
    /**
     * Id of the tracked DownloadManager row; -1 means none, and timer ticks do nothing while it is
     * negative.
     */
    private static long downloadId = -1;
    private static File file;
    /**
     * Set by regTimer so the first tick that finds the row reports progress once, whatever the
     * status.
     */
    private static boolean justRegTimer;
    private static final String SIZE_FIX_STRING = ".size";
    /**
     * Largest total written to the sidecar for the current download; download() resets it to -1 so
     * the first known total gets written.
     */
    private static long apkTotalSize;
    /**
     * Destination path of the current download; logApkSize writes beside it and does nothing while
     * it is empty.
     */
    private static String curFile;

    /**
     * DownloadManager use here is gated on API level 11.
     */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= 11;
    }

    public static void download(final String url, final String destFile, final DownloadApkCallback callback) {
        Log.d(TAG, "download()" + url);
        apkTotalSize = -1;
        curFile = destFile;
        try {
            // A file whose size matches its sidecar is reported as success on the GL thread
            // without downloading again; an exception from the check falls through to a fresh
            // download.
            if (isDownloadSuccess(destFile)) {
                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "ERROR" + e);
        }

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Removing the old sidecar first stops isDownloadSuccess from matching a stale
                    // total against the new partial file.
                    File sizeFile = new File(destFile + SIZE_FIX_STRING);
                    if (sizeFile.exists()) {
                        sizeFile.delete();
                    }
                    String apkName = destFile;
                    DownloadManager downloadManager = null;
                    DownloadManager.Request request = new DownloadManager.Request(
                            Uri.parse(url));
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

                    ConnectivityManager connectivityManager = (ConnectivityManager) MainActivityHolder.ACTIVITY.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // When Wi-Fi is connected at enqueue time the request is limited to Wi-Fi;
                    // otherwise no network restriction is set.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
                    }
                    // 设置通知栏所显示的文字
                    request.setTitle("开心消消乐 更新");

                    file = new File(apkName);    //文件存放路径
                    // Any earlier file at the destination is deleted before enqueueing.
                    if (file.exists()) {
                        file.delete();
                    }

                    request.setDestinationUri(Uri.fromFile(file));
                    downloadManager = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    // The id is stored before regTimer runs, so the first tick already has a row
                    // to query.
                    downloadId = downloadManager.enqueue(request);    //将下载请求放入队列
                    regTimer(callback);
                    // onStart runs on this background thread, not the GL thread, and only after
                    // polling has been scheduled.
                    callback.onStart(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "ERROR" + e);
                    // Failures while building or enqueueing the request are reported as onError(0)
                    // on the GL thread.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(0);
                        }
                    });
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Polls the status of downloadId every 500 ms after a 100 ms delay. The timer keeps running
     * after success or failure; each call cancels the previous timer and starts a new one.
     */
    public static void regTimer(final DownloadApkCallback callback) {
        Log.d(TAG, "regTimer()");
        justRegTimer = true;
        final Context context = MainActivityHolder.ACTIVITY.getApplicationContext();
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // After a success or remove() sets the id to -1, ticks return here.
                if (downloadId < 0) {
                    return;
                }
                DownloadManager dM = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                Cursor cursor = dM.query(query);
                if (cursor == null) {
                    return;
                }
                // A query with no matching row, for example after the download was removed, skips
                // this tick.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }

                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long downloadedBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                if (justRegTimer) {
                    justRegTimer = false;
                    callback.onProcess(downloadedBytes, totalBytes);
                }

                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                        callback.onProcess(downloadedBytes, totalBytes);
                        logApkSize(totalBytes);
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // A success row with fewer bytes than the total counts as a failure; for
                        // example 900 of 1000 bytes calls onError(0).
                        if (downloadedBytes < totalBytes) {
                            Log.d(TAG, "ERROR!Success but not All Download." + downloadedBytes + "/" + totalBytes);
                            callback.onError(0);
                            cursor.close();
                            return;
                        }
                        String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                        String url = null;
                        // Above API level 23 the path is taken from the local URI column,
                        // otherwise from the local filename column; the result is only logged.
                        if (Build.VERSION.SDK_INT > 23) {
                            if (path != null) {
                                url = Uri.parse(path).getPath();
                            }
                        } else {
                            url = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        }
                        Log.d(TAG, "onSuccess url:" + url + "\n" + uri + "\n" + localUri);
                        // onSuccess runs on a new thread, not the GL thread; clearing downloadId
                        // right after keeps later ticks from reporting this download again.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess();
                            }
                        }).start();
                        downloadId = -1;
                        // The final total is recorded so isDownloadSuccess can verify the file on
                        // a later call to download().
                        logApkSize(totalBytes);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        callback.onError(0);
                        break;
                }

                cursor.close();
            }
        }, 100, 500);
    }

    /**
     * Writes the total only when it grows past the last recorded value, so repeated polls with the
     * same total write once. The file is overwritten, so it holds only the latest value.
     */
    private static void logApkSize(long ApkSize) {
        Log.d(TAG, "logApkSize:" + ApkSize + "/" + apkTotalSize);
        if (StringUtil.isEmpty(curFile)) {
            return;
        }
        // Example: while the total is still unknown DownloadManager reports -1, and -1 >= -1
        // returns here; the first tick with 1000 writes 1000, and later ticks with 1000 return.
        if (apkTotalSize >= ApkSize) {
            return;
        }
        try {
            String string = curFile + SIZE_FIX_STRING;
            File file = new File(string);
            if (!file.exists()) {
                file.getParentFile().mkdirs();  //mkdirs() -创建所有的父目录 mkdir()-创建当前目录，而不会创建父目录
                file.createNewFile();
            }
            // The in-memory total is updated before the write, so if the write throws, the same
            // value is not written again.
            apkTotalSize = ApkSize;
            FileWriter fw = new FileWriter(file, false);
            BufferedWriter bufferedWriter = new BufferedWriter(fw);
            String value = ApkSize + "";
            bufferedWriter.write(value);
            bufferedWriter.flush();
            bufferedWriter.close();
            fw.close();
            Log.d(TAG, "logApkSize() Write Done." + ApkSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Maps the row's status to its index in the list below: pending 1, running 2, paused 3,
     * successful 4, failed 5. Returns -1 when there is no row or the status is not listed; for
     * example STATUS_PAUSED gives 3.
     */
    public static int getDownloadState(long downloadId) {
        Log.d(TAG, "isDownloading()" + downloadId);
        DownloadManager dM = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = dM.query(query);
        if (cursor == null) {
            return -1;
        }
        if (!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }

        List<Integer> ss = Arrays.asList(0, DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_SUCCESSFUL, DownloadManager.STATUS_FAILED);
        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int index = ss.indexOf(status);
        Log.d(TAG, "isDownloading cursor state:" + status + "-" + index);
        // The queried id becomes the tracked one, so the timer and remove() act on it afterwards.
        DownloadUtil.downloadId = downloadId;
        cursor.close();
        return index;
    }

    /**
     * Removes the tracked download from DownloadManager and clears the id; does nothing when no
     * download is tracked.
     */
    public static void remove() {
        Log.d(TAG, "remove()" + downloadId);
        if (downloadId < 0) {
            return;
        }
        DownloadManager dM = (DownloadManager) MainActivityHolder.ACTIVITY.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        dM.remove(downloadId);
        downloadId = -1;
    }

    /**
     * 判断下载是否成功
     *
     * @param destFile ： 目标文件路径；使用记录的文件大小与本地文件大小比较作为判断成功标识
     */
    public static boolean isDownloadSuccess(String destFile) {
        Log.d(TAG, "isDownloadSuccess()" + destFile);
        // Both the file and its sidecar must exist; a sidecar that cannot be parsed leaves the
        // expected size at 0.
        if (FileUtils.isExist(destFile) && FileUtils.isExist(destFile + SIZE_FIX_STRING)) {
            long destSize = 0;
            try {
                destSize = Long.parseLong(FileUtils.readFileToString(destFile + SIZE_FIX_STRING));
            } catch (Exception e) {
                e.printStackTrace();
            }
            long apkSize = FileUtils.getFileSizes(destFile);
            Log.d(TAG, "isDownloadSuccess()" + (apkSize == destSize) + "---" + apkSize + "/" + destSize);
            // Example: a sidecar holding 1000 and a 1000-byte file give true; a 900-byte file
            // gives false.
            return (apkSize == destSize);
        }
        return false;
    }
}
