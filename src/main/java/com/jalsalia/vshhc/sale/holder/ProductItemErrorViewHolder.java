/*
 * Shows a full-width error row in the product grid with a retry button that calls the adapter's
 * retry listener. The Provider stores the parent and adapter once and builds a new holder on each
 * createViewHolder call.
 */
package com.jalsalia.vshhc.sale.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.adapter.V2ProductItemRecyclerViewAdapter;
import com.jalsalia.vshhc.sale.view.ProductItemSearchOtherView;

import in.srain.cube.views.ptr.recyclerview.BaseAdapterModel;
import in.srain.cube.views.ptr.recyclerview.RecyclerViewAdapterItem;

/**
 * 加载失败商品
 *
 */
public class ProductItemErrorViewHolder extends RecyclerViewAdapterItem<BaseAdapterModel> {

    V2ProductItemRecyclerViewAdapter adapter = null;
    public ProductItemErrorViewHolder(ViewGroup parent, V2ProductItemRecyclerViewAdapter adapter) {
        super(new ProductItemSearchOtherView(parent.getContext(),R.layout.product_item_error_layout));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Full span makes the row cover every column
        // of the staggered grid instead of one cell.
        StaggeredGridLayoutManager.LayoutParams lp=new StaggeredGridLayoutManager.LayoutParams(-1, -2);
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        this.adapter = adapter;
    }


    @Override
    public void setData(BaseAdapterModel data, int position) {
        // The retry listener is looked up at click time, so one set on the adapter after binding
        // is still used. With none set, the click does nothing.
        itemView.findViewById(R.id.error_btn).setOnClickListener(v -> {
           if (adapter.getOnRetryListener() != null){
               adapter.getOnRetryListener().onRetry();
           }
        });
    }

    /**
     * Provider,主要用来创建出Holder
     */
    public static class Provider {
        ViewGroup viewGroup;
        V2ProductItemRecyclerViewAdapter adapter;
        public Provider(ViewGroup viewGroup, V2ProductItemRecyclerViewAdapter adapter){
            this.viewGroup = viewGroup;
            this.adapter = adapter;
        }

        public ProductItemErrorViewHolder createViewHolder() {
            return new ProductItemErrorViewHolder(viewGroup, adapter);
        }
    }

}
