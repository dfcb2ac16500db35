// Stand-in for the gallery3d cover-flow widget (com.lee.gallery3d), not served.
package com.lee.gallery3d.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Gallery;

/**
 * A Gallery whose side items turn about the vertical axis, up to the maximum rotation angle, by
 * their distance from the centre.
 */
public class GalleryFlow extends Gallery {
    private final Camera camera = new Camera();
    private int maxRotationAngle = 60;

    public GalleryFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStaticTransformationsEnabled(true);
    }

    public void setMaxRotationAngle(int maxRotationAngle) {
        this.maxRotationAngle = maxRotationAngle;
    }

    @Override
    protected boolean getChildStaticTransformation(View child, android.view.animation.Transformation t) {
        int centre = getWidth() / 2;
        int childCentre = child.getLeft() + child.getWidth() / 2;
        int angle = centre == 0 || child.getWidth() == 0 ? 0
                : Math.max(-maxRotationAngle, Math.min(maxRotationAngle,
                        (centre - childCentre) * maxRotationAngle / child.getWidth()));
        t.clear();
        t.setTransformationType(android.view.animation.Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-child.getWidth() / 2f, -child.getHeight() / 2f);
        matrix.postTranslate(child.getWidth() / 2f, child.getHeight() / 2f);
        return true;
    }
}
