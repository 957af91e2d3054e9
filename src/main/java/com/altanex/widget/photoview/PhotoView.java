/*
 * Shows a drawable through two matrices: baseMatrix fits it centred in the view, zoomMatrix holds
 * the user's zoom and pan on top of it, and drawMatrix is their product handed to setImageMatrix.
 * Gesture callbacks only change zoomMatrix and then call applyMatrix, which maps the image bounds
 * and adds a correcting translation to both matrices. A new drawable or a new size rebuilds
 * baseMatrix and drops the zoom.
 */
package com.altanex.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for full-screen photos: the image is fitted to the view, can be zoomed with two
 * fingers (1x to 3x) or a double tap (1x/2x), and moved while zoomed. While zoomed the parent (a
 * pager) is kept from taking the touches.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // ImageView draws with the matrix given to setImageMatrix only in the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The resulting scale is clamped to 1..MAX_SCALE and only the ratio needed to
                // reach it is applied: at 2.8 with factor 1.2 the target 3.36 becomes 3, so the
                // post-scale is 3/2.8 about the focus point.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                zoomMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    // distanceX is the previous minus the current position, so its negation moves
                    // the image with the finger.
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to the fitted view; at 1x the tap point is zoomed to
                // 2x, and applyMatrix then pulls the edges back so no gap appears.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    private float getScale() {
        // Only the x scale is read; within this class x and y are always scaled equally and
        // nothing rotates, so this is the zoom relative to the fitted image.
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    /**
     * Fits the image centred in the view and drops any zoom.
     */
    private void resetMatrix() {
        Drawable drawable = getDrawable();
        // zoomMatrix is still null while ImageView's constructor runs, because subclass field
        // initialisers run after it and that constructor may already set a drawable from XML;
        // onSizeChanged fits it later.
        if (drawable == null || zoomMatrix == null) {
            return;
        }
        baseMatrix.reset();
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        applyMatrix();
    }

    /**
     * Keeps the zoomed image on screen: a side smaller than the view is centred, a larger one may
     * not leave a gap at its edges.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        float dx = shift(rect.left, rect.right, getWidth());
        float dy = shift(rect.top, rect.bottom, getHeight());
        // The correction is stored in zoomMatrix too, so the next gesture starts from the
        // corrected position.
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    /**
     * Gives the offset for one axis from the mapped edges and the view size. Edges 100..600 in a
     * 1000 px view fit, so they move by (1000-500)/2-100 = 150; edges 50..1550 move by -50 to
     * close the left gap; edges -600..900 move by 100 so the right edge meets the view.
     */
    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed the parent may not intercept, so drags pan the photo; at 1x swipes can
            // reach the parent again.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        return true;
    }
}
