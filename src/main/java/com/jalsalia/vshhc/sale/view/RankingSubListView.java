/*
 * Lists sub-rankings in a three-column grid that does not scroll on its own, each cell showing a
 * goods image and a shortened ranking name. The adapter routes TopInfo items directly to
 * RankingSubProvider, which builds a RankingSubViewHolder for each. A tap on a cell passes its
 * TopInfo to the listener set with setOnItemClickListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.TopInfo;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingSubListView extends RecyclerView {

    class RankingSubProvider extends IQuickItemProvider{
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingSubViewHolder(parent);
        }
    }

    class RankingSubViewHolder extends QuickMultiViewHolder<TopInfo>{
        ImageView ivAvater;
        TextView mTvTitle;

        public RankingSubViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_ranking_sub,parent,false));
            findView();
        }

        /**
         * Glide shows a gray loading placeholder while the image loads and an error image if it
         * fails; the URL goes through GlideUtils.getGlideUrl first.
         */
        @Override
        public void setValue(final TopInfo value, int position) {
            String url = value.topGoodsImg;
            Glide.with(getContext()).load(GlideUtils.getGlideUrl(url))
                    .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray).error(R.mipmap.ic_goodlist_image_error))
                    .into(ivAvater);
            // A name ending in 榜 is shown without that last character, and a null or empty name
            // shows empty text. A name that is only that one character becomes empty.
            if(!TextUtils.isEmpty(value.topSubName)){
                String tip = value.topSubName;
                if(value.topSubName.endsWith("榜")){
                    tip = value.topSubName.substring(0,value.topSubName.length()-1);
                }
                mTvTitle.setText(tip);
            }else {
                mTvTitle.setText("");
            }
            // The listener field is read at tap time, so it may be set after the list is bound.
            itemView.setOnClickListener((v)->{
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(value);
                }
            });
        }

        private void findView() {
            ivAvater = (ImageView) itemView.findViewById(R.id.item_ranking_sub_avater_ic);
            mTvTitle = (TextView) itemView.findViewById(R.id.item_ranking_sub_title);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(TopInfo info);
    }

    QuickMultiAdapter adapter;

    private OnItemClickListener onItemClickListener;

    public RankingSubListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A fixed three-column grid; the items fill it row by row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        this.setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(TopInfo.class,new RankingSubProvider());
        setAdapter(adapter);
        // Turned off so that an enclosing scrolling parent scrolls the grid as part of its
        // content.
        setNestedScrollingEnabled(false);
    }

    /**
     * Clearing first means a null list leaves the grid empty instead of showing stale items.
     */
    public void setListData(List<TopInfo> dataList){
        adapter.clear();
        if(dataList!=null) adapter.refreshList(dataList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
