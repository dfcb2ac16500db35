/*
 * Fetches an APK to mFilePath, trying a diff download for each entry in algorithms before falling
 * back to a full download through HttpUtil. Each attempt is set up on the UI thread of
 * MainActivityHolder.ACTIVITY. A failed diff calls start() again, which moves mAloId on until the
 * list runs out and the full download begins. mStatus, guarded by this object's lock, follows the
 * active mode and becomes HALT after a stop, so callbacks that arrive later are dropped. Diff
 * success is reported on the GL thread.
 */
package com.misarel.animal.apkpatch;

import android.os.Build;
import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.ResultCallback;
import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.HttpUtil;
import com.misarel.android.utils.NewDownloadApkCallback;

public class ApkDownloader {
    private static String TAG = ApkDownloader.class.getSimpleName();

    /**
     * mAloId indexes this list. With its single entry, a diff is tried at most once.
     */
    private static final String algorithms[] = {"apkpatch"};
    private final String mUrl;
    private final String mFilePath;
    private final String mAppName;
    private final String mDiffUrlRoot;
    private final NewDownloadApkCallback mCallback;
    private final boolean mSkipCheckStartupPlist;

    /**
     * NONE until the first posted attempt runs, DIFF or FULL while one is active, and HALT after a
     * successful stop(). Once HALT is set, start() and the success path do nothing further.
     */
    private enum Status {NONE, DIFF, FULL, HALT}
    private Status mStatus = Status.NONE;
    private Thread mThread = null;
    private DiffApkDownloader.ICallback mDiffDownloaderCallback = null;

    private DiffApkDownloader mDiffApkDownloader;
    private int mAloId;

    /**
     * In FULL with a live thread, the thread is interrupted, HALT is set, and true is returned. In
     * DIFF, the result of the diff downloader's stop is returned, and HALT is set only if it
     * reports true. In NONE, the method returns true and leaves the status unchanged.
     */
    public boolean stop() {
        if (getStatus() == Status.FULL && mThread.isAlive()) {
            HttpUtil.interruptDownloadThread(mThread);
            setStatus(Status.HALT);
        }

        boolean result = true;
        if (getStatus() == Status.DIFF) {
            result = mDiffApkDownloader.stop();
            if (result) {
                setStatus(Status.HALT);
            }
        }

        return result;
    }

    public void setDiffDownloaderCallback(DiffApkDownloader.ICallback callback) {
        mDiffDownloaderCallback = callback;
    }

    private void setStatus(Status status) {
        synchronized (this) {
            mStatus = status;
        }
    }

    private Status getStatus() {
        synchronized (this) {
            return mStatus;
        }
    }

    public void start() {
        if (FileUtils.isExist(mFilePath)) {
            mCallback.onSuccess();
        } else {
            // If the file already exists, onSuccess is called at once on the caller's thread, with
            // no onProcess. Otherwise the next attempt is posted to the UI thread.
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getStatus() == Status.HALT) {
                        return;
                    }

                    // After the last algorithm, or when the SDK check set mAloId past the list,
                    // the method switches to a full download and keeps its thread for stop().
                    if (mAloId >= algorithms.length) {
                        mThread = HttpUtil.newDownloadApk(mUrl, mFilePath, mAppName, mCallback, mSkipCheckStartupPlist);
                        setStatus(Status.FULL);
                        return;
                    }

                    // The post-increment makes the next start() try the following algorithm. With
                    // one algorithm, index 0 moves to 1, so a failure leads to the full download.
                    final String algorithm = algorithms[mAloId++];
                    setStatus(Status.DIFF);
                    mDiffApkDownloader = new DiffApkDownloader(MainActivityHolder.ACTIVITY, mUrl, mFilePath, algorithm, mDiffUrlRoot);
                    // The diff callback only reaches downloaders made after it is set, so it must
                    // be set before start(). newDownloadApk does this in that order.
                    if(mDiffDownloaderCallback != null) {
                        mDiffApkDownloader.setCallback(mDiffDownloaderCallback);
                    }
                    mDiffApkDownloader.start(new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean rst) {
                            Log.d(TAG, "onSuccess");
                            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(getStatus() == Status.HALT) {
                                        return;
                                    }

                                    // HALT is checked on the UI thread before the hop, so a stop
                                    // that lands after the diff finished still suppresses
                                    // onSuccess.
                                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mCallback.onProcess(100L, 100L);
                                            mCallback.onSuccess();
                                        }
                                    });
                                }
                            });
                        }

                        @Override
                        public void onFail(Exception e) {
                            Log.d(TAG, "fail " + e.getLocalizedMessage());
                            // Re-entering start() checks the file again, then posts the next
                            // attempt.
                            ApkDownloader.this.start();
                        }
                    });
                }
            });
        }
    }

    public ApkDownloader(final String url, final String filePath, final String appName, final NewDownloadApkCallback callback,
                         final boolean skipCheckStartupPlist, final String diffUrlRoot) {

        mUrl = url;
        mFilePath = filePath;
        mAppName = appName;
        mCallback = callback;
        mSkipCheckStartupPlist = skipCheckStartupPlist;
        mDiffUrlRoot = diffUrlRoot;

        // Below API 18, setting the index to the list length skips every diff and goes straight to
        // the full download.
        if (Build.VERSION.SDK_INT < 18) {
            mAloId = algorithms.length;
        } else {
            mAloId = 0;
        }
    }

    public static ApkDownloader newDownloadApk(final String url, final String filePath, final String appName, final NewDownloadApkCallback callback,
                                  final boolean skipCheckStartupPlist, DiffApkDownloader.ICallback diffDownloaderCallback, String diffUrlRoot) {
        ApkDownloader downloader = new ApkDownloader(url, filePath, appName, callback, skipCheckStartupPlist, diffUrlRoot);
        downloader.setDiffDownloaderCallback(diffDownloaderCallback);
        downloader.start();

        return downloader;
    }
}
