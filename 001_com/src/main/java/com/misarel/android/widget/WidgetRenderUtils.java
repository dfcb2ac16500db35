/*
 * Computes the pixel geometry of a widget from its minimum size and builds the bitmaps drawn into
 * it. getVisualBackgroundSize turns the host's minimum size into a background box. The title,
 * description, gap and maximum-width helpers all derive from that box's width or height, so
 * callers compute the box first and pass it on. The bitmap helpers load, scale, crop and round
 * images. renderCalendarDaysBitmap lays out one column per day: a weekday label row, then a
 * highlight behind the earliest longest run of days with a positive count, then a per-day icon
 * drawn on top. Most size helpers floor their result at 1 pixel, so derived sizes do not come out
 * as zero.
 */
package com.misarel.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * widget 位图构建工具：背景尺寸、标题/文案字号、圆角、九宫格、日历条带绘制、图标缩放等。
 */
final class WidgetRenderUtils {

    /**
     * Corner radius used by roundBitmap, in dp; dpToPx converts it, for example to 77 px at
     * density 2.75.
     */
    private static final float BACKGROUND_CORNER_RADIUS_DP = 28f;
    private static final String RESOURCE_TYPE_DRAWABLE = "drawable";
    /**
     * Drawable names resolved at run time through getIdentifier. A day icon's name is the prefix
     * plus that day's count, so a count of 3 gives widget_yes_3. The two background names pick the
     * single-day highlight or the stretched multi-day highlight.
     */
    private static final String DRAWABLE_WIDGET_YES_PREFIX = "widget_yes_";
    private static final String DRAWABLE_WIDGET_YES_BG_SINGLE = "widget_yes_bg_1";
    private static final String DRAWABLE_WIDGET_YES_BG_MULTI = "widget_yes_bg_2";

    private WidgetRenderUtils() {}

    static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel and floors at 1, so a tiny dp value at low density never
        // yields 0. For example, 6 dp at density 2.75 is 16.5, which rounds to 17.
        return Math.max(Math.round(dp * context.getResources().getDisplayMetrics().density), 1);
    }

    /**
     * For the medium widget, fits a box with a fixed 2.14:1 aspect ratio inside the minimum size;
     * otherwise returns the largest square. {400,150} has ratio 2.67, above 2.14, so height stays
     * 150 and width becomes round(150 × 2.14) = 321. {300,200} keeps width 300 and gets height
     * round(300 / 2.14) = 140. A non-medium {300,200} gives 200 × 200.
     */
    static int[] getVisualBackgroundSize(int[] minimumSize, boolean isMedium) {
        if (isMedium) {
            float minimumAspectRatio = (float) minimumSize[0] / (float) minimumSize[1];
            boolean shouldExpandWidth = minimumAspectRatio > 2.14f;
            int visualWidth = shouldExpandWidth
                    ? Math.max(Math.round(minimumSize[1] * 2.14f), 1)
                    : minimumSize[0];
            int visualHeight = shouldExpandWidth
                    ? minimumSize[1]
                    : Math.max(Math.round(minimumSize[0] / 2.14f), 1);
            return new int[]{visualWidth, visualHeight};
        }

        int size = Math.max(Math.min(minimumSize[0], minimumSize[1]), 1);
        return new int[]{size, size};
    }

    /**
     * Title sizes scale with background height. At height 150 the box is 24, the icon round(26.4)
     * = 26, and the title text round(24 × 1.1) = 26.
     */
    static int getTitleBoxPx(int backgroundHeight) {
        return Math.max(Math.round(backgroundHeight * 0.16f), 1);
    }

    static int getTitleIconSizePx(int backgroundHeight) {
        return Math.max(Math.round(backgroundHeight * 0.176f), 1);
    }

    static int getTitleTextPx(int titleBoxPx) {
        return Math.max(Math.round(titleBoxPx * 1.1f), 1);
    }

    /**
     * Equals 9.9% of the height; height 150 gives 14.85, which rounds to 15.
     */
    static int getDescTextPx(int backgroundHeight) {
        return Math.max(Math.round(backgroundHeight * 0.09f * 1.1f), 1);
    }

    /**
     * About 1/110 of the height; height 150 gives 1.36, so the gap is 1 px.
     */
    static int getTitleDescGapPx(int backgroundHeight) {
        return Math.max(Math.round(backgroundHeight * 0.009090909f), 1);
    }

    /**
     * Computes the width available to the title bitmap. The medium layout subtracts a side margin
     * of 6.4% of the background width, and an attached icon also takes its own size plus a 6 dp
     * gap. Example: width 321, height 150 and density 2.75 give margin 21 and width 300, then 300
     * − (26 + 17) = 257.
     */
    static int getTitleBitmapMaxWidthPx(
            Context context,
            boolean isMedium,
            int[] visualBackgroundSize,
            boolean shouldAttachIcon
    ) {
        int maxTitleWidth;
        if (isMedium) {
            int sideMargin = Math.max(Math.round(visualBackgroundSize[0] * 0.064f), 1);
            maxTitleWidth = visualBackgroundSize[0] - sideMargin;
        } else {
            maxTitleWidth = visualBackgroundSize[0];
        }

        if (shouldAttachIcon) {
            int iconSizePx = getTitleIconSizePx(visualBackgroundSize[1]);
            int titleGapPx = dpToPx(context, 6f);
            maxTitleWidth -= iconSizePx + titleGapPx;
        }

        return Math.max(maxTitleWidth, 1);
    }

    /**
     * Same margin rule as the title width, without the icon allowance.
     */
    static int getDescBitmapMaxWidthPx(boolean isMedium, int[] visualBackgroundSize) {
        if (isMedium) {
            int sideMargin = Math.max(Math.round(visualBackgroundSize[0] * 0.064f), 1);
            return Math.max(visualBackgroundSize[0] - sideMargin, 1);
        }

        return Math.max(visualBackgroundSize[0], 1);
    }

    /**
     * Shared scaler for the calendar strip, whose ratios are expressed in 110ths of the background
     * height.
     */
    static int scaleBackgroundHeightSize(int backgroundHeight, float ratio) {
        return Math.max(Math.round(backgroundHeight * ratio), 1);
    }

    /**
     * Returns the source itself when it is null, recycled, already iconSizePx square, or when
     * scaling throws. Callers therefore cannot assume they got a distinct bitmap before recycling
     * either one. Scaling to a square ignores the source's aspect ratio.
     */
    static Bitmap scaleIconBitmap(Bitmap source, int iconSizePx) {
        if (source == null || source.isRecycled()) {
            return source;
        }
        if (source.getWidth() == iconSizePx && source.getHeight() == iconSizePx) {
            return source;
        }

        try {
            return Bitmap.createScaledBitmap(source, iconSizePx, iconSizePx, true);
        } catch (Exception e) {
            return source;
        }
    }

    /**
     * Scales the source uniformly until it covers the target on both axes, then cuts the target
     * rectangle from the bottom edge. The cut is aligned right for medium and centred otherwise.
     * Example: 200 × 100 into 321 × 150 uses scale max(1.605, 1.5) = 1.605, giving 321 × 161, so
     * cropX is 0 and cropY is 11 and the top rows are dropped. The result may be the source, the
     * scaled copy or a new crop, depending on which step throws.
     */
    static Bitmap cropBitmapBottomAligned(Bitmap source, int targetWidth, int targetHeight, boolean isMedium) {
        if (source == null || source.isRecycled() || targetWidth <= 0 || targetHeight <= 0) {
            return source;
        }

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        float scale = Math.max(targetWidth / (float) sourceWidth, targetHeight / (float) sourceHeight);
        // The max keeps rounding from leaving the scaled size one pixel short of the target, which
        // would push the crop rectangle outside the scaled bitmap.
        int scaledWidth = Math.max(Math.round(sourceWidth * scale), targetWidth);
        int scaledHeight = Math.max(Math.round(sourceHeight * scale), targetHeight);

        Bitmap scaled;
        try {
            scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
        } catch (Exception e) {
            return source;
        }
        int cropX = isMedium ? (scaledWidth - targetWidth) : (scaledWidth - targetWidth) / 2;
        int cropY = scaledHeight - targetHeight;
        Bitmap cropped;
        try {
            cropped =
                    Bitmap.createBitmap(scaled, cropX, cropY, targetWidth, targetHeight);
        } catch (Exception e) {
            return scaled;
        }
        // The scaled intermediate is recycled only when createBitmap returned a distinct object
        // and it is not the caller's source, because either call can return the same instance.
        if (cropped != scaled && scaled != source) {
            scaled.recycle();
        }
        return cropped;
    }
    /**
     * Rasterises a drawable at its intrinsic size into a new ARGB_8888 bitmap. Returns null for
     * resource id 0, a null drawable, or a drawable that reports a non-positive intrinsic width or
     * height.
     */
    static Bitmap loadDrawableBitmap(Context context, int drawableRes) {
        if (drawableRes == 0) {
            return null;
        }

        Drawable drawable = context.getResources().getDrawable(drawableRes);
        if (drawable == null) {
            return null;
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Produces a new bitmap of the same size with 28 dp rounded corners by painting a round
     * rectangle filled with the source through a clamped shader. Pixels outside the corners stay
     * transparent, and the source is left untouched.
     */
    static Bitmap roundBitmap(Bitmap source, Context context) {
        if (source == null || source.isRecycled()) {
            return source;
        }

        float radius = dpToPx(context, BACKGROUND_CORNER_RADIUS_DP);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return output;
    }
    /**
     * 九宫格拉伸绘制：左右两端按高度的一半保留，中间横向拉伸
     */
    static void drawNinePatchManual(Canvas canvas, Bitmap ninePatch, Rect dest) {
        int dw = dest.width();
        int dh = dest.height();

        // The source is first scaled to the destination height with its aspect kept, so each end
        // slice is half of dh wide. Example: a 60 × 40 source drawn into 200 × 30 scales by 0.75
        // to 45 × 30, the slices are 15, and the 15-pixel source middle stretches to 170.
        // ninePatch must be non-null with a positive height.
        float scale = dh / (float) ninePatch.getHeight();
        int scaledHeight = dh;
        int scaledWidth = Math.round(ninePatch.getWidth() * scale);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(ninePatch, scaledWidth, scaledHeight, true);

        int sliceWidth = Math.round((ninePatch.getHeight() * 0.5f) * scale);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // 左
        canvas.drawBitmap(scaledBitmap,
                new Rect(0, 0, sliceWidth, scaledHeight),
                new Rect(dest.left, dest.top, dest.left + sliceWidth, dest.top + dh),
                p);

        // 中
        int middleW = dw - 2 * sliceWidth;
        // The middle is skipped when the destination is no wider than the two end slices or the
        // scaled source has no middle; the end slices then meet or overlap.
        if (middleW > 0 && (scaledWidth - 2 * sliceWidth) > 0) {
            canvas.drawBitmap(scaledBitmap,
                    new Rect(sliceWidth, 0, scaledWidth - sliceWidth, scaledHeight),
                    new Rect(dest.left + sliceWidth, dest.top, dest.right - sliceWidth, dest.top + dh),
                    p);
        }

        // 右
        canvas.drawBitmap(scaledBitmap,
                new Rect(scaledWidth - sliceWidth, 0, scaledWidth, scaledHeight),
                new Rect(dest.right - sliceWidth, dest.top, dest.right, dest.top + dh),
                p);

        // Only the temporary scaled copy is recycled; the caller keeps ownership of ninePatch.
        if (scaledBitmap != ninePatch) scaledBitmap.recycle();
    }

    /**
     * Expects a map entry for every timestamp in daysSorted, and weekday labels indexed 0 for
     * Sunday through 6 for Saturday. Returns null for an empty day list.
     */
    static Bitmap renderCalendarDaysBitmap(
            Context context,
            Map<Long, Integer> dateToYesCountMap,
            List<Long> daysSorted,
            String[] weekdayLabels,
            int[] visualBackgroundSize
    ) {
        // Layout at background height 150: dot 22, gap 8, text 12, weekday row 18 and padding 3,
        // so the icons span y 21 to 43.
        int dotSize = scaleBackgroundHeightSize(visualBackgroundSize[1], 16f / 110f);
        int gapSize = scaleBackgroundHeightSize(visualBackgroundSize[1], 6f / 110f);
        int dayCount = daysSorted.size();
        if (dayCount == 0) {
            return null;
        }

        float calTextSize = scaleBackgroundHeightSize(visualBackgroundSize[1], 9f / 110f);
        int weekdayRowH = (int) (calTextSize * 1.5f);
        int paddingTop = scaleBackgroundHeightSize(visualBackgroundSize[1], 2f / 110f);
        int iconTop = weekdayRowH + paddingTop;
        int iconBottom = iconTop + dotSize;

        // Columns are dot-wide, with gaps only between them. Seven days at dot 22 and gap 8 give 7
        // × 22 + 6 × 8 = 202 px.
        int bitmapWidth = dayCount * dotSize + (dayCount - 1) * gapSize;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, iconBottom, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(calTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics weekdayFm = textPaint.getFontMetrics();
        // Baseline that centres the text's top-to-bottom extent inside the weekday row;
        // FontMetrics.top is negative, which is why it is subtracted.
        float weekdayCenterY = (weekdayRowH - weekdayFm.bottom - weekdayFm.top) / 2f;

        for (int day = 0; day < dayCount; day++) {
            long ts = daysSorted.get(day);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(ts);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this maps it to 0–6.
            // The date is read in the default time zone.
            int weekDayNum = (cal.get(Calendar.DAY_OF_WEEK) - 1) % 7;
            float cx = day * (dotSize + gapSize) + dotSize * 0.5f;
            canvas.drawText(weekdayLabels[weekDayNum], cx, weekdayCenterY, textPaint);
        }

        // Scans for the longest run of consecutive list entries with a positive count; the strict
        // > keeps the earliest run on ties. Counts [1,0,2,3,0,1,1] give longestStreak 2 and
        // longestStart 2.
        int longestStreak = 0;
        int currentStreak = 0;
        int streakStartDay = 0;
        int longestStart = 0;
        for (int i = 0; i < dayCount; i++) {
            long day = daysSorted.get(i);
            boolean isYes = dateToYesCountMap.get(day) > 0;
            if (isYes) {
                if (currentStreak == 0) {
                    streakStartDay = i;
                }
                currentStreak++;
                if (currentStreak > longestStreak) {
                    longestStreak = currentStreak;
                    longestStart = streakStartDay;
                }
            } else {
                currentStreak = 0;
            }
        }

        // The highlight is drawn before the icons so the icons sit on top of it. A missing
        // background resource just leaves no highlight.
        if (longestStreak >= 1) {
            String packageName = context.getPackageName();
            String drawableName = longestStreak == 1
                    ? DRAWABLE_WIDGET_YES_BG_SINGLE
                    : DRAWABLE_WIDGET_YES_BG_MULTI;
            int bgResId = context.getResources().getIdentifier(drawableName, RESOURCE_TYPE_DRAWABLE, packageName);
            if (bgResId != 0) {
                // The highlight spans exactly the run's columns. With start 2, streak 2, dot 22
                // and gap 8 it covers x 60 to 112.
                int left = longestStart * (dotSize + gapSize);
                int right = left + longestStreak * dotSize + (longestStreak - 1) * gapSize;
                // A run of two or more days decodes the multi-day image and stretches it with
                // drawNinePatchManual, so its rounded ends keep their shape. A single day draws
                // the drawable scaled into one dot cell.
                if (longestStreak >= 2) {
                    Bitmap ninePatch = BitmapFactory.decodeResource(context.getResources(), bgResId);
                    if (ninePatch != null) {
                        drawNinePatchManual(canvas, ninePatch, new Rect(left, iconTop, right, iconBottom));
                    }
                } else {
                    Drawable bgDrawable = context.getResources().getDrawable(bgResId);
                    if (bgDrawable != null) {
                        bgDrawable.setBounds(left, iconTop, right, iconBottom);
                        bgDrawable.draw(canvas);
                    }
                }
            }
        }

        String packageName = context.getPackageName();
        for (int day = 0; day < dayCount; day++) {
            long ts = daysSorted.get(day);
            int yesCount = dateToYesCountMap.get(ts);
            // A count with no matching drawable makes getIdentifier return 0, and that day's cell
            // stays empty apart from any highlight.
            String yesDrawableName = DRAWABLE_WIDGET_YES_PREFIX + yesCount;
            int drawableResId = context.getResources().getIdentifier(yesDrawableName, RESOURCE_TYPE_DRAWABLE, packageName);
            if (drawableResId == 0) {
                continue;
            }

            Drawable drawable = context.getResources().getDrawable(drawableResId);
            if (drawable == null) {
                continue;
            }

            int left = day * (dotSize + gapSize);
            drawable.setBounds(left, iconTop, left + dotSize, iconBottom);
            drawable.draw(canvas);
        }

        return bitmap;
    }
    /**
     * Show types 4 and 5 get the fixed title color #FFDB29; every other value gets white.
     */
    static int getTitleColor(int showType) {
        return showType == 4 || showType == 5 ? Color.parseColor("#FFDB29") : Color.WHITE;
    }
}
