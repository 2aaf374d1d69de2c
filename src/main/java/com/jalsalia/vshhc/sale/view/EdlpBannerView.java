/*
 * A horizontal strip of promotion cards built from ad items. setAdList keeps only the items that
 * EdlpBannerCardView.hasEdlpGoods accepts and hands a copy of them to a QuickMultiAdapter. Each
 * bound holder passes its item to the EdlpBannerCardView in its layout, which renders and handles
 * clicks.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

public class EdlpBannerView extends RecyclerView {
    /**
     * Holds the filtered ads from the last setAdList call. It is cleared and rebuilt on each call.
     */
    private final List<SalesADDataItemV2> adList = new ArrayList<>();
    private QuickMultiAdapter adapter;

    public EdlpBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EdlpBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.adapter = new QuickMultiAdapter();
        this.adapter.registerProvider(SalesADDataItemV2.class, new BannerCardProvider());
        setAdapter(adapter);
    }

    public void setAdList(List<SalesADDataItemV2> all) {
        adList.clear();
        // A null list leaves adList empty. For example, three ads where one has no goods list
        // entries yield two cards.
        if (all != null) {
            for (SalesADDataItemV2 adItem : all) {
                if (EdlpBannerCardView.hasEdlpGoods(adItem)) {
                    adList.add(adItem);
                }
            }
        }
        // Passes a new list, so later clears of adList do not change the list the adapter
        // received.
        adapter.refreshList(new ArrayList<>(adList));
    }

    class BannerCardProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new BannerCardViewHolder(parent);
        }
    }

    class BannerCardViewHolder extends QuickMultiViewHolder<SalesADDataItemV2> {

        public BannerCardViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_edlp_banner_card, parent, false));
        }

        @Override
        public void setValue(SalesADDataItemV2 value, int pos) {
            // The card view lives inside the inflated item layout, and setAdItem rebinds it
            // completely for each position.
            EdlpBannerCardView cardView = itemView.findViewById(R.id.item_edlp_banner_card);
            cardView.setAdItem(value);
        }
    }
}
