/*
 * Vertically scrolling list of ranking boards. Items of type TopInfo are bound by
 * RankingHomeRecommendViewHolder, which shows the board name and up to three of its goods through
 * RankingGoodItemView; items of type EndDataWrapper become a fixed end row. Pull-to-refresh is off
 * and load-more is on. When XRecyclerView asks for more, the request goes to the
 * OnLoadMoreListener, and the caller answers with setListData, which replaces the whole list and
 * ends the loading state. Clicks on a board go to the OnItemClickListener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.TopInfo;

import java.util.List;

public class RankingHomeRecommendListView extends XRecyclerView{
    QuickMultiAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setOnLoadMoreListener is called; until then, load-more requests are dropped.
     */
    private OnLoadMoreListener onLoadMoreListener;

    public RankingHomeRecommendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //上下滚动
        LinearLayoutManager manager = new LinearLayoutManager(context);
        this.setLayoutManager(manager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(TopInfo.class, new RankingHomeRecommendProvider());
        // Two item types share one adapter, so a caller's list can mix TopInfo boards with an
        // EndDataWrapper row.
        adapter.registerProvider(EndDataWrapper.class,new RankingHomeRecommendEndProvider());

        this.setAdapter(adapter);
        this.setPullRefreshEnabled(false);
        this.setLoadingMoreEnabled(true);

        //VIEW绑定监听--
        this.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        //加载更多
        this.setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Only forwards the request; loading ends when setListData calls loadMoreComplete.
                if(onLoadMoreListener!=null){
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Clears before refilling, so values must hold every row to show, not just a new page. After a
     * page of 10 and a load-more, the caller passes all 20. A null list leaves the adapter empty.
     */
    public void setListData(List<QuickItemModel.ItemModel> values){
        adapter.clear();
        if(values!=null){
            adapter.refreshList(values);
        }
        // Called even for a null list, so XRecyclerView leaves its loading state even when no rows
        // come back.
        this.loadMoreComplete();
    }

    /**********************************************************************************************
     ** RecyclerView Provider & ViewHolder
     **********************************************************************************************/
    class RankingHomeRecommendProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingHomeRecommendViewHolder(parent);
        }
    }
    class RankingHomeRecommendViewHolder extends QuickMultiViewHolder<TopInfo> {

        RankingGoodItemView goodItemView1;
        RankingGoodItemView goodItemView2;
        RankingGoodItemView goodItemView3;
        TextView tvName;

        public RankingHomeRecommendViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_ranking_recommend, parent, false));
            findView();
        }

        private void findView() {
            goodItemView1=(RankingGoodItemView)itemView.findViewById(R.id.item_recy_ranking_recommend_goods_1);
            goodItemView2=(RankingGoodItemView)itemView.findViewById(R.id.item_recy_ranking_recommend_goods_2);
            goodItemView3=(RankingGoodItemView)itemView.findViewById(R.id.item_recy_ranking_recommend_goods_3);
            tvName=(TextView)itemView.findViewById(R.id.item_recy_ranking_recommend_topname);
        }

        @Override
        public void setValue(TopInfo data, int position) {
            System.out.println("RankingHomeRecommendViewHolder setValue position="+position);

            // All three are hidden first because holders are recycled; a board with fewer goods
            // would otherwise keep entries from the board shown before. INVISIBLE keeps their
            // space, so a board with two goods shows items 1 and 2 and an empty slot.
            goodItemView1.setVisibility(INVISIBLE);
            goodItemView2.setVisibility(INVISIBLE);
            goodItemView3.setVisibility(INVISIBLE);

            if (data.goodsList!=null) {
                if(data.goodsList.size()>=1) {
                    // Fixed positions 0, 1 and 2 give ranks 1 to 3 with their own backgrounds.
                    // Goods after the third are not shown.
                    goodItemView1.setValue(data.goodsList.get(0),0);
                    goodItemView1.setVisibility(VISIBLE);
                }
                if(data.goodsList.size()>=2) {
                    goodItemView2.setValue(data.goodsList.get(1),1);
                    goodItemView2.setVisibility(VISIBLE);
                }
                if(data.goodsList.size()>=3) {
                    goodItemView3.setValue(data.goodsList.get(2),2);
                    goodItemView3.setVisibility(VISIBLE);
                }
            }
            tvName.setText(data.topName);

            final TopInfo value=data;
            // The whole TopInfo is reported, not a single goods entry, and the listener is read at
            // click time.
            itemView.setOnClickListener((e)->{
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(value);
                }
            });
        }
    }

    class RankingHomeRecommendEndProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new EndViewHolder(parent);
        }
        
        /**
         * Binds nothing: the end row's content comes entirely from its layout.
         */
        class EndViewHolder extends QuickMultiViewHolder<EndDataWrapper> {
            public EndViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_ranking_recommend_end, parent, false));
            }

            @Override
            public void setValue(EndDataWrapper data, int position) {
                
            }
        }
    }
    /**
     * Carries no data. Adding an instance to the list passed to setListData puts the end row at
     * that spot.
     */
    public static class EndDataWrapper implements QuickItemModel.ItemModel {
    }
    /**********************************************************************************************
     ** RecyclerView Event Listener
     **********************************************************************************************/
    public interface OnItemClickListener {
        void onItemClick(TopInfo data);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnLoadMoreListener{
        void onLoadMore();
    }
    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        this.onLoadMoreListener=listener;
    }

    @Override
    public void setLoadingMoreEnabled(boolean enabled) {
        super.setLoadingMoreEnabled(enabled);
    }

}
