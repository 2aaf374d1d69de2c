/*
 * Vertical list that fetches the ads for one ad id and shows each ad as a single image row.
 * requestAdList calls AdvertNetworks and passes the result to setListData. setListData wraps each
 * ad in a WrapperModel tagged with the ad view type and replaces the adapter's contents. A failed
 * request leaves the list unchanged, and pull-to-refresh and load-more are both off.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsalia.vshhc.base.network.networks.AdvertNetworks;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.sale.holder.WrapperModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

public class CommonAdListView extends XRecyclerView {

    private QuickMultiAdapter adapter ;

    /**
     * Evaluates to 257. The same value registers CommonAdViewHolder's provider and tags every
     * item, which is how the adapter matches rows to that holder.
     */
    private int TYPE_AD = (1 << 8) + 1;

    public CommonAdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(TYPE_AD,new CommonAdViewHolder.Provider());
        setAdapter(adapter);

        setPullRefreshEnabled(false);
        setLoadingMoreEnabled(false);
    }

    public void requestAdList(String adId){
        AdvertNetworks.getSingleAd(adId, new AdvertNetworks.GetAdvertCallback() {
            @Override
            public void onSuccess(List<SalesADDataItemV2> data) {
                // The explicit outer this reaches the view's method from inside the anonymous
                // callback.
                CommonAdListView.this.setListData(data);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    public void setListData(List<SalesADDataItemV2> list){
        List<QuickItemModel> itemModelList = new ArrayList<QuickItemModel>();
        // A null list produces an empty item list, which clears any ads already shown.
        if(list != null){
            for (SalesADDataItemV2 item : list){
                WrapperModel model = new WrapperModel();
                model.data = item;
                model.type = TYPE_AD;
                itemModelList.add(new QuickItemModel(model,model.type));
            }
        }
        adapter.refreshListData(itemModelList);
    }
}
