/*
 * Downloads a binary diff against the installed APK, patches it into a new APK and moves the
 * result to a target path, all on one background HandlerThread shared by every instance. start()
 * posts a single job that does these steps in order: it reads the current bundle version from
 * assets and fetches the expected MD5 of the new full APK. From those two values it builds the
 * diff and diff-MD5 URLs. It then downloads the diff through fetchBin, which can resume, verifies
 * it, applies it with patchApk, verifies the output, rewrites the payload's "source" field and
 * renames the file into place. stop() sets a flag that checkHalt() honours only while the state is
 * CAN_HALT, and the state switches to CANNOT_HALT once patching begins. Step names and progress go
 * to the optional ICallback, and the outcome goes to the ResultCallback, except that a halt is
 * reported only as an ICallback event.
 */
package com.misarel.animal.apkpatch;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import ch.boye.httpclientandroidlib.Header;
import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.HttpHost;
import ch.boye.httpclientandroidlib.HttpResponse;
import ch.boye.httpclientandroidlib.HttpVersion;
import ch.boye.httpclientandroidlib.client.HttpClient;
import ch.boye.httpclientandroidlib.client.methods.HttpGet;
import ch.boye.httpclientandroidlib.impl.client.DefaultHttpClient;
import ch.boye.httpclientandroidlib.impl.conn.PoolingClientConnectionManager;
import ch.boye.httpclientandroidlib.params.BasicHttpParams;
import ch.boye.httpclientandroidlib.params.HttpConnectionParams;
import ch.boye.httpclientandroidlib.params.HttpParams;
import ch.boye.httpclientandroidlib.params.HttpProtocolParams;

import com.misarel.android.ApplicationHelper;
import com.misarel.android.DcSender;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.ResultCallback;
import com.misarel.android.utils.FileUtils;
import com.meituan.android.walle.PayloadReader;
import com.meituan.android.walle.PayloadWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DiffApkDownloader {
    /**
     * Shared by all instances and guarded by the class lock: getWorkThread creates it lazily, and
     * putWorkThread quits it and clears it.
     */
    private static HandlerThread mThread;
    private static final String TAG = DiffApkDownloader.class.getSimpleName();
    // id of the signing block that carries the channel payload
    private static final int ANIMAL_PAYLOAD_ID = 20220316;
    /**
     * Used only to find the installed APK path; the bundle version is read through
     * MainActivityHolder's activity instead.
     */
    private final Context mContext;
    private final String mFinalApkPath;
    private final String mFinalApkDir;
    private final String mFullPackageUrl;
    // 如果不制定 默认为当前域名
    private String mDiffUrlRoot;
    /**
     * Set in start to "<final dir>/<version>_<md5>.apk", so the same version and target reuse the
     * same file name, which matters for fetchBin's exists shortcut.
     */
    private String mDiffApkPathname;
    private final String mAlgorithm; //bsdiff apkpatch
    /**
     * Written by stop() from any thread and read by checkHalt on the worker, hence volatile;
     * nothing resets it, so after stop() any later start() on this instance halts at its first
     * check.
     */
    private volatile Boolean mHaltFlag = false;
    private ICallback mCallback = null;
    /**
     * Read and written only under this object's lock, through getState and setState.
     */
    private State mState = State.CAN_HALT;
    /**
     * JVM system property names read by getProxyHost and getProxyPort.
     */
    private static final String HTTP_PROXY_HOST = "http.proxyHost";
    private static final String HTTP_PROXY_PORT = "http.proxyPort";

    private enum State {
        CAN_HALT,
        CANNOT_HALT
    }

    public interface ICallback {
        public void onEvent(String name);
        public void onProgress(float current, float total);
    }

    public void setCallback(ICallback cb) {
        mCallback = cb;
    }

    private void setState(State state) {
        synchronized (this) {
            mState = state;
        }
    }

    private State getState() {
        synchronized (this) {
            return mState;
        }
    }

    /**
     * A thread that has already quit reports isAlive false and is replaced by a new started one,
     * so callers always get a running looper.
     */
    private static HandlerThread getWorkThread() {
        synchronized (DiffApkDownloader.class) {
            if (mThread != null) {
                Log.d(TAG, "mThread.isAlive() " +mThread.isAlive());
            } else {
                Log.d(TAG, "mThread is null ");
            }
            if (mThread == null || mThread.isAlive() == false) {
                mThread = new HandlerThread("DiffApkDownloader");
                mThread.start();
            }
        }
        return mThread;
    }

    /**
     * quitSafely lets already queued messages, including the job start just posted, run before the
     * looper stops; below API 18 the quit itself is posted, so it also runs after the pending job.
     * Clearing mThread makes the next getWorkThread start a fresh thread.
     */
    private static void putWorkThread() {
        synchronized (DiffApkDownloader.class) {
            if (mThread != null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    mThread.quitSafely();
                } else {
                    final HandlerThread thread = mThread;
                    new Handler(thread.getLooper()).post(() -> thread.quit());
                }
                mThread = null;
            }
        }
    }

    /**
     * The parent directory of finalApkPathname also holds the downloaded diff and the temp files;
     * an empty diffUrlRoot makes start derive the root from the full package URL.
     */
    public DiffApkDownloader(Context context, String fullPackageUrl,
                             String finalApkPathname, String algorithm, String diffUrlRoot) {
        mDiffUrlRoot = diffUrlRoot;
        mFullPackageUrl = fullPackageUrl;
        mContext = context;
        mAlgorithm = algorithm;
        mFinalApkPath = finalApkPathname;
        mFinalApkDir = new File(mFinalApkPath).getParent();
    }

    /**
     * Chooses the algorithm case-insensitively and returns the native result code, which start
     * treats as success only when it is 0. The apkpatch branch passes 16 MiB (16*1024*1024 =
     * 16777216 bytes), a timestamped temp path beside the diff, and 4.
     */
    private int patchApk(String oldApk, String diff, String output) throws Exception {
        int ret = 0;
        if (mAlgorithm.equalsIgnoreCase("bsdiff")) {
            ret = ApkPatch.bspatch(oldApk, diff, output);
        } else if (mAlgorithm.equalsIgnoreCase("apkpatch")) {
            String tmp = diff + ".apkpatchtemp" + System.currentTimeMillis();
            ret = ApkPatch.apkpatch(oldApk, diff, output, 16L * 1024 * 1024, tmp, 4);
        } else {
            throw new Exception("no supported " + mAlgorithm);
        }
        return ret;
    }

    private static class HaltException extends Exception {
        public HaltException() {
            super();
        }
    }

    /**
     * Throws only when stop() was requested and the state is still CAN_HALT, so a stop() after
     * setState(CANNOT_HALT) has no effect.
     */
    private void checkHalt() throws HaltException {
        if (getState() == State.CAN_HALT && mHaltFlag)
            throw new HaltException();
    }

    /**
     * The trimmed content of the "apk_uuid" asset becomes the version prefix in both the diff file
     * name and the diff URLs.
     */
    private String fetchCurrentBundleVersion() throws Exception {
        String bundleVersion = ApplicationHelper.extractAssetsToString(MainActivityHolder.ACTIVITY.getApplicationContext(), "apk_uuid");
        return bundleVersion.trim();
    }

    /**
     * Posts one job and returns at once; onSuccess or onFail is invoked on the worker thread.
     */
    public void start(final ResultCallback<Boolean> callback) {
        Handler threadHandler = new Handler(getWorkThread().getLooper());
        threadHandler.post(() -> {
            String tempPath = "";
            try {
                // Each run starts as haltable, even if an earlier run left the state at
                // CANNOT_HALT.
                setState(State.CAN_HALT);
                checkHalt();
                if (mCallback != null)
                    mCallback.onEvent("fetchCurrentBundleVersion");
                String version = fetchCurrentBundleVersion();
                checkHalt();
                if (mCallback != null)
                    mCallback.onEvent("fetchNewMd5");
                final String md5 = fetchNewMd5();
                checkHalt();
                // For example, version "v1" and md5 "ab12" give "<final dir>/v1_ab12.apk".
                mDiffApkPathname = new File(mFinalApkDir, version + "_" + md5 + ".apk").toString();
                //拼出diff apk的下载地址
                URL url = new URL(mFullPackageUrl);
                String query = url.getQuery();

                // With no root given, the root is "<protocol>://<authority>/" of the full package
                // URL, and it is stored so later runs reuse it.
                if(mDiffUrlRoot.isEmpty()){
                    //使用当前域名
                    mDiffUrlRoot = url.getProtocol() + "://" + url.getAuthority() + "/";
                }

                if (query == null) {
                    query = "";
                }
                // The full package URL's query string, if any, is carried over unchanged to both
                // diff URLs.
                if (!query.isEmpty()) {
                    query = "?" + query;
                }

                // For version "v1", md5 "ab12" and algorithm "bsdiff", url1 ends in
                // "v1_ab12_bsdiff.apk" and url2 in "v1_ab12_bsdiff.md5", each followed by the
                // query.
                URL url1 = new URL(mDiffUrlRoot + version + "_" + md5 + "_" + mAlgorithm + ".apk" + query);
                URL url2 = new URL(mDiffUrlRoot + version + "_" + md5 + "_" + mAlgorithm + ".md5" + query);

                if (mCallback != null)
                    mCallback.onEvent("fetchDiffMd5");
                final String diffMd5 = fetchText(url2);
                checkHalt();
                if (mCallback != null)
                    mCallback.onEvent("fetchDiffApk");
                // fetchBin also returns false when halted, so checkHalt runs first to report that
                // case as a halt rather than a failure.
                if (!fetchBin(url1.toString(), mDiffApkPathname)) {
                    checkHalt();
                    throw new Exception("DC_FAIL_diff apk download failed " + url1);
                }
                checkHalt();


                //md5
                if (!diffMd5.equalsIgnoreCase(FileUtils.getFileMd5(new File(mDiffApkPathname)))) {
                    try {
                        FileUtils.delete(mDiffApkPathname);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throw new Exception("DC_FAIL_diff apk check md5 failed");
                } else {
                    if (mCallback != null)
                        mCallback.onEvent("DC_SUCCESS_download_diffapk");
                }

                // From here on, stop() returns false and a halt request is ignored until the job
                // ends.
                setState(State.CANNOT_HALT);

                if (mCallback != null)
                    mCallback.onEvent("patchApk");
                tempPath = mDiffApkPathname + ".apply.tmp";
                final int n = patchApk(getCurrentApk(), mDiffApkPathname, tempPath);
                if (n != 0) {
                    try {
                        FileUtils.delete(tempPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throw new Exception("DC_FAIL_final patch failed: " + n);
                }
                // The diff is removed once patching succeeds, before the output MD5 is checked; a
                // failed check is then cleaned up by the catch below, which deletes tempPath.
                try {
                    FileUtils.delete(mDiffApkPathname);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The patched file must match the MD5 published for the full package, the same
                // value used in the diff names.
                if (!md5.equalsIgnoreCase(FileUtils.getFileMd5(new File(tempPath)))) {
                    throw new Exception("DC_FAIL_final md5 check failed");
                } else {
                    if (mCallback != null)
                        mCallback.onEvent("DC_SUCCESS_patch");
                }

                if (mCallback != null)
                    mCallback.onEvent("write animal signing block");
                // Payload rewriting is best-effort: any exception is only reported as an event,
                // and the rename below still proceeds.
                try {
                    String json = PayloadReader.getString(new File(tempPath), ANIMAL_PAYLOAD_ID);
                    if (null != json) {
                        String dded = json.trim();
                        JSONObject jsonObject = new JSONObject(dded);
                        // For example, source "store" with algorithm "bsdiff" becomes
                        // "DiffApk_bsdiff_store"; a missing source becomes "DiffApk_bsdiff_empty".
                        String o = jsonObject.optString("source", "empty");
                        jsonObject.put("source", "DiffApk_" + mAlgorithm + "_" + o);
                        byte[] bytes = jsonObject.toString().getBytes(Charset.forName("UTF-8"));
                        PayloadWriter.set_reserved_block(tempPath, ANIMAL_PAYLOAD_ID, false, bytes);
                        if (mCallback != null)
                            mCallback.onEvent("DC_SUCCESS_write animal signing block");
                    } else if (mCallback != null) {
                        mCallback.onEvent("write animal signing block skip: no this block");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCallback != null)
                        mCallback.onEvent("write animal signing block exception " + e.getLocalizedMessage());
                }

                if (!FileUtils.renameFile(tempPath, mFinalApkPath)) {
                    throw new Exception("DC_FAIL_final rename failed");
                }

                if (mCallback != null)
                    mCallback.onEvent("success");
                callback.onSuccess(true);
            } catch (HaltException ignored) {
                try {
                    if (!tempPath.isEmpty()) {
                        FileUtils.delete(tempPath);
                    }
                    FileUtils.delete(mFinalApkPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mCallback != null)
                    mCallback.onEvent("halt");
                Log.d(TAG, "halt");
            } catch (Exception e) {
                // Failures clean up the same files as a halt, then pass the exception to onFail.
                try {
                    if (!tempPath.isEmpty()) {
                        FileUtils.delete(tempPath);
                    }
                    FileUtils.delete(mFinalApkPath);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                if (mCallback != null)
                    mCallback.onEvent("fail: " + e.getLocalizedMessage());
                callback.onFail(e);
            }
        });
        // Called right after posting, so the worker finishes this job and then its looper quits.
        putWorkThread();
    }

    /**
     * Joins every line without separators and trims the result, so a hash spread over several
     * lines or padded with whitespace still compares equal; bytes are decoded with the platform
     * default charset.
     */
    private String fetchText(URL url) throws Exception {
        String fullHash = null;
        InputStream is = url.openStream();
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try {
            StringBuilder sbuilder = new StringBuilder();
            String c;
            while ((c = br.readLine()) != null) {
                sbuilder.append(c);
            }
            fullHash = sbuilder.toString().trim();
        } finally {
            br.close();
        }
        return fullHash;
    }

    /**
     * Replaces every ".apk" in the URL path with ".md5" and keeps the query, so "/dl/app.apk?c=1"
     * becomes "/dl/app.md5?c=1" on the same host.
     */
    private String fetchNewMd5() throws Exception {
        URL url = new URL(mFullPackageUrl);
        String query = url.getQuery();
        if (query == null) {
            query = "";
        }
        if (!query.isEmpty()) {
            query = "?" + query;
        }
        URL url2 = new URL(url.getProtocol() + "://" + url.getAuthority() + url.getPath().replace(".apk", ".md5") + query);
        String fullHash = fetchText(url2);
        return fullHash;
    }

    /**
     * Wraps the checked exception as a RuntimeException, which start's generic catch turns into a
     * failure.
     */
    private String getCurrentApk() {
        try {
            return Utils.getCurrentApk(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses a proxy only when both the host and port system properties are set; a non-numeric port
     * makes Integer.parseInt throw.
     */
    private static HttpHost getProxy() {
        String host = getProxyHost();
        int port = getProxyPort();
        if (host.isEmpty() || port == 0) {
            return null;
        }

        HttpHost proxy = new HttpHost(host, port);
        return proxy;
    }

    private static String getProxyHost() {
        String host = System.getProperty(HTTP_PROXY_HOST);
        if (host == null) {
            host = "";
        }
        return host;
    }

    private static int getProxyPort() {
        String port = System.getProperty(HTTP_PROXY_PORT);
        if (port == null || port.isEmpty()) {
            return 0;
        }
        return Integer.parseInt(port);
    }

    /**
     * Builds a new client for each download with a 30 s connect and 60 s read timeout; fetchBin
     * shuts its connection manager down when done.
     */
    private static HttpClient createHttpClient() {
        HttpParams params = new BasicHttpParams();

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        // Set connection timeout
        HttpConnectionParams.setConnectionTimeout(params, 30000);
        HttpConnectionParams.setSoTimeout(params, 60000);

        HttpHost proxy = getProxy();
        if (proxy != null) {
            params.setParameter("http.route.default-proxy", proxy);
        }

        final PoolingClientConnectionManager connectionManager = new PoolingClientConnectionManager();
        connectionManager.setMaxTotal(100);
        connectionManager.setDefaultMaxPerRoute(20);

        DefaultHttpClient client = new DefaultHttpClient(connectionManager, params);
        return client;
    }

    // might throw
    private boolean fetchBin(final String urlStr, final String targetFile) {
        // An existing target file counts as a complete download, and the HTTP request is skipped.
        if (FileUtils.isExist(targetFile)) {
            return true;
        }
        // Partial data stays in the .tmp file between calls, and its length sets the resume
        // offset.
        String tmpFile = targetFile + ".tmp";
        Map<String, String> dcData = new HashMap<>();
        dcData.put("category", "download_apk");
        dcData.put("sub_category", "DiffApkDownloader" + "_" + "fetchBin");
        dcData.put("t1", urlStr);
        dcData.put("v1", MetaInfo.getApkVersion());
        dcData.put("equipment", MetaInfo.isRoot() ? "crack" : "nocrack");
        // 当时的北京时间
        dcData.put("time", MetaInfo.getBeijingTimeStr());
        // 当前的时区
        dcData.put("time_zone", String.valueOf(MetaInfo.getTimeZone()));
        // 当前的游戏版本号
        dcData.put("gameversion", String.valueOf(MetaInfo.getApkVersionCode()));
        dcData.put("gameVersion", MetaInfo.getApkVersion());
        // 手机唯一id
        dcData.put("udid", MetaInfo.getUdid());
        if (ApplicationHelper.getInsideVersion() != null) {
            dcData.put("insideVersion", ApplicationHelper.getInsideVersion());
        }
        String platform = DcSender.getPlatformName();
        if (platform != null) {
            dcData.put("platform", platform);
        }

        // The analytics event is sent before any network transfer and regardless of its outcome.
        DcSender.send("101", null, dcData);



        HttpClient httpClient = null;
        RandomAccessFile rFile = null;
        try {
            // 文件保存位置
            rFile = new RandomAccessFile(tmpFile, "rw");
            long pos = rFile.length();
            Log.d(TAG, "newDownloadApk length:" + pos);

            httpClient = createHttpClient();

            if (mCallback != null)
                mCallback.onEvent("diffApkDownloadStart");
            HttpGet httpGet = new HttpGet(urlStr);
            // 设置断点续传的开始位置 setRANGE
            httpGet.addHeader("RANGE", "bytes=" + pos + "-");
            HttpResponse response = httpClient.execute(httpGet);
            int code = response.getStatusLine().getStatusCode();
            Log.d(TAG, "newDownloadApk resp status code " + code);
            if (code >= 200 && code < 300) {
                rFile.seek(pos);
                // 获取文件的输入流
                HttpEntity entity = response.getEntity();
                Header contentRange = response.getFirstHeader("Content-Range");
                if (contentRange != null) {
                    Log.d(TAG, "newDownloadApk Content-Range:" + contentRange.getValue());
                } else {
                    //无断点续传没有Content-Range
                    pos = 0;
                    rFile.seek(pos);
                }
                InputStream is = entity.getContent();
                // 文件总大小
                long total = entity.getContentLength() + pos;

                if (mCallback != null)
                    mCallback.onProgress(pos, total);

                byte[] buffer = new byte[4 * 1024];
                int len = -1;
                long lastProgressCallback = System.currentTimeMillis();
                while ((len = is.read(buffer)) != -1) {
                    // Checked once per buffer of up to 4 KiB, so stop() interrupts a transfer
                    // mid-stream; the HaltException is caught below.
                    checkHalt();
                    rFile.write(buffer, 0, len);
                    pos += len;
                    long currentTime = System.currentTimeMillis();
                    // Progress is throttled to at most one report per 100 ms, with an extra report
                    // when pos reaches total.
                    if ((currentTime - lastProgressCallback) > 100 || pos == total) {
                        if (mCallback != null)
                            mCallback.onProgress(pos, total);
                        lastProgressCallback = currentTime;
                    }
                }
                rFile.close();
            } else {
                // A non-2xx status returns false and keeps the .tmp file for a later resume.
                rFile.close();
                httpClient.getConnectionManager().shutdown();
                return false;
            }
            httpClient.getConnectionManager().shutdown();
        } catch (DiffApkDownloader.HaltException e) {
            Log.d(TAG, "halt");
            if (null != httpClient && null != httpClient.getConnectionManager()) {
                httpClient.getConnectionManager().shutdown();
            }
            // On a halt or an error the partial .tmp file is left in place, so the next attempt
            // resumes from its length.
            return false;
        } catch (Exception e) {
            if (null != httpClient && null != httpClient.getConnectionManager()) {
                httpClient.getConnectionManager().shutdown();
            }
            return false;
        } finally {
            if (rFile != null) {
                try {
                    rFile.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        }
        // The .tmp file becomes the target only after a full 2xx transfer; the result of the
        // rename is returned.
        return FileUtils.renameFile(tmpFile, targetFile);
    }


    /**
     * Returns whether the running job can still be halted; the flag stays set either way.
     */
    public boolean stop() {
        mHaltFlag = true;
        return getState() == State.CAN_HALT;
    }
}
