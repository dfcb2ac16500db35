/*
 * Process-wide singleton that keeps widget state in internal storage under a "widget_cache"
 * directory. It holds one JSON file with the last saved WidgetData, plus image files named after
 * the last path segment of their URL. save and load round-trip WidgetData through toJson and
 * fromJson. downloadImageSync fetches an image on the calling thread, reuses any existing file of
 * that name, and returns its absolute path for loadImage to decode later. Errors inside save,
 * load, loadImage and downloadImageSync are caught and come back as null or as no action.
 */
package com.misarel.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Widget 本地数据与图片缓存
 */
public class WidgetCacheManager {
    private static final String CACHE_DIR = "widget_cache";
    private static final String CACHE_DATA_FILE = "widget_data.json";
    private static final int IMAGE_CONNECT_TIMEOUT_MILLIS = 10_000;
    private static final int IMAGE_READ_TIMEOUT_MILLIS = 20_000;
    private static final int IMAGE_DOWNLOAD_BUFFER_SIZE_BYTES = 4096;
    private static final int FILE_NAME_START_OFFSET = 1;

    /**
     * Created lazily in the synchronized getInstance. This is the class's only static state, and
     * it has no instance fields.
     */
    private static WidgetCacheManager instance;

    private WidgetCacheManager() {}

    public static synchronized WidgetCacheManager getInstance() {
        if (instance == null) {
            instance = new WidgetCacheManager();
        }
        return instance;
    }

    /**
     * Runs on every access, so a deleted cache directory is recreated before a file in it is
     * opened.
     */
    private File getCacheDir(Context context) {
        File dir = new File(context.getFilesDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    // ========== 结构化数据缓存 ==========

    public void save(Context context, WidgetData data) {
        if (data == null) {
            return;
        }
        try {
            // Overwrites the single data file, so only the most recent WidgetData is kept.
            File file = new File(getCacheDir(context), CACHE_DATA_FILE);
            String json = data.toJson().toString();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
        }
    }

    public WidgetData load(Context context) {
        try {
            File file = new File(getCacheDir(context), CACHE_DATA_FILE);
            if (!file.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            // The buffer is sized to the whole file and decoded as UTF-8, matching how save writes
            // it. A missing file, a read error or invalid JSON all return null, which updateWidget
            // treats as no cache.
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();

            String json = new String(bytes, StandardCharsets.UTF_8);
            return WidgetData.fromJson(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    // ========== 图片缓存 ==========

    /**
     * 按文件名获取图片缓存文件。
     */
    public File getImageCacheFile(Context context, String fileName) {
        return new File(getCacheDir(context), fileName);
    }

    public Bitmap loadImage(Context context, String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return null;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return null;
            }
            // decodeFile returns null when the file's bytes are not a decodable image.
            return BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            return null;
        }
    }

    public String downloadImageSync(Context context, String urlStr) {
        if (urlStr == null || urlStr.isEmpty()) {
            return null;
        }

        try {
            // Takes the text after the last slash: a URL ending in "/img/a.png" gives "a.png".
            // With no slash, lastIndexOf returns -1, the offset makes it 0, and the whole string
            // is used.
            String fileName = urlStr.substring(urlStr.lastIndexOf('/') + FILE_NAME_START_OFFSET);
            File cacheFile = getImageCacheFile(context, fileName);
            // An existing file of that name is returned without network access, so URLs that share
            // a last segment also share one cached file.
            if (cacheFile.exists()) {
                return cacheFile.getAbsolutePath();
            }

            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(IMAGE_CONNECT_TIMEOUT_MILLIS);
            conn.setReadTimeout(IMAGE_READ_TIMEOUT_MILLIS);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // complete becomes true only after the copy finishes and both streams close
                // without error. Otherwise the finally block deletes the partial file, so a later
                // call cannot take it for a cached image.
                boolean complete = false;
                try {
                    try (InputStream input = conn.getInputStream();
                         FileOutputStream fos = new FileOutputStream(cacheFile)) {
                        byte[] buffer = new byte[IMAGE_DOWNLOAD_BUFFER_SIZE_BYTES];
                        int len;
                        while ((len = input.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    }
                    complete = true;
                } finally {
                    conn.disconnect();
                    if (!complete) {
                        cacheFile.delete();
                    }
                }
                // Reached only after a finished copy. An exception during the copy skips this line
                // and reaches the outer catch, which returns null.
                return cacheFile.getAbsolutePath();
            }
            // A non-200 response writes nothing and falls through to return null.
            conn.disconnect();
        } catch (Exception e) {
        }
        return null;
    }
}
