/*
 * Horizontal carousel of goods that snaps one item at a time. The current item is widened to 1.14
 * times the normal width. With more than two goods the carousel loops: the adapter reports a huge
 * count and maps each position back with modulo. A Handler runnable moves it forward every 3 s.
 * The loop stops on touch down, pause or destroy, and restarts on touch up or cancel, on resume,
 * and on new data. currentPosition is shared state: it holds an adapter position, not a list
 * index, and each bound child is tagged with its own adapter position so refreshSelectState can
 * re-size visible items.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.synerel.sdk.statistics.util.Utils;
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
 * 页面，今日热卖
 */
public class HotSaleTodaySnapshotView extends RecyclerView implements LifecycleObserver {


    List<V2Goods> goodsList = new ArrayList<>();
    LinearLayoutManager layoutManager;
    HotSaleTodaySnapshotAdapter adapter;
    int maxWidth;
    int itemWidth;
    /**
     * Adapter position of the highlighted item. setListData replaces it, and the scroll listener
     * and auto-advance update it.
     */
    int currentPosition = 1;
    int dp_7;
    Handler handle = new Handler();
    /**
     * Advances one item every 3 s. It reposts itself only while there are more than two goods,
     * so with fewer the loop ends after one tick.
     */
    Runnable thread = new Runnable() {
        @Override
        public void run() {
            try {
                if(goodsList.size()>2) {
                    // Adds one to the adapter position, not the list index, so in the looped range
                    // the highlight moves forward without wrapping. An exception here is swallowed
                    // and also ends the loop.
                    int currentItem = getCurrentItem();
                    currentItem++;
                    setCurrentItem(currentItem, true);
                    handle.postDelayed(thread,3000);
                }
            }catch (Exception e){}
        }
    };

    public HotSaleTodaySnapshotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lifecycle callbacks only fire for an AppCompatActivity host. Otherwise auto-advance
        // stops only through touch or stopInterval.
        if(context instanceof AppCompatActivity){
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
        dp_7 = AndroidUtils.dip2px(context,7);
        maxWidth = Utils.getScreenWidth() - 2 * AndroidUtils.dip2px(context,8);
        // For example, on a 1080 px screen at 3x density: maxWidth = 1080 - 48 = 1032, dp_7 = 21,
        // itemWidth = (1032 - 63) / 3.14 = 308. That leaves room for about 3.14 items, and a
        // selected item is 351 wide.
        itemWidth = (int) ((maxWidth - 3*dp_7) /3.14f);
        layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
        setLayoutManager(layoutManager);
        adapter = new HotSaleTodaySnapshotAdapter( goodsList);
        adapter.registerProvider(V2Goods.class,new HotSaleSnapProvider());
        setAdapter(adapter);
        initViewPadding(context);
        // Makes each fling settle on a single item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On every scroll step, the snapped child's adapter position becomes current
                // without a smooth scroll, so the highlight follows the drag and no new scroll is
                // started from inside the callback.
                View view = snapHelper.findSnapView(getLayoutManager());
                int position = recyclerView.getChildAdapterPosition(view);
                setCurrentItem(position,false);
            }
        });
    }

    private void initViewPadding(Context context){
        // Posted so that layout params exist once the view is attached. The height is the banner
        // bitmap's ratio applied to maxWidth; for example, 750x400 at 1032 gives 550.
        post(() -> {
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_hotsale_today_banner);
                int h = bitmap.getHeight();
                int w = bitmap.getWidth();
                int height = h * maxWidth / w;
                getLayoutParams().height = height;
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public void setListData(List<V2Goods> goods) {
        this.goodsList.clear();
        // Null or empty input clears the carousel and leaves the auto-advance loop unstarted.
        if(goods == null || goods.size()==0){
            adapter.refreshList(goodsList);
            return;
        }
        this.goodsList.addAll(goods);
        adapter.refreshList(goods);
        // When looping, this starts far from position 0 so the user can also scroll backward. With
        // 5 goods it starts at 5000, which is 5000 % 5 = index 0.
        int position = goods.size() * 1000;

        setCurrentItem(position,false);

        scrollToPosition(position);

        startInterval();
    }

    class HotSaleSnapshotViewHolder extends QuickMultiViewHolder<V2Goods>{

        HotSaleSnapshotViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_hotsale_today_snapshot,parent,false));
        }

        @Override
        public void setValue(V2Goods data, int position) {
            // The tag is read back in refreshSelectState, and onSelect sizes this item against the
            // current position.
            itemView.setTag(position);
            onSelect(itemView,position);

            TextView brand = itemView.findViewById(R.id.item_recy_hotsale_snapshot_brand);
            TextView price = itemView.findViewById(R.id.item_recy_hotsale_snapshot_price);

            TextView priceQi = itemView.findViewById(R.id.item_recy_hotsale_snapshot_price_qi);

            ImageView icon = itemView.findViewById(R.id.item_recy_hotsale_snapshot_icon);

            ImageView tagGoods = itemView.findViewById(R.id.item_recy_hotsale_snapshot_tag);

            if(data.brandInfo !=null){
                brand.setText(data.brandInfo.brandShowName);
            }else{
                brand.setText("");
            }

            if(data.priceSummary!=null) {
                price.setText("¥"+data.priceSummary.minJalsaliaPrice);
            }else{
                price.setText("");
            }

            // The price_qi label shows only when there is a priceSummary and it reports isShowQi.
            priceQi.setVisibility(data.priceSummary != null && data.priceSummary.isShowQi() ? VISIBLE : GONE);

            String imgUrl = data.goodsImage;

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);

            try{
                Glide.with(getContext())
                        .load(GlideUtils.getGlideUrl(imgUrl))
                        .apply(options)
                        .into(icon);
            }catch (Exception e){}

            itemView.setOnClickListener(v -> {
                if(onItemClickListener!=null){
                    // Reports the list index: adapter position 5003 with 5 goods gives 3.
                    onItemClickListener.onItemClick(data,position % goodsList.size());
                }
            });

            // The tag image is hidden when there is no tag logo, and R.drawable.transparent is
            // given as the fallback for the load.
            tagGoods.setVisibility(data.getTagLogo() == null ? GONE:VISIBLE);
            String url = data.getTagLogo() == null ? "" : data.getTagLogo().tagImg;
            GlideUtils.loadNoneScaleImage(getContext(), tagGoods, url,R.drawable.transparent);
        }
    }

    class HotSaleSnapProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new HotSaleSnapshotViewHolder(parent);
        }
    }

    public class HotSaleTodaySnapshotAdapter extends QuickMultiAdapter {
        List<? extends QuickItemModel.ItemModel> pageData;
        public HotSaleTodaySnapshotAdapter(List<?extends QuickItemModel.ItemModel> pageData) {
            this.pageData = pageData;
        }

        // With more than two items the list loops endlessly
        @Override
        public int getItemCount() {
            // 2147483647 is Integer.MAX_VALUE.
            return pageData.size()>2 ? 2147483647 : pageData.size();
        }

        @Override
        public QuickItemModel getItem(int position) {
            // Maps the adapter position to a list index; position 5002 with 5 items gives item 2.
            return super.getItem(position % pageData.size());
        }
    }

    private void onSelect(View view, int position){
        View root = view.findViewById(R.id.item_recy_hotsale_snapshot_root);
        // The cast below requires the root's parent to be a ConstraintLayout.
        boolean isCurrentItem = position == getCurrentItem();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) root.getLayoutParams();
        if(!isCurrentItem){
            layoutParams.width = itemWidth;
        }else{
            layoutParams.width = (int) (itemWidth * 1.14f);
        }
        root.setLayoutParams(layoutParams);
    }

    private void setCurrentItem(int i,boolean smoothScroller) {
        currentPosition = i;
        refreshSelectState();
        // Only auto-advance asks for a smooth scroll. The scroll listener passes false, because
        // the scroll is already under way.
        if(smoothScroller) {
            scrollToTopPosition(i);
        }
    }
    private void refreshSelectState(){
        // Only attached children are re-sized here. Items off screen get their width when setValue
        // rebinds them.
        for(int i=0;i<getChildCount();i++){
            View view = getChildAt(i);
            int pos = (int) view.getTag();
            onSelect(view,pos);
        }
    }
    private int getCurrentItem(){
        return currentPosition;
    }

    public void startInterval(){
        // Removing first keeps at most one pending post of the runnable, however often this is
        // called.
        stopInterval();
        handle.postDelayed(thread,3000);
    }

    public void stopInterval(){
        handle.removeCallbacks(thread);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    void onDestory(){
        stopInterval();
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause(){
        stopInterval();
    }
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    void onResume(){
        startInterval();
    }

    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(V2Goods goods, int position);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Holding a finger down pauses auto-advance. Lifting it or cancelling restarts the 3 s
        // delay.
        if(ev.getAction() ==  MotionEvent.ACTION_DOWN){
            stopInterval();
        }else if(ev.getAction() ==  MotionEvent.ACTION_CANCEL){
            startInterval();
        }else if(ev.getAction() ==  MotionEvent.ACTION_UP){
            startInterval();
        }
        return super.dispatchTouchEvent(ev);
    }

    int mCurrentItemOffset;
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                // CenterSmoothScroller targets the given adapter position. If starting it throws,
                // the standard smoothScrollToPosition is used instead.
                SmoothScroller smoothScroller = new CenterSmoothScroller(getContext());
                smoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }catch (Exception e){
            smoothScrollToPosition(position);
        }
    }
}
