/*
 * Home-screen widget provider base that draws each widget twice. The first draw is synchronous,
 * from the cached WidgetData or from a placeholder when no cache exists. The second comes when
 * WidgetNetworkManager delivers fresh data. Subclasses choose only small or medium through
 * isMedium, which sets the fallback width and is passed to the renderer. A
 * "PassDiaryWidgetInstall" flag in WidgetSharedPreferences is set when a widget is enabled and
 * removed once no widget of either size remains. refreshAllWidgets lets other code broadcast an
 * update for one provider class.
 */
package com.misarel.android.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    /**
     * getInt returns this default when an option is absent. Any size at or below it counts as
     * missing and uses the fallback.
     */
    private static final int INVALID_WIDGET_OPTION_SIZE_DP = 0;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegating keeps AppWidgetProvider's dispatch of update, options, enabled and disabled
        // broadcasts to the callbacks in this class.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        WidgetSharedPreferences.getInstance().setBoolean(context, "PassDiaryWidgetInstall", true);
    }

    @Override
    public void onDisabled(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // onDisabled fires per provider class when that class's last widget goes, so both classes
        // are queried. For example, removing the last small widget while a medium one remains
        // keeps the flag.
        int[] smallWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AnimalWidgetSmallProvider.class));
        int[] mediumWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, AnimalWidgetMediumProvider.class));

        // 仅当所有桌面挂件都删除后，才移除安装标记。
        boolean hasSmallWidget = (smallWidgetIds != null) && (smallWidgetIds.length > 0);
        boolean hasMediumWidget = (mediumWidgetIds != null) && (mediumWidgetIds.length > 0);
        if (!hasSmallWidget && !hasMediumWidget) {
            WidgetSharedPreferences.getInstance().remove(context, "PassDiaryWidgetInstall");
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        // A resize changes the options bundle, so the widget is redrawn at the size
        // getWidgetSizePx now reads.
        updateWidget(context, appWidgetManager, appWidgetId);
    }

    /**
     * 子类返回是否中尺寸。
     */
    protected abstract boolean isMedium();

    /**
     * 刷新单个挂件：
     * 1. 先用本地缓存数据立即渲染（若有）
     * 2. 同时发起网络请求获取最新数据
     */
    private void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        // Computed once and captured as finals, so the network callback renders at the size
        // measured when this update started.
        final boolean medium = isMedium();
        final int[] sizePx = getWidgetSizePx(context, appWidgetManager, appWidgetId, medium);

        // 第一阶段：读本地缓存立即渲染
        WidgetData cached = WidgetCacheManager.getInstance().load(context);
        if (cached != null) {
            RemoteViews localViews = WidgetRemoteViewsRenderer.buildRemoteViews(
                    context,
                    cached,
                    medium,
                    sizePx,
                    appWidgetId);
            // A failed update is swallowed so that the network fetch below still starts.
            try {
                appWidgetManager.updateAppWidget(appWidgetId, localViews);
            } catch (Exception e) {
            }
        } else {
            // 首次无缓存场景，先渲染占位态，避免首帧空白。
            WidgetData placeholder = WidgetData.placeholder();
            RemoteViews localViews = WidgetRemoteViewsRenderer.buildRemoteViews(
                    context,
                    placeholder,
                    medium,
                    sizePx,
                    appWidgetId);
            try {
                appWidgetManager.updateAppWidget(appWidgetId, localViews);
            } catch (Exception e) {
            }
        }

        // 第二阶段：网络拉取最新数据
        WidgetNetworkManager.getInstance().fetchWidgetData(context, new WidgetNetworkManager.FetchCallback() {
            @Override
            public void onSuccess(WidgetData[] dataList) {
                // Only the first element is rendered. A null or empty list leaves the locally
                // rendered view in place.
                if (dataList != null && dataList.length > 0) {
                    RemoteViews remoteViews = WidgetRemoteViewsRenderer.buildRemoteViews(context, dataList[0], medium, sizePx, appWidgetId);
                    try {
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure() {
                // 失败时保持本地渲染结果，无需额外处理
            }
        });
    }

    /**
     * 读取当前挂件实际像素尺寸，供 bitmap 渲染使用。
     * 若系统未返回有效值，则走 dp 兜底。
     */
    private int[] getWidgetSizePx(Context context,
                                  AppWidgetManager appWidgetManager,
                                  int appWidgetId,
                                  boolean medium) {
        float density = context.getResources().getDisplayMetrics().density;
        int fallbackWidthPx = WidgetRenderUtils.dpToPx(context,
                medium ? WidgetConfig.MEDIUM_WIDGET_FALLBACK_WIDTH_DP
                        : WidgetConfig.SMALL_WIDGET_FALLBACK_WIDTH_DP);
        // Both sizes share the small fallback height, which equals
        // MEDIUM_WIDGET_FALLBACK_HEIGHT_DP (110 dp) in WidgetConfig.
        int fallbackHeightPx = WidgetRenderUtils.dpToPx(context, WidgetConfig.SMALL_WIDGET_FALLBACK_HEIGHT_DP);

        try {
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            // 宽度读 minWidth。
            int minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, INVALID_WIDGET_OPTION_SIZE_DP);
            // 高度采用 max 值。
            int maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, INVALID_WIDGET_OPTION_SIZE_DP);
            // For example, a minWidth of 250 dp at density 2.75 gives Math.round(687.5) = 688 px.
            // A missing value of 0 takes the fallback instead.
            int widthPx = (minWidthDp > 0) ? Math.round(minWidthDp * density) : fallbackWidthPx;
            int heightPx = (maxHeightDp > 0) ? Math.round(maxHeightDp * density) : fallbackHeightPx;
            return new int[]{widthPx, heightPx};
        } catch (Exception ignored) {
            return new int[]{fallbackWidthPx, fallbackHeightPx};
        }
    }

    /**
     * 外部触发刷新指定类型的所有挂件
     */
    public static void refreshAllWidgets(Context context, Class<? extends BaseWidgetProvider> widgetClass) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, widgetClass));
        // With no placed widgets of that class nothing is sent, so callers need not check first.
        // The explicit intent reaches only widgetClass, and that class's onUpdate receives these
        // ids.
        if (ids != null && ids.length > 0) {
            Intent intent = new Intent(context, widgetClass);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }
}
