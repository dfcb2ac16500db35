/*
 * Runs a singleton background helper that reports the device to a build server, uploads crash and
 * log files, and offers newer apk builds for install. init creates the one instance, and
 * startService launches a daemon thread running run(). That thread sends device details once,
 * uploads the last logcat lines, .stacktrace files and crash-dump files, then polls for the latest
 * version every ten seconds until stopService sets isStop. A version that differs from the
 * installed one and from the last one offered produces a dialog, posted through uiThreadHandler.
 * Accepting it starts DownloadApkTask, which saves the apk and opens it with an ACTION_VIEW
 * intent.
 */
package com.misarel.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.misarel.android.utils.FileUtils;
import com.misarel.android.utils.HttpUtil;
import com.misarel.android.utils.StringUtil;
import com.misarel.gsp.android.utils.RuntimeHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

// This helper is intend to detect whether there are update for current app
// When there are update, popup the dialog asking user
// if the user select 'download', then try to downlaod the apk file to a temp folder and
// start activity

// It also collect logcat logs and crash logs if there are any, and submit logs to the server
public class CIServiceHelper implements Runnable {
    /**
     * Used both to build the dialogs and to start the installer activity once the download
     * finishes.
     */
    private Context context;
    /**
     * Milliseconds the poll loop has slept so far, growing by SLEEP_INTERVAL each pass; for
     * example, after three passes it is 30000 and getLatestVersion sends time=30.
     */
    private int runningTime;
    /**
     * The last version shown in a dialog, so the same build is offered only once per run even if
     * the user declines it.
     */
    private String currentLatest;
    private String baseUrl;
    /**
     * A random upper-case UUID made once per helper; it is sent only with the version polls.
     */
    private String session;
    /**
     * A Handler built with no arguments binds to the Looper of the thread that calls the
     * constructor, so init must run on a Looper thread, normally the UI thread, for the dialogs to
     * be shown.
     */
    private Handler uiThreadHandler;
    /**
     * Volatile because startService and stopService write it on the caller's thread while the
     * polling thread reads it; it starts true, meaning not running.
     */
    private volatile boolean isStop;
    static final String TAG = CIServiceHelper.class.getName();
    static final int SLEEP_INTERVAL = 10000;
    private static CIServiceHelper instance;

    public static CIServiceHelper getInstance() {
        return CIServiceHelper.instance;
    }

    private CIServiceHelper(Context context, String baseUrl) {
        this.context = context;
        this.runningTime = 0;
        this.baseUrl = baseUrl;
        this.session = UUID.randomUUID().toString().toUpperCase(Locale.getDefault());
        this.uiThreadHandler = new Handler();
        this.isStop = true;
    }

    /**
     * Only the first call creates the instance; later calls ignore their arguments and return the
     * existing one, and getInstance returns null until this has run.
     */
    public static CIServiceHelper init(Context context, String baseUrl) throws Exception {
        if (instance == null) {
            instance = new CIServiceHelper(context, baseUrl);
        }
        return instance;
    }

    public boolean isServiceStop() {
        return this.isStop;
    }

    /**
     * With a null or empty baseUrl no thread starts and isStop stays true. Each successful call
     * starts another polling thread, and marking it a daemon means it does not keep the process
     * alive.
     */
    public void startService() {
        if (baseUrl == null || baseUrl.length() <= 0) {
            Log.d(TAG, "Bundle Helper can't be started because no url setting in config");
        } else {
            Log.d(TAG, "Starting Bundle Helper, baseUrl=" + this.baseUrl);
            isStop = false;
            Thread thread = new Thread(this);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /**
     * The loop sees the flag only after its current sleep, so polling may go on for up to
     * SLEEP_INTERVAL after this call.
     */
    public void stopService() {
        isStop = true;
    }

    private void processApkVersionUpdate() {
        // check the latest apk version
        String newVersion = getLatestVersion();
        // getLatestVersion returns null on any failure, so a failed poll, the installed version,
        // or the version already offered all end the pass without a dialog.
        if (StringUtil.isEmpty(newVersion) || newVersion.equals(MetaInfo.getApkVersion()) || newVersion.equals(currentLatest)) {
            return;
        }
        // The version is recorded before the dialog appears, so the next poll ten seconds later
        // does not offer it again.
        currentLatest = newVersion;

        Log.d(TAG, "New version coming:" + newVersion);
        // need to pop up a dialog asking whether
        // to download the new version
        showDownloadDialogInBackground(newVersion);
        Log.d(TAG, "after pop new version dialog:" + newVersion);
    }

    @Override
    public void run() {
        // These one-time reports run in sequence on the helper thread before polling starts, so a
        // slow server delays the first version check.
        sendLoginInfo();

        // check log
        submitLogcatInfo();
        submitCrashLog();

        // reset so that the version is checked again
        currentLatest = null;

        while (!isStop) {
            processApkVersionUpdate();

            // An interrupt is swallowed, so only isStop ends the loop.
            try { Thread.sleep(SLEEP_INTERVAL);} catch (Exception e) {}
            runningTime += SLEEP_INTERVAL;
        }
    }

    private void showDownloadDialogInBackground(final String version) {
        // run() is on the background thread, so the dialog is built and shown on the Handler's
        // thread instead.
        uiThreadHandler.post(new Runnable() {
            public void run() {
                new AlertDialog.Builder(context)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("New version arrival")
                        .setMessage("New version '" + version + "' has been built, do you want to download it?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                openIntentToDownload(version);
                            }
                        })
                        .setNegativeButton("No", null).show();
            }
        });
    }

    /**
     * Applied only to the free-text device fields; if encoding fails the parameter is sent empty
     * instead of aborting the request.
     */
    static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The server's reply is ignored, and an IOException is only logged. The MAC address is sent as
     * both mac and hw.udid.
     */
    public void sendLoginInfo() {
        String url = baseUrl
                +
                "/create_udid.php?" +
                "project=" + MetaInfo.getPackageName() +
                "&mac=" + MetaInfo.getMacAddress() +
                "&version=" + MetaInfo.getApkVersion() +
                "&hw.udid=" + MetaInfo.getMacAddress() +
                "&os.language=" + MetaInfo.getLanguage() +
                "&hw.machine=" + urlEncode(MetaInfo.getMachineType()) +
                "&user.deviceName=" + urlEncode(MetaInfo.getDeviceName()) +
                "&os.version=" + MetaInfo.getOsVersion() +
                "&os.isJailbreak=" + (MetaInfo.isJailbreak()?1:0) +
                "&hw.model=" + urlEncode(MetaInfo.getDeviceModel()) +
                "&os.countrycode=" + MetaInfo.getCountry();

        try {
            HttpUtil.get(url);
        } catch (IOException e) {
            Log.e(TAG, "Unable to sendLoginInfo to " + url, e);
        }
    }

    /**
     * The whole response body is taken as the version string. Any exception is logged and null is
     * returned, which processApkVersionUpdate treats as no update.
     */
    public String getLatestVersion() {
        String url = baseUrl
                +
                "/latestversion_session.php?" +
                "project=" + MetaInfo.getPackageName() +
                "&session=" + session +
                "&mac=" + MetaInfo.getMacAddress() +
                "&version=" + MetaInfo.getApkVersion() +
                "&time=" + (runningTime / 1000);

        try {
            return HttpUtil.get(url);
        } catch (Exception e) {
            Log.e(TAG, "Unable to download latest version from " + url, e);
        }

        return null;
    }

    /**
     * As written, this returns null whether or not external storage is mounted.
     */
    public static String getSDCardRoot() {
        boolean sdCardExistence = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (!sdCardExistence)
            return null;


        return null;
    }

    /**
     * Since getSDCardRoot yields null, the result is MetaInfo.getFilesDir() + "/tmp/poseidon".
     */
    private String getSDCardPath() {
        String path = getSDCardRoot();
        if (path == null || path.length() == 0) {
            path = MetaInfo.getFilesDir();
        }
        return path + "/tmp/poseidon";
    }

    /**
     * A one-button notice with no action. It must be called on the UI thread, as both callers here
     * are: the dialog click and onPostExecute.
     */
    private static void showDialog(
            final Context context,
            final String title,
            final String msg) {

        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * Called from the dialog's click handler on the UI thread. It saves to <package>.apk in the
     * temp folder, replacing any earlier download of the same package.
     */
    private void openIntentToDownload(final String version) {

        File dir = new File(getSDCardPath());
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                showDialog(context, "New version download failure", "Unable to mkdir temp folders for downloading");
                return;
            }
        }

        String file = getSDCardPath()
                + "/" + MetaInfo.getPackageName() + ".apk";

        // For example, package a.b and version 1.2 give baseUrl + "/projects/a.b/1.2/a.b.apk".
        final String VERSION_APK_PATH_FORMAT = "%s/projects/%s/%s/%s.apk";
        String url = String.format(Locale.getDefault(),
                VERSION_APK_PATH_FORMAT, baseUrl, MetaInfo.getPackageName(), version, MetaInfo.getPackageName());

        try {
            // execute gets no arguments because the task reads its URL and target file from its
            // constructor fields.
            new DownloadApkTask(context, url, file).execute();
        } catch (Exception e) {
            Log.e(TAG, "Unable to download version apk file from " + url, e);
        }
    }

    /**
     * Static, so the task holds no reference to the helper and carries the Context and paths
     * itself.
     */
    static class DownloadApkTask extends AsyncTask<String, Integer, Boolean> {

        private Context context;
        private String url = "";
        private String file = "";

        public DownloadApkTask(Context context, String url, String file) {
            this.context = context;
            this.url = url;
            this.file = file;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // returns true when finish download the apk file
            // from the url
            try {
                // Runs on AsyncTask's worker thread; any exception is logged and turned into false
                // so that onPostExecute can report it.
                HttpUtil.download(url, file);
            } catch (Exception e) {
                Log.e(TAG, "Unable to download latest version apk", e);
                return false;
            }

            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // this is just the update the process of the downloading
            // of task, nothing has to be implemented now.
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // if the result is ok, that means, it is downlaoding the apk is
            // completed successfully.
            //
            //also important, it is in UI thread
            if (result) {

                // The file Uri plus the apk MIME type lets the system's package installer open the
                // downloaded file.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                intent.setDataAndType(Uri.fromFile(new File(file)), "application/vnd.android.package-archive");

                context.startActivity(intent);

            } else {
                showDialog(context, "New version download failure", "Unable to download apk from " + url);
            }
        }
    }

    /**
     * Runs "logcat -t 2000 -v time" and copies its output into memory in 4 KB reads. On any
     * failure it logs and returns without posting. The finally block closes the stream and
     * destroys the process on both paths.
     */
    private void submitLogcatInfo() {
        byte[] logData;
        Process process = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // read the last 2000 logcat lines
            process = RuntimeHelper.doExec(new String[]{"logcat", "-t", "2000", "-v", "time"});
            InputStream is = process.getInputStream();
            byte[] buffer = new byte[4096];
            while (true) {
                int size = is.read(buffer);
                // read returns -1 at end of stream, and never 0 here because the buffer is not
                // empty.
                if (size <= 0) {
                    break;
                }
                baos.write(buffer, 0, size);
            }

            logData = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            Log.e(TAG, "Unable to get logcat info", e);
            return;
        } finally {
            if (process != null) {
                try {
                    process.getInputStream().close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }

        if (logData.length == 0) {
            // no need to submit empty log info
            return;
        }

        // Seconds since the epoch give each upload a distinct name of the form
        // helog.<seconds>.log.
        long tm = System.currentTimeMillis() / 1000;
        String baseUrl = this.baseUrl
                +
                "/log.php?" +
                "project=" + MetaInfo.getPackageName() +
                "&mac=" + MetaInfo.getMacAddress() +
                "&version=" + MetaInfo.getApkVersion() +
                "&file=helog." + tm + ".log";

        try {
            HttpUtil.post(baseUrl, logData);
        } catch (Exception e) {
            Log.e(TAG, "Unable to post logcat info to " + baseUrl, e);
        }
    }

    /**
     * Java stack traces are sent before native dumps.
     */
    private void submitCrashLog() {
        submitJavaCrashLog();
        submitNativeCrashLog();
    }

    /**
     * Lists the *.stacktrace files in the app files directory, where listFiles gives null if the
     * directory cannot be read. Each file is named by its MD5 on the server and deleted only after
     * its post succeeds. The try wraps each file, so one failure leaves that file for the next run
     * without stopping the others.
     */
    private void submitJavaCrashLog() {
        String dir = MetaInfo.getFilesDir();
        File[] files = new File(dir).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.endsWith(".stacktrace");
            }
        });

        if (files == null) {
            return;
        }

        for (File file: files) {
            try {
                final String macAddress = MetaInfo.getMacAddress();
                String logName = "java.crash." + FileUtils.getFileMd5(file) + ".log";

                String url = baseUrl + "/log_java_crash.php?file=" + logName
                        + "&mac=" + macAddress + "&project=" + MetaInfo.getPackageName();

                HttpUtil.post(url, FileUtils.readFileToBytes(file));
                Log.d(TAG, "Success to send trace log to url [BUNDLE HELPER]");
                file.delete();
            } catch (Exception e) {
                Log.e(TAG, "Unable to handle stacktrace file:" + file.getName(), e);
            }
        }
    }

    /**
     * Walks the crash directory recursively. A .dmp file is posted as android.crash.<seconds>.log
     * and any other file as java.crash.<seconds>.log, using its last-modified time. Files are
     * deleted after a successful post, and directories are only descended, never removed.
     */
    private void _submitNativeCrashLog(String parentDir) {
        String dir = parentDir;
        File[] files = new File(dir).listFiles();

        if (files != null) {
            for (File file: files) {
                long tm = file.lastModified() / 1000;
                String baseUrl = null;

                if (file.getAbsolutePath().endsWith(".dmp")) {
                    baseUrl = this.baseUrl
                            +
                            "/log.php?" +
                            "project=" + MetaInfo.getPackageName() +
                            "&mac=" + MetaInfo.getMacAddress() +
                            "&version=" + MetaInfo.getApkVersion() +
                            "&file=android.crash." + tm + ".log" +
                            "&cpuabi=" + MetaInfo.getCpuAbi();
                } else {
                    baseUrl = this.baseUrl
                            +
                            "/log.php?" +
                            "project=" + MetaInfo.getPackageName() +
                            "&mac=" + MetaInfo.getMacAddress() +
                            "&version=" + MetaInfo.getApkVersion() +
                            "&file=java.crash." + tm + ".log" +
                            "&cpuabi=" + MetaInfo.getCpuAbi();
                }

                try {
                // A URL is built for a directory entry too, but it is only used for files.
                if (file.isDirectory()) {
                    _submitNativeCrashLog(file.getAbsolutePath());
                } else {
                    HttpUtil.post(baseUrl, FileUtils.readFileToBytes(file));
                        file.delete();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Unable to upload crash dump to " + baseUrl, e);
                }
            }
        }
    }

    private void submitNativeCrashLog() {
        _submitNativeCrashLog(MetaInfo.getCrashLogDir());
    }
}
