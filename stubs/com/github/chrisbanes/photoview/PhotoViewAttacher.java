// Replacement for the PhotoView library (not served), written from this app's calls: makes an
// ImageView zoomable. The picture is fitted to the view, pinching zooms it (up to 3 times) around
// the fingers, dragging pans it within its edges, and a single tap goes to the OnViewTapListener.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {
    private static final float MAX_ZOOM = 3f;

    private final ImageView imageView;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan, applied after baseMatrix. */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];

    private boolean allowParentInterceptOnEdge = true;
    private OnViewTapListener viewTapListener;
    // What the matrices were fitted to; a new drawable or view size fits them again.
    private Drawable fittedDrawable;
    private int fittedWidth;
    private int fittedHeight;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
        imageView.setOnTouchListener(this);
        imageView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    /** Fits the current drawable to the view again and drops any zoom. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        fittedDrawable = drawable;
        fittedWidth = imageView.getWidth();
        fittedHeight = imageView.getHeight();
        if (drawable == null || fittedWidth == 0 || fittedHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, fittedWidth, fittedHeight), Matrix.ScaleToFit.CENTER);
        zoomMatrix.reset();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        apply();
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onPreDraw() {
        if (imageView.getDrawable() != fittedDrawable || imageView.getWidth() != fittedWidth
                || imageView.getHeight() != fittedHeight) {
            update();
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewParent parent = view.getParent();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        zoomMatrix.getValues(values);
        float zoom = values[Matrix.MSCALE_X];
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        keepInside();
        apply();
    }

    private void panBy(float dx, float dy) {
        zoomMatrix.postTranslate(dx, dy);
        boolean atEdge = keepInside();
        apply();
        // A drag that cannot move the picture further may go to the parent, when allowed.
        ViewParent parent = imageView.getParent();
        if (atEdge && allowParentInterceptOnEdge && !scaleDetector.isInProgress() && parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Moves the picture back so that it covers the view where it is larger than the view and is
     * centred where it is smaller. Returns whether it had to be moved back.
     */
    private boolean keepInside() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return true;
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(displayRect);
        float dx = correction(displayRect.left, displayRect.right, imageView.getWidth());
        float dy = correction(displayRect.top, displayRect.bottom, imageView.getHeight());
        zoomMatrix.postTranslate(dx, dy);
        return dx != 0 || dy != 0;
    }

    private static float correction(float start, float end, int size) {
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

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
