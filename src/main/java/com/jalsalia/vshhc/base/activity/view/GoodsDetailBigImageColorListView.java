/*
 * Horizontal RecyclerView of colour thumbnails for a goods item, built on QuickMultiAdapter with
 * one provider that turns DataWrapper items into ColorViewHolder rows. setData wraps each
 * V2GoodsDetail and refreshes the adapter. setSelectGoodsId stores the chosen id and rebinds every
 * row so the matching thumbnail's frame is marked selected. Tapping a thumbnail notifies the
 * registered listener and then smooth-scrolls to that item.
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

public class GoodsDetailBigImageColorListView extends RecyclerView {

    private QuickMultiAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick(V2GoodsDetail goodsDetail);
    }

    LinearLayoutManager layoutManager;

    public GoodsDetailBigImageColorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(DataWrapper.class, new ColorProvider());
        setLayoutManager(layoutManager = new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);
        // These params replace any from XML. WRAP_CONTENT with a maximum of the display width lets
        // a short list hug its content while a long list is capped at screen width and scrolls.
        // The maximum takes effect only inside a ConstraintLayout parent.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.matchConstraintMaxWidth = AndroidUtils.getDisplayWidth();
        setLayoutParams(params);
    }

    private String goodsId;

    /**
     * Every row is rebound because each row's selected state is computed in setValue from goodsId.
     */
    public void setSelectGoodsId(String goodsId) {
        this.goodsId = goodsId;
        adapter.notifyDataSetChanged();
    }

    OnItemClickListener onItemClickListener;

    /**
     * A null list produces an empty wrapper list, which clears the adapter.
     */
    public void setData(List<V2GoodsDetail> list) {
        List<DataWrapper> listn = new ArrayList<>();
        if (list != null) {
            for (V2GoodsDetail detail : list) {
                DataWrapper dataWrapper = new DataWrapper();
                dataWrapper.goodsDetail = detail;
                listn.add(dataWrapper);
            }
        }
        adapter.refreshList(listn);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Scrolls with a CenterSmoothScroller aimed at the position. If creating or starting it
     * throws, it falls back to RecyclerView's own smoothScrollToPosition.
     */
    public void scrollToTopPosition(int position) {
        try {
            if (layoutManager != null) {
                CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(getContext());
                centerSmoothScroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(centerSmoothScroller);
            }
        } catch (Exception e) {
            smoothScrollToPosition(position);
        }
    }


    /**
     * Adapts V2GoodsDetail to the adapter's item model, so the adapter finds ColorProvider by this
     * class as registered in the constructor.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public V2GoodsDetail goodsDetail;
    }

    /**
     * An inner class, so it reads the enclosing view's goodsId, onItemClickListener and context.
     */
    public class ColorViewHolder extends QuickMultiViewHolder<DataWrapper> {
        View selectLayout;
        RoundImageView imageView;

        public ColorViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(getContext()).inflate(R.layout.item_recy_gallery_goods, parent, false));
            selectLayout = itemView.findViewById(R.id.gallery_img_select);
            imageView = itemView.findViewById(R.id.gallery_img);
        }

        @Override
        public void setValue(DataWrapper model, int position) {
            V2GoodsDetail v2GoodsDetail = model.goodsDetail;
            // A row is selected only when goodsId is non-empty and equals this entry's id, so with
            // a null or empty id no row is selected.
            selectLayout.setSelected(!TextUtils.isEmpty(goodsId) && v2GoodsDetail.baseInfo.goodsId.equals(goodsId));
            String url = v2GoodsDetail.baseInfo.thumbnailImage;
            GlideUtils.loadImage(getContext(), imageView, url, R.drawable.goodlist_image_error);

            // The handler is replaced on each bind and captures the position from that bind. The
            // listener is notified before the list scrolls.
            selectLayout.setOnClickListener(v -> {
                //Notify click
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v2GoodsDetail);
                }
                scrollToTopPosition(position);
            });
        }
    }

    /**
     * An inner class, so it can construct the inner ColorViewHolder bound to this view.
     */
    public class ColorProvider extends IQuickItemProvider<DataWrapper> {

        @Override
        public ColorViewHolder createViewHolder(ViewGroup parent) {
            return new ColorViewHolder(parent);
        }
    }
}
