/*
 * Shows a horizontally paging strip of goods in which the snapped item is drawn at full size and
 * its neighbours are shrunk. setListData fills the shared goods list, jumps deep into the virtual
 * range and starts the timer. Scroll callbacks and timer ticks both go through setCurrentItem,
 * which records currentPosition and rescales every attached child by the position stored in its
 * tag. The host Activity's lifecycle and window attachment start and stop the timer, and taps on
 * an item or its cart area go to listeners set by the owner.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * Horizontal carousel that snaps one goods item at a time. With more than 2 items it reports
 * Integer.MAX_VALUE positions so it loops endlessly. It auto-advances every 3 s while there are
 * more than 2 goods, and pauses on touch and on lifecycle pause.
 */
public class BoomGoodsSnapshotView extends RecyclerView implements LifecycleObserver {

    /**
     * Scale divisor for unselected items: display width over display width minus two 18-dp
     * paddings. If the display is 1080 px and dip2px(18) returns 54, ratio is 1080 / 972 ≈ 1.11
     * and side items render at 0.9.
     */
    float ratio;
    /**
     * Width forced on every item root, 48.8% of the display, e.g. 527 px on a 1080-px display;
     * setListData also scrolls by half of it.
     */
    int centerItemWidth;


    public BoomGoodsSnapshotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Observes the Activity lifecycle from construction; onAttachedToWindow adds it again,
        // which LifecycleRegistry ignores for an observer already added.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        float displayWidth = AndroidUtils.getDisplayWidth();
        float displayReducePadding = displayWidth - AndroidUtils.dip2px(getContext(), 18) * 2;
        ratio = displayWidth / displayReducePadding;
        centerItemWidth = (int) (AndroidUtils.getDisplayWidth() * 0.488f);


        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);

        // goodsList, handle and thread are declared below, but their initializers run before this
        // constructor body, so they are non-null here. The adapter keeps this same list as
        // pageData, so its count follows goodsList.
        adapter = new BoomGoodsSnapshotAdapter(goodsList);
        adapter.registerProvider(V2Goods.class, new HotSaleSnapProvider());
        setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll step, the view the snap helper would settle on becomes current
                // without a scroll of its own, so scaling follows the finger.
                View snapView = pagerSnapHelper.findSnapView(getLayoutManager());
                int index = recyclerView.getChildAdapterPosition(snapView);
                setCurrentItem(index, false);
            }
        });
    }

    List<V2Goods> goodsList = new ArrayList<>();
    int currentPosition = 1;
    LinearLayoutManager layoutManager;
    BoomGoodsSnapshotAdapter adapter;
    int mCurrentItemOffset;

    public void setListData(List<V2Goods> boomGiftBagGoodsModelList) {
        goodsList.clear();
        // A null or empty input clears the adapter; a timer still running stops at its next tick
        // because goodsList is then empty.
        if (boomGiftBagGoodsModelList == null || boomGiftBagGoodsModelList.size() == 0) {
            adapter.refreshList(goodsList);
        } else {
            goodsList.addAll(boomGiftBagGoodsModelList);
            // The adapter receives the caller's list, while its count and modulo lookup read
            // goodsList, which now holds the same items.
            adapter.refreshList(boomGiftBagGoodsModelList);
            // Starts far into the virtual range on the item at index 0: with 5 goods, targetIndex
            // is 5000 and 5000 % 5 = 0, leaving thousands of positions to scroll back through.
            int targetIndex = boomGiftBagGoodsModelList.size() * 1000;
            setCurrentItem(targetIndex, false);
            scrollToPosition(targetIndex);
            if (boomGiftBagGoodsModelList.size() > 1) {
                // Posted, so the nudge and the timer start run on a later main-thread turn, after
                // the jump above. The nudge triggers onScrolled, which recomputes the current
                // item.
                handle.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollBy(centerItemWidth / 2, 0);
                        startInterval();
                    }
                });
            }

        }

    }


    public class BoomGoodsSnapshotAdapter extends QuickMultiAdapter {
        List<? extends QuickItemModel.ItemModel> pageData;


        public BoomGoodsSnapshotAdapter(List<? extends QuickItemModel.ItemModel> itemModels) {
            this.pageData = itemModels;

        }

        @Override
        public int getItemCount() {
            // Counts of 0, 1 or 2 are returned as they are, so small lists do not loop.
            if (pageData.size() > 2) {
                return Integer.MAX_VALUE;
            } else {
                return pageData.size();
            }

        }

        @Override
        public QuickItemModel getItem(int position) {
            // Wraps any virtual position onto a real item: with 5 goods, position 5003 maps to
            // index 3.
            position = position % pageData.size();
            return super.getItem(position);
        }
    }


    /**
     * Bound to the looper of the thread that builds the view; it runs the timer runnable and the
     * post from setListData.
     */
    Handler handle = new Handler();

    /**
     * Reposts itself only while there are more than 2 goods. With 2 or fewer, or after an
     * exception, the chain stops until startInterval is called again.
     */
    Runnable thread = new Runnable() {
        @Override
        public void run() {
            try {
                if (goodsList.size() > 2) {
                    // Advances from the recorded position, not from what is on screen, and
                    // schedules the next tick only after that step returns without an exception.
                    int nextIndex = getCurrentItem() + 1;
                    setCurrentItem(nextIndex, true);
                    handle.postDelayed(this, 3000);

                }

            } catch (Exception e) {

            }

        }
    };


    /**
     * Compares the row's adapter position with currentPosition and scales the item root: full size
     * when selected, 1/ratio otherwise. Only the scale changes; the layout width stays as set.
     */
    private void onSelect(View itemView, int position) {
        View itemRootView = itemView.findViewById(R.id.item_recy_boom_snapshot_root);
        boolean selectItem = position == getCurrentItem();
        if (selectItem) {
            itemRootView.setScaleX(1);
            itemRootView.setScaleY(1);
        } else {
            itemRootView.setScaleX(1 / ratio);
            itemRootView.setScaleY(1 / ratio);
        }
    }

    private void setCurrentItem(int currentItem, boolean smoothScroll) {

        currentPosition = currentItem;
        this.refreshSelectState();
        if (smoothScroll) {
            scrollToTopPosition(currentItem);

        }
    }

    /**
     * Reads each attached child's tag, which setValue sets to its adapter position, and rescales
     * that child without rebinding it.
     */
    private void refreshSelectState() {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            onSelect(childView, (int) childView.getTag());
        }
    }

    private int getCurrentItem() {
        return currentPosition;
    }


    /**
     * Removes any pending tick first, so repeated calls from touch, resume and setListData leave a
     * single chain with a fresh 3 s delay.
     */
    public void startInterval() {
        stopInterval();
        handle.postDelayed(thread, 3000);
    }

    public void stopInterval() {
        handle.removeCallbacks(thread);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory() {
        stopInterval();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        stopInterval();
    }

    /**
     * ON_PAUSE and ON_DESTROY stop the chain and ON_RESUME restarts it. When the observer is added
     * while the Activity is already resumed, LifecycleRegistry delivers ON_RESUME at once, which
     * starts the timer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        startInterval();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking and unregisters, so a detached view is no longer driven by the Activity;
        // onAttachedToWindow registers it again on reattach.
        stopInterval();
        if (getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) getContext()).getLifecycle().removeObserver(this);
        }
        super.onDetachedFromWindow();
    }

    class HotSaleSnapshotViewHolder extends QuickMultiViewHolder<V2Goods> {

        HotSaleSnapshotViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_recy_boom_goods_snapshot, parent, false
            ));
        }

        @Override
        public void setValue(V2Goods v2Goods, int index) {
            itemView.setTag(index);
            onSelect(itemView, index);
            View root = itemView.findViewById(R.id.item_recy_boom_snapshot_root);
            ConstraintLayout.LayoutParams itemRootLayoutParams = (ConstraintLayout.LayoutParams) root.getLayoutParams();
            // Forces the computed width over the width the item layout declares; the cast requires
            // the root to sit in a ConstraintLayout.
            itemRootLayoutParams.width = centerItemWidth;
            root.setLayoutParams(itemRootLayoutParams);
            TextView goodsNameTextView = itemView.findViewById(R.id.item_recy_boom_snapshot_goods_name);
            TextView goodsPriceTextView = itemView.findViewById(R.id.item_recy_boom_snapshot_price);
            TextView goodsPriceQiImageView = itemView.findViewById(R.id.item_recy_boom_snapshot_price_qi);
            ImageView goodsIconImageView = itemView.findViewById(R.id.item_recy_boom_snapshot_icon);
            View goodsCartIcon = itemView.findViewById(R.id.boom_goods_snapshot_bg_2);
            ImageView goodsTagImageView = itemView.findViewById(R.id.item_recy_boom_snapshot_goods_tag);
            goodsNameTextView.setText(v2Goods.goodsName);
            String priceStr;
            // Without a price summary the price text is empty and the qi marker is hidden.
            if (v2Goods.priceSummary != null) {
                priceStr = "¥" + v2Goods.priceSummary.minJalsaliaPrice;
            } else {
                priceStr = "";
            }
            goodsPriceTextView.setText(priceStr);
            boolean showQDK = v2Goods.priceSummary != null && v2Goods.priceSummary.isShowQi();
            goodsPriceQiImageView.setVisibility(showQDK ? VISIBLE : GONE);
            String imageUrl = v2Goods.goodsImage;
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);
            // Any exception thrown while starting the image load is swallowed, so the rest of the
            // row still binds.
            try {
                Glide.with(getContext())
                        .load(GlideUtils.getGlideUrl(imageUrl))
                        .apply(options)
                        .into(goodsIconImageView);
            } catch (Exception e) {

            }
            itemView.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    // Reports the real index, not the virtual one: index 7001 with 4 goods gives
                    // 1.
                    onItemClickListener.onItemClick(v2Goods, index % goodsList.size());

                }
            });

            goodsCartIcon.setOnClickListener((v) -> {
                if (onClickCartListener != null) {
                    onClickCartListener.onClickCart(v2Goods);
                }
            });

            // Hidden when there is no tag logo; an empty string is then passed as the image
            // address, together with the transparent drawable.
            goodsTagImageView.setVisibility(v2Goods.getTagLogo() == null ? GONE : VISIBLE);
            String tagImg = v2Goods.getTagLogo() == null ? "" : v2Goods.getTagLogo().tagImg;
            GlideUtils.loadNoneScaleImage(getContext(), goodsTagImageView, tagImg, R.drawable.transparent);

        }

    }


    OnItemClickListener onItemClickListener;
    OnClickCartListener onClickCartListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClickCartListener(OnClickCartListener onClickCartListener) {
        this.onClickCartListener = onClickCartListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A finger down stops the chain, and lifting or cancelling restarts it with a full 3 s
        // delay, so no advance lands during a drag. The event always goes on to RecyclerView.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopInterval();
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            startInterval();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            startInterval();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void scrollToTopPosition(int targetPosition) {
        try {
            if (layoutManager != null) {
                // CenterSmoothScroller decides where the target settles; if building or starting
                // it throws, RecyclerView's smoothScrollToPosition is used instead.
                CenterSmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
                smoothScroller.setTargetPosition(targetPosition);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        } catch (Exception e) {

            smoothScrollToPosition(targetPosition);
        }

    }

    class HotSaleSnapProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new HotSaleSnapshotViewHolder(parent);
        }
    }

    public interface OnClickCartListener {
        void onClickCart(V2Goods v2Goods);

    }

    public interface OnItemClickListener {
        void onItemClick(V2Goods v2Goods, int position);
    }
}
