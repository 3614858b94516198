/*
 * Shows an image that the user can pan with one finger and pinch-zoom, with all movement done
 * through one Matrix applied in MATRIX scale mode. Setting a new drawable clears isInitialized and
 * requests layout, so the next onLayout scales the image to cover the view and sets the zoom
 * limits from that fit. onTouchEvent passes each event to the ScaleGestureDetector, whose listener
 * scales about the pinch focus, and to its own drag logic. Both paths end in fixTranslation, which
 * clamps the translation so the image edges stay at or beyond the view edges.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;

public class ZoomImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    /**
     * Scratch copy of the matrix's nine entries, shared by every method here; each one refills it
     * with getValues before reading it.
     */
    private final float[] matrixValues = new float[9];
    private RectF viewRect = new RectF();
    private RectF drawableRect = new RectF();

    private ScaleGestureDetector scaleDetector;
    private boolean isZoomEnabled = false;
    private boolean isFocused = false;
    private final Handler handler = new Handler();

    private int mode = 0; // 0 = none, 1 = drag, 2 = zoom
    /**
     * Touch position of the previous drag event, so each ACTION_MOVE translates by the finger's
     * movement since the last event.
     */
    private final PointF last = new PointF();

    private float minScale = 1f;
    private float maxScale = 4f;

    private boolean isInitialized = false;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        setScaleType(ImageView.ScaleType.MATRIX);
        matrix.setTranslate(1f, 1f);
        setImageMatrix(matrix);

        // The listener returns what onTouchEvent returns, which is true whenever a drawable is
        // set, so this view consumes those touches.
        setOnTouchListener((v, event) -> onTouchEvent(event));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Clearing the flag makes the next onLayout refit the new drawable.
        isInitialized = false;
        requestLayout(); // força o onLayout
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The fit runs once per drawable and only after layout, so getWidth and getHeight already
        // hold the view's size.
        if (!isInitialized && getDrawable() != null) {
            resetImage();
            isInitialized = true;
        }
    }

    private void resetImage() {
        Drawable d = getDrawable();
        if (d == null) return;

        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float drawableWidth = d.getIntrinsicWidth();
        float drawableHeight = d.getIntrinsicHeight();

        matrix.reset();

        // The larger ratio makes the image cover the view, e.g. a 1080x1920 view and a 540x540
        // image give max(2, 3.556) = 3.556, a 1920x1920 image, then dx = (1080 - 1920) / 2 = -420
        // and dy = 0.
        float scale = Math.max(viewWidth / drawableWidth, viewHeight / drawableHeight);
        matrix.postScale(scale, scale);

        float dx = (viewWidth - (drawableWidth * scale)) / 2f;
        float dy = (viewHeight - (drawableHeight * scale)) / 2f;
        matrix.postTranslate(dx, dy);

        setImageMatrix(matrix);

        // The limits are relative to the cover fit, so pinching can shrink the image back to the
        // fit and enlarge it to four times that.
        minScale = scale;
        maxScale = scale * 4f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }

        // Masking drops the pointer index, so ACTION_POINTER_DOWN and ACTION_POINTER_UP match for
        // any finger.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        PointF currentPoint = new PointF(event.getX(), event.getY());

        if (action == MotionEvent.ACTION_DOWN) {
            // The first ACTION_DOWN enables gesture handling; any event before it is consumed
            // without touching the matrix.
            if (!isZoomEnabled) {
                isZoomEnabled = true;
            }
            applyFocusEffect();
        }

        if (!isZoomEnabled) return true;

        // The detector gets every event, so while mode is 2 the pinch moves the image through
        // ScaleListener and the switch leaves the matrix alone.
        scaleDetector.onTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                matrix.getValues(matrixValues);
                last.set(currentPoint);
                mode = 1;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                mode = 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    matrix.getValues(matrixValues);
                    float deltaX = currentPoint.x - last.x;
                    float deltaY = currentPoint.y - last.y;
                    matrix.postTranslate(deltaX, deltaY);
                    fixTranslation();
                    last.set(currentPoint.x, currentPoint.y);
                    // When the image is zoomed beyond the fit, the parent is kept from
                    // intercepting the drag.
                    if (getScale() > minScale) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // Lifting one finger of a pinch stops all movement until the next ACTION_DOWN,
                // because ACTION_MOVE acts only when mode is 1.
                mode = 0;
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                mode = 0;
                break;
        }

        setImageMatrix(matrix);
        invalidate();
        return true;
    }

    private void applyFocusEffect() {
        // isFocused blocks re-entry while the 700 ms highlight is pending, so repeated taps post
        // only one restore.
        if (isFocused) return;
        isFocused = true;
        if (getParent() instanceof RelativeLayout) {
            RelativeLayout parentLayout = (RelativeLayout) getParent();
            parentLayout.setBackgroundResource(R.drawable.fundo_zoom_foco);
        }
        // The Handler was built with the no-argument constructor, so the restore runs on the
        // looper of the thread that built the view.
        handler.postDelayed(() -> {
            isFocused = false;
            if (getParent() instanceof RelativeLayout) {
                ((RelativeLayout) getParent()).setBackgroundResource(R.drawable.fundo_zoom_normal);
            }
        }, 700);
    }

    private void fixTranslation() {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];

        float scale = getScale();
        Drawable d = getDrawable();
        float drawableWidth = d.getIntrinsicWidth() * scale;
        float drawableHeight = d.getIntrinsicHeight() * scale;

        drawableRect.set(0, 0, drawableWidth, drawableHeight);
        viewRect.set(0, 0, getWidth(), getHeight());

        // Each axis translation must stay within [view size - image size, 0]; e.g. a 1080-wide
        // view and a 1920-wide image give [-840, 0], and an image narrower than the view is pinned
        // at 0.
        float minX = Math.min(viewRect.width() - drawableRect.width(), 0);
        float maxX = 0;
        float minY = Math.min(viewRect.height() - drawableRect.height(), 0);
        float maxY = 0;

        float fixedTransX = Math.max(minX, Math.min(transX, maxX));
        float fixedTransY = Math.max(minY, Math.min(transY, maxY));

        // Writing back the whole array keeps the scale entries, which getScale just reloaded from
        // the same unchanged matrix.
        matrixValues[Matrix.MTRANS_X] = fixedTransX;
        matrixValues[Matrix.MTRANS_Y] = fixedTransY;
        matrix.setValues(matrixValues);
    }

    private float getScale() {
        matrix.getValues(matrixValues);
        // Only the X scale is read, since every postScale here uses the same factor on both axes.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * The next refit in resetImage overwrites this value.
     */
    public void setMinZoom(float min) {
        this.minScale = min;
    }

    public void setMaxZoom(float max) {
        this.maxScale = max;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            matrix.getValues(matrixValues);
            float currentScale = matrixValues[Matrix.MSCALE_X];

            float newScale = currentScale * scaleFactor;
            // The factor is reduced so the result lands exactly on the limit, e.g. current 2, max
            // 8, factor 5 gives 10, so the factor becomes 4 and the new scale is 8.
            if (newScale > maxScale) {
                scaleFactor = maxScale / currentScale;
            } else if (newScale < minScale) {
                scaleFactor = minScale / currentScale;
            }

            // Scaling about the pinch focus keeps the point under the fingers in place, and
            // fixTranslation then clamps the edges.
            matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            return true;
        }
    }
}
