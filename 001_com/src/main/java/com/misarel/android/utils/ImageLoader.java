/*
 * Loads one image into a Bitmap from an absolute file path, an app asset (optionally
 * "apk:/"-prefixed) or an http/https URL. syncLoad reads on the caller's thread. asyncLoad reads
 * on a new thread while a Timer waits five seconds; whichever finishes first reports to the
 * listener, and the other is dropped. loadFlag and a per-call AtomicBoolean stop a load that lost
 * to the timeout from reporting afterwards. Failures are logged and yield a null Bitmap.
 */
package com.misarel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载本地资源图片，主要提供同步加载和异步加载两个api
 */
public class ImageLoader {

    private String filePath;
    private Context context;

    private static final String FULL_PATH_PREFIX = "apk:/";
    private static final String FULL_PATH_PREFIX_HTTPS = "https://";
    private static final String FULL_PATH_PREFIX_HTTP = "http://";

    private Timer shareTimer;
    /**
     * Counts timeouts; each async call snapshots it, and a worker whose snapshot no longer matches
     * discards its result.
     */
    private int loadFlag = 0;
    private static int BUFFER_SIZE = 1024 * 4;

    public interface OnImageLoadListener {
        public void onLoadComplete(final Bitmap bitmap);
    }

    public ImageLoader(Context context, String filePath) {
        this.context = context;
        this.filePath = filePath;
    }

    public Bitmap syncLoad()
    {
        return readImageFromFile(filePath);
    }

    /**
     * The listener is called at most once per call: from the Timer's thread with null on timeout,
     * or from the worker thread with the decoded bitmap, which may be null. Neither is the UI
     * thread, so view updates must be posted there by the caller.
     */
    public void asyncLoad(final OnImageLoadListener listener) {
        // Cancels a previous pending timeout so it cannot fire after this call starts.
        if (shareTimer != null) {
            shareTimer.cancel();
            shareTimer = null;
        }
        final int currentLoadFlag = loadFlag;
        final AtomicBoolean reported = new AtomicBoolean(false);
        shareTimer = new Timer();
        /* 超时处理 */
        shareTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Claims the single report; if the worker already reported, the timeout does
                // nothing.
                if (!reported.compareAndSet(false, true)) {
                    return;
                }
                synchronized (ImageLoader.this) {
                    // Bumping the flag makes a worker that finishes later see a stale snapshot and
                    // stay silent.
                    loadFlag += 1;
                }
                listener.onLoadComplete(null);
            }
        }, 5000);

        Thread asyncThread = new Thread(new Runnable() {
            public void run() {
                final Bitmap bitmap = loadImage();
                // Timer fields and the flag are touched from two threads under the loader's lock.
                final boolean current;
                synchronized (ImageLoader.this) {
                    if (shareTimer != null) {
                        shareTimer.cancel();
                        shareTimer = null;
                    }
                    current = currentLoadFlag == loadFlag;
                }
                // Both checks are needed. The flag catches a timeout that was already counted, and
                // compareAndSet settles the race where the timer fires between the locked block
                // and this line.
                if (current && reported.compareAndSet(false, true)) {
                    listener.onLoadComplete(bitmap);
                }
            }
        });

        asyncThread.start();
    }

    public boolean isLocalImage() {
        return !filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTP)
                && !filePath.toLowerCase(Locale.US).startsWith(FULL_PATH_PREFIX_HTTPS);
    }

    private Bitmap readImageFromFile(String path) {
        Bitmap bitmap = null;
        if (!isLocalImage()) {
            bitmap = readImageFromURL(path);
        } else {
            try {
                InputStream stream;
                // Absolute paths go to the file system; anything else is an asset name, with
                // "apk:/img/a.png" becoming "img/a.png".
                if(path.startsWith("/"))
                {
                    stream = new FileInputStream(path);
                }
                else
                {
                    String fileName;
                    if (path.startsWith(FULL_PATH_PREFIX)) {
                        fileName = path.substring(FULL_PATH_PREFIX.length(), path.length());
                    } else {
                        fileName = path;
                    }
                    stream = context.getAssets().open(fileName);
                }
                // decodeStream returns null for data it cannot decode, and that null is passed
                // through as the result.
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                Log.e("ImageLoader", "load image error:filePath=" + path, e);
            }
        }
        return bitmap;
    }

    /**
     * Opens the URL with default connection settings; an I/O failure is logged and gives null.
     */
    private Bitmap readImageFromURL(String URL) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = new URL(URL).openStream();
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e1) {
            Log.e("ImageLoader", "load image error:url=" + URL, e1);
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return bitmap;
    }

    private Bitmap loadImage() {
        if (filePath == null) {
            return null;
        }
        if (isLocalImage()) {
            return readImageFromFile(filePath);
        } else {
            return readImageFromURL(filePath);
        }
    }
}
