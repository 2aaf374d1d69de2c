/*
 * Shows a horizontally scrolling goods list. findView sizes the list and gives it a horizontal
 * layout manager. bindView creates one adapter per holder on the first bind and afterwards only
 * swaps its data.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.GoodListHorizontalAdapter;

import java.util.List;

public class MainExposedGoodHolder implements BaseHolder<MainExposedGoodHolder> {
    private RecyclerView mRecyclerView;
    private GoodListHorizontalAdapter mAdapter;

    @Override
    public void findView(Context context, View itemView, View floateView) {
        mRecyclerView = itemView.findViewById(R.id.goodlist_recyclerview);
        ViewGroup.LayoutParams lp = mRecyclerView.getLayoutParams();
        // Height is 300/720 of the display width, so 1080*300/720 gives 450 pixels.
        lp.height = AndroidUtils.getDisplayWidth() * 300 / 720;
        mRecyclerView.setLayoutParams(lp);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void bindView(Context context, MainExposedGoodHolder holder, WrapperModel wrapperModel, MainAdapterExtra mainAdapterExtra) {
        // The wrapper must be a MainExposedGoodModel; its data is the goods list and its extra
        // field is the related ad item.
        MainExposedGoodModel mainExposedGoodModel = (MainExposedGoodModel) wrapperModel;
        // Creating the adapter once keeps later binds from resetting the list's adapter each time.
        if (mAdapter == null) {
            mAdapter = new GoodListHorizontalAdapter(context);
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setList((List) mainExposedGoodModel.data, mainExposedGoodModel.salesADDataItem);
    }
}
