/*
 * Stand-in for the cocos2d-x engine's Java class org.cocos2dx.lib.SafeAreaUtil: the engine is a
 * host program, not rebuilt here; this keeps only the members the project's code calls.
 */
package org.cocos2dx.lib;

public class SafeAreaUtil {

    /** Insets in pixels; immutable. */
    public static class EdgeInsets {
        private final int top;
        private final int right;
        private final int bottom;
        private final int left;

        public EdgeInsets(int top, int right, int bottom, int left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }
    }

    // Callers read the insets without a null check, so both start as zero insets.
    private static volatile EdgeInsets sSafeEdgeInsets = new EdgeInsets(0, 0, 0, 0);
    private static volatile EdgeInsets sNativeViewEdgeInsets = new EdgeInsets(0, 0, 0, 0);

    public static EdgeInsets getSafeEdgeInsets() {
        return sSafeEdgeInsets;
    }

    public static void setSafeEdgeInsets(EdgeInsets edgeInsets) {
        sSafeEdgeInsets = edgeInsets;
    }

    public static EdgeInsets getNativeViewEdgeInsets() {
        return sNativeViewEdgeInsets;
    }

    public static void setNativeViewEdgeInsets(EdgeInsets edgeInsets) {
        sNativeViewEdgeInsets = edgeInsets;
    }
}
