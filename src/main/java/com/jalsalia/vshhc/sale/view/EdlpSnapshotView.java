/*
 * A horizontal goods carousel that snaps one item to the centre, appears endless, and advances by
 * itself every 3 seconds. A PagerSnapHelper picks the centred child, and the scroll listener
 * stores its adapter position in `currentPosition`. Every bind and every scroll rescales the
 * visible children so that only that item is full size. With more than two goods the adapter
 * reports Integer.MAX_VALUE items and maps positions back by modulo. `setListData` starts far from
 * position 0 so the user can scroll both ways. Touch down, pause and destroy stop the Handler
 * loop; touch up, cancel and resume restart it.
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

public class EdlpSnapshotView extends RecyclerView implements LifecycleObserver {
    EdlpSnapshotAdapter adapter;
    List<V2Goods> goodsList = new ArrayList<>();
    int centerItemWidth;
    float ratio;
    /**
     * This is an adapter position, not an index into `goodsList`; take it modulo the list size to
     * get the real item.
     */
    int currentPosition = 1;
    OnItemClickListener onItemClickListener;
    OnClickCartListener onClickCartListener;

    LinearLayoutManager layoutManager;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view, so the
     * loop's callbacks run there.
     */
    Handler handle = new Handler();

    public EdlpSnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only an AppCompatActivity host drives pause and resume; with any other host those
        // callbacks never fire.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

        float width = AndroidUtils.getDisplayWidth();
        // Example: a width of 1080 px with 18 dp = 54 px gives 1080 / 972 ≈ 1.111, so items that
        // are not centred are drawn at 0.9 scale.
        ratio = width / (width - AndroidUtils.dip2px(getContext(), 18.0f) * 2.0f);

        // Each item is 48.8% of the display width, e.g. about 527 px on a 1080 px screen.
        centerItemWidth = (int) (AndroidUtils.getDisplayWidth() * 0.488f);

        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        adapter = new EdlpSnapshotAdapter(goodsList);
        adapter.registerProvider(V2Goods.class, new EdlpSnapProvider());
        setAdapter(adapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View centerView = snapHelper.findSnapView(getLayoutManager());
                int position = recyclerView.getChildAdapterPosition(centerView);
                // Passing false only updates the selection and scaling; a smooth scroll started
                // from inside this listener would keep re-triggering it.
                setCurrentItem(position, false);
            }
        });
    }

    public void setListData(List<V2Goods> data) {
        // The adapter keeps this same list as `pageData`, and `getItemCount` reads from it. The
        // list must therefore be cleared and refilled before `refreshList`.
        goodsList.clear();
        if (data == null || data.size() == 0) {
            adapter.refreshList(goodsList);
            return;
        }
        goodsList.addAll(data);
        adapter.refreshList(data);
        // Example: 5 goods give 5000, and 5000 % 5 = 0. The first item is centred with thousands
        // of positions available on either side.
        int centerPosition = data.size() * 1000;
        setCurrentItem(centerPosition, false);
        scrollToPosition(centerPosition);

        if (data.size() > 1) {
            // Posting defers the half-item nudge until the layout requested by `scrollToPosition`
            // has run; the timer starts only after that. A single-item list gets neither.
            handle.post(new Runnable() {
                @Override
                public void run() {
                    scrollBy(centerItemWidth / 2,0);
                    startInterval();
                }
            });
        }
    }

    /**
     * Advances one position and reposts itself every 3000 ms, but only while the list holds more
     * than two items; otherwise the chain ends after one tick. Exceptions also end the chain
     * silently.
     */
    Runnable thread = new Runnable() {
        @Override
        public void run() {
            try {
                if (goodsList.size() > 2) {
                    // The position only grows; wrapping to real goods happens in the adapter's
                    // `getItem` and in the click callback.
                    int position = getCurrentItem() + 1;
                    setCurrentItem(position, true);
                    handle.postDelayed(thread, 3000);
                }
            } catch (Exception e) {
            }
        }
    };

    private void onSelect(View itemView, int position) {
        View rootView = itemView.findViewById(R.id.item_recy_edlp_snapshot_root);
        boolean isSelect = position == getCurrentItem();
        if (!isSelect) {
            // Items that are not centred shrink by 1/ratio so that neighbours peek in smaller at
            // the edges.
            rootView.setScaleX(1 / ratio);
            rootView.setScaleY(1 / ratio);
        } else {
            rootView.setScaleX(1f);
            rootView.setScaleY(1f);
        }
    }

    private void setCurrentItem(int position, boolean isSmooth) {
        this.currentPosition = position;
        // Rescaling happens before any scroll so visible children reflect the new selection
        // immediately.
        refreshSelectState();

        if (isSmooth) {
            scrollToTopPosition(position);
        }
    }

    private void refreshSelectState() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child must carry the Integer tag set in `setValue`; the tag is its adapter
            // position.
            onSelect(child, (int) child.getTag());
        }
    }

    private int getCurrentItem() {
        return currentPosition;
    }

    public void startInterval() {
        // Removing pending callbacks first keeps repeated starts (for example resume followed by
        // touch up) from queuing parallel chains that would advance faster.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        startInterval();
    }


    public class EdlpSnapshotAdapter extends QuickMultiAdapter {

        List<? extends QuickItemModel.ItemModel> pageData;

        public EdlpSnapshotAdapter(List<? extends QuickItemModel.ItemModel> data) {
            this.pageData = data;
        }

        @Override
        public int getItemCount() {
            // More than two goods makes the list effectively endless; one or two goods use their
            // real count, so no wrapping occurs.
            return pageData.size() > 2 ? Integer.MAX_VALUE : pageData.size();
        }

        @Override
        public QuickItemModel getItem(int position) {
            // Maps a virtual position to a real index, e.g. 5007 % 5 = 2.
            return super.getItem(position % pageData.size());
        }
    }

    class EdlpSnapProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new EdlpSnapshotViewHolder(parent);
        }
    }

    class EdlpSnapshotViewHolder extends QuickMultiViewHolder<V2Goods> {

        EdlpSnapshotViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_edlp_goods_snapshot, parent, false));
        }

        @Override
        public void setValue(V2Goods goods, int position) {
            // The tag lets `refreshSelectState` rescale this view on later scrolls without
            // rebinding it.
            itemView.setTag(position);
            onSelect(itemView, position);

            View root = itemView.findViewById(R.id.item_recy_edlp_snapshot_root);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) root.getLayoutParams();
            // Forces the card width to `centerItemWidth` whatever the layout file says.
            param.width = centerItemWidth;
            root.setLayoutParams(param);

            TextView goodsName = itemView.findViewById(R.id.item_recy_edlp_snapshot_goods_name);
            TextView price = itemView.findViewById(R.id.item_recy_edlp_snapshot_price);
            TextView priceQi = itemView.findViewById(R.id.item_recy_edlp_snapshot_price_qi);
            ImageView goodsImg = itemView.findViewById(R.id.item_recy_edlp_snapshot_icon);
            View alphaClick = itemView.findViewById(R.id.edlp_goods_snapshot_bg_2);
            ImageView tagImage = itemView.findViewById(R.id.item_recy_edlp_snapshot_goods_tag);

            goodsName.setText(goods.goodsName);
            if (goods.priceSummary != null) {
                price.setText("¥" + goods.priceSummary.minJalsaliaPrice);
            } else {
                price.setText("");
            }
            // The extra price label shows only when a price summary exists and asks for it.
            priceQi.setVisibility(goods.priceSummary != null && goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);
            String goodsUrl = goods.goodsImage;
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);
            // Image load exceptions are swallowed; the placeholder and error drawables come from
            // `options`.
            try {
                Glide.with(getContext())
                        .load(GlideUtils.getGlideUrl(goodsUrl))
                        .apply(options)
                        .into(goodsImg);
            } catch (Exception e) {
            }
            itemView.setOnClickListener((view) -> {
                if (onItemClickListener != null) {
                    // Listeners receive the real list index; for example, adapter position 5007
                    // with 5 goods reports 2.
                    onItemClickListener.onItemClick(goods, position % goodsList.size());
                }
            });
            // This view is a separate tap target for the cart action, apart from the whole-item
            // click.
            alphaClick.setOnClickListener(view -> {
                if (onClickCartListener != null) {
                    onClickCartListener.onClickCart(goods);
                }
            });

            tagImage.setVisibility(goods.getTagLogo() == null ? View.GONE : View.VISIBLE);

            // Without a tag logo an empty URL is passed, with a transparent fallback; the view is
            // already hidden in that case.
            String ltageImageUrl = goods.getTagLogo() != null ? goods.getTagLogo().tagImg : "";
            GlideUtils.loadNoneScaleImage(getContext(), tagImage,
                    ltageImageUrl, R.drawable.transparent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-advance pauses while a finger is down and resumes on release or cancel; move events
        // leave it as is.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopInterval();
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL){
            startInterval();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            startInterval();
        }
        // The event is still passed on, so dragging, flinging and clicks behave normally.
        return super.dispatchTouchEvent(ev);
    }

    public void scrollToTopPosition(int topPosition) {
        try {
            if (layoutManager == null) {
                return;
            }
            // A CenterSmoothScroller aimed at the target adapter position is started on the layout
            // manager.
            SmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
            // 设置需要滚动到的头部位置，然后开始滚动
            smoothScroller.setTargetPosition(topPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            // If starting that scroller throws, the view falls back to the RecyclerView's built-in
            // smooth scroll.
            smoothScrollToPosition(topPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClickCartListener(OnClickCartListener onClickCartListener) {
        this.onClickCartListener = onClickCartListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2Goods goods, int position);
    }

    public interface OnClickCartListener {
        void onClickCart(V2Goods goods);
    }
}
