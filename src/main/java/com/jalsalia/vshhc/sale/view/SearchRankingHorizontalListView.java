/*
 * Shows hot-word rankings as a horizontally scrolling RecyclerView with one card per enabled
 * ranking. refreshList keeps the whole list in rankList for isEmpty and hands only enabled
 * rankings to a QuickMultiAdapter, which builds cards through a provider registered for
 * V2GoodsHotWordRankingModel. Each card's view holder picks a header image from topType and fills
 * a nested SearchRankingListView with the ranking's top list, passing on the item-click listener
 * set on this view.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2GoodsHotWordRankingModel;

import java.util.ArrayList;
import java.util.List;

public class SearchRankingHorizontalListView extends RecyclerView {


    QuickMultiAdapter adapter;

    /**
     * Holds every ranking from the last refreshList, disabled ones included; the adapter holds
     * only the enabled ones.
     */
    List<V2GoodsHotWordRankingModel> rankList = new ArrayList<>();

    public SearchRankingHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        adapter = new QuickMultiAdapter();

        SearchRankingHorizontalProvider provider = new SearchRankingHorizontalProvider();
        // The provider must be registered for this model class before items are added, since it
        // builds the card for each one.
        adapter.registerProvider(V2GoodsHotWordRankingModel.class, provider);

        setAdapter(adapter);
    }

    public void refreshList(List<V2GoodsHotWordRankingModel> list){
        // Both are cleared first, so a null or empty list leaves the view with no cards.
        adapter.clear();
        rankList.clear();
        List<V2GoodsHotWordRankingModel> enabledList = new ArrayList<>();

        if (list != null){
            rankList.addAll(list);

            if (list.size() != 0){
                for (V2GoodsHotWordRankingModel rankingModel : list) {
                    if (rankingModel.isEnableType()){
                        enabledList.add(rankingModel);
                    }
                }
            }
        }
        adapter.addAll(enabledList);
    }

    /**
     * True unless some enabled ranking has a non-null top list; a non-null but empty top list
     * still counts as content. Example: one disabled ranking with items plus one enabled ranking
     * whose topList is null gives true.
     */
    public boolean isEmpty(){
        boolean isEmpty = true;
        if (rankList != null && rankList.size() != 0) {
            for (V2GoodsHotWordRankingModel rankingModel : rankList) {
                if (rankingModel.isEnableType() && rankingModel.topList != null){
                    isEmpty = false;
                }
            }
        }
        return isEmpty;
    }

    class SearchRankingHorizontalProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new SearchRankingHorizontalViewHolder(parent);
        }
    }

    class SearchRankingHorizontalViewHolder extends QuickMultiViewHolder<V2GoodsHotWordRankingModel> {

        View itemRoot;
        ImageView imgSlice;
        SearchRankingListView rankingListView;
        public SearchRankingHorizontalViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_search_ranking_view,parent,false));
            findView();

        }

        @Override
        public void setValue(V2GoodsHotWordRankingModel model, int position) {
            // topType 0 and 1 each have their own header image; any other value gets a transparent
            // drawable so a recycled card does not keep the previous image.
            if(model.topType == 0){
                imgSlice.setImageResource(R.mipmap.search_ranking_slices);
            }else if(model.topType ==1){
                imgSlice.setImageResource(R.mipmap.search_ranking_find);
            }else{
                imgSlice.setImageResource(R.drawable.bg_shape_alpha_0);
            }
            rankingListView.refreshList(model.topList,model.topType);
            // The listener is read at bind time, so cards bound before setOnItemClickListener keep
            // the earlier listener until they are bound again.
            rankingListView.setOnItemClickListener(onItemClickListener);
        }

        private void findView() {
            itemRoot = itemView.findViewById(R.id.search_ranking_list_root);
            imgSlice = itemView.findViewById(R.id.search_ranking_list_slices);
            rankingListView = itemView.findViewById(R.id.search_ranking_list_view);
        }
    }

    /**
     * The non-static holder class reads this field from the enclosing view when binding.
     */
    private SearchRankingListView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(SearchRankingListView.OnItemClickListener listener){
        this.onItemClickListener = listener;
    }
}
