/*
 * Constants for widget rendering: colors, fonts, optical text scales, calendar geometry, default
 * text and streak values, and dp fallback sizes. Names ending in _TO_BACKGROUND_HEIGHT_RATIO or
 * _TO_BACKGROUND_WIDTH_RATIO are fractions of the background's height or width. The calendar
 * ratios line up with CALENDAR_BASE_BACKGROUND_HEIGHT_DP. BaseWidgetProvider uses the fallback
 * widths and the small fallback height when the system reports no widget size.
 */
package com.misarel.android.widget;

/**
 * Tab 打卡 Widget 渲染配置。
 */
public final class WidgetConfig {

    private WidgetConfig() {}

    public static final String COLOR_WIDGET_TITLE_PASS = "#FFDB29";
    public static final float TITLE_TEXT_OPTICAL_SCALE = 1.1f;
    public static final float DESC_TEXT_OPTICAL_SCALE = 1.1f;

    public static final float TITLE_ICON_SIZE_TO_BACKGROUND_HEIGHT_RATIO = 0.176f;
    public static final int TITLE_ICON_MARGIN_END_DP = 6;

    // Deep link
    public static final String DEFAULT_PASS_DIARY_DEEP_LINK = "happyanimal3://launchapp/redirect?from=android_widget&activity=passDiary";

    // Fonts
    public static final String TITLE_TEXT_FONT_FAMILY = "sans-serif-black";
    public static final String BODY_TEXT_FONT_FAMILY = "sans-serif";
    /**
     * 1000 is the heaviest value on the 1 to 1000 font-weight scale.
     */
    public static final int TITLE_TEXT_FONT_WEIGHT = 1000;

    /**
     * Seven labels starting with Sunday, matching CALENDAR_DAYS_PER_WEEK.
     */
    public static final String[] CALENDAR_WEEKDAY_LABELS = {"日", "一", "二", "三", "四", "五", "六"};

    public static final float CALENDAR_BASE_BACKGROUND_HEIGHT_DP = 110f;
    /**
     * At the 110 dp base background height, this ratio gives 110 × 0.0818 ≈ 9 dp.
     */
    public static final float CALENDAR_TEXT_SIZE_TO_BACKGROUND_HEIGHT_RATIO = 0.08181818f;
    public static final float CALENDAR_TEXT_ROW_HEIGHT_MULTIPLIER = 1.5f;
    /**
     * At the 110 dp base height this is 2 dp, and the item size and spacing below give 16 dp and 6
     * dp.
     */
    public static final float CALENDAR_TEXT_ICON_GAP_TO_BACKGROUND_HEIGHT_RATIO = 0.018181818f;
    public static final float CALENDAR_ITEM_SIZE_TO_BACKGROUND_HEIGHT_RATIO = 0.14545454f;
    public static final float CALENDAR_ITEM_SPACING_TO_BACKGROUND_HEIGHT_RATIO = 0.054545455f;
    public static final int CALENDAR_DAY_OF_WEEK_INDEX_OFFSET = 1;
    public static final int CALENDAR_MIN_PASSED_STATUS = 0;
    public static final int MEDIUM_CALENDAR_MARGIN_TOP_DP = 8;
    public static final int CALENDAR_DAYS_PER_WEEK = 7;

    // 基础参数
    public static final String DEFAULT_WIDGET_DESC = "每日一关开心翻番";
    public static final int DEFAULT_CONTINUOUS_DAY_SHOW_TYPE = 0;
    public static final int DEFAULT_CONTINUOUS_PASSING_DAY = 0;
    public static final int MIN_HIGHLIGHT_STREAK_LENGTH = 1;
    public static final int MIN_MULTI_DAY_STREAK_LENGTH = 2;

    // 数值/兜底常量
    public static final int MIN_DIMEN_PX = 1;
    public static final float HALF_RATIO = 0.5f;
    public static final int NINE_PATCH_SIDE_CAP_COUNT = 2;

    // Layout constants
    public static final float SMALL_TITLE_ROW_TOP_TO_BACKGROUND_HEIGHT_RATIO = 0.08f;
    public static final float SMALL_EMPTY_TITLE_DESC_TOP_PADDING_RATIO = 0.18f;
    /**
     * At a 110 dp background height, this gap is 1 dp.
     */
    public static final float TITLE_DESC_GAP_TO_BACKGROUND_HEIGHT_RATIO = 0.009090909f;
    public static final float TARGET_TITLE_HEIGHT_RATIO = 0.16f;
    public static final float TARGET_DESC_HEIGHT_RATIO = 0.09f;
    /**
     * Width per unit of height: a background 110 dp tall is about 235 dp wide.
     */
    public static final float MEDIUM_BACKGROUND_ASPECT_RATIO = 2.14f;
    public static final float MEDIUM_CONTENT_PADDING_START_TO_BACKGROUND_WIDTH_RATIO = 0.064f;

    // Widget size defaults (dp)
    public static final int SMALL_WIDGET_FALLBACK_HEIGHT_DP = 110;
    public static final int SMALL_WIDGET_FALLBACK_WIDTH_DP = 110;
    public static final int MEDIUM_WIDGET_FALLBACK_HEIGHT_DP = 110;
    /**
     * Used when the options report no min width. At density 2 this becomes 500 px.
     */
    public static final int MEDIUM_WIDGET_FALLBACK_WIDTH_DP = 250;
}
