/*
 * Computes the pixel insets an activity's content should keep clear of on each screen edge.
 * getSafeAreaInsets reads the decor view's root window insets and takes the display cutout,
 * navigation bar and tappable-element insets together. It raises the top and bottom insets by a
 * fraction of the rounded-corner radii from getRoundedCorner. That method combines the platform
 * corner API with a system dimen read on some brands. Below API 31, or when the decor view has no
 * root insets yet, every edge comes back as 0.
 */
package com.misarel.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.util.Log;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.WindowManager;

public class SafeAreaManager {

    /**
     * Created eagerly; the class keeps no per-instance state, so every get() caller shares this
     * one object.
     */
    private static final SafeAreaManager instance = new SafeAreaManager();

    /**
     * Read once when the class loads; getRoundedCorner compares it case-insensitively.
     */
    private static String BRAND = android.os.Build.BRAND;

    /**
     * When true, getSafeAreaInsets logs each inset type separately before computing the result.
     */
    private static boolean DEBUG = false;

    public static SafeAreaManager get() {
        return instance;
    }

    public static boolean isSupport() {
        // True from API 31 up, the same threshold getSafeAreaInsets uses before returning anything
        // but zeros.
        return android.os.Build.VERSION.SDK_INT > 30;
    }

    private static WindowManager getWindowManager(Activity activity) {
        return (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
    }


    /**
     * Returns 0 when the dimen name is not found (identifier 0) or the lookup throws. A caller's
     * Math.max then keeps the value from the platform API.
     */
    public static int getCornerRadiusBottom(Context context) {
        int result = 0;

        try {
            int resourceId = context.getResources().getIdentifier("rounded_corner_radius_bottom", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            android.util.Log.e("niu2x-getCornerRadiusB", "getCornerRadiusBottom error", e);
        }

        return result;
    }


    /**
     * Holds one radius in pixels per corner. Each edge getter takes the larger of its two corners;
     * for example, topLeft 40 and topRight 60 make getTop() 60.
     */
    public static class RoundedCornerMetric {
        public int topLeft = 0;
        public int topRight = 0;
        public int bottomLeft = 0;
        public int bottomRight = 0;

        public int getTop() {
            return Math.max(topLeft, topRight);
        }

        public int getBottom() {
            return Math.max(bottomLeft, bottomRight);
        }

        public int getLeft() {
            return Math.max(topLeft, bottomLeft);
        }

        public int getRight() {
            return Math.max(topRight, bottomRight);
        }

        @Override
        public String toString() {
            return topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight + ",";
        }
    }

    public static RoundedCornerMetric getRoundedCorner(Activity activity) {
        RoundedCornerMetric metric = new RoundedCornerMetric();

        // The RoundedCorner API exists only from Android S. On older versions all four fields stay
        // 0 unless the brand check below fills the bottom ones.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowInsets windowInsets = getWindowManager(activity).getCurrentWindowMetrics().getWindowInsets();
            RoundedCorner topLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
            RoundedCorner topRight = windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
            RoundedCorner bottomLeft = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
            RoundedCorner bottomRight = windowInsets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
            // getRoundedCorner returns null for a position with no rounded corner, which maps to 0
            // here.
            metric.topLeft =  topLeft == null ? 0 : topLeft.getRadius();
            metric.topRight =  topRight == null ? 0 : topRight.getRadius();
            metric.bottomLeft =  bottomLeft == null ? 0 : bottomLeft.getRadius();
            metric.bottomRight =  bottomRight == null ? 0 : bottomRight.getRadius();
        }

        // Xiaomi/Redmi devices expose the bottom corner radius as a system dimen resource
        if ("xiaomi".equalsIgnoreCase(BRAND) || "redmi".equalsIgnoreCase(BRAND)) {
            int radius = SafeAreaManager.getCornerRadiusBottom(activity);
            // Math.max lets the larger of the two sources win. The top corners are never touched
            // by this fallback.
            metric.bottomLeft = Math.max(metric.bottomLeft, radius);
            metric.bottomRight = Math.max(metric.bottomRight, radius);
        }


        android.util.Log.d("niu2x-getRoundedCorner", metric.toString());
        return metric;
    }


    public EdgeInsets getSafeAreaInsets(Activity activity) {
        // The default keeps 40% of each corner radius.
        return getSafeAreaInsets(activity, 0.4f);    }

    public EdgeInsets getSafeAreaInsets(Activity activity, float radiusEffectRatio) {

        WindowInsets windowInsets = null;

        // getRootWindowInsets is only available from API 23, so older versions fall through to the
        // null check.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        }

        if(windowInsets == null) {
            return result(0, 0, 0, 0);
        }

        if(android.os.Build.VERSION.SDK_INT > 30){
            if(DEBUG) {
                debugMask(windowInsets, WindowInsets.Type.displayCutout(), "displayCutout");
                debugMask(windowInsets, WindowInsets.Type.navigationBars(), "navigationBars");
                debugMask(windowInsets, WindowInsets.Type.ime(), "ime");
                debugMask(windowInsets, WindowInsets.Type.captionBar(), "captionBar");
                debugMask(windowInsets, WindowInsets.Type.statusBars(), "statusBars");
                debugMask(windowInsets, WindowInsets.Type.systemGestures(), "systemGestures");
                debugMask(windowInsets, WindowInsets.Type.tappableElement(), "tappableElement");
                debugMask(windowInsets, WindowInsets.Type.mandatorySystemGestures(), "mandatorySystemGestures");
                debugMask(windowInsets, WindowInsets.Type.systemBars(), "systemBars");
            }

            // Combining the three types in one mask gives, per edge, the largest of their insets.
            // Status bars are left out, so the top comes only from the cutout, tappable elements
            // and corners.
            Insets insets = windowInsets.getInsets(
                    WindowInsets.Type.displayCutout()
                    | WindowInsets.Type.navigationBars()
                    | WindowInsets.Type.tappableElement()
            );

            Log.d("niu2x-safearea", "effected " + insets.left + "," + insets.right + "," + insets.top + "," + insets.bottom);

            SafeAreaManager.RoundedCornerMetric roundedCornerMetric = SafeAreaManager.getRoundedCorner(activity);

            int left = 0, top = 0, bottom = 0, right = 0;

            // Only a fraction of the corner radius is reserved at the top and bottom edges
            top = Math.max(insets.top, Math.round(roundedCornerMetric.getTop() * radiusEffectRatio));
            // For example, a bottom corner radius of 100 times 0.4 rounds to 40. A navigation bar
            // of 63 then gives 63, while no bar gives 40.
            bottom = Math.max(insets.bottom, Math.round(roundedCornerMetric.getBottom() * radiusEffectRatio));
            // Left and right take no share of the corner radii.
            left = insets.left;
            right = insets.right;

            return result(top, left, right, bottom);
        }

        return result(0, 0, 0, 0);
    }


    /**
     * The arguments arrive as top, left, right, bottom, unlike the EdgeInsets constructor's left,
     * top, right, bottom. This method does the reordering, so callers of result must keep its
     * order.
     */
    private EdgeInsets result(int top, int left, int right, int bottom) {
        return new EdgeInsets(left, top, right, bottom);
    }

    private void debugMask(WindowInsets windowInsets, int mask, String msg) {
        // Repeats the API check so the WindowInsets.Type masks are read only where they exist.
        if(android.os.Build.VERSION.SDK_INT > 30){
            Insets insets = windowInsets.getInsets(mask);
            Log.d("niu2x-safearea", msg + " " + insets.left + "," + insets.right + "," + insets.top + "," + insets.bottom);
        }
    }

    /**
     * Pixel distances from each screen edge, stored in public fields that callers can change.
     */
    public static class EdgeInsets {
        public EdgeInsets(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int left;
        public int top;
        public int right;
        public int bottom;
    }

}
