/*
 * Extends ListView with a pull-down header that triggers refresh and a pull-up footer that
 * triggers load more, both reported through IXListViewListener. onTouchEvent turns raw finger
 * movement, damped by OFFSET_RADIO, into header visible height or footer bottom margin; on release
 * it fires onRefresh or onLoadMore past the thresholds and starts mScroller, and computeScroll
 * applies each scroller frame to the header or footer chosen by mScrollBack. The list registers
 * itself as its own scroll listener and forwards events to a set of outside listeners. Callers end
 * a load with stopRefresh or stopLoadMore; stopRefresh also collapses the header. A separate
 * bottom-drag measure feeds IBottomScrollCallback, and touches inside a filter view bypass the
 * list.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.interfaces.ShowOrHideTitleListener;
import com.jalsalia.vshhc.base.utils.LogUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * ListView的加强版，支持向下拉刷新和向上加载更多
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    static final String TAG = XListView.class.getSimpleName();
    /**
     * -1 marks no previous touch point; ACTION_UP resets it so the next gesture starts fresh.
     */
    private float mLastY = -1; // 保存触点的Y坐标
    protected Scroller mScroller; // 实现回滚的Scroller
    private OnScrollEndListener mOnScrollEndListener;
    private IXListViewListener mListViewListener; // 监听器

    private boolean mEnablePullRefresh = true; // 是否允许下拉刷新
    private boolean mPullRefreshing = false; // 是否在下拉刷新

    private XListViewHeader mHeaderView; // 头视图
    private XListViewFooter mFooterView; // 尾视图
    private RelativeLayout mHeaderViewContent;
    private int mHeaderViewHeight; // 头视图的高度
    private boolean mEnablePullLoad; // 是否允许上拉加载
    private boolean mPullLoading; // 是否在上拉加载
    private boolean mIsFooterReady = false; // 尾视图是否被添加进ListView中

    private int mTotalItemCount; // ListView的总条数

    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    private static final int SCROLL_DURATION = 400; // scroll back duration
    /**
     * Compared with the footer's bottom margin, in pixels.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50; // when pull up > 50px
    // at bottom, trigger
    // load more.
    public static final float OFFSET_RADIO = 1.8f; // drag resistance ratio

    /**
     * Any message runs onRefresh; the auto refresh methods send one only after checking the
     * listener is set, delayed 200 ms. The no-argument Handler binds to the looper of the thread
     * that created the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mListViewListener.onRefresh();
        }
    };
    // 监听ListView滚动的事件监听器
    Set<OnScrollListener> scrollListeners;

    private Context mContext;
    /**
     * Y in view coordinates where a drag with the last row fully visible began; -1 means not
     * recording.
     */
    private int mDY = -1;
    /**
     * Armed on release after a long enough bottom drag and consumed by computeScroll once the
     * scroller is idle, so trigger() runs after the spring-back ends.
     */
    private boolean mDragTrigger;
    private ShowOrHideTitleListener mTitleListener;
    private int mFirstVisibleItem;
    private IBottomScrollCallback mBottomScrollCallback;
    private View mFilterView;
    /**
     * Chooses whether computeScroll drives the header height or the footer margin; it is set
     * before every startScroll.
     */
    private int mScrollBack;

    public XListView(Context context) {
        super(context);
        mContext = context;
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initWithContext(context);
        try {
            // Build.VERSION.SDK is a string, hence the parse; only this constructor turns off
            // overscroll.
            int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
            if (sdkVersion >= 9) {
                setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initWithContext(context);
    }

    private void initWithContext(Context context) {

        mScroller = new Scroller(context, new DecelerateInterpolator());

        // XListView需要使用OnScrollListener来进行一些数据加载的控制
        super.setOnScrollListener(this);

        // init header view
        mHeaderView = new XListViewHeader(context);
        mHeaderViewContent = (RelativeLayout) mHeaderView
                .findViewById(R.id.xlistview_header_content);
        // Added in the constructor, the header is the row at position 0, which is why the touch
        // code tests getFirstVisiblePosition() == 0.
        addHeaderView(mHeaderView);

        // init footer view
        mFooterView = new XListViewFooter(context);

        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs after the first layout and then removes itself; until then
                        // mHeaderViewHeight is 0, which autoRefreshBy handles by measuring.
                        mHeaderViewHeight = mHeaderViewContent.getHeight();
                        LogUtils.debug(TAG, "mHeaderViewHeight ----> " + mHeaderViewHeight);
                        getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                    }
                });
    }

    /**
     * 设置xlistview footer显示文字
     *
     * @param hint
     */
    public void setFooterHintText(String hint) {
        if (mFooterView != null) {
            mFooterView.setHintText(hint);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure XListViewFooter is the last footer view, and only add once.
        if (mIsFooterReady == false) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /**
     * 允许下拉刷新
     *
     * @param enable
     */
    public void setPullRefreshEnable(boolean enable) {
        // Keeps the header row in the list but hides its content, so dragging still opens space
        // while a release never starts a refresh.
        mEnablePullRefresh = enable;
        if (!enable) { // disable, hide the content
            mHeaderViewContent.setVisibility(View.INVISIBLE);
            mHeaderView.setHid(true);
        } else {
            mHeaderViewContent.setVisibility(View.VISIBLE);
            mHeaderView.setHid(false);
        }
    }

    public void setPullRefreshEnable1(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) { // disable, remove the header
            // Removes the header row; updateHeaderHeight then ignores drags because
            // checkoutHeaderViewParent returns false.
            removeHeaderView(mHeaderView);
        } else {
            if (mHeaderView.getParent() == this) {
                mHeaderView.setVisibility(View.VISIBLE);
            } else {
                // A header held by another parent is detached first, since a view can have only
                // one parent; re-adding appends it after any headers already present.
                ViewParent parent = mHeaderView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mHeaderView);
                }
                addHeaderView(mHeaderView);
                mHeaderView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 允许上拉加载
     *
     * @param enable
     */
    public void setPullLoadEnable(boolean enable) {
        // Enabling also clears mPullLoading, so a load in progress loses its busy state; disabling
        // removes the tap-to-load listener.
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setHintText("没有更多了...");
            mFooterView.setOnClickListener(null);
        } else {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
            mFooterView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 用户手动控制footer的显示和隐藏
     *
     * @param visible
     */
    public void showFooter(boolean visible) {
        if (visible) {
            mFooterView.show();
        } else {
            mFooterView.hide();
        }
    }

    /**
     * 停止刷新，重置header值
     */
    public void stopRefresh() {
        // Does nothing unless a refresh is running, so a second call has no effect.
        if (mPullRefreshing == true) {
            mPullRefreshing = false;
            resetHeaderHeight();
        }
    }

    public void setRefreshSucess() {
        mHeaderView.setRefreshSuccess();
        // After showing success the header stays for 1,000 ms before stopRefresh collapses it and
        // resetState returns it to normal.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRefresh();
                mHeaderView.resetState();
            }
        }, 1000);
    }

    /**
     * 停止加载更多，重置footer值
     */
    public void stopLoadMore() {
        if (mPullLoading == true) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Only listeners that also implement OnXScrollListener hear this; it runs during header drags
     * and on every scroller frame.
     */
    protected void invokeOnScrolling() {
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (OnScrollListener l : scrollListeners) {
                if (l instanceof OnXScrollListener) {
                    ((OnXScrollListener) l).onXScrolling(this);
                }
            }
        }
    }

    public void setmTitleListener(ShowOrHideTitleListener mTitleListener) {
        this.mTitleListener = mTitleListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void updateHeaderHeight(float delta) {
        // Drags are ignored when the header is not a child of this list, e.g. after
        // setPullRefreshEnable1(false).
        if (checkoutHeaderViewParent()) {
            mHeaderView.setVisiableHeight((int) delta
                    + mHeaderView.getVisiableHeight());

            // 只有下拉刷新才会改变header高度
            if (mEnablePullRefresh) {
                if (!mPullRefreshing) {
                    // READY means a release now would refresh, because the visible height passed
                    // the full measured header height; while refreshing the state is left alone.
                    if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        mHeaderView.setState(XListViewHeader.STATE_READY);
                    } else {
                        mHeaderView.setState(XListViewHeader.STATE_NORMAL);
                    }
                }
            }
            // Keeps the list pinned to the top so the growing header stays in view.
            setSelection(0); // scroll to top each time
        }
    }

    private boolean checkoutHeaderViewParent() {
        if ((mHeaderView != null)
                && (mHeaderView.getParent() != null)
                && (mHeaderView.getParent() == this)) {
            return true;
        }
        return false;
    }

    /**
     * 重置头视图的高度
     */
    private void resetHeaderHeight() {
        // Target is 0 to collapse, or the full header height when refreshing and pulled past it;
        // e.g. refreshing at 180 with a 120 header scrolls by −60 over 400 ms.
        int height = mHeaderView.getVisiableHeight();
        if (height == 0) // not visible.
            return;
        // refreshing and header isn't shown fully. do nothing.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0; // default: scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLLBACK_HEADER;
        // The scroller runs on Y only; invalidate makes the framework call computeScroll, which
        // applies each step.
        mScroller.startScroll(0, height, 0, finalHeight - height,
                SCROLL_DURATION);
        // trigger computeScroll
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // Stretch lives in the footer's bottom margin; e.g. margin 40 plus delta 15 gives 55,
        // above 50, so the footer turns READY.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load
                // more.
                mFooterView.setState(XListViewFooter.STATE_READY);
            } else {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        // Only a positive margin is animated back to 0; a zero or negative margin is left as is.
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin,
                    SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // The busy flag is set before onLoadMore so a further release at the bottom starts no
        // other load until stopLoadMore.
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Screen coordinates; mLastY holds the previous value in the same coordinates.
        final int y = (int)ev.getRawY();

        // Seeds mLastY when a gesture arrives here without ACTION_DOWN, so its first delta is 0
        // rather than a jump.
        if (mLastY == -1) {
            mLastY = y;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = y - mLastY;
                float oritateY;
                mLastY = y;
                if (getFirstVisiblePosition() == 0
                        && ((mHeaderView.getVisiableHeight() > 0) || deltaY > 0)) {
                    // Header path runs when the top row shows and the header is already open or
                    // the finger moves down; the 1.8 resistance turns a 90 px drag into 50 px of
                    // header.
                    oritateY = deltaY / OFFSET_RADIO;
                    updateHeaderHeight(oritateY);
                    invokeOnScrolling();
                } else if (getLastVisiblePosition() == mTotalItemCount - 1
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // Mirrors the header path: the sign is flipped so an upward drag (negative
                    // deltaY) stretches the footer, damped the same way.
                    oritateY = -deltaY / OFFSET_RADIO;
                    updateFooterHeight(oritateY);
                } else if (mTitleListener != null) {
                    // 在listview移动过程中, 改变当前的title显示或隐藏
                    if (deltaY > 0) {
                        // Only when neither header nor footer is being stretched does vertical
                        // movement show or hide the title.
                        mTitleListener.showTitle();
                    } else if (deltaY < 0) {
                        mTitleListener.hideTitle();
                    }
                }
                // record dy once the last item is visible
                if (isLastItemVisible() && mDY < 0) {
                    // Recording starts on the first move with the last row fully visible; dragY
                    // below is then positive as the finger moves up from there.
                    mDY = (int) ev.getY();
                }
                // A recorded Y of exactly 0 counts as not recording, because the test is > 0.
                if (mDY > 0) {
                    int dragY = mDY - (int) ev.getY();// >0
                    if (mBottomScrollCallback != null) {// 回调
                        mBottomScrollCallback.scroll(dragY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // check drag
                if (mDY > 0) {
                    // Upward distance since recording began; only beyond the trigger dimension,
                    // and with a callback set, is mDragTrigger armed for computeScroll.
                    int likemove = mDY - (int) ev.getY();
                    int triggerSize = getResources().getDimensionPixelOffset(
                            R.dimen.main_bottom_trigger_height);

                    LogUtils.debug(TAG, likemove + "  " + ev.getY() + "  " + mDY + "  "
                            + triggerSize);
                    // judge move distance
                    if (mBottomScrollCallback != null && likemove > triggerSize) {
                        mDragTrigger = true;
                    }
                }
                mDY = -1;

                mLastY = -1; // reset
                // The header check wins over the footer check; releasing past the full header
                // height starts a refresh, and resetHeaderHeight then settles at full height or
                // collapses.
                if (getFirstVisiblePosition() == 0) {
                    // invoke refresh
                    Log.v(TAG, mHeaderView.getVisiableHeight() + "   "
                            + mHeaderViewHeight);
                    if (!mPullRefreshing && mEnablePullRefresh
                            && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                    // invoke load more.
                    if (!mPullLoading && mEnablePullLoad
                            && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        // Load more starts only when the footer margin passed 50 px; the footer
                        // springs back either way.
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Clears only the bottom-drag record, so a cancelled gesture never arms
                // mDragTrigger.
                mDY = -1;
                break;
        }
        try {
            // An IllegalArgumentException from ListView's handling is swallowed and the event
            // reported as unhandled.
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame copies the scroller's Y into header height or footer margin; postInvalidate
        // asks for the next frame until the scroller ends.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisiableHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());

                if (mBottomScrollCallback != null && mScroller.getDuration() > 0) {// 作弹簧效果
                    // Fraction of the spring-back time elapsed, e.g. 200 ms of 400 gives 0.5; the
                    // duration check above avoids dividing by zero.
                    float percent = mScroller.timePassed() * 1.0f / mScroller.getDuration();

                    mBottomScrollCallback.computeScroll(percent);
                }
            }
            postInvalidate();
            invokeOnScrolling();
        }
        // Fires once after the scroller stops, then clears the flag.
        if (mDragTrigger && mScroller.isFinished() && mBottomScrollCallback != null) {
            // 回调
            mBottomScrollCallback.trigger();
            mDragTrigger = false;
        }
        super.computeScroll();
    }

    /**
     * 判断bottom是否完全显示
     */
    private boolean isLastItemVisible() {
        // Counts as visible when there is no adapter or no rows.
        boolean result = true;
        // 没有适配器，没有数据
        final Adapter adapter = getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return result;
        }

        final int lastItemPosition = getCount() - 1;
        final int lastVisiblePosition = getLastVisiblePosition();
        // Passes when the last visible position is either of the final two; e.g. with 12 rows,
        // last index 11, position 10 or 11 qualifies, and that child must then end within the
        // list's height.
        if (lastVisiblePosition >= lastItemPosition - 1) {
            // 最后一个条目可见

            // 最后一个条目view
            final int childIndex = lastVisiblePosition - getFirstVisiblePosition();
            final View lastVisibleChild = getChildAt(childIndex);
            result = lastVisibleChild != null && lastVisibleChild.getBottom() <= getHeight();
        } else {
            result = false;
        }
        return result;
    }

    public void setFilterView(View filterView) {
        mFilterView = filterView;
    }

    /*
     * 分发触摸事件时捕获可能出现的IndexOutOfBoundsException异常
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches inside the filter view's hit rectangle go straight to it and never reach
        // ListView handling.
        if (mFilterView != null
                && onTouchFilterHeaderView(this, ev, mFilterView)) {
            return mFilterView.dispatchTouchEvent(ev);
        }
        try {
            // An IndexOutOfBoundsException during dispatch is logged and the touch reported
            // unhandled.
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean onTouchFilterHeaderView(ListView listView, MotionEvent ev, View filterView) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        Rect rect = new Rect();
        // getHitRect gives the rectangle in the filter view's parent coordinates, compared here
        // with the list's event coordinates.
        filterView.getHitRect(rect);
        if (rect.contains(x, y)) {
            return true;
        }

        return false;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Adds to a set instead of replacing, so several listeners can watch; one added twice is
        // kept once and the call order is not fixed.
        if (scrollListeners == null) {
            scrollListeners = new HashSet<OnScrollListener>();
        }
        scrollListeners.add(l);
    }

    public void removeOnScrollListener(OnScrollListener l) {
        if (scrollListeners == null) {
            return;
        }
        scrollListeners.remove(l);
    }

    /**
     * 滚动结束监听
     *
     */
    public interface OnScrollEndListener {
        public void onScrollEnd();
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Outside listeners hear state changes on a later turn of the message queue, while the
        // scroll-end listener is called at once on IDLE.
        post(new Runnable() {
            @Override
            public void run() {
                if (scrollListeners != null && scrollListeners.size() > 0) {
                    for (OnScrollListener l : scrollListeners) {
                        l.onScrollStateChanged(view, scrollState);
                    }
                }
            }
        });

        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (mOnScrollEndListener != null) {
                mOnScrollEndListener.onScrollEnd();
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Cached for onTouchEvent, which compares the last visible position with totalItemCount −
        // 1 to detect the bottom.
        mTotalItemCount = totalItemCount;
        // 当前所在第一个条目的位置
        mFirstVisibleItem = firstVisibleItem;
        if (scrollListeners != null && scrollListeners.size() > 0) {
            for (OnScrollListener l : scrollListeners) {
                l.onScroll(view, firstVisibleItem, visibleItemCount,
                        totalItemCount);
            }
        }
    }

    /**
     * 你可以在回调中获取下拉刷新和上拉加载更多的事件并处理
     *
     */
    public interface IXListViewListener {
        /**
         * onRefresh comes from a release past the header or from the auto refresh methods;
         * onLoadMore from a release past the footer threshold or a footer tap while pull load is
         * enabled.
         */
        public void onRefresh();

        public void onLoadMore();
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void showEndView(boolean show) {
        mFooterView.showEndView(show);
    }

    public void setOnScrollEndListener(OnScrollEndListener l) {
        mOnScrollEndListener = l;
    }

    /**
     * invokeOnScrolling calls this during header drags and scroller frames.
     */
    public interface OnXScrollListener extends OnScrollListener {
        public void onXScrolling(View view);
    }

    public int getFirstVisibleItem() {
        return mFirstVisibleItem;
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Opens the header in one frame with a zero-duration scroll from 0 to the header height
        // plus 10; it checks neither mEnablePullRefresh, mPullRefreshing nor the list position.
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, 0, 0, mHeaderViewHeight + 10, 0);
        invalidate();
        if (mListViewListener != null) {
            // onRefresh reaches the listener 200 ms later through the handler.
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    public void autoRefreshBy(boolean needCallback) {
        mLastY = -1; // reset
        // Acts only when the top row is visible; needCallback false shows the refreshing header
        // without calling onRefresh.
        if (getFirstVisiblePosition() == 0) {
            // invoke refresh
            if (mEnablePullRefresh && !mPullRefreshing) {
                mPullRefreshing = true;

                mScrollBack = SCROLLBACK_HEADER;

                // header height not measured yet
                if (mHeaderViewHeight == 0) {
                    WindowManager wm = (WindowManager) getContext().getSystemService(
                            Context.WINDOW_SERVICE);
                    final int width = wm.getDefaultDisplay().getWidth();
                    // Measures the content at most the screen width wide and with the largest
                    // height a MeasureSpec can hold, (1 << 30) − 1, to get a height to open to.
                    mHeaderViewContent.measure(MeasureSpec.makeMeasureSpec(width,
                            MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                            (1 << 30) - 1,
                            MeasureSpec.AT_MOST));

                    mScroller.startScroll(0, 0, 0,
                            mHeaderViewContent.getMeasuredHeight(), SCROLL_DURATION);
                    invalidate();

                } else {
                    mScroller.startScroll(0, 0, 0, mHeaderViewHeight,
                            SCROLL_DURATION);
                    invalidate();
                }

                mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
                if (mListViewListener != null && needCallback) {
                    handler.sendEmptyMessageDelayed(1, 200);
                }
            }
            resetHeaderHeight();
        }
    }

    /**
     * scroll gets the upward drag distance during moves, computeScroll the spring-back fraction
     * during footer animation, and trigger one call after a long enough bottom drag once the
     * scroller stops.
     */
    public interface IBottomScrollCallback {

        void scroll(int dragY);

        void trigger();

        void computeScroll(float percent);
    }

    public void setBottomScrollCallback(IBottomScrollCallback brownButton) {
        this.mBottomScrollCallback = brownButton;
    }

}
