package com.obnoria.cloudbusiness.utils.widget.PhotoView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片视图：双指缩放、拖动、双击放大/还原，单击回调图片内或图片外的点击。
 * The image is first fitted into the view (centred, whole image visible); the user's zoom and pan
 * are kept on top of that and reset whenever a new image is set. The scale stays between
 * MIN_SCALE and MAX_SCALE of the fitted size, and the image never leaves a gap at an edge it can
 * cover.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 4.0f;
    private static final long ZOOM_DURATION = 200;

    /**
     * Fits the drawable into the view.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after mBaseMatrix.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final float[] mMatrixValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    private OnPhotoTapListener mPhotoTapListener;
    private OnOutsidePhotoTapListener mOutsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float scale = getScale();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                float applied = target / scale;
                mSuppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                // Let a parent (a pager, say) take the gesture once the image is at that edge.
                RectF rect = getDisplayRect();
                ViewParent parent = getParent();
                if (parent != null && rect != null) {
                    boolean atLeft = rect.left >= getPaddingLeft() - 0.5f;
                    boolean atRight = rect.right <= getWidth() - getPaddingRight() + 0.5f;
                    if ((distanceX < 0 && atLeft) || (distanceX > 0 && atRight)) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() < MID_SCALE - 0.01f ? MID_SCALE : MIN_SCALE;
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    if (mPhotoTapListener != null) {
                        float x = (e.getX() - rect.left) / rect.width();
                        float y = (e.getY() - rect.top) / rect.height();
                        mPhotoTapListener.onPhotoTap(PhotoView.this, x, y);
                        return true;
                    }
                } else if (mOutsidePhotoTapListener != null) {
                    mOutsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                    return true;
                }
                return performClick();
            }
        });
    }

    /**
     * Called with the tap position as a fraction (0-1) of the shown image's width and height.
     */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Called for a tap on the view outside the shown image (or when there is no image).
     */
    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        mOutsidePhotoTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view positions the image itself.
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Taps still count as outside the (missing) photo.
            return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    /**
     * The user's zoom relative to the fitted size.
     */
    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        return (float) Math.sqrt(mMatrixValues[Matrix.MSCALE_X] * mMatrixValues[Matrix.MSCALE_X]
                + mMatrixValues[Matrix.MSKEW_Y] * mMatrixValues[Matrix.MSKEW_Y]);
    }

    /**
     * Animates to targetScale around (focusX, focusY).
     */
    private void zoomTo(final float targetScale, final float focusX, final float focusY) {
        final float startScale = getScale();
        final long start = System.currentTimeMillis();
        post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - start) / (float) ZOOM_DURATION);
                float eased = (float) (0.5 - Math.cos(t * Math.PI) / 2);
                float scale = startScale + (targetScale - startScale) * eased;
                float factor = scale / getScale();
                mSuppMatrix.postScale(factor, factor, focusX, focusY);
                applyMatrix();
                if (t < 1f) {
                    postOnAnimation(this);
                }
            }
        });
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // Called from the ImageView constructor (android:src) before the fields exist; the
            // first layout fits the image.
            return;
        }
        mSuppMatrix.reset();
        updateBaseMatrix();
        applyMatrix();
    }

    /**
     * Fits the drawable into the padded view, centred, keeping its aspect ratio.
     */
    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private void applyMatrix() {
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Keeps the image on screen: centred along an axis where it is smaller than the view, edges
     * held to the view's edges where it is larger.
     */
    private void checkBounds() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = displayRect(mDrawMatrix);
        if (rect == null) {
            return;
        }
        float viewLeft = getPaddingLeft();
        float viewTop = getPaddingTop();
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (rect.height() <= viewHeight) {
            dy = viewTop + (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > viewTop) {
            dy = viewTop - rect.top;
        } else if (rect.bottom < viewTop + viewHeight) {
            dy = viewTop + viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            dx = viewLeft + (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > viewLeft) {
            dx = viewLeft - rect.left;
        } else if (rect.right < viewLeft + viewWidth) {
            dx = viewLeft + viewWidth - rect.right;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }

    /**
     * Where the image is shown now, in view coordinates; null without an image.
     */
    private RectF getDisplayRect() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return displayRect(mDrawMatrix);
    }

    private RectF displayRect(Matrix matrix) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(mDisplayRect);
        return mDisplayRect;
    }
}
