/*
 * Shows a horizontal strip of ranking tabs, one text item per TopInfo, and tracks which tab is
 * highlighted. setListData wraps each TopInfo in a TabWrapper so the QuickMultiAdapter can route
 * it to TabProvider, which builds a TabViewHolder for it. Each holder colors its text by comparing
 * its bound position with the shared selectedPosition. A tap moves that index, rebinds every row
 * so the colors follow, and then reports the tab to the registered listener.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.TopInfo;

import java.util.ArrayList;
import java.util.List;

public class RankingMainTabView extends RecyclerView {

    private QuickMultiAdapter adapter;

    private OnTabClickListener onTabClickListener;
    /**
     * Index of the highlighted tab, shared by every holder; it starts at the first tab and is not
     * checked against the list size.
     */
    private int selectedPosition = 0;

    public RankingMainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.setLayoutManager(layoutManager);

        adapter = new QuickMultiAdapter();
        adapter.registerProvider(TabWrapper.class, new TabProvider());
        setAdapter(adapter);
    }

    /**
     * A null list yields an empty strip. The selection goes back to the first tab on every call,
     * so a tab chosen in an earlier list is not kept.
     */
    public void setListData(List<TopInfo> tabList){
        List<TabWrapper> topWrapperList = new ArrayList<>();
        if(tabList != null){
            for (TopInfo t: tabList) {
                topWrapperList.add(new TabWrapper(t));
            }
        }
        adapter.refreshList(topWrapperList);
        selectedPosition = 0;
    }

    static class TabWrapper implements QuickItemModel.ItemModel {
        TopInfo tab;

        TabWrapper(TopInfo t){
            this.tab = t;
        }
    }

    class TabProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new TabViewHolder(parent);
        }
    }

    class TabViewHolder extends QuickMultiViewHolder<TabWrapper>{

        TextView tvTab;

        public TabViewHolder( ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ranking_main_tab, parent,false));
            tvTab = (TextView) itemView;
        }

        @Override
        public void setValue(final TabWrapper wrapper, final int position) {
            // A wrapper holding a null TopInfo shows empty text instead of failing.
            tvTab.setText(wrapper.tab != null ? wrapper.tab.topSubName : "");
            tvTab.setTextColor(ContextCompat.getColor(RankingMainTabView.this.getContext(), position==selectedPosition? R.color.tab_selected_red:R.color.tab_unselected_dark));
            // The lambda captures the position from bind time. notifyDataSetChanged rebinds all
            // rows, so the old tab turns back to the dark color and the new one turns red. The
            // listener is read at click time, so a listener set after binding still receives the
            // event, possibly with a null tab.
            itemView.setOnClickListener(view -> {
                selectedPosition = position;
                adapter.notifyDataSetChanged();
                if(onTabClickListener != null){
                    onTabClickListener.onTabClick(wrapper.tab,position);
                }
            });
        }
    }

    public interface OnTabClickListener{
        void onTabClick(TopInfo tab, int position);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener){
        this.onTabClickListener = onTabClickListener;
    }

}
