/*
 * Holds the content shown for one time slot of the widget: image paths, title, description, link,
 * time bounds, display flags and a per-day calendar. parseFromApiResponse turns a server reply
 * into a flat array of slots. Every period of every info becomes one WidgetData, and the periods
 * of one info share that info's activity end time and calendar map. selectByTime then picks one
 * slot by server time. toJson and fromJson write and read the same key names, so a saved slot
 * reads back with the same fields. Both parse paths end with normalizeContinuousDayDisplayState,
 * so a style-2 slot never keeps a title, icon or exclamation mark.
 */
package com.misarel.android.widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从后台获取的 Widget 数据
 * 包含多时段数据管理
 */
public class WidgetData {

    // 常量定义
    private static final int API_CODE_INVALID = -1;
    /**
     * parseFromApiResponse accepts this value or 200 as a success code and rejects every other
     * code.
     */
    private static final int API_BUSINESS_CODE_SUCCESS = 0;
    /**
     * Used when the reply lacks curServiceTime or an info lacks activityEndTime.
     */
    private static final long DEFAULT_TIMESTAMP = 0L;

    /**
     * 解析结果类，包含当前服务器时间和数据列表
     */
    public static class ParseResult {
        /** 当前服务器时间 (curServiceTime) */
        public final long curServiceTime;
        /** 解析得到的时段数据列表 */
        public final WidgetData[] dataList;

        /**
         * Stores the array reference as given; curServiceTime comes from the reply's data object,
         * not from any slot.
         */
        public ParseResult(long curServiceTime, WidgetData[] dataList) {
            this.curServiceTime = curServiceTime;
            this.dataList = dataList;
        }
    }

    /**
     * 图片背景
     */
    private String backgroundImagePath;

    /**
     * 小图背景
     */
    private String smallBackgroundImagePath;

    /**
     * 右侧火焰图标
     */
    private String iconImagePath;

    /**
     * 标题
     */
    private String title;

    /**
     * 描述
     */
    private String desc;

    /**
     * 跳转连接
     */
    private String deepLinkURL;

    /**
     * 活动结束时间
     */
    private long activityEndTime;

    /**
     * 当前段的开始时间
     */
    private long beginTime;

    /**
     * 当前段的结束时间
     */
    private long endTime;

    /**
     * 是否有感叹号
     */
    private boolean exclamationMark;

    /**
     * 连续天数样式，取值见 SHOW_TYPE_* 常量
     */
    private int continuousDayShowType;

    /**
     * 是否展示倒计时
     */
    private boolean showCountdown;

    /**
     * 连续日历信息
     * key: 日期时间戳，value: 当日状态
     */
    private Map<Long, Integer> calendar = new HashMap<>();

    // ============ Getters ============

    public String getBackgroundImagePath() {
        return backgroundImagePath;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getSmallBackgroundImagePath() {
        return smallBackgroundImagePath;
    }

    public void setSmallBackgroundImagePath(String smallBackgroundImagePath) {
        this.smallBackgroundImagePath = smallBackgroundImagePath;
    }

    public String getIconImagePath() {
        return iconImagePath;
    }

    public void setIconImagePath(String iconImagePath) {
        this.iconImagePath = iconImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeepLinkURL() {
        return deepLinkURL;
    }

    public void setDeepLinkURL(String deepLinkURL) {
        this.deepLinkURL = deepLinkURL;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isExclamationMark() {
        return exclamationMark;
    }

    public void setExclamationMark(boolean exclamationMark) {
        this.exclamationMark = exclamationMark;
    }

    public int getContinuousDayShowType() {
        return continuousDayShowType;
    }

    public void setContinuousDayShowType(int continuousDayShowType) {
        this.continuousDayShowType = continuousDayShowType;
    }

    public boolean isShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(boolean showCountdown) {
        this.showCountdown = showCountdown;
    }

    /**
     * Returns the live map, so a put through it changes this slot and, for slots parsed from the
     * same info, every sibling that shares the map.
     */
    public Map<Long, Integer> getCalendar() {
        return calendar;
    }

    /**
     * Keeps the reference it is given rather than a copy.
     */
    public void setCalendar(Map<Long, Integer> calendar) {
        this.calendar = calendar;
    }

    /**
     * 创建占位数据（显示默认样式）
     */
    public static WidgetData placeholder() {
        // Only the title, description, link and style are set; the image paths stay null and all
        // times stay 0.
        WidgetData data = new WidgetData();
        data.setTitle("");
        data.setDesc("\u6BCF\u65E5\u4E00\u5173\u5F00\u5FC3\u7FFB\u756A");
        data.setDeepLinkURL("happyanimal3://launchapp/redirect?from=android_widget&activity=passDiary");
        // 占位数据为默认样式
        data.setContinuousDayShowType(SHOW_TYPE_INVALID);
        return data;
    }

    /**
     * 从 JSONObject 解析（本地缓存使用）
     */
    public static WidgetData fromJson(JSONObject json) {
        // A null input gives null; any other input gives a non-null object, even if parsing stops
        // partway.
        if (json == null) return null;

        WidgetData data = new WidgetData();
        try {
            // Each missing key falls back to an empty string, 0 or false, so a cache entry written
            // before a field existed still loads.
            data.setBackgroundImagePath(json.optString("backgroundImagePath", ""));
            data.setSmallBackgroundImagePath(json.optString("smallBackgroundImagePath", ""));
            data.setIconImagePath(json.optString("iconImagePath", ""));
            data.setTitle(json.optString("title", ""));
            data.setDesc(json.optString("desc", ""));
            data.setDeepLinkURL(json.optString("deepLinkURL", ""));
            data.setActivityEndTime(json.optLong("activityEndTime", 0));
            data.setBeginTime(json.optLong("beginTime", 0));
            data.setEndTime(json.optLong("endTime", 0));
            data.setExclamationMark(json.optBoolean("exclamationMark", false));
            // A missing style reads as 0, which is SHOW_TYPE_INVALID.
            data.setContinuousDayShowType(json.optInt("continuousDayShowType", 0));
            data.setShowCountdown(json.optBoolean("showCountdown", false));
            // 解析连续日历信息
            JSONObject calendarJson = json.optJSONObject("calendar");
            if (calendarJson != null) {
                // Keys are decimal timestamp strings, as written by toJson.
                Iterator<String> keys = calendarJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    try {
                        // A non-numeric key such as "abc" throws NumberFormatException, which
                        // drops only that entry and parsing goes on.
                        long timestamp = Long.parseLong(key);
                        // A non-integer value throws JSONException, which the inner catch does not
                        // handle. It ends parsing at the outer catch, leaving the remaining
                        // calendar entries unread and skipping normalization.
                        int isFinished = calendarJson.getInt(key);
                        data.getCalendar().put(timestamp, isFinished);
                    } catch (NumberFormatException e) {
                        // 忽略无效的时间戳
                    }
                }
            }
            // Runs after every field is set, so a style-2 slot loses any title, icon or
            // exclamation mark stored in the cache.
            normalizeContinuousDayDisplayState(data);
        } catch (Exception e) {
            // ignore parse error, return best-effort data
        }
        // Fields set before a parse exception are kept; the others keep their defaults.
        return data;
    }

    /**
     * 转换为 JSONObject（本地缓存使用）
     */
    public JSONObject toJson() {
        // Writes the same keys that fromJson reads, so the two round trip.
        JSONObject json = new JSONObject();
        try {
            json.put("backgroundImagePath", backgroundImagePath);
            json.put("smallBackgroundImagePath", smallBackgroundImagePath);
            json.put("iconImagePath", iconImagePath);
            json.put("title", title);
            json.put("desc", desc);
            json.put("deepLinkURL", deepLinkURL);
            json.put("activityEndTime", activityEndTime);
            json.put("beginTime", beginTime);
            json.put("endTime", endTime);
            json.put("exclamationMark", exclamationMark);
            json.put("continuousDayShowType", continuousDayShowType);
            json.put("showCountdown", showCountdown);
            // 序列化连续日历信息
            JSONObject calendarJson = new JSONObject();
            // JSON keys must be strings, so a Long key of 123 is written as "123" and fromJson
            // turns it back with Long.parseLong.
            for (Map.Entry<Long, Integer> entry : calendar.entrySet()) {
                calendarJson.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            json.put("calendar", calendarJson);
        } catch (org.json.JSONException e) {
            // ignore
        }
        // On JSONException, any fields put before the failure stay in the returned object.
        return json;
    }

    /**
     * 根据服务器时间戳从数据列表中选择匹配的数据
     * 返回时间段满足 beginTime <= curServiceTime <= endTime 的数据
     * 如果都不满足，降级返回数组第一个
     *
     * @param dataList      Widget 数据数组
     * @param curServiceTime 服务器当前时间戳
     * @return 匹配的数据，如果都不满足则返回第一个
     */
    public static WidgetData selectByTime(WidgetData[] dataList, long curServiceTime) {
        // Null or empty input returns null rather than a placeholder.
        if (dataList == null || dataList.length == 0) {
            return null;
        }

        // 从数组中选择 beginTime <= curServiceTime <= endTime 的数据
        for (WidgetData data : dataList) {
            // Both bounds are inclusive. For beginTime 100 and endTime 200, a server time of 200
            // matches but 201 does not. When ranges overlap, the first match in array order wins,
            // and when nothing matches the first element is returned.
            if (curServiceTime >= data.getBeginTime() && curServiceTime <= data.getEndTime()) {
                return data;
            }
        }

        // 都不满足则降级，返回数组第一个
        return dataList[0];
    }

    /**
     * 从 API 响应 JSON 解析（完整解析，包含 curServiceTime 和 infos 数组）
     * 注意：同一 info 下的每个 periodInfo 共用该 info 的字段（continuousPassingDay, activityEndTime, calendar）
     */
    public static ParseResult parseFromApiResponse(JSONObject json) {
        // Returns null for a null reply, a rejected code, a missing data object, an empty infos
        // array, no periods at all, or any JSONException.
        if (json == null) return null;

        try {
            // A missing code reads as -1 and is rejected like any other code besides 0 and 200.
            int code = json.optInt("code", API_CODE_INVALID);
            if (code != API_BUSINESS_CODE_SUCCESS && code != 200) {
                return null;
            }

            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return null;
            }

            // 解析顶层字段
            long curServiceTime = data.optLong("curServiceTime", DEFAULT_TIMESTAMP);

            // Missing or empty infos gives null, so the caller sees this the same as a failed
            // request.
            JSONArray infos = data.optJSONArray("infos");
            if (infos == null || infos.length() == 0) {
                return null;
            }

            List<WidgetData> result = new ArrayList<>();
            for (int i = 0; i < infos.length(); i++) {
                // An element that is not an object throws JSONException, which discards the whole
                // reply, not just that info.
                JSONObject info = infos.getJSONObject(i);

                // 解析 calendar 到临时变量（每个 info 独立）
                Map<Long, Integer> currentCalendar = new HashMap<>();
                // A new map per info keeps calendars from leaking between infos, while periods
                // within one info share it.
                JSONObject calendarJson = info.optJSONObject("calendar");
                if (calendarJson != null) {
                    java.util.Iterator<String> keys = calendarJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            // A non-numeric key is skipped. A non-integer value throws
                            // JSONException, which fails the whole parse.
                            long timestamp = Long.parseLong(key);
                            int isFinished = calendarJson.getInt(key);
                            currentCalendar.put(timestamp, isFinished);
                        } catch (NumberFormatException e) {
                            // 忽略无效的时间戳
                        }
                    }
                }

                // 在 info 内部局部变量赋值 continuousPassingDay 和 activityEndTime
                int currentContinuousPassingDay = info.optInt("continuousPassingDay", 0);
                // Read once per info and copied into each of its periods.
                long currentActivityEndTime = info.optLong("activityEndTime", DEFAULT_TIMESTAMP);

                // An info without periodInfoList adds no slots.
                JSONArray periodInfoList = info.optJSONArray("periodInfoList");
                if (periodInfoList != null) {
                    for (int j = 0; j < periodInfoList.length(); j++) {
                        JSONObject periodInfo = periodInfoList.getJSONObject(j);
                        WidgetData item = new WidgetData();
                        // Server keys differ from cache keys: backgroundUrl, smallBackgroundUrl,
                        // text and flameUrl map to the background, small background, description
                        // and icon fields.
                        item.setBackgroundImagePath(periodInfo.optString("backgroundUrl", ""));
                        item.setSmallBackgroundImagePath(periodInfo.optString("smallBackgroundUrl", ""));
                        item.setDesc(periodInfo.optString("text", ""));
                        item.setIconImagePath(periodInfo.optString("flameUrl", ""));
                        item.setDeepLinkURL(periodInfo.optString("deepLinkURL", ""));
                        item.setExclamationMark(periodInfo.optBoolean("exclamationMark", false));
                        item.setContinuousDayShowType(periodInfo.optInt("continuousDayShowType", 0));
                        item.setBeginTime(periodInfo.optLong("beginTime", 0));
                        item.setEndTime(periodInfo.optLong("endTime", 0));
                        item.setShowCountdown(periodInfo.optBoolean("showCountdown", false));
                        item.setActivityEndTime(currentActivityEndTime);
                        // 同一 info 下的 item 共享同一个 calendar
                        item.setCalendar(currentCalendar);
                        // 设置 title：样式2不设置任何内容，其他样式设为 currentContinuousPassingDay
                        if (item.getContinuousDayShowType() == SHOW_TYPE_NOT_PASS_2) {
                            // Style 2 gets an empty title here, and normalization clears it again
                            // together with the icon and mark.
                            item.setTitle("");
                        } else {
                            // The title is the streak count as text: continuousPassingDay 7 gives
                            // "7", and a missing value gives "0".
                            item.setTitle(String.valueOf(currentContinuousPassingDay));
                        }
                        // Must run after the icon and mark are set, or a style-2 slot would keep
                        // them.
                        normalizeContinuousDayDisplayState(item);
                        result.add(item);
                    }
                }
            }

            // 转换为数组
            WidgetData[] dataArray = result.toArray(new WidgetData[0]);
            // Infos can be non-empty yet yield no slots when none has periods; that case also
            // returns null, so a non-null result always has at least one slot.
            return dataArray.length > 0 ? new ParseResult(curServiceTime, dataArray) : null;
        } catch (JSONException e) {
            // ignore API parse error, return null
            return null;
        }
    }

    /**
     * Only style 2 is changed: it clears the title, icon path and exclamation mark. Any other
     * style, or a null slot, is left as is.
     */
    private static void normalizeContinuousDayDisplayState(WidgetData data) {
        if (data == null || data.getContinuousDayShowType() != SHOW_TYPE_NOT_PASS_2) {
            return;
        }
        data.setTitle("");
        data.setIconImagePath("");
        data.setExclamationMark(false);
    }

    /**
     * 连续天数样式-不过关 1
     */
    public static final int SHOW_TYPE_NOT_PASS_1 = 1;

    /**
     * 连续天数样式-不过关 2（不显示标题、图标和感叹号）
     */
    public static final int SHOW_TYPE_NOT_PASS_2 = 2;

    /**
     * 连续天数样式-不过关 3
     */
    public static final int SHOW_TYPE_NOT_PASS_3 = 3;

    /**
     * 连续天数样式-普通过关
     */
    public static final int SHOW_TYPE_PASS_NORMAL = 4;

    /**
     * 连续天数样式-特殊过关
     */
    public static final int SHOW_TYPE_PASS_SPECIAL = 5;

    /**
     * 默认样式
     */
    public static final int SHOW_TYPE_INVALID = 0;
}
