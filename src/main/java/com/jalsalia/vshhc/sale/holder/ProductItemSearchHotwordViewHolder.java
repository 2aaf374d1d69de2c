/*
 * Shows a row of suggested search keywords. setData passes the model's string list to
 * ProductItemSearchHotwordView. Tapping a keyword logs a guess-look-for-keyword event, then starts
 * a new search for that word through SearchResultActivity.searchAll, tagged with the current
 * statistics page.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.ViewGroup;

import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveSearchResultGuessLookForKeywordParam;
import com.jalsalia.vshhc.base.network.params.SearchParam;
import com.jalsalia.vshhc.sale.activity.SearchResultActivity;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.view.ProductItemSearchHotwordView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

import java.util.List;

public class ProductItemSearchHotwordViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

    ProductItemSearchHotwordView hotwordView;

    public ProductItemSearchHotwordViewHolder(ViewGroup viewGroup) {
        super(new ProductItemSearchHotwordView(viewGroup.getContext()));
        // The item view is the hotword view passed to super, so this cast cannot fail.
        hotwordView = (ProductItemSearchHotwordView) itemView;
    }

    @Override
    public void setData(BaseAdapterModel data, int position) {
        // Unchecked cast: the adapter must store a List<String> in this model, or a
        // ClassCastException appears when the list elements are used as strings.
        List<String> hotwordList = (List<String>) data.getData();

        hotwordView.setData(hotwordList);
        // The listener is replaced on every bind, so a recycled holder always acts on the word
        // tapped in its current row.
        hotwordView.setOnItemClickListener((keyWords) -> {
            ActiveSearchResultGuessLookForKeywordParam activeSearchResultGuessLookForKeywordParam = new ActiveSearchResultGuessLookForKeywordParam();
            activeSearchResultGuessLookForKeywordParam.guess_look_for_keyword = keyWords;
            // The event is logged before the new search is started.
            StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.search_result_guess_look_for_keyword, activeSearchResultGuessLookForKeywordParam);

            SearchParam request = new SearchParam.Builder(null)
                    .pageV2(StatisticsV2.getInstance().getCpPageV2(itemView.getContext()))
                    .keyword(keyWords)
                    .build();
            // The search request carries the page from StatisticsV2 and the tapped keyword.
            SearchResultActivity.searchAll(request);
        });
    }

    /**
     * Factory that makes a new hotword holder from the stored parent.
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;

        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter) {
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemSearchHotwordViewHolder createViewHolder() {
            return new ProductItemSearchHotwordViewHolder(viewGroup);
        }
    }
}
