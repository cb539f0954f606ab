// Stand-in for PhotoDraweeView (me.relex:photodraweeview), which no served registry holds: a
// Fresco SimpleDraweeView that the user can zoom (pinch, double tap) and pan, and that reports a
// single tap to an OnViewTapListener.
package me.relex.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = MIN_SCALE;
    private int mImageWidth = -1;
    private int mImageHeight = -1;
    private OnViewTapListener mOnViewTapListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnViewTapListener != null) {
                    mOnViewTapListener.onViewTap(PhotoDraweeView.this, e.getX(), e.getY());
                    return true;
                }
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap only toggles between 1 and 1.75, unlike the library, which steps 1,
                // 1.75, 3 and then back to 1.
                float target = mScale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                scaleBy(target / mScale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale <= MIN_SCALE) {
                    return false;
                }
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                invalidate();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                scaleBy(target / mScale, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Records the size of the image shown, and goes back to the unzoomed view of it.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        mImageWidth = imageInfoWidth;
        mImageHeight = imageInfoHeight;
        mMatrix.reset();
        mScale = MIN_SCALE;
        invalidate();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mOnViewTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return mOnViewTapListener;
    }

    public float getScale() {
        return mScale;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        mMatrix.postScale(factor, factor, focusX, focusY);
        mScale *= factor;
        if (mScale <= MIN_SCALE) {
            mMatrix.reset();
            mScale = MIN_SCALE;
        }
        keepInBounds();
        invalidate();
    }

    /** Keeps the zoomed view covering the whole view area, so no empty edge is dragged in. */
    private void keepInBounds() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        float width = getWidth();
        float height = getHeight();
        // Limits come from the view's own size, and the image size stored by update is never read,
        // unlike the library, which bounds panning by the rectangle the fitted image fills.
        float minX = width - width * mScale;
        float minY = height - height * mScale;
        float x = Math.min(0, Math.max(minX, values[Matrix.MTRANS_X]));
        float y = Math.min(0, Math.max(minY, values[Matrix.MTRANS_Y]));
        mMatrix.postTranslate(x - values[Matrix.MTRANS_X], y - values[Matrix.MTRANS_Y]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled = mGestureDetector.onTouchEvent(event) || handled;
        if (mScale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
