/*
 * Shows a hot-search ranking as a vertical list whose rows are built by a multi-type adapter with
 * one provider per row type. refreshList keeps only items whose jump type matches a known value
 * and stamps each with the list type. When the type is 1, the first two kept items are packed into
 * one wrapper row and the rest follow as single rows. Single rows shift their displayed rank by
 * one in that mode, so numbering continues after the combined top row. Both row holders share
 * loadRankingImage and the one click listener held by the view.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingItemModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class SearchRankingListView extends RecyclerView {

    QuickMultiAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Fallback images used when an item has no image URL, picked in turn by rank position modulo
     * 3.
     */
    int[] defaultImages = {R.mipmap.ic_search_ranking_default_1, R.mipmap.ic_search_ranking_default_2, R.mipmap.ic_search_ranking_default_3};

    public SearchRankingListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Vertical linear layout; the adapter must have both providers registered before any data
        // arrives, since rows of either model class may be added.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(V2GoodsHotWordRankingItemModel.class, new RankingItemProvider());
        adapter.registerProvider(Top2DataWrapper.class, new RankingItemTop2Provider());

        setAdapter(adapter);
    }

    public void refreshList(List<V2GoodsHotWordRankingItemModel> rankingItemModelList, int type) {
        // Clearing first means a null list leaves the view empty rather than showing stale rows.
        adapter.clear();
        if (null != rankingItemModelList) {

            List<V2GoodsHotWordRankingItemModel> list = new ArrayList<>();
            for (V2GoodsHotWordRankingItemModel itemModel : rankingItemModelList) {
                // Items whose jumpType has no matching JumpType are dropped, so the displayed
                // ranks count only the kept items.
                if (V2GoodsHotWordRankingItemModel.JumpType.match(itemModel.jumpType) != null) {
                    list.add(itemModel);
                    // The type is stored on each item so the row holder can tell, at bind time,
                    // whether ranks are offset by the combined top row.
                    itemModel.topType = type;
                }
            }

            if (type == 1) {

                // In type 1 the adapter holds mixed row types: the wrapper at adapter slot 0, then
                // plain items from the third kept item on.
                List<QuickItemModel.ItemModel> listWrapper = new ArrayList<>();
                if (list.size() >= 2) {
                    listWrapper.add(new Top2DataWrapper(list.get(0), list.get(1)));
                    if (list.size() > 2) {
                        listWrapper.addAll(list.subList(2, list.size()));
                    }
                }

                adapter.refreshList(listWrapper);
            } else {
                adapter.refreshList(list);
            }
        }
    }

    /**
     * 加载热搜图片
     */
    public void loadRankingImage(ImageView ivRankingImg, V2GoodsHotWordRankingItemModel data, int location) {

        // With no image URL a local default is chosen by position, e.g. location 4 gives
        // defaultImages[1]; otherwise Glide loads the URL, crops it to fill the view and shows the
        // empty-logo drawable if loading fails.
        if (TextUtils.isEmpty(data.image)) {
            int resId = defaultImages[location % 3];
            ivRankingImg.setImageResource(resId);
        } else {
            Glide.with(this.getContext())
                    .load(GlideUtils.getGlideUrl(data.image))
                    .error(R.drawable.icon_logo_empty)
                    .centerCrop()
                    .into(ivRankingImg);
        }
    }

    /**
     * Builds holders for single ranking rows, registered for the item model class.
     */
    class RankingItemProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingItemViewHolder(parent);
        }
    }

    class RankingItemViewHolder extends QuickMultiViewHolder<V2GoodsHotWordRankingItemModel> {

        TextView tvName;
        TextView tvNumber;
        ImageView ivNumberTop2;
        ImageView ivNumberOther;
        ImageView ivUpDown;
        ImageView ivHotNew;
        ImageView ivRankingImg;

        public RankingItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_search_ranking_item_view, parent, false));
            findView();

        }

        private void findView() {
            tvName = itemView.findViewById(R.id.item_search_ranking_item_name);
            tvNumber = itemView.findViewById(R.id.item_search_ranking_item_number);
            ivNumberTop2 = itemView.findViewById(R.id.item_search_ranking_item_number_img_top2);
            ivNumberOther = itemView.findViewById(R.id.item_search_ranking_item_number_img_other);
            ivUpDown = itemView.findViewById(R.id.item_search_ranking_item_up_down);
            ivHotNew = itemView.findViewById(R.id.item_search_ranking_item_hot_new);
            ivRankingImg = itemView.findViewById(R.id.item_search_ranking_item_img);
        }

        @Override
        public void setValue(V2GoodsHotWordRankingItemModel model, int position) {
            tvName.setText(model.showName);

            // In type 1 adapter slot 0 is the wrapper covering ranks 1 and 2, so the first single
            // row arrives at position 1; adding one makes it 2, shown as rank "3" and given the
            // plain number badge.
            position = model.topType == 1 ? position + 1 : position;
            //设置名次
            tvNumber.setText(position + 1 + "");
            //获取前2名的图标
            int resId = 0;
            // Only positions 0 and 1 get a medal icon; from 2 on resId stays 0.
            switch (position) {
                case 0:
                    resId = R.mipmap.search_rank1;
                    break;
                case 1:
                    resId = R.mipmap.search_rank2;
                    break;
            }

            // Rows are recycled, so both badge views are set on every bind to undo what a previous
            // item left.
            if (position >= 2) {
                //第3名及以后显示这个
                ivNumberTop2.setBackgroundResource(0);
                ivNumberTop2.setVisibility(GONE);
                ivNumberOther.setVisibility(VISIBLE);
            } else {
                //小于3名
                ivNumberTop2.setBackgroundResource(resId);
                ivNumberTop2.setVisibility(VISIBLE);
                ivNumberOther.setVisibility(GONE);
            }

            //设置上下
            if (model.rankStatus == 0) {
                ivUpDown.setImageResource(R.mipmap.img_search_ranking_up);
            } else if (model.rankStatus == -1) {
                ivUpDown.setImageResource(R.mipmap.img_search_ranking_down);
            } else if (model.rankStatus == 1) {
                ivUpDown.setImageResource(R.mipmap.img_search_ranking_up);
            } else {
                ivUpDown.setImageResource(R.mipmap.img_search_ranking_up);
            }

            //设置标签
            if (model.tagType == 0) {
                // Tag 1 shows the hot icon, 2 the new icon, and anything else a transparent shape,
                // which clears the icon a recycled row may still hold.
                ivHotNew.setImageResource(R.drawable.bg_shape_alpha_0);
            } else if (model.tagType == 1) {
                ivHotNew.setImageResource(R.mipmap.search_rank_hot);
            } else if (model.tagType == 2) {
                ivHotNew.setImageResource(R.mipmap.search_rank_new);
            } else {
                ivHotNew.setImageResource(R.drawable.bg_shape_alpha_0);
            }

            // The adjusted rank is passed both to the click callback and to the image fallback, so
            // both see the same number the user sees.
            final int location = position;
            // The listener is replaced on each bind and reads the view's listener field when
            // clicked, so a listener set after binding still gets the event.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(model, location);
                }
            });

            //設置圖標
            loadRankingImage(ivRankingImg, model, location);

        }
    }

    /**
     * Pairs the first two kept items so they can be shown side by side in one row.
     */
    static class Top2DataWrapper implements QuickItemModel.ItemModel {
        V2GoodsHotWordRankingItemModel first;
        V2GoodsHotWordRankingItemModel second;

        Top2DataWrapper(V2GoodsHotWordRankingItemModel first, V2GoodsHotWordRankingItemModel second) {
            this.first = first;
            this.second = second;
        }
    }

    class RankingItemTop2Provider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingItemTop2ViewHolder(parent);
        }
    }

    /**
     * Binds the combined row; each half is hidden with INVISIBLE rather than GONE, which keeps its
     * space when an item is null.
     */
    class RankingItemTop2ViewHolder extends QuickMultiViewHolder<Top2DataWrapper> {

        View rankingItem1;
        TextView tvName1;
        ImageView ivRankingImg1;
        View rankingItem2;
        TextView tvName2;
        ImageView ivRankingImg2;

        public RankingItemTop2ViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_search_ranking_item_top2_view, parent, false));
            findView();

        }

        @Override
        public void setValue(Top2DataWrapper top2DataWrapper, int position) {
            rankingItem1.setVisibility(top2DataWrapper.first != null ? VISIBLE : INVISIBLE);
            if (top2DataWrapper.first != null) {
                tvName1.setText(top2DataWrapper.first.showName);

                // Fixed locations 0 and 1 give the two top items the first two default images and
                // the ranks reported on click.
                loadRankingImage(ivRankingImg1, top2DataWrapper.first, 0);

                rankingItem1.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(top2DataWrapper.first, 0);
                    }
                });
            }

            rankingItem2.setVisibility(top2DataWrapper.second != null ? VISIBLE : INVISIBLE);
            if (top2DataWrapper.second != null) {
                tvName2.setText(top2DataWrapper.second.showName);

                loadRankingImage(ivRankingImg2, top2DataWrapper.second, 1);

                rankingItem2.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(top2DataWrapper.second, 1);
                    }
                });
            }
        }

        private void findView() {
            rankingItem1 = itemView.findViewById(R.id.item_search_ranking_item_top2_layout_1);
            tvName1 = itemView.findViewById(R.id.item_search_ranking_item_top2_name_1);
            ivRankingImg1 = itemView.findViewById(R.id.item_search_ranking_item_top2_img_1);
            rankingItem2 = itemView.findViewById(R.id.item_search_ranking_item_top2_layout_2);
            tvName2 = itemView.findViewById(R.id.item_search_ranking_item_top2_name_2);
            ivRankingImg2 = itemView.findViewById(R.id.item_search_ranking_item_top2_img_2);

        }
    }


    /**
     * Can be set at any time; existing rows pick it up on their next click.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(V2GoodsHotWordRankingItemModel item, int pos);
    }
}
