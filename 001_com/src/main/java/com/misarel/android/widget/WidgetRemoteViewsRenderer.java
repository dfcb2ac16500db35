/*
 * Builds the RemoteViews for one widget render. It picks the small or medium layout by resource
 * name and attaches a click PendingIntent to the outer root view. It then tries to paint one
 * composited bitmap into the background ImageView, falling back to a default background drawable
 * resource if that fails. The composite starts from a background bitmap (the loaded image or the
 * default drawable), cropped to the visual size and rounded. On top it draws either a centred
 * title row and desc line (small) or a vertically centred, left-aligned stack of title row, desc
 * line and calendar bitmap (medium). The class holds no state, and every method is static.
 */
package com.misarel.android.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Builds Android RemoteViews widget content for the supported small and medium layouts.
 *
 * <p>This class resolves layout, background/text/calendar bitmap compositing, click routing,
 * and fallback handling.</p>
 */
final class WidgetRemoteViewsRenderer {

    /**
     * Resource type names passed to Resources.getIdentifier, which returns 0 when a name is not
     * found.
     */
    private static final String RESOURCE_TYPE_ID = "id";
    private static final String RESOURCE_TYPE_LAYOUT = "layout";
    private static final String RESOURCE_TYPE_DRAWABLE = "drawable";

    /**
     * Layout resource names, looked up by name at render time rather than through generated R
     * constants.
     */
    private static final String LAYOUT_PASS_DIARY_WIDGET_SMALL = "pass_diary_widget_small";
    private static final String LAYOUT_PASS_DIARY_WIDGET_MEDIUM = "pass_diary_widget_medium";

    /**
     * Drawable names for the fallback backgrounds, used both as a bitmap source for compositing
     * and as a plain ImageView resource.
     */
    private static final String DRAWABLE_WIDGET_DEFAULT_BG_SMALL = "widget_default_bg_small";
    private static final String DRAWABLE_WIDGET_DEFAULT_BG_MEDIUM = "widget_default_bg_medium";

    /**
     * Static-only holder, never instantiated.
     */
    private WidgetRemoteViewsRenderer() {
    }

    /**
     * Creates a new RemoteViews tree for one widget render.
     *
     * <p>Layout selection is driven by {@code isMedium}. The preferred path renders one composited
     * bitmap (background plus title / desc / calendar content) into the background ImageView; if
     * that fails, the default background drawable is used instead.</p>
     *
     * @param context caller context
     * @param data widget data
     * @param isMedium whether to build medium layout; otherwise small layout
     * @param size current widget size
     * @param appWidgetId Android appWidgetId used as PendingIntent request code
     * @return configured RemoteViews
     */
    static RemoteViews buildRemoteViews(
            @NonNull Context context,
            @NonNull WidgetData data,
            boolean isMedium,
            @NonNull int[] size,
            int appWidgetId
    ) {
        // visualSize is read as [width, height] in pixels and sizes the crop, the composite canvas
        // and every foreground layout calculation below.
        int[] visualSize = WidgetRenderUtils.getVisualBackgroundSize(size, isMedium);
        String packageName = context.getPackageName();
        // The layout id is used as returned, with no check for 0.
        int layoutId = isMedium
                ? context.getResources().getIdentifier(LAYOUT_PASS_DIARY_WIDGET_MEDIUM, RESOURCE_TYPE_LAYOUT, packageName)
                : context.getResources().getIdentifier(LAYOUT_PASS_DIARY_WIDGET_SMALL, RESOURCE_TYPE_LAYOUT, packageName);
        RemoteViews remoteViews = new RemoteViews(packageName, layoutId);
        String deepLinkUrl = data.getDeepLinkURL();
        // A null or empty deep link is replaced by a fixed app URI, so the widget always has a tap
        // target.
        if (deepLinkUrl == null || deepLinkUrl.isEmpty()) {
            deepLinkUrl = "happyanimal3://launchapp/redirect?from=android_widget&activity=passDiary";
        }
        // Any failure while building the intent is swallowed, so the widget still renders, just
        // without a click handler.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using appWidgetId as the request code keeps each widget instance's PendingIntent
            // distinct, so FLAG_UPDATE_CURRENT only refreshes this widget's own intent. An
            // explicit mutability flag such as FLAG_IMMUTABLE is required when targeting Android
            // 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            int clickTargetId = getResourceId(context, "widget_outer_root");
            // The click is attached only if the layout defines a view with this id name.
            if (clickTargetId != 0) {
                remoteViews.setOnClickPendingIntent(clickTargetId, pendingIntent);
            }
        } catch (Exception ignored) {
        }
        String title = data.getTitle();
        int continuousDayShowType = data.getContinuousDayShowType();
        // Title colour depends only on the continuous-day show type. Desc text uses whatever
        // colour its TextSpec factory applies.
        int titleColor = WidgetRenderUtils.getTitleColor(continuousDayShowType);
        // Medium and small widgets read separate background image paths from the data.
        String backgroundImagePath = isMedium ? data.getBackgroundImagePath() : data.getSmallBackgroundImagePath();
        boolean usedCompositedBitmap = applyCompositedBitmap(
                context,
                remoteViews,
                data,
                isMedium,
                visualSize,
                backgroundImagePath,
                title,
                titleColor,
                packageName
        );
        // Reached when compositing could not set a bitmap. The default drawable is then shown
        // without any title, desc or calendar content.
        if (!usedCompositedBitmap) {
            setDefaultBackground(context, remoteViews, isMedium, packageName);
        }
        return remoteViews;
    }

    /**
     * Apply composited bitmap to background ImageView.
     *
     * <p>Pipeline:</p>
     * <ol>
     *   <li>load (or fall back to the default drawable) and bottom-aligned crop the background bitmap</li>
     *   <li>round the cropped background bitmap</li>
     *   <li>draw the rounded background onto a new ARGB bitmap</li>
     *   <li>draw title / desc (and for medium, calendar) content bitmaps on top</li>
     * </ol>
     *
     * @return whether the composited bitmap was set on the background ImageView
     */
    private static boolean applyCompositedBitmap(
            @NonNull Context context,
            @NonNull RemoteViews remoteViews,
            @NonNull WidgetData data,
            boolean isMedium,
            @NonNull int[] visualSize,
            @Nullable String backgroundImagePath,
            @Nullable String title,
            int titleColor,
            @NonNull String packageName
    ) {
        int backgroundId = getResourceId(context, "widget_background");
        // Without the background ImageView there is nowhere to put the composite.
        // setDefaultBackground makes the same id check, so it does nothing in that case either.
        if (backgroundId == 0) {
            return false;
        }
        Bitmap backgroundSourceBitmap = null;
        // A null or empty path, or a failed cache load, falls through to the default drawable
        // below.
        if (backgroundImagePath != null && !backgroundImagePath.isEmpty()) {
            backgroundSourceBitmap = WidgetCacheManager.getInstance().loadImage(context, backgroundImagePath);
        }
        if (backgroundSourceBitmap == null) {
            backgroundSourceBitmap = WidgetRenderUtils.loadDrawableBitmap(
                    context,
                    getDefaultBackgroundResId(context, isMedium, packageName)
            );
        }
        // Both the custom image and the default drawable failed to load, so the caller falls back
        // to the resource-based background.
        if (backgroundSourceBitmap == null) {
            return false;
        }

        // Scales or crops the source to exactly the visual width and height, so the rounded result
        // can be drawn at the canvas origin.
        Bitmap backgroundBitmap = WidgetRenderUtils.cropBitmapBottomAligned(
                backgroundSourceBitmap,
                visualSize[0],
                visualSize[1],
                isMedium
        );
        Bitmap roundedBackgroundBitmap = WidgetRenderUtils.roundBitmap(backgroundBitmap, context);
        // Free the intermediate cropped bitmap unless it is still in use.
        if (roundedBackgroundBitmap != backgroundBitmap && backgroundBitmap != backgroundSourceBitmap) {
            // The identity checks cover a crop or round step that returns its input unchanged.
            // Recycling then would free either the bitmap drawn onto the canvas below or the
            // loaded source itself.
            backgroundBitmap.recycle();
        }

        Bitmap compositeBitmap;
        try {
            // Math.max guards against zero or negative sizes, which createBitmap rejects. If
            // allocation throws an Exception, compositing stops and the caller uses the default
            // resource.
            compositeBitmap = Bitmap.createBitmap(
                    Math.max(visualSize[0], 1),
                    Math.max(visualSize[1], 1),
                    Bitmap.Config.ARGB_8888
            );
        } catch (Exception ignored) {
            return false;
        }

        Canvas canvas = new Canvas(compositeBitmap);

        // The background is drawn first so every foreground bitmap drawn afterwards lands on top
        // of it.
        canvas.drawBitmap(roundedBackgroundBitmap, 0f, 0f, null);

        if (isMedium) {
            drawMediumCompositedForeground(context, canvas, data, visualSize, title, titleColor);
        } else {
            drawSmallCompositedForeground(context, canvas, data, visualSize, title, titleColor);
        }

        try {
            // Returning true here tells buildRemoteViews not to overwrite this bitmap with the
            // default resource.
            remoteViews.setImageViewBitmap(backgroundId, compositeBitmap);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static void drawSmallCompositedForeground(
            @NonNull Context context,
            @NonNull Canvas canvas,
            @NonNull WidgetData data,
            @NonNull int[] visualSize,
            @Nullable String title,
            int titleColor
    ) {
        // Title box and icon size scale with the visual height, and the title text size is derived
        // from the box height rather than directly from the widget size.
        int titleBoxHeightPx = WidgetRenderUtils.getTitleBoxPx(visualSize[1]);
        int titleIconSizePx = WidgetRenderUtils.getTitleIconSizePx(visualSize[1]);
        int titleTextPx = WidgetRenderUtils.getTitleTextPx(titleBoxHeightPx);
        // Fixed 6dp horizontal gap between icon and title text, converted with the display
        // density.
        int titleIconGapPx = WidgetRenderUtils.dpToPx(context, 6f);

        Bitmap titleIconBitmap = null;
        String iconImagePath = data.getIconImagePath();
        if (iconImagePath != null && !iconImagePath.isEmpty()) {
            Bitmap sourceBitmap = WidgetCacheManager.getInstance().loadImage(context, iconImagePath);
            if (sourceBitmap != null) {
                // The icon is optional. A missing path or failed load leaves titleIconBitmap null,
                // and the title text is centred on its own.
                titleIconBitmap = WidgetRenderUtils.scaleIconBitmap(sourceBitmap, titleIconSizePx);
            }
        }

        boolean hasTitleIcon = titleIconBitmap != null;
        // hasTitleIcon is passed so the maximum text width can account for the space the icon
        // takes.
        WidgetTextBitmapRenderer.RenderResult titleRender = WidgetTextBitmapRenderer.renderSingleLine(
                WidgetTextBitmapRenderer.TextSpec.title(
                        title,
                        titleTextPx,
                        WidgetRenderUtils.getTitleBitmapMaxWidthPx(context, false, visualSize, hasTitleIcon),
                        titleColor,
                        titleBoxHeightPx
                )
        );
        // A null result or null bitmap counts as no title text, and the text contributes nothing
        // to the block size.
        boolean hasTitleText = titleRender != null && titleRender.bitmap != null;
        // The block is icon plus gap plus text laid out in a row. For example, a 24px icon, 12px
        // gap and 100px text give width 136; with a 30px text bitmap the height is max(24, 30) =
        // 30.
        int titleBlockWidth = (hasTitleIcon ? titleIconSizePx + titleIconGapPx : 0)
                + (hasTitleText ? titleRender.bitmapWidth : 0);
        int titleBlockHeight = Math.max(hasTitleIcon ? titleIconSizePx : 0,
                hasTitleText ? titleRender.bitmapHeight : 0);
        if (titleBlockWidth > 0 && titleBlockHeight > 0) {
            // Centres the block horizontally. For example, width 300 minus block 136 gives
            // round(164 * 0.5) = 82. A block wider than the canvas is clamped to start at 0.
            int titleStartX = Math.max(Math.round((visualSize[0] - titleBlockWidth) * 0.5f), 0);
            // The title row starts at 8% of the height, at least 1px; for example, height 150
            // gives 12.
            int titleTop = Math.max(Math.round(visualSize[1] * 0.08f), 1);
            int cursorX = titleStartX;
            if (hasTitleIcon) {
                // Icon and text are each centred vertically within the block height, so the
                // shorter of the two is inset.
                int titleIconTop = titleTop + Math.round((titleBlockHeight - titleIconSizePx) * 0.5f);
                canvas.drawBitmap(titleIconBitmap, cursorX, titleIconTop, null);
                cursorX += titleIconSizePx + titleIconGapPx;
            }
            if (hasTitleText) {
                int titleTextTop = titleTop + Math.round((titleBlockHeight - titleRender.bitmapHeight) * 0.5f);
                canvas.drawBitmap(titleRender.bitmap, cursorX, titleTextTop, null);
            }
        }

        String desc = data.getDesc();
        // Without a desc, drawing ends after the title.
        if (desc == null || desc.isEmpty()) {
            return;
        }
        WidgetTextBitmapRenderer.RenderResult descRender = WidgetTextBitmapRenderer.renderSingleLine(
                WidgetTextBitmapRenderer.TextSpec.desc(
                        desc,
                        WidgetRenderUtils.getDescTextPx(visualSize[1]),
                        WidgetRenderUtils.getDescBitmapMaxWidthPx(false, visualSize)
                )
        );
        if (descRender == null || descRender.bitmap == null) {
            return;
        }

        // The desc line is centred horizontally the same way as the title block.
        int descStartX = Math.max(Math.round((visualSize[0] - descRender.bitmapWidth) * 0.5f), 0);
        // The desc defaults to 18% of the height and is pushed lower only if the title would
        // overlap. For example, with height 150 the default is 27. Title top 12 plus block 30 plus
        // a 6px gap gives 48, so the desc is drawn at y = 48.
        int descStartY = Math.max(Math.round(visualSize[1] * 0.18f), 1);
        if (titleBlockHeight > 0) {
            int titleDescGapPx = WidgetRenderUtils.getTitleDescGapPx(visualSize[1]);
            int descGapAfterTitleY = Math.max(Math.round(visualSize[1] * 0.08f), 1)
                    + titleBlockHeight + titleDescGapPx;
            descStartY = Math.max(descStartY, descGapAfterTitleY);
        }
        canvas.drawBitmap(descRender.bitmap, descStartX, descStartY, null);
    }

    private static void drawMediumCompositedForeground(
            @NonNull Context context,
            @NonNull Canvas canvas,
            @NonNull WidgetData data,
            @NonNull int[] visualSize,
            @Nullable String title,
            int titleColor
    ) {
        int visualWidth = visualSize[0];
        int visualHeight = visualSize[1];
        // Horizontal inset is 6.4% of the width, at least 1px; for example, width 500 gives 32.
        // Icon, desc and calendar are all left-aligned to it.
        int contentPaddingXPx = Math.max(Math.round(visualWidth
                * 0.064f), 1);
        int titleBoxHeightPx = WidgetRenderUtils.getTitleBoxPx(visualHeight);
        int titleIconSizePx = WidgetRenderUtils.getTitleIconSizePx(visualHeight);
        int titleTextPx = WidgetRenderUtils.getTitleTextPx(titleBoxHeightPx);
        int titleIconGapPx = WidgetRenderUtils.dpToPx(context, 6f);

        Bitmap titleIconBitmap = null;
        String iconImagePath = data.getIconImagePath();
        if (iconImagePath != null && !iconImagePath.isEmpty()) {
            Bitmap sourceBitmap = WidgetCacheManager.getInstance().loadImage(context, iconImagePath);
            if (sourceBitmap != null) {
                titleIconBitmap = WidgetRenderUtils.scaleIconBitmap(sourceBitmap, titleIconSizePx);
            }
        }

        boolean hasTitleIcon = titleIconBitmap != null;
        WidgetTextBitmapRenderer.RenderResult titleRender = WidgetTextBitmapRenderer.renderSingleLine(
                WidgetTextBitmapRenderer.TextSpec.title(
                        title,
                        titleTextPx,
                        WidgetRenderUtils.getTitleBitmapMaxWidthPx(context, true, visualSize, hasTitleIcon),
                        titleColor,
                        titleBoxHeightPx
                )
        );
        boolean hasTitleText = titleRender != null && titleRender.bitmap != null;
        // Row height is the taller of icon and title text, or 0 when neither exists.
        int titleRowHeight = Math.max(hasTitleIcon ? titleIconSizePx : 0,
                hasTitleText ? titleRender.bitmapHeight : 0);

        String desc = data.getDesc();
        WidgetTextBitmapRenderer.RenderResult descRender = null;
        if (desc != null && !desc.isEmpty()) {
            descRender = WidgetTextBitmapRenderer.renderSingleLine(
                    WidgetTextBitmapRenderer.TextSpec.desc(
                            desc,
                            WidgetRenderUtils.getDescTextPx(visualHeight),
                            WidgetRenderUtils.getDescBitmapMaxWidthPx(true, visualSize)
                    )
            );
        }
        boolean hasDescText = descRender != null && descRender.bitmap != null;
        // The title-to-desc gap is used only when both a title row and a desc line exist.
        int titleDescGapPx = hasDescText && titleRowHeight > 0
                ? WidgetRenderUtils.getTitleDescGapPx(visualHeight) : 0;

        // Returns null when the data has no calendar entries, in which case no calendar or
        // calendar gap is reserved.
        Bitmap calendarBitmap = buildCalendarBitmapForComposite(context, data, visualSize);
        boolean hasCalendarBitmap = calendarBitmap != null;
        // Fixed 8dp gap above the calendar. It is counted even when nothing is drawn above the
        // calendar, so a lone calendar sits 8dp lower than a centred block would.
        int calendarGapPx = hasCalendarBitmap
                ? WidgetRenderUtils.dpToPx(context, 8f)
                : 0;

        // Total height of the stack, used to centre it vertically. For example, title 30, gap 6,
        // desc 20, calendar gap 16 and calendar 100 sum to 172.
        int blockHeight = 0;
        if (titleRowHeight > 0) {
            blockHeight += titleRowHeight;
        }
        if (hasDescText) {
            blockHeight += titleDescGapPx + descRender.bitmapHeight;
        }
        if (hasCalendarBitmap) {
            blockHeight += calendarGapPx + calendarBitmap.getHeight();
        }

        // With height 200 and block 172, the stack starts at round(28 * 0.5) = 14. A block taller
        // than the canvas is clamped to 0 and overflows at the bottom.
        int currentY = Math.max(Math.round((visualHeight - blockHeight) * 0.5f), 0);
        if (titleRowHeight > 0) {
            int titleRowY = currentY;
            // Title text starts at the padding, and shifts right by the icon width plus gap when
            // an icon is present.
            int titleTextX = contentPaddingXPx;
            if (hasTitleIcon) {
                int titleIconTop = titleRowY + Math.round((titleRowHeight - titleIconSizePx) * 0.5f);
                canvas.drawBitmap(titleIconBitmap, contentPaddingXPx, titleIconTop, null);
                titleTextX = contentPaddingXPx + titleIconSizePx + titleIconGapPx;
            }
            if (hasTitleText) {
                int titleTextTop = titleRowY + Math.round((titleRowHeight - titleRender.bitmapHeight) * 0.5f);
                canvas.drawBitmap(titleRender.bitmap, titleTextX, titleTextTop, null);
            }
            // currentY advances through title, desc and calendar in the same order they were
            // summed into blockHeight. Changing one without the other breaks the centring.
            currentY += titleRowHeight;
        }
        if (hasDescText) {
            currentY += titleDescGapPx;
            canvas.drawBitmap(descRender.bitmap, contentPaddingXPx, currentY, null);
            currentY += descRender.bitmapHeight;
        }
        if (hasCalendarBitmap) {
            currentY += calendarGapPx;
            canvas.drawBitmap(calendarBitmap, contentPaddingXPx, currentY, null);
        }
    }

    @Nullable
    private static Bitmap buildCalendarBitmapForComposite(
            @NonNull Context context,
            @NonNull WidgetData data,
            @NonNull int[] visualSize
    ) {
        Map<Long, Integer> currentMonthCalendar = data.getCalendar();
        // A null or empty calendar map means no calendar bitmap.
        if (currentMonthCalendar == null || currentMonthCalendar.isEmpty()) {
            return null;
        }

        // Calendar keys are timestamps, sorted into day order.
        List<Long> dateIds = new ArrayList<>(currentMonthCalendar.keySet());
        // Sorting a copy of the keys gives the render call an ascending order to iterate, while
        // the original map is still passed for value lookups.
        Collections.sort(dateIds);
        // Uses the shared weekday labels from WidgetConfig. Any null result is treated by the
        // caller as having no calendar.
        return WidgetRenderUtils.renderCalendarDaysBitmap(
                context,
                currentMonthCalendar,
                dateIds,
                WidgetConfig.CALENDAR_WEEKDAY_LABELS,
                visualSize
        );
    }

    /**
     * Fallback path that sets the drawable resource directly, without cropping, rounding or any
     * foreground content.
     */
    private static void setDefaultBackground(
            @NonNull Context context,
            @NonNull RemoteViews remoteViews,
            boolean isMedium,
            @NonNull String packageName
    ) {
        int backgroundId = getResourceId(context, "widget_background");
        int bgResId = getDefaultBackgroundResId(context, isMedium, packageName);
        // Both ids must resolve. Otherwise the ImageView keeps whatever the layout itself
        // specifies.
        if (backgroundId != 0 && bgResId != 0) {
            remoteViews.setImageViewResource(backgroundId, bgResId);
        }
    }

    /**
     * Returns 0 if the chosen drawable name does not exist in the package.
     */
    private static int getDefaultBackgroundResId(
            @NonNull Context context,
            boolean isMedium,
            @NonNull String packageName
    ) {
        String drawableName = isMedium ? DRAWABLE_WIDGET_DEFAULT_BG_MEDIUM : DRAWABLE_WIDGET_DEFAULT_BG_SMALL;
        return context.getResources().getIdentifier(drawableName, RESOURCE_TYPE_DRAWABLE, packageName);
    }

    /**
     * Looks up a view id by name in the app's own package, returning 0 when the layout resources
     * lack it.
     */
    private static int getResourceId(@NonNull Context context, @NonNull String name) {
        return context.getResources().getIdentifier(name, RESOURCE_TYPE_ID, context.getPackageName());
    }
}
