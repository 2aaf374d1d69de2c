/*
 * Draws one dot for each page of the bound ViewPager, with the filled dot on the current page. The
 * indicator registers itself as the pager's page change listener, keeps mCurrentPage, mPageOffset
 * and mSnapPage from the callbacks, and passes each callback on to an optional outer listener.
 * onDraw centers the row inside the padding; onMeasure asks for the same row width.
 */
package com.jalsalia.vshhc.base.widget.vp_indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one a page of the ViewPager, the current page's dot filled. Snap moves the
 * filled dot only when a page is selected; otherwise it follows the scroll.
 */
public class CirclePageIndicator extends View implements PageIndicator {
    private final Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels, set in the constructor.
     */
    private float mRadius;
    /**
     * Already in pixels; setExtraOffset converts from dp.
     */
    private float mExtraOffset;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * The page from the last selection; used instead of the scrolled position when snap is on.
     */
    private int mSnapPage;
    private float mPageOffset;
    private boolean mSnap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mPaintPageFill.setStyle(Paint.Style.FILL);
        mPaintPageFill.setColor(0x66FFFFFF);
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(0xFFFFFFFF);
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    /** Extra space between two dots, in dp. */
    public void setExtraOffset(float extraOffset) {
        mExtraOffset = extraOffset * getResources().getDisplayMetrics().density;
        requestLayout();
        invalidate();
    }

    /**
     * 0 when no pager or adapter is bound, so drawing and measuring work before setViewPager.
     */
    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        // The adapter shrank below the current page: the pager is moved to the last page and
        // setCurrentItem's invalidate draws again.
        if (mCurrentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }
        // Distance between dot centers: one diameter plus a radius of gap plus the extra offset.
        // With density 2 the radius is 6px, so the step is 18px when there is no extra offset.
        float threeRadius = mRadius * 3 + mExtraOffset;
        // Span from the first dot's left edge to the last dot's right edge: with 3 dots and an
        // 18px step that is 18 * 2 + 12 = 48px.
        float totalWidth = threeRadius * (count - 1) + mRadius * 2;
        // Centers the row in the padded width, then adds a radius to get the first dot's center.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - totalWidth) / 2f + mRadius;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * threeRadius, cy, mRadius, mPaintPageFill);
        }
        // Without snap the dot slides with the scroll: on page 1 with offset 0.5 and an 18px step
        // it sits 27px right of the first dot's center.
        float cx = (mSnap ? mSnapPage : mCurrentPage) * threeRadius;
        if (!mSnap) {
            cx += mPageOffset * threeRadius;
        }
        canvas.drawCircle(left + cx, cy, mRadius, mPaintFill);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Binding the same pager again returns early, so the listener is not added twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Throws instead of failing later when no pager is bound.
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        mSnapPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Without snap the scroll callbacks have usually already moved the dot, so a selection of
        // the same page is skipped; with snap mSnapPage is always updated.
        if (mSnap || position != mCurrentPage) {
            mCurrentPage = position;
            mSnapPage = position;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Same width as the row in onDraw: 2r per dot plus (r + extra) per gap equals 3r * count -
        // r + extra * (count - 1); the 1 covers rounding down.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + (count - 1) * (mRadius + mExtraOffset) + 1);
        int height = (int) (2 * mRadius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
