// Stand-in for the app store's self-update SDK (com.tencent.tmselfupdatesdk), not served.
package com.tencent.tmselfupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tmselfupdatesdk.model.TMSelfUpdateUpdateInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * The self-update manager. The update server's address is the system property
 * {@code tmselfupdate.server}: a check GETs {@code <server>?channel=<id>&package=<pkg>&versionCode=<n>}
 * on a worker thread and hands the JSON answer to the listener on the main thread (a failed check:
 * status 1). An update downloads {@code updateDownloadUrl} (or, through the store, the store app from
 * {@code yybDownloadUrl} while the store is not installed) into the cache folder, reporting progress
 * and state (1 downloading, 4 done, 5 failed) from the worker thread.
 */
public class TMSelfUpdateManager {
    public static final String YYB_PACKAGE = "com.tencent.android.qqdownloader";
    private static final TMSelfUpdateManager INSTANCE = new TMSelfUpdateManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String channel;
    private ITMSelfUpdateListener updateListener;
    private YYBDownloadListener yybListener;
    private TMSelfUpdateUpdateInfo info;

    public static TMSelfUpdateManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channelId, ITMSelfUpdateListener updateListener,
            YYBDownloadListener yybListener, Bundle extra) {
        this.context = context;
        this.channel = channelId;
        this.updateListener = updateListener;
        this.yybListener = yybListener;
    }

    public void onActivityResume() {
    }

    /** 0: the store app is installed; 1: it is not. */
    public int checkYYBInstallState() {
        try {
            context.getPackageManager().getPackageInfo(YYB_PACKAGE, 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    public void checkSelfUpdate() {
        new Thread(() -> {
            JSONObject json;
            try {
                String url = System.getProperty("tmselfupdate.server") + "?channel=" + channel
                        + "&package=" + context.getPackageName() + "&versionCode="
                        + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                get(url, body, null);
                json = new JSONObject(body.toString("UTF-8"));
            } catch (Exception e) {
                json = new JSONObject();
            }
            final TMSelfUpdateUpdateInfo result = new TMSelfUpdateUpdateInfo(json);
            main.post(() -> {
                info = result;
                updateListener.onUpdateInfoReceived(result);
            });
        }).start();
    }

    public void startSelfUpdate(boolean useYYB) {
        if (info == null) {
            return;
        }
        if (useYYB && checkYYBInstallState() == 0) {
            // the store app performs the update
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tmast://update?pkg=" + context.getPackageName()));
            intent.setPackage(YYB_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        final boolean yyb = useYYB;
        final String url = yyb ? info.getYybDownloadUrl() : info.getUpdateDownloadUrl();
        new Thread(() -> {
            state(yyb, 1, 0, "");
            File file = new File(context.getCacheDir(), (yyb ? YYB_PACKAGE : context.getPackageName()) + ".apk");
            try (OutputStream out = new FileOutputStream(file)) {
                get(url, out, (received, total) -> {
                    if (yyb) {
                        yybListener.onDownloadYYBProgressChanged(YYB_PACKAGE, received, total);
                    } else {
                        updateListener.onDownloadAppProgressChanged(received, total);
                    }
                });
                state(yyb, 4, 0, "");
            } catch (Exception e) {
                state(yyb, 5, -1, String.valueOf(e));
            }
        }).start();
    }

    private void state(boolean yyb, int state, int code, String msg) {
        if (yyb) {
            yybListener.onDownloadYYBStateChanged(YYB_PACKAGE, state, code, msg);
        } else {
            updateListener.onDownloadAppStateChanged(state, code, msg);
        }
    }

    private interface Progress {
        void update(long received, long total);
    }

    private static void get(String url, OutputStream out, Progress progress) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        if (conn.getResponseCode() != 200) {
            throw new java.io.IOException("HTTP " + conn.getResponseCode());
        }
        long total = conn.getContentLengthLong();
        long received = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = conn.getInputStream()) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                received += n;
                if (progress != null) {
                    progress.update(received, total);
                }
            }
        }
    }
}
