/*
 * Fetches widget configuration from the backend on one background thread and reports the outcome
 * on the main thread. A fetch reads a stored id and host, builds an HTTPS GET URL, reads the body
 * as UTF-8 and hands it to WidgetData.parseFromApiResponse. It then downloads each slot's remote
 * images so their paths become local files. Next it picks the slot matching the server time with
 * WidgetData.selectByTime, saves that slot through WidgetCacheManager, and passes it to the
 * callback as a one-element array. A missing setting, a non-200 status, a rejected reply or any
 * exception ends in onFailure instead.
 */
package com.misarel.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Widget 网络请求管理器
 * 负责从后台服务器获取 Widget 配置数据
 */
public class WidgetNetworkManager {

    /**
     * 数据获取回调接口
     */
    public interface FetchCallback {
        /**
         * 数据获取成功
         * @param dataList 数据数组
         */
        void onSuccess(WidgetData[] dataList);

        /**
         * 数据获取失败
         */
        void onFailure();
    }

    // API 路径
    private static final String API_PATH_WIDGET_MAIN_INFO = "action/widget/getMainInfo";

    // API 查询参数名
    private static final String API_QUERY_XXL_ID = "xxlId";
    /**
     * Together with the id, it forms the query string, with a widget type value of 1.
     */
    private static final String API_QUERY_WIDGET_TYPE = "widgetType";

    // 超时设置
    private static final int API_CONNECT_TIMEOUT_MILLIS = 10000;
    /**
     * The connect timeout is 10 seconds and the read timeout 20 seconds, so one blocked request
     * holds the single worker for up to about 30 seconds.
     */
    private static final int API_READ_TIMEOUT_MILLIS = 20000;

    // Stream buffer 大小
    private static final int API_RESPONSE_BUFFER_SIZE_BYTES = 4096;

    // Widget 类型
    private static final int PASS_DIARY_WIDGET_TYPE = 1;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static WidgetNetworkManager instance;

    /**
     * With a single thread, fetches run one at a time in submission order, so downloads and cache
     * writes from two calls never overlap.
     */
    private ExecutorService executor;
    /**
     * Bound to the main looper, so both callback methods always run on the UI thread.
     */
    private Handler mainHandler;

    private WidgetNetworkManager() {
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized WidgetNetworkManager getInstance() {
        if (instance == null) {
            instance = new WidgetNetworkManager();
        }
        return instance;
    }

    /**
     * 从后台获取 Widget 数据（PassDiary 类型）
     *
     * 流程：
     * 1. 检查 xxlId 和 dynamicHost 是否存在
     * 2. 调用后台接口获取配置 JSON
     * 3. 解析 curServiceTime 和 WidgetData 数组
     * 4. 同步下载所有元素的图片资源（跳过为空的字段）
     * 5. 写入缓存
     * 6. 回调给上层
     */
    public void fetchWidgetData(final Context context, final FetchCallback callback) {
        // Returns at once; all network, parsing, download and cache work runs on the executor
        // thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1. 检查 xxlId 和 dynamicHost 是否存在
                    String xxlId = WidgetSharedPreferences.getInstance().getString(context, "kxxxlId");
                    String dynamicHost = WidgetSharedPreferences.getInstance().getString(context, "dynamicHost");

                    if (xxlId == null || xxlId.isEmpty()) {
                        notifyFailure(callback);
                        return;
                    }
                    if (dynamicHost == null || dynamicHost.isEmpty()) {
                        notifyFailure(callback);
                        return;
                    }

                    // 2. 构造 API URL
                    String baseUrl = dynamicHost;
                    if (!baseUrl.startsWith("https://")) {
                        if (baseUrl.startsWith("http://")) {
                            baseUrl = baseUrl.replace("http://", "https://");
                        } else {
                            baseUrl = "https://" + baseUrl;
                        }
                    }
                    String apiUrl = baseUrl + API_PATH_WIDGET_MAIN_INFO
                            + "?" + API_QUERY_XXL_ID + "=" + xxlId
                            + "&" + API_QUERY_WIDGET_TYPE + "=" + PASS_DIARY_WIDGET_TYPE;

                    // 3. 调用后台接口获取配置 JSON
                    URL url = new URL(apiUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(API_CONNECT_TIMEOUT_MILLIS);
                    conn.setReadTimeout(API_READ_TIMEOUT_MILLIS);
                    conn.setRequestMethod("GET");

                    int responseCode;
                    try {
                        // If reading the status throws, the connection is closed before the
                        // exception reaches the outer catch, which reports failure.
                        responseCode = conn.getResponseCode();
                    } catch (Exception e) {
                        conn.disconnect();
                        throw e;
                    }
                    // Only status 200 is read; any other status closes the connection and reports
                    // failure.
                    if (responseCode == 200) {
                        String jsonStr;
                        try {
                            InputStream is = conn.getInputStream();
                            try {
                                jsonStr = readStream(is);
                            } finally {
                                // The stream is closed before the connection is disconnected, and
                                // both run even if reading throws.
                                is.close();
                            }
                        } finally {
                            conn.disconnect();
                        }

                        // 4. 解析 curServiceTime 和 WidgetData 数组
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // Returns null for a rejected business code or a reply with no slots.
                        WidgetData.ParseResult parseResult = WidgetData.parseFromApiResponse(jsonObj);
                        if (parseResult != null && parseResult.dataList.length > 0) {
                            // 5. 同步下载所有元素的图片资源（跳过为空的字段，跳过非 http 开头的路径）
                            for (WidgetData data : parseResult.dataList) {
                                // Downloads run for every slot, not just the one selected next,
                                // and replace remote URLs with local paths in place.
                                downloadImagesForWidgetData(context, data);
                            }

                            // 6. 根据 curServiceTime 选择匹配的数据
                            WidgetData selectedData = WidgetData.selectByTime(parseResult.dataList, parseResult.curServiceTime);

                            // 7. 写入缓存
                            WidgetCacheManager.getInstance().save(context, selectedData);

                            // 8. 回调给上层（单个 WidgetData 封装成数组）
                            notifySuccess(callback, new WidgetData[]{selectedData});
                        } else {
                            // Reached when the parser returned null.
                            notifyFailure(callback);
                        }
                    } else {
                        conn.disconnect();
                        notifyFailure(callback);
                    }
                } catch (Exception e) {
                    // Catches a malformed URL, I/O errors, an unparsable body and failures in the
                    // download or cache step, all reported as a plain failure.
                    notifyFailure(callback);
                }
            }
        });
    }

    /**
     * Posting to the main handler lets callers update views directly in onSuccess.
     */
    private void notifySuccess(final FetchCallback callback, final WidgetData[] data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    private void notifyFailure(final FetchCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure();
            }
        });
    }

    /**
     * Blocks until the stream returns -1, so the whole body is held in memory before decoding.
     */
    private String readStream(InputStream is) throws Exception {
        // 先收集全部字节再解码，避免多字节字符被缓冲区边界截断
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[API_RESPONSE_BUFFER_SIZE_BYTES];
        int len;
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // The body is decoded as UTF-8 whatever charset the response declares.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * 下载 WidgetData 中所有图片类型的 path 对应的图片资源
     * 共下载 3 种图片：backgroundImagePath, smallBackgroundImagePath, iconImagePath
     * 使用 downloadImageSync 同步下载，下载完成后更新 WidgetData 中的 path 为本地路径
     * 注意：path 不为 url（不以 http 开头）的图片直接跳过，不进行下载
     */
    private void downloadImagesForWidgetData(Context context, WidgetData data) {
        // Runs on the executor thread and blocks for each download. A path is fetched only if it
        // is non-null, non-empty and starts with "http", which includes "https". If a download
        // returns null, the remote URL is kept.
        WidgetCacheManager cacheManager = WidgetCacheManager.getInstance();

        // 1. 下载 backgroundImagePath（只下载 http 开头的 URL）
        String backgroundImagePath = data.getBackgroundImagePath();
        if (backgroundImagePath != null && !backgroundImagePath.isEmpty() && backgroundImagePath.startsWith("http")) {
            String localPath = cacheManager.downloadImageSync(context, backgroundImagePath);
            if (localPath != null) {
                data.setBackgroundImagePath(localPath);
            }
        }

        // 2. 下载 smallBackgroundImagePath（只下载 http 开头的 URL）
        String smallBackgroundImagePath = data.getSmallBackgroundImagePath();
        if (smallBackgroundImagePath != null && !smallBackgroundImagePath.isEmpty() && smallBackgroundImagePath.startsWith("http")) {
            String localPath = cacheManager.downloadImageSync(context, smallBackgroundImagePath);
            if (localPath != null) {
                data.setSmallBackgroundImagePath(localPath);
            }
        }

        // 3. 下载 iconImagePath（只下载 http 开头的 URL）
        String iconImagePath = data.getIconImagePath();
        if (iconImagePath != null && !iconImagePath.isEmpty() && iconImagePath.startsWith("http")) {
            String localPath = cacheManager.downloadImageSync(context, iconImagePath);
            if (localPath != null) {
                data.setIconImagePath(localPath);
            }
        }
    }
}
