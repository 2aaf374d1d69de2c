/*
 * A RecyclerView that records a product item the first time its position is attached to the
 * window, collects those goods in a ListGoodsExposure, posts them when the hosting activity stops
 * and cleans them when it is destroyed. While scrolling, it calls a load-more listener when
 * scrolling comes to rest on the last item, and it reports a shown-count string to a second
 * listener. It registers itself as a lifecycle observer of the AppCompatActivity found by
 * unwrapping its context, both when built and on every attach, and unregisters on detach.
 * setAdapter casts, so its adapter must be a V2ProductItemRecyclerViewAdapter.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.exposure.ListGoodsExposure;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.HashSet;
import java.util.Set;

public class V2ProductExposureRecyclerView extends RecyclerView implements LifecycleObserver {
    /**
     * Positions whose exposure has already been recorded
     */
    private Set<Integer> hasRecordExposePosition = new HashSet<>();
    ListGoodsExposure listGoodsExposure;
    V2ProductItemRecyclerViewAdapter mAdapter;
    /**
     * Set to true just before loadMore is called. Only setLoadMoreState(false) from outside clears
     * it, so the caller must reset it when its load ends or no further load-more fires.
     */
    boolean isLoadingMore;
    /**
     * Last visible position seen at the previous scroll-state change, so load-more does not fire
     * when that position has dropped since then.
     */
    private int mScrollPosition;

    private OnLoadMoreListener onLoadMoreListener;
    private OnTotalShowListener onTotalShowListener;

    public V2ProductExposureRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public V2ProductExposureRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The activity is looked up through any context wrappers. Without one, the view is never
        // registered as an observer and onStop/onDestroy never run.
        try {
            Lifecycle lifecycle = findLifecycle(context);
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
        }

        listGoodsExposure = new ListGoodsExposure();
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof V2ProductItemView) {
                    V2ProductItemView itemView = (V2ProductItemView) view;
                    int position = itemView.getPosition();
                    V2Goods goods = itemView.getGoods();

                    // Example: position 3 is recorded on its first attach, and scrolling it off
                    // and back later adds nothing.
                    if (!hasRecordExposePosition.contains(position)) {
                        System.out.println("列表曝光埋点 position = " + position);
                        addExposure(goods);
                        hasRecordExposePosition.add(position);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof V2ProductItemView) {
                    V2ProductItemView itemView = (V2ProductItemView) view;
                    int position = itemView.getPosition();
                }
            }
        });


        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int lastPosition = getLastVisibleItemPosition();

                // Fires only when idle with at least one child, the last visible position at or
                // past the final item, and no move upward since the last state change. Example:
                // with 20 items, previous 17 and now 19, it loads; previous 19 and now 19 also
                // passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0 && lastPosition >= itemCount - 1 && mScrollPosition <= lastPosition) {
                    if (isLoadingMore) {
                        System.out.println("debug goods total: isLoadingMore !!!");
                    } else {
                        setLoadMoreState(true);
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.loadMore();
                        }
                    }
                }

                // Updated on every state change, including dragging and settling, not only when
                // idle.
                mScrollPosition = lastPosition;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastPosition = getLastVisibleItemPosition();

                if (mAdapter != null && mAdapter.getItemCount() > 0) {
                    // Usually shows one past the last visible position, except on the final item.
                    // Example: 21 items, last visible 10 gives 11; last visible 20 stays 20.
                    if (mAdapter.getItemCount() > lastPosition) {
                        if (mAdapter.getItemCount() - 1 != lastPosition) {
                            lastPosition = lastPosition + 1;
                        }
                    } else {
                        // Reached when the layout reports a position at or past the adapter count;
                        // the parity of the goods total picks the count or the count minus one.
                        if (mAdapter.getGoodListTotal() % 2 == 0) {
                            lastPosition = mAdapter.getItemCount();
                        } else {
                            lastPosition = mAdapter.getItemCount() - 1;
                        }
                    }

                    if (mAdapter.getHeaderView() != null) {
                        // 有 Header 时， Position 向前挪一位
                        lastPosition = lastPosition - 1;
                        lastPosition = Math.max(0, lastPosition);
                    }

                    // Clamped to the goods total. Example: 21 items with a header, total 19, last
                    // visible 20: not incremented, minus the header gives 19, shown as "19".
                    if (lastPosition > mAdapter.getGoodListTotal()) {
                        lastPosition = mAdapter.getGoodListTotal();
                    }
                    if (onTotalShowListener != null) {
                        onTotalShowListener.onTotalShow(String.valueOf(lastPosition));
                    }
                } else {
                    if (onTotalShowListener != null) {
                        // Shown when there is no adapter or it has no items.
                        onTotalShowListener.onTotalShow("--");
                    }
                }
            }
        });
    }

    /**
     * Protected so a subclass can change how each first-time item is collected.
     */
    protected void addExposure(V2Goods goods) {
        listGoodsExposure.add(goods);
    }

    private Lifecycle findLifecycle(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return ((AppCompatActivity) context).getLifecycle();
            }
            // Walks down the wrapper chain; returns null once it reaches a context that is not a
            // ContextWrapper without meeting an AppCompatActivity.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again here lets a view that was detached and reattached get stop and destroy
        // events again.
        Lifecycle lifecycle = findLifecycle(getContext());
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach, onStop no longer posts this view's collected goods unless it is attached
        // again.
        Lifecycle lifecycle = findLifecycle(getContext());
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type throws ClassCastException here; a null adapter passes the cast
        // and leaves mAdapter null.
        this.mAdapter = (V2ProductItemRecyclerViewAdapter) adapter;
    }

    /**
     * Returns 0 when there is no layout manager or an unknown type. For a staggered grid, it
     * returns the largest last position across spans.
     */
    public int getLastVisibleItemPosition() {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        int last = 0;
        if(layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager)layoutManager;
            last = gridLayoutManager.findLastVisibleItemPosition();
        } else if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
            last = linearLayoutManager.findLastVisibleItemPosition();
        } else if(layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            int[] lastPos = null;
            // Example: spans reporting 8 and 9 give 9.
            lastPos = staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);

            // get max
            for(int position : lastPos){
                last = Math.max(last, position);
            }
        }
        return last;
    }

    public void resetLastExposePostion() {
        hasRecordExposePosition.clear();
    }

    public void setLoadMoreState(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnTotalShowListener(OnTotalShowListener onTotalShowListener) {
        this.onTotalShowListener = onTotalShowListener;
    }

    public ListGoodsExposure getListGoodsExposure() {
        return listGoodsExposure;
    }

    public void setFromType(final int fromType) {
        if (mAdapter != null) {
            mAdapter.setFromType(fromType);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        try {
            // Exceptions from posting are printed and not thrown, so a failing post does not break
            // stopping the activity.
            listGoodsExposure.post(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        try {
            listGoodsExposure.clean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnLoadMoreListener {
        void loadMore();
    }

    public interface OnTotalShowListener {
        void onTotalShow(String count);
    }
}
