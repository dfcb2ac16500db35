/*
 * Draws a capsule-shaped button: a translucent fill (red before the reward, green after), a white
 * 2 dp outline, an optional green stroke tracing part of that outline, and a centred bold label.
 * onSizeChanged builds the capsule path and measures its perimeter once. onDraw reuses both and
 * turns the progress fraction into a dash pattern over the path. setRewarded, setProgress and
 * resetProgress only change state and call invalidate, so they belong on the main thread.
 */
package com.misarel.android.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * 胶囊形广告关闭按钮控件。
 *
 * 两种颜色状态：
 *   rewarded = false（红色）  ：表示「放弃并关闭」
 *   rewarded = true （绿色）  ：表示「关闭并领奖」，达到领奖条件后状态
 *
 * 进度条（仅在 rewarded=false 时有效）：
 *   progress  0.0 ~ 1.0  ：进度线沿胶囊轮廓推进
 *   showProgress = false  ：不显示进度条（无倒计时模式）
 *
 * 外观：白色 2dp 描边的胶囊形。
 */
class AdCloseButtonView extends View {

    // ── 颜色常量 ─────────────────────────────────────────────
    private static final int COLOR_BG_RED    = 0xE6E53333;  // 放弃并关闭
    /**
     * ARGB values: the two fills share a partly transparent alpha byte, while the outline and
     * progress colours are opaque.
     */
    private static final int COLOR_BG_GREEN  = 0xE633CC33;  // 关闭并领奖
    private static final int COLOR_WHITE     = 0xFFFFFFFF;
    private static final int COLOR_PROGRESS  = 0xFF33CC33;   // 进度线颜色

    // ── Paint ────────────────────────────────────────────────
    private final Paint mBgPaint       = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);

    // ── 绘制数据 ─────────────────────────────────────────────
    private RectF mDrawBounds;
    private Path  mCapsulePath;  // 视图尺寸改变时重建，onDraw 复用

    // ── 状态 ─────────────────────────────────────────────────
    private boolean mRewarded     = false;
    /**
     * Starts unrewarded with the ring hidden.
     */
    private boolean mShowProgress = false;   // 是否显示进度条（有倒计时时才为 true）
    private float   mProgress     = 0f;      // 0.0 ~ 1.0
    private String  mLabel        = "放弃并关闭";

    private float mCornerRadius;
    private float mBorderWidth;
    // 胶囊轮廓总长度（PathMeasure 只测一次，onSizeChanged 时更新）
    private float mPathLength = 0f;

    AdCloseButtonView(Context context) {
        super(context);
        // Converted to pixels once. It is also used as the inset and as the progress stroke width,
        // so the ring covers the outline exactly.
        mBorderWidth = dp(2);

        // 1. 边框描边（始终白色）
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(COLOR_WHITE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setStrokeCap(Paint.Cap.ROUND);

        // 2. 进度条画笔（沿胶囊轮廓用 DashPathEffect 驱动）
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setColor(COLOR_PROGRESS);
        mProgressPaint.setStrokeWidth(mBorderWidth);
        // A butt cap makes the green stroke end exactly at the dash length; a round cap would
        // overshoot by half the stroke width.
        mProgressPaint.setStrokeCap(Paint.Cap.BUTT);

        // 3. 文字
        mTextPaint.setColor(COLOR_WHITE);
        mTextPaint.setTextSize(sp(14));
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        // 4. 背景填充
        mBgPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Insetting by half the stroke keeps the stroke inside the view. A radius of half the
        // inner height makes the ends semicircles. Example: h=108, border 6 gives inset 3 and
        // radius 51.
        float inset = mBorderWidth / 2f;
        mCornerRadius = (h - inset * 2) / 2f;
        mDrawBounds = new RectF(inset, inset, w - inset, h - inset);

        // 重建胶囊路径（与 onDraw 中的 RoundRect 一致）
        mCapsulePath = new Path();
        // The clockwise direction fixes the way the progress stroke advances.
        mCapsulePath.addRoundRect(mDrawBounds, mCornerRadius, mCornerRadius, Path.Direction.CW);

        // 只测量一次胶囊周长，onDraw 中不再重复创建 PathMeasure
        PathMeasure pm = new PathMeasure(mCapsulePath, false);
        // Example: bounds 354 × 102 with radius 51 give straights of 2 × 252 plus a full circle of
        // about 320, roughly 824 px.
        mPathLength = pm.getLength();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first size pass has built the bounds.
        if (mDrawBounds == null) return;

        // ── 1. 背景填充 ───────────────────────────────────────
        mBgPaint.setColor(mRewarded ? COLOR_BG_GREEN : COLOR_BG_RED);
        canvas.drawRoundRect(mDrawBounds, mCornerRadius, mCornerRadius, mBgPaint);

        // ── 2. 白色边框 ───────────────────────────────────────
        canvas.drawRoundRect(mDrawBounds, mCornerRadius, mCornerRadius, mBorderPaint);

        // ── 3. 倒计时进度条（仅 mShowProgress=true 且未领奖时绘制） ──────
        // 用 DashPathEffect 从路径起点沿顺时针方向画出 progress 比例的轮廓长度。
        if (mShowProgress && mProgress > 0f && !mRewarded && mPathLength > 0f) {
            // Example: progress 0.25 of 824 gives drawn 206 and gap 618. At 1.0 the gap is floored
            // at 0.01 so the dash array never holds a zero.
            float drawn = mPathLength * Math.min(mProgress, 1.0f);
            float gap   = Math.max(mPathLength - drawn, 0.01f); // 避免 gap=0

            // A new effect is built each frame because a DashPathEffect's intervals are fixed when
            // it is created.
            mProgressPaint.setPathEffect(new DashPathEffect(
                new float[]{ drawn, gap }, 0f));
            canvas.drawPath(mCapsulePath, mProgressPaint);
        }

        // ── 4. 文字 ───────────────────────────────────────────
        // 用 descent/ascent 之和补偿基线，使文字在 View 中视觉居中
        float textY = mDrawBounds.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(mLabel, mDrawBounds.centerX(), textY, mTextPaint);
    }

    // ── 公开 API ─────────────────────────────────────────────

    /**
     * 设置奖励领取状态（颜色 + 文案），从主线程调用。
     */
    void setRewarded(boolean rewarded) {
        mRewarded = rewarded;
        mLabel    = rewarded ? "关闭并领奖" : "放弃并关闭";
        // Rewarding hides the ring, but un-rewarding does not show it again; only setProgress
        // does.
        if (rewarded) mShowProgress = false; // 已领奖，隐藏进度条
        invalidate();
    }

    /**
     * 更新进度条（从主线程调用）。
     * progress: 0.0（出发）~ 1.0（封口）
     */
    void setProgress(float progress) {
        // Not clamped here; onDraw caps the value at 1.0 and draws no ring for values of zero or
        // below.
        mProgress     = progress;
        mShowProgress = true;
        invalidate();
    }

    /** 重置进度并隐藏进度条 */
    void resetProgress() {
        mProgress     = 0f;
        mShowProgress = false;
        invalidate();
    }

    // ── 工具方法 ─────────────────────────────────────────────
    private float dp(float dpVal) {
        // Density-independent pixels to pixels; sp below uses the scaled density, so text follows
        // the user's font size.
        return dpVal * getResources().getDisplayMetrics().density;
    }

    private float sp(float spVal) {
        return spVal * getResources().getDisplayMetrics().scaledDensity;
    }
}
