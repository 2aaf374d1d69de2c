/*
 * Decodes an image from a file or content URI with a power-of-two sample size chosen from the
 * screen width, then draws it through a matrix built from a scale in source pixels and a view
 * translation. Dragging offsets the translation, pinching rescales around the fingers' focus
 * point, and each change runs fitToBounds, which centres an axis smaller than the view and
 * otherwise keeps the image edges against the view edges. Scale starts as NaN and is settled in
 * onDraw once the view has a size, from a pending setScaleAndCenter request or else from the
 * minimum scale.
 */
package com.jalsalia.vshhc.base.widget.longlayout;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.InputStream;

/**
 * Shows a (long) image from a file, decoded at no more than the size the screen needs, scaled
 * to the view: scrolled by dragging, zoomed by pinching when zoom is on. The minimum scale type
 * sets the smallest scale: 1 the whole image inside the view, 2 the view filled (a long image
 * fills the width).
 */
public class SubsamplingScaleImageView extends View {
    public static final int SCALE_TYPE_CENTER_INSIDE = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;

    /**
     * Decoded and possibly subsampled bitmap; sWidth and sHeight keep the source size, so bitmap
     * pixels and source pixels differ by the sample size.
     */
    private Bitmap bitmap;
    /** scale of the image's source pixels on the view */
    private float scale = Float.NaN;
    private float maxScale = 2f;
    private int minimumScaleType = SCALE_TYPE_CENTER_INSIDE;
    private boolean zoomEnabled = true;
    private int sWidth;
    private int sHeight;
    private final PointF vTranslate = new PointF();
    /**
     * Source point to put at the view centre on the next draw, with pendingScale; cleared once
     * applied.
     */
    private PointF pendingCenter;
    private float pendingScale;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report the scrolls of the same
                // gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the current one, so it is negated:
                // dragging right by 10 px gives -10 and moves the image right by 10.
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!zoomEnabled || bitmap == null) {
                    return false;
                }
                // Clamps to the minimum and maxScale, then moves the translation so the source
                // point under the focus stays put: focus 100, translate 0 and factor 2 give 100 -
                // 100 * 2 = -100.
                float newScale = Math.max(minScale(), Math.min(maxScale, scale * detector.getScaleFactor()));
                float factor = newScale / scale;
                vTranslate.x = detector.getFocusX() - (detector.getFocusX() - vTranslate.x) * factor;
                vTranslate.y = detector.getFocusY() - (detector.getFocusY() - vTranslate.y) * factor;
                scale = newScale;
                fitToBounds();
                invalidate();
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource) {
        // Frees the previous bitmap and resets size, scale and translation before decoding.
        recycle();
        Uri uri = imageSource.getUri();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            decode(uri, options);
            sWidth = options.outWidth;
            sHeight = options.outHeight;
            int reqWidth = getResources().getDisplayMetrics().widthPixels;
            options.inSampleSize = 1;
            // Doubles the sample size while half the current decoded width still covers the screen
            // width: a 4000 px wide image on a 1080 px screen goes to 2 (2000 ≥ 1080) and stops
            // there (1000 < 1080), so the decoded width stays at least the screen width.
            while (sWidth / (options.inSampleSize * 2) >= reqWidth) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            bitmap = decode(uri, options);
        } catch (Exception e) {
            // On any decode failure no bitmap is kept, so onDraw draws nothing and touches fall
            // back to View's own handling.
            bitmap = null;
        }
        if (pendingCenter == null) {
            scale = Float.NaN;
        }
        requestLayout();
        invalidate();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws Exception {
        // File URIs are decoded by path; other schemes are read through the ContentResolver, and
        // the stream is closed after decoding.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath(), options);
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        sWidth = 0;
        sHeight = 0;
        scale = Float.NaN;
        vTranslate.set(0, 0);
        invalidate();
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
        if (bitmap != null) {
            // Raises the scale if it is now below the new minimum; a NaN scale stays NaN because
            // Math.max returns NaN, leaving the choice to onDraw.
            scale = Math.max(scale, minScale());
            fitToBounds();
            invalidate();
        }
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    /** Scales to scale (at least the minimum) with the source point sCenter at the view's centre. */
    public void setScaleAndCenter(float scale, PointF sCenter) {
        // Only stored, because the view may not be laid out yet; onDraw applies it, clamped to the
        // minimum and maxScale.
        pendingScale = scale;
        pendingCenter = sCenter;
        invalidate();
    }

    private float minScale() {
        // Scale at which the image fits (type 1) or fills (type 2) the padded area: a 1000 x 4000
        // image in a 500 x 1000 view gives min(0.5, 0.25) = 0.25, or max = 0.5. Returns 1 while
        // the view or image has no size.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (sWidth == 0 || sHeight == 0 || vw <= 0 || vh <= 0) {
            return 1f;
        }
        if (minimumScaleType == SCALE_TYPE_CENTER_CROP) {
            return Math.max(vw / (float) sWidth, vh / (float) sHeight);
        }
        return Math.min(vw / (float) sWidth, vh / (float) sHeight);
    }

    private void fitToBounds() {
        // For each axis the image is centred if its scaled size is within the view size; otherwise
        // the translation is held between view size minus scaled size and 0, so no gap shows at
        // either edge. Uses the full view size, not the padded one.
        float scaledWidth = scale * sWidth;
        float scaledHeight = scale * sHeight;
        if (scaledWidth <= getWidth()) {
            vTranslate.x = (getWidth() - scaledWidth) / 2;
        } else {
            vTranslate.x = Math.max(getWidth() - scaledWidth, Math.min(0, vTranslate.x));
        }
        if (scaledHeight <= getHeight()) {
            vTranslate.y = (getHeight() - scaledHeight) / 2;
        } else {
            vTranslate.y = Math.max(getHeight() - scaledHeight, Math.min(0, vTranslate.y));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (pendingCenter != null) {
            scale = Math.max(minScale(), Math.min(maxScale, pendingScale));
            // Puts the source point at the view centre: width 1000, scale 0.5 and point x 400 give
            // 500 - 200 = 300, which fitToBounds then corrects near the edges.
            vTranslate.x = getWidth() / 2f - scale * pendingCenter.x;
            vTranslate.y = getHeight() / 2f - scale * pendingCenter.y;
            pendingCenter = null;
            fitToBounds();
        } else if (Float.isNaN(scale)) {
            scale = minScale();
            vTranslate.set(0, 0);
            fitToBounds();
        }
        // Converts from source scale to bitmap scale: a source 4000 wide decoded at 2000, shown at
        // scale 0.25, draws with 0.25 * 4000 / 2000 = 0.5.
        float bitmapScale = scale * sWidth / bitmap.getWidth();
        matrix.reset();
        matrix.postScale(bitmapScale, bitmapScale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        // Scrolls are not passed on during a pinch, so the two gestures do not both move the
        // translation.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided on each down: parents may intercept only while the scaled image is no taller
            // than the view; a taller image keeps vertical drags for itself.
            getParent().requestDisallowInterceptTouchEvent(scale * sHeight > getHeight());
        }
        return true;
    }
}
