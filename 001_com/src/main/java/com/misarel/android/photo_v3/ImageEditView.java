/*
 * Lets the user pan and pinch-zoom a bitmap under a square focus box, then crops the part of the
 * bitmap inside the box. Touch events go to a scale detector and a scroll detector. These change a
 * MatrixHelper, which holds a focus offset from the bitmap centre plus a scale. updateImageMatrix
 * then clamps that state so the crop square stays inside the bitmap and applies the resulting
 * matrix to the ImageView. Layout listeners keep the helper's canvas size current and size the
 * focus box once. setImageBitmap has to be called before any gesture, because the gesture
 * callbacks and updateImageMatrix use matrixHelper and bitmap directly.
 */
package com.misarel.android.photo_v3;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.misarel.android.R;
import com.onehilltech.promises.Promise;

public class ImageEditView {
    private boolean viewReady = false;
    FrameLayout root;
    ImageView imageView;
    ImageView focusBox;
    Bitmap bitmap;

    private MatrixHelper matrixHelper;
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleGestureDetector;

    public ImageEditView(FrameLayout root) {
        this.root = root;

        this.imageView = root.findViewById(R.id.image);
        this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(new Matrix());

        this.focusBox = this.root.findViewById(R.id.focus_box);

        this.gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the current one. A drag to the right is
                // negative, so focusX drops and the image follows the finger.
                matrixHelper.translate(distanceX, distanceY);
                updateImageMatrix();
                return true;
            }
        });

        this.scaleGestureDetector = new ScaleGestureDetector(
                imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        matrixHelper.scale(detector.getScaleFactor());
                        updateImageMatrix();
                        return true;
                    }
                }
        );
        // Both detectors are called before the OR, so each sees every event. Writing the calls
        // inside the OR would let short-circuiting skip the second detector.
        this.imageView.setOnTouchListener((View v, MotionEvent event) -> {
            boolean result1 = scaleGestureDetector.onTouchEvent(event);
            boolean result2 = gestureDetector.onTouchEvent(event);
            return result1 || result2;
        });

        // Runs on every layout pass, because getMatrix centres on the canvas size and that size
        // changes when the view is resized.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    if (matrixHelper != null) {
                        matrixHelper.setCanvasSize(new Size(
                                imageView.getWidth(),
                                imageView.getHeight()
                        ));
                        updateImageMatrix();
                    }
                }
        );

        // Removes itself after the first layout so that the focus box is sized only once.
        // viewReady lets updateFocusAreaSize run after this point.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewReady = true;
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateFocusAreaSize();
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.imageView.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        // If this runs before layout, the canvas size is 0x0; the first global layout listener
        // corrects it later.
        this.matrixHelper = new MatrixHelper(
                new Size(imageView.getWidth(), imageView.getHeight()),
                new Size(this.bitmap.getWidth(), this.bitmap.getHeight())
        );
        updateImageMatrix();
    }

    private void updateImageMatrix() {
        // Clamping happens before every matrix update, so the displayed image never leaves the
        // crop square partly outside the bitmap.
        matrixHelper.fixIfOutOfRange(bitmap.getWidth(), bitmap.getHeight(), focusBox.getWidth());
        this.imageView.setImageMatrix(matrixHelper.getMatrix());
    }

    public Promise<Bitmap> save() {
        if(bitmap != null && matrixHelper != null) {
            Point focusPoint = matrixHelper.getFocusPoint();
            float scale = matrixHelper.getScale();
            // Converts the box side from screen pixels to bitmap pixels, with a floor of 16.
            // Example: a box 800 wide at scale 2 gives a crop of 400.
            int cropSize = Math.max((int)(focusBox.getWidth() / scale), 16);
            Log.d("editor-crop", focusPoint.x + "," + focusPoint.y + "," + cropSize);
            // The focus point is an offset from the bitmap centre, so adding half the bitmap size
            // turns it into bitmap coordinates.
            return Promise.resolve(cropBitmap(
                    bitmap,
                    focusPoint.x + bitmap.getWidth() / 2,
                    focusPoint.y + bitmap.getHeight() / 2,
                    cropSize,
                    cropSize
            ));
        }
        return Promise.reject(new RuntimeException("no bitmap"));
    }

    public void setVisibility(int visibility) {
        this.root.setVisibility(visibility);
    }

    private String formatSize(int width, int height) {
        return width + "x" + height;
    }

    public void updateFocusAreaSize() {
        if (!viewReady) return;

        int rootWidth = root.getWidth();
        int rootHeight = root.getHeight();

        int size = Math.min(rootWidth, rootHeight);

        // 80% of the shorter side, the same ratio as the hole MaskView draws. Example: a 1080x1920
        // root gives a box of 864.
        size = (int) (size * 0.8);

        ViewGroup.LayoutParams layoutParams = focusBox.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        focusBox.setLayoutParams(layoutParams);
    }


    static class Size {
        public float width;
        public float height;

        public Size(float w, float h) {
            this.width = w;
            this.height = h;
        }


    }

    /**
     * The left and top edges are clamped to 0 while keeping the full width, and the right and
     * bottom edges are clamped to the bitmap. Example: x = W-50 with width 200 gives left W-150
     * and width 150.
     */
    public Bitmap cropBitmap(Bitmap bitmap, int x, int y, int width, int height) {
        return Bitmap.createBitmap(
                bitmap,
                Math.max(0, x - width / 2),
                Math.max(0, y - height / 2),
                Math.min(bitmap.getWidth(), Math.max(0, x - width / 2) + width) - Math.max(0, x - width / 2),
                Math.min(bitmap.getHeight(), Math.max(0, y - height / 2) + height) - Math.max(0, y - height / 2)
        );

    }

    /**
     * Stores the focus as bitmap-pixel offsets from the bitmap centre, along with a zoom scale;
     * translate and scale are the only methods that change them.
     */
    static class MatrixHelper {
        private float focusX = 0;
        private float focusY = 0;
        private float currentScale = 1;

        private Size canvasSize;
        private final Size imageSize;

        public MatrixHelper(Size canvasSize, Size imageSize) {
            this.canvasSize = canvasSize;
            this.imageSize = imageSize;
        }

        public Point getFocusPoint() {
            return new Point(
                    (int) focusX,
                    (int) focusY
            );
        }

        public float getScale() {
            return currentScale;
        }

        public void setCanvasSize(Size size) {
            this.canvasSize = size;
        }

        /**
         * Moves the bitmap centre to the origin, shifts the focus point to the origin, scales,
         * then moves the origin to the canvas centre. The focus point therefore always appears in
         * the middle of the view.
         */
        public Matrix getMatrix() {
            Matrix matrix = new Matrix();
            matrix.setTranslate(
                    -imageSize.width / 2f,
                    -imageSize.height / 2f
            );

            matrix.postTranslate(
                    -focusX,
                    -focusY
            );

            matrix.postScale(currentScale, currentScale);

            matrix.postTranslate(
                    canvasSize.width / 2f,
                    canvasSize.height / 2f
            );
            return matrix;
        }

        public void translate(float deltaX, float deltaY) {
            // Dividing by the scale converts a screen distance into bitmap pixels. At scale 2, a
            // 100px drag moves the focus by 50.
            focusX += deltaX / currentScale;
            focusY += deltaY / currentScale;
        }

        public void scale(float scaleFactor) {
            float newScale = currentScale * scaleFactor;
            // The scale is kept between 0.1 and 5. For example, 4 × 1.5 is capped at 5.
            if (newScale > 5) {
                newScale = 5;
            }

            if (newScale < 0.1f) {
                newScale = 0.1f;
            }

            currentScale = newScale;
        }


        /**
         * First zooms in if the crop square would be larger than the bitmap's shorter side.
         * Example: a box 800 wide at scale 1 on a 600x400 bitmap gives a crop of 800 > 400, so the
         * scale becomes 2 and the crop 400. It then shifts the focus so the square lies inside the
         * bitmap.
         */
        public void fixIfOutOfRange(int _w, int _h, int _box_w) {
            float currentScale = this.getScale();
            int cropSize = Math.max((int) (_box_w / currentScale), 1);

            if(cropSize > _w || cropSize > _h) {
                this.scale((float) cropSize / (float) Math.min(_h, _w));
            }

            Point focusPoint = this.getFocusPoint();
            currentScale = this.getScale();
            cropSize = Math.max((int) (_box_w / currentScale), 1);
            int centerX = focusPoint.x + _w / 2;
            int centerY = focusPoint.y + _h / 2;

            // Multiplying the overshoot by the scale cancels the division inside translate. As a
            // result, focusX moves by exactly the number of bitmap pixels by which the square
            // sticks out.
            if (centerX - cropSize / 2 < 0) {
                this.translate(
                        -(centerX - cropSize / 2f) * currentScale,
                        0
                );
            } else if (centerX + cropSize / 2 > _w) {
                this.translate(
                        -(centerX + cropSize / 2f - _w) * currentScale,
                        0
                );
            }

            // Same correction as above, applied vertically.
            if (centerY - cropSize / 2 < 0) {
                this.translate(
                        0,
                        -(centerY - cropSize / 2f) * currentScale
                );
            } else if (centerY + cropSize / 2 > _h) {
                this.translate(
                        0,
                        -(centerY + cropSize / 2f - _h) * currentScale
                );
            }
        }
    }

}
