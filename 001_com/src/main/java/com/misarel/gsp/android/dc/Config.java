/*
 * Holds process-wide static dc settings: size and timing constants plus the report URL and unique
 * key, which are plain static fields read and replaced without any locking.
 */
package com.misarel.gsp.android.dc;

/**
 * 这个类用于配置dc的默认值。
 */
public class Config {

    public static final int POST_INTERVAL = 20 * 1000;
    public static final int MIN_SENDING_LENGTH = 1 * 1024; // 最小发送大小
    public static final int DC_ON_LINE = 5 * 60 * 1000;
    /**
     * 200 * 1024 = 204800; DataQueue drops items of this many bytes or more and merges entries
     * only while their combined size stays below it.
     */
    public static final int LIMITED_ITEM_LENGTH = 200 * 1024; // 完整数据项的大小，用来判断多条数据是否可以组合
    private static String m_uniqueKey = "";
    private static String m_url = "http://log.dc.example/restapi.php";
    public static String testUrl = "http://da.test.example/restapi.php";
    public static boolean debug_mode = false;

    /**
     * 设置dc应该上报的服务器
     */
    public static void setURL(String url) {
        m_url = url;
    }

    public static String getURL() {
        return m_url;
    }

    /**
     * 设置dc的uniquekey。
     */
    public static void setUniqueKey(String v) {
        m_uniqueKey = v;
    }

    public static String getUniqueKey() {
        return m_uniqueKey;
    }

    public static boolean isDebug_mode() {
        return debug_mode;
    }
}
