/*
 * Shows lottery prizes in a three-column RecyclerView grid and animates a highlight around the
 * cells until it stops on the winning item. This view's own copy of the items, the highlight
 * index, the lucky item, the reveal flag and a bitmap map keyed by itemId are read by the inner
 * view holder in setValue each time a setter calls notifyDataSetChanged. A caller sets the list
 * and lucky item first. startLotteryAnimation then steps the highlight through setCurrentPosition,
 * and when the run ends the lucky cell is revealed after a short delay and the callback's onEnd
 * runs.
 */
package com.jalsalia.vshhc.sale.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.LotteryItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.db.utils.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

public class LotteryGridView extends RecyclerView {
    List<LotteryItem> listData = new ArrayList<>();
    GridLayoutManager layoutManager;
    QuickMultiAdapter adapter;
    /**
     * Index of the highlighted cell; -1 matches no adapter position, so no cell is highlighted.
     */
    private int currentPosition = -1;
    /**
     * When true, a type 2 cell matching luckItem shows the prize text instead of its flip view.
     */
    private boolean showLuckPosition = false;
    private boolean showShine = false;

    LotteryItem luckItem;
    private int itemResource = R.layout.item_recy_lottery_item;
    /**
     * Bitmaps keyed by itemId; a type 3 cell uses a bitmap found here instead of loading its value
     * through Glide.
     */
    private Map<Integer,Bitmap> itemImages = new HashMap<>();

    public LotteryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(LotteryItem.class, new LotteryProvider());
        setAdapter(adapter);
    }

    /**
     * The adapter gets the given list, while listData keeps this view's own copy of its elements,
     * which the animation indexes; a null list leaves listData empty.
     */
    public void setListData(List<LotteryItem> listData) {
        adapter.refreshList(listData);
        this.listData.clear();
        if (listData != null) {
            this.listData.addAll(listData);
        }
    }

    /**
     * Each highlight step rebinds every visible cell through notifyDataSetChanged.
     */
    public void setCurrentPosition(int i) {
        this.currentPosition = i;
        adapter.notifyDataSetChanged();
    }
    
    public void setShowLuckPosition(boolean showLuckPosition) {
        this.showLuckPosition = showLuckPosition;
        adapter.notifyDataSetChanged();
    }

    public int getItemResource() {
        return itemResource;
    }

    /**
     * itemResource is read only in the LotteryViewHolder constructor, so a new layout affects only
     * holders created after this call.
     */
    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemImages(Map<Integer, Bitmap> itemImages) {
        this.itemImages = itemImages;
        adapter.notifyDataSetChanged();
    }

    /**
     * Writes into whichever map is current, including one passed in through setItemImages.
     */
    public void setItemImage(int itemId, Bitmap bitmap) {
        this.itemImages.put(itemId, bitmap);
        adapter.notifyDataSetChanged();
    }

    public void setShowShine(boolean showShine) {
        this.showShine = showShine;
    }

    public void setLuckItem(LotteryItem luckItem) {
        this.luckItem = luckItem;
        adapter.notifyDataSetChanged();
    }

    class LotteryProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new LotteryViewHolder(parent);
        }
    }

    /**
     * The last started animator; stopLotteryAnimation cancels it before a new run.
     */
    ValueAnimator animator;
    public interface OnLotteryAnimationCallback {
        void onStart();
        void onEnd();
    }

    // Runs the highlight three times around the grid and stops on the lucky item
    public void startLotteryAnimation(OnLotteryAnimationCallback callback) {
        // Cancelling a running animator first keeps two runs from driving currentPosition at once;
        // with no lucky item or no items, nothing starts and the callback is never called.
        stopLotteryAnimation();
        if (luckItem == null || listData==null || listData.isEmpty()) {
            return ;
        }
        // Linear search by itemId with no break, so the last match wins, and with no match
        // luckIndex stays -1.
        int luckIndex = -1;
        for (int i = 0; i < listData.size(); i++) {
            LotteryItem item = listData.get(i);
            if (luckItem.itemId == item.itemId) {
                luckIndex = i;
            }
        }
        animator = new ValueAnimator();
        animator.setDuration(2000);
        // The value runs three full laps plus the lucky offset; with 9 items and luckIndex 4 it
        // ends at 31, and 31 % 9 = 4, the lucky cell.
        animator.setIntValues(0, 3 * listData.size() + luckIndex);
        // The highlight speeds up and then slows down as it nears the lucky cell within the 2000
        // ms run.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            setCurrentPosition((((int)animation.getAnimatedValue())) % listData.size());
        });
        final int finalLuckyIndex = luckIndex;
        animator.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel as well, so this flag keeps a
            // cancelled run from also scheduling the delayed reveal.
            private boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                setCurrentPosition(finalLuckyIndex);
                // The 500 ms pause leaves the highlight on the lucky cell before the prize is
                // revealed and onEnd fires; this Handler posts to the calling thread's Looper.
                new Handler().postDelayed(()->{
                    setShowLuckPosition(true);
                    if(callback!=null) {
                        callback.onEnd();
                    }
                },500);
                
            }
    
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(callback!=null) {
                    callback.onStart();
                }
            }
    
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
                // A cancelled run still jumps to the lucky cell and reports onEnd at once, but
                // leaves showLuckPosition unchanged.
                setCurrentPosition(finalLuckyIndex);
                if(callback!=null) {
                    callback.onEnd();
                }
            }
        });
        animator.start();
    }

    void stopLotteryAnimation() {
        // The field is cleared only when the animator was running; a finished one stays referenced
        // until the next run replaces it.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Runs on the ON_DESTROY event so a running animation stops driving the adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        stopLotteryAnimation();
    }

    class LotteryViewHolder extends QuickMultiViewHolder<LotteryItem> {

        ImageView lotteryImg;
        ImageView selectedView;
        GifImageView selectedViewGif;
        View flipView;
        View layoutMoney;
        ImageView imgMoney;
        TextView tvMoney;

        public LotteryViewHolder(ViewGroup parent) {
            // Inflates the current itemResource with parent for layout params, without attaching,
            // because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(getContext()).inflate(itemResource, parent, false));
            findView();
        }
        
        @Override
        public void setValue(LotteryItem value, int position) {
            // Both highlight views are hidden first, then at most one is shown: the GIF one for
            // the lucky item, the static one for any other.
            boolean selected = (position == currentPosition);
            selectedView.setVisibility(View.GONE);
            selectedViewGif.setVisibility(View.GONE);
            if (luckItem != null && luckItem.itemId == value.itemId) {
                selectedViewGif.setVisibility(selected ? View.VISIBLE : View.GONE);
            } else {
                selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
            // In a three-column grid, index 4 is the middle cell of the first three rows, and it
            // gets its own money image.
            if (position ==4) {
                imgMoney.setImageResource(R.mipmap.lottery_money_img_1);
            } else {
                imgMoney.setImageResource(R.mipmap.lottery_money_img_2);
            }
            // type picks the cell body: 1 shows the value as money text, 2 shows a flip view until
            // the prize is revealed, 3 shows an image, and any other type hides all three.
            if (value.type == 1) {
                flipView.setVisibility(View.GONE);
                lotteryImg.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(value.value);
            } else if (value.type == 2) {
                lotteryImg.setVisibility(View.GONE);
                flipView.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.GONE);
                if (luckItem != null && luckItem.itemId == value.itemId && showLuckPosition) {
                    flipView.setVisibility(View.GONE);
                    layoutMoney.setVisibility(View.VISIBLE);
                    // The prize text comes from luckItem, not from the cell's own value.
                    tvMoney.setText(luckItem.value);
                } else {
                    flipView.setVisibility(View.VISIBLE);
                    layoutMoney.setVisibility(View.GONE);
                    // Text is cleared because holders are recycled and may still hold a previous
                    // prize.
                    tvMoney.setText("");
                }
            } else if (value.type == 3) {
                flipView.setVisibility(View.GONE);
                lotteryImg.setVisibility(View.VISIBLE);
                layoutMoney.setVisibility(View.GONE);
                // A cached bitmap takes priority; otherwise value is passed to Glide as an image
                // URL.
                if (itemImages.get(value.itemId) != null) {
                    lotteryImg.setImageBitmap(itemImages.get(value.itemId));
                } else {
                    Glide.with(getContext()).load(GlideUtils.getGlideUrl(value.value)).into(lotteryImg);
                }
                tvMoney.setText("");
            } else {
                flipView.setVisibility(View.GONE);
                lotteryImg.setVisibility(View.GONE);
                layoutMoney.setVisibility(View.GONE);
            }
        }
    
        private void findView() {
            lotteryImg = itemView.findViewById(R.id.item_recy_lottery_image);
            selectedView = itemView.findViewById(R.id.item_recy_lottery_selected);
            selectedViewGif = itemView.findViewById(R.id.item_recy_lottery_selected_gif);
            flipView = itemView.findViewById(R.id.item_recy_lottery_flip);
            layoutMoney = itemView.findViewById(R.id.item_recy_lottery_money_layout);
            imgMoney = itemView.findViewById(R.id.item_recy_lottery_money_img);
            tvMoney = itemView.findViewById(R.id.item_recy_lottery_money);
        }
    }
}
