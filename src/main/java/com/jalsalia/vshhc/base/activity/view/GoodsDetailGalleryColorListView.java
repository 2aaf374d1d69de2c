/*
 * Shows color-variant thumbnails in a horizontal strip. setData wraps each V2GoodsDetail in a
 * DataWrapper so the multi-type adapter can route it to ColorProvider, which builds a
 * ColorViewHolder per row. The selected goods id is view state that every holder reads when it
 * binds, so setSelectGoodsId rebinds the list to move the highlight. Tapping a thumbnail reports
 * the variant to the registered listener and then scrolls that item toward the center.
 */
package com.jalsalia.vshhc.base.activity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;
import com.jalsalia.vshhc.sale.view.CenterSmoothScroller;
import com.jalsalia.vshhc.sale.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailGalleryColorListView extends RecyclerView {
    private QuickMultiAdapter adapter = new QuickMultiAdapter();
    LinearLayoutManager layoutManager;
    private String goodsId;


    public GoodsDetailGalleryColorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The provider is keyed by DataWrapper, the only item type setData produces.
        adapter.registerProvider(DataWrapper.class, new ColorProvider());
        this.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.setAdapter(adapter);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the parent ConstraintLayout the display width as the largest width it may use for
        // this view.
        layoutParams.matchConstraintMaxWidth = AndroidUtils.getDisplayWidth();
        this.setLayoutParams(layoutParams);
    }

    /**
     * No items change; notifyDataSetChanged makes the visible holders run setValue again and check
     * their ids against this one.
     */
    public void setSelectGoodsId(String goodsId) {
        this.goodsId = goodsId;
        adapter.notifyDataSetChanged();
    }

    /**
     * A null list is treated as empty and clears the strip.
     */
    public void setData(List<V2GoodsDetail> data) {
        List<DataWrapper> dataWrappers = new ArrayList<>();
        if (data != null) {
            for (V2GoodsDetail goodsDetail : data) {
                DataWrapper e = new DataWrapper();
                e.goodsDetail = goodsDetail;
                dataWrappers.add(e);
            }
        }

        adapter.refreshList(dataWrappers);
    }

    public static class DataWrapper implements QuickItemModel.ItemModel {
        public V2GoodsDetail goodsDetail;
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2GoodsDetail goodsDetail);
    }

    public class ColorViewHolder extends QuickMultiViewHolder<DataWrapper> {

        View selectLayout;
        RoundImageView imageView;

        public ColorViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_recy_gallery_goods, parent, false));
            selectLayout = itemView.findViewById(R.id.gallery_img_select);
            imageView = itemView.findViewById(R.id.gallery_img);
        }

        @Override
        public void setValue(DataWrapper dataWrapper, final int position) {
            final V2GoodsDetail goodsDetail = dataWrapper.goodsDetail;

            // An empty or null selected id highlights nothing; otherwise a row is marked only when
            // its goods id equals the selected one.
            selectLayout.setSelected((!TextUtils.isEmpty(goodsId)) && goodsDetail.baseInfo.goodsId.equals(goodsId));

            String thumbnailImage = goodsDetail.baseInfo.thumbnailImage;
            GlideUtils.loadImage(getContext(), imageView, thumbnailImage, R.drawable.goodlist_image_error);
            // position is captured at bind time; the listener runs before the scroll, and the
            // strip still scrolls when no listener is set.
            selectLayout.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(goodsDetail);
                }
                scrollToTopPosition(position);
            });
        }
    }

    public class ColorProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new ColorViewHolder(parent);
        }
    }

    /**
     * Scrolls through the layout manager with CenterSmoothScroller; if that throws, it falls back
     * to RecyclerView's own smoothScrollToPosition.
     */
    public void scrollToTopPosition(int pos) {
        try {
            if (layoutManager != null) {
                SmoothScroller scroller = new CenterSmoothScroller(getContext());
                scroller.setTargetPosition(pos);
                layoutManager.startSmoothScroll(scroller);
            }
        } catch (Exception e) {
            this.smoothScrollToPosition(pos);
        }
    }

}
