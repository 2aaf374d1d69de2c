/*
 * Works out which section row should stick through its own internal scroll listener, keeps a
 * separately created copy of that row, and draws the copy over the list in dispatchDraw with an
 * optional fading shadow below it. Callers' scroll listeners are stored and forwarded, so the
 * internal listener stays attached. Positions from the scroll callback count header views, so
 * adapter lookups subtract getHeaderViewsCount, and a HeaderViewListAdapter is unwrapped to reach
 * the pinned adapter.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows (the view types the adapter names pinned) stick to the top while their
 * section scrolls by; the next section row pushes the stuck one up.
 */
public class PinnedSectionListView extends ListView {

    /** The adapter says which of its view types are section rows. */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private View mPinnedView;
    /**
     * List position (headers included) of the row copied in mPinnedView; -1 when nothing is
     * pinned.
     */
    private int mPinnedPosition = -1;
    /**
     * Zero or negative: how far the pinned copy is pushed up by the next section row.
     */
    private int mTranslateY;
    private boolean mShadowVisible = true;
    private GradientDrawable mShadowDrawable;
    /**
     * 4 dp converted to pixels in the constructor.
     */
    private int mShadowHeight;
    private OnScrollListener mDelegateOnScrollListener;

    private final OnScrollListener mOnScrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mDelegateOnScrollListener != null) {
                mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly, because this class's own setOnScrollListener would only store the
        // listener as the delegate.
        super.setOnScrollListener(mOnScrollListener);
        mShadowHeight = (int) (4 * getResources().getDisplayMetrics().density);
        // Fades from translucent black at the top to fully transparent at the bottom.
        mShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, 0x00000000});
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Keeps the caller's listener for forwarding, leaving the internal one attached.
        mDelegateOnScrollListener = listener;
    }

    public void setShadowVisible(boolean visible) {
        mShadowVisible = visible;
        invalidate();
    }

    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(PinnedSectionListAdapter adapter, int position) {
        // Header and footer positions fall outside 0..getCount()-1 and are never pinned.
        int adapterPosition = position - getHeaderViewsCount();
        return adapterPosition >= 0 && adapterPosition < adapter.getCount()
                && adapter.isItemViewTypePinned(adapter.getItemViewType(adapterPosition));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        PinnedSectionListAdapter adapter = getPinnedAdapter();
        if (adapter == null || visibleItemCount == 0) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        int section = -1;
        // Walks up from the first visible row to the nearest section row at or above it, going no
        // lower than the first position after the headers.
        for (int i = firstVisibleItem; i >= getHeaderViewsCount(); i--) {
            if (isPinned(adapter, i)) {
                section = i;
                break;
            }
        }
        View first = getChildAt(0);
        // No copy is drawn when the section row is itself the first row and sits fully at the top,
        // since the real row already shows there.
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop())) {
            mPinnedView = null;
            mPinnedPosition = -1;
            return;
        }
        // A new copy is built only when the section changes; getView receives no convert view, so
        // none of the list's own rows is reused for it.
        if (section != mPinnedPosition || mPinnedView == null) {
            View view = adapter.getView(section - getHeaderViewsCount(), null, this);
            // Measured to the list's inner width so the copy lines up with the real row.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            mPinnedView = view;
            mPinnedPosition = section;
        }
        mTranslateY = 0;
        // Looks for the next section row on screen; if its top is above the copy's bottom, the
        // copy moves up by the overlap. For example, with copy height 60, top padding 0 and the
        // next row's top at 40, mTranslateY = 40 - 60 = -20.
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinned(adapter, firstVisibleItem + i)) {
                View next = getChildAt(i);
                int bottom = mPinnedView.getHeight() + getPaddingTop();
                if (next != null && next.getTop() < bottom) {
                    mTranslateY = next.getTop() - bottom;
                }
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPinnedView != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + mTranslateY;
            canvas.save();
            // The clip starts at the top padding, so the part pushed up is cut off instead of
            // drawing over the padding; its height includes room for the shadow.
            canvas.clipRect(left, getPaddingTop(), left + mPinnedView.getWidth(),
                    getPaddingTop() + mPinnedView.getHeight() + mShadowHeight);
            canvas.translate(left, top);
            drawChild(canvas, mPinnedView, getDrawingTime());
            if (mShadowVisible) {
                // Places the shadow directly under the copy, in the translated coordinates.
                mShadowDrawable.setBounds(0, mPinnedView.getHeight(), mPinnedView.getWidth(),
                        mPinnedView.getHeight() + mShadowHeight);
                mShadowDrawable.draw(canvas);
            }
            canvas.restore();
        }
    }
}
