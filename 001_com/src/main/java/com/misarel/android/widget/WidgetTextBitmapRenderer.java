/*
 * Renders one line of text into a bitmap sized to fit it. A TextSpec, usually built by desc or
 * title, fixes the font, weight, color, width limit and an optional fixed height. renderSingleLine
 * builds a TextPaint from the spec, ellipsizes the text to the width limit, measures the result
 * and draws it from the left edge. createTypeface and shouldUseFakeBold split weight handling by
 * API level: from 28 the numeric weight goes into the typeface, and below it the style is used
 * with fake bold standing in where requested. The result carries the bitmap and its size, or is
 * null when there is nothing to draw.
 */
package com.misarel.android.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;

final class WidgetTextBitmapRenderer {

    /**
     * Immutable description of one text bitmap. A fixedHeightPx of zero or less means the height
     * follows the font metrics.
     */
    static final class TextSpec {
        final String text;
        final int textSizePx;
        final int maxWidthPx;
        final int color;
        final String fontFamily;
        final int typefaceStyle;
        final int fontWeight;
        final boolean useFontWeight;
        final boolean fakeBoldWhenWeightUnsupported;
        final boolean includeFontPadding;
        final int fixedHeightPx;
        final TextUtils.TruncateAt truncateAt;

        TextSpec(
                String text,
                int textSizePx,
                int maxWidthPx,
                int color,
                String fontFamily,
                int typefaceStyle,
                int fontWeight,
                boolean useFontWeight,
                boolean fakeBoldWhenWeightUnsupported,
                boolean includeFontPadding,
                int fixedHeightPx,
                TextUtils.TruncateAt truncateAt
        ) {
            this.text = text;
            this.textSizePx = textSizePx;
            this.maxWidthPx = maxWidthPx;
            this.color = color;
            this.fontFamily = fontFamily;
            this.typefaceStyle = typefaceStyle;
            this.fontWeight = fontWeight;
            this.useFontWeight = useFontWeight;
            this.fakeBoldWhenWeightUnsupported = fakeBoldWhenWeightUnsupported;
            this.includeFontPadding = includeFontPadding;
            this.fixedHeightPx = fixedHeightPx;
            this.truncateAt = truncateAt;
        }

        /**
         * Body text: white regular sans-serif with full font padding, and a height taken from the
         * metrics.
         */
        static TextSpec desc(String text, int textSizePx, int maxWidthPx) {
            return new TextSpec(
                    text,
                    textSizePx,
                    maxWidthPx,
                    DEFAULT_TEXT_COLOR,
                    "sans-serif",
                    Typeface.NORMAL,
                    TEXT_FONT_WEIGHT_UNSPECIFIED,
                    false,
                    false,
                    true,
                    TEXT_BITMAP_FIXED_HEIGHT_UNSPECIFIED,
                    TextUtils.TruncateAt.END
            );
        }

        /**
         * Title text: the sans-serif-black family in bold at weight 1000, with tight
         * ascent-to-descent metrics and a caller-chosen color and fixed height.
         */
        static TextSpec title(String text, int textSizePx, int maxWidthPx, int color, int fixedHeightPx) {
            return new TextSpec(
                    text,
                    textSizePx,
                    maxWidthPx,
                    color,
                    "sans-serif-black",
                    Typeface.BOLD,
                    1000,
                    true,
                    true,
                    false,
                    fixedHeightPx,
                    TextUtils.TruncateAt.END
            );
        }
    }

    /**
     * Width and height repeat the bitmap's own dimensions for callers laying it out.
     */
    static final class RenderResult {
        final Bitmap bitmap;
        final int bitmapWidth;
        final int bitmapHeight;

        RenderResult(Bitmap bitmap, int bitmapWidth, int bitmapHeight) {
            this.bitmap = bitmap;
            this.bitmapWidth = bitmapWidth;
            this.bitmapHeight = bitmapHeight;
        }
    }

    /**
     * As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    private static final int DEFAULT_TEXT_COLOR = -1;
    private static final int TEXT_FONT_WEIGHT_UNSPECIFIED = -1;
    private static final int TEXT_BITMAP_FIXED_HEIGHT_UNSPECIFIED = -1;
    private static final int TEXT_PAINT_FLAGS = Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG;

    private WidgetTextBitmapRenderer() {}

    /**
     * Returns null when the spec or text is missing, the text is empty, the size or width is
     * non-positive, ellipsizing leaves nothing, or bitmap creation throws.
     */
    static RenderResult renderSingleLine(TextSpec spec) {
        if (spec == null
                || spec.text == null
                || spec.text.isEmpty()
                || spec.textSizePx <= 0
                || spec.maxWidthPx <= 0) {
            return null;
        }

        TextPaint textPaint = new TextPaint(TEXT_PAINT_FLAGS);
        Typeface typeface = createTypeface(spec);
        textPaint.setTypeface(typeface);
        textPaint.setFakeBoldText(shouldUseFakeBold(spec));

        textPaint.setColor(spec.color);
        textPaint.setTextSize(spec.textSizePx);
        textPaint.setTextAlign(Paint.Align.LEFT);

        TextUtils.TruncateAt truncateAt = spec.truncateAt != null ? spec.truncateAt : TextUtils.TruncateAt.END;
        CharSequence ellipsized = TextUtils.ellipsize(spec.text, textPaint, spec.maxWidthPx, truncateAt);
        String content = ellipsized == null ? "" : ellipsized.toString();
        if (content.isEmpty()) {
            return null;
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Width is the measured text, at least 1 and never more than maxWidthPx, since ellipsize
        // has already fitted the text within that limit.
        int bitmapWidth = Math.min(Math.max((int) Math.ceil(textPaint.measureText(content)), 1), spec.maxWidthPx);
        // With font padding the box spans top to bottom; otherwise it spans only ascent to
        // descent, which is tighter.
        float textTop = spec.includeFontPadding ? metrics.top : metrics.ascent;
        float textBottom = spec.includeFontPadding ? metrics.bottom : metrics.descent;
        int contentHeight = Math.max((int) Math.ceil(textBottom - textTop), 1);
        int bitmapHeight = spec.fixedHeightPx > 0 ? Math.max(spec.fixedHeightPx, 1) : contentHeight;

        final Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(
                    bitmapWidth,
                    bitmapHeight,
                    Bitmap.Config.ARGB_8888
            );
        } catch (Exception e) {
            return null;
        }

        Canvas canvas = new Canvas(bitmap);

        // Ascent and top are negative, so negating moves the baseline down far enough for the
        // glyphs to start at y 0. If the fixed height is smaller than the content, the centring
        // offset is negative: content 30 in a fixed 20 moves the baseline up 5 px and clips top
        // and bottom.
        float baselineY = -textTop;
        if (spec.fixedHeightPx > 0) {
            // 若要求的最终位图高度大于字体自身需要的高度，则把文本垂直居中
            baselineY += Math.round((bitmapHeight - contentHeight) * 0.5f);
        }
        canvas.drawText(
                content,
                0f,
                baselineY,
                textPaint
        );

        return new RenderResult(bitmap, bitmapWidth, bitmapHeight);
    }

    private static Typeface createTypeface(TextSpec spec) {
        String fontFamily = spec.fontFamily == null ? "sans-serif" : spec.fontFamily;
        Typeface baseTypeface = Typeface.create(fontFamily, spec.typefaceStyle);
        // Typeface.create with a numeric weight exists only from API 28. Below that, or when no
        // weight is requested, only the family and style are used.
        if (!spec.useFontWeight || Build.VERSION.SDK_INT < 28) {
            return baseTypeface;
        }
        return Typeface.create(baseTypeface, spec.fontWeight, false);
    }

    /**
     * True only for specs asking for a weight on devices below API 28, where createTypeface cannot
     * apply it; the title spec is such a case.
     */
    private static boolean shouldUseFakeBold(TextSpec spec) {
        return spec.fakeBoldWhenWeightUnsupported
                && spec.useFontWeight
                && Build.VERSION.SDK_INT < 28;
    }
}
