/*
 * Horizontally scrolling strip of goods cards. setListData wraps each V2Goods in a DataWrapper,
 * the type under which RankingHomeProvider is registered with the QuickMultiAdapter. That provider
 * builds RankingHomeViewHolder rows that bind image, name and price. Row clicks go to the single
 * OnItemClickListener kept on the outer view. It is read at click time, so it may be set before or
 * after the data.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class RankingHomeListView extends RecyclerView{
    QuickMultiAdapter adapter;
    /**
     * Null until setOnItemClickListener is called; while it is null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;


    public RankingHomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //水平滚动
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        this.setLayoutManager(manager);

        adapter = new QuickMultiAdapter();
        // The key is DataWrapper.class because setListData produces only DataWrapper items.
        adapter.registerProvider(DataWrapper.class, new RankingHomeProvider());
        this.setAdapter(adapter);

        // Turned off so this list does not pass its scroll movements on to a nested-scrolling
        // parent.
        this.setNestedScrollingEnabled(false);
    }


    /**
     * Builds a fresh list on each call, one wrapper per goods in the same order, so three goods
     * give three rows. A null argument yields an empty list that is still handed to refreshList.
     */
    public void setListData(List<V2Goods> values){
        List<QuickItemModel.ItemModel> list = new ArrayList<>();
        if(values!=null){
            for(V2Goods value : values){
                list.add(new DataWrapper(value));
            }
        }
        adapter.refreshList(list);
    }

    /**
     * Adapts a V2Goods to the adapter's item type. The constructor is package-private, so
     * instances come from setListData or other code in this package.
     */
    public static class DataWrapper implements QuickItemModel.ItemModel {
        public V2Goods goods;
        DataWrapper(V2Goods goods) {
            this.goods = goods;
        }
    }

    /**********************************************************************************************
     ** RecyclerView Provider & ViewHolder
     **********************************************************************************************/
    class RankingHomeProvider extends IQuickItemProvider {
        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new RankingHomeViewHolder(parent);
        }
    }

    class RankingHomeViewHolder extends QuickMultiViewHolder<DataWrapper> {
        ImageView ivAvater;
        TextView mTvGoodTitle;//商品主标题
        TextView mTvGoodVipPrice;//商品VIP价

        public RankingHomeViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_ranking_home, parent, false));
            findView();
        }

        @Override
        public void setValue(DataWrapper data, int position) {
            // Captured by the click lambda below, so a click reports the goods bound at that
            // moment. data.goods must be non-null.
            final V2Goods value = data.goods;
            String img=value.goodsImage;

            Glide.with(RankingHomeListView.this.getContext())
                    .load(GlideUtils.getGlideUrl(img))
                    .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_gray).error(R.mipmap.ic_goodlist_image_error))
                    .into(ivAvater);
            mTvGoodTitle.setText(value.goodsName);
            // priceSummary must not be null. The price is shown as "¥" followed by minJalsaliaPrice
            // as it stands.
            mTvGoodVipPrice.setText("¥"+value.priceSummary.minJalsaliaPrice);

            // A new listener is set on every bind, so a recycled row never reports the goods it
            // showed before.
            itemView.setOnClickListener((e)->{
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(value);
                }
            });
        }

        private void findView() {
            ivAvater=(ImageView)itemView.findViewById(R.id.item_ranking_home_goods_avater_ic);
            mTvGoodTitle = (TextView) itemView.findViewById(R.id.item_ranking_home_goods_name);
            mTvGoodVipPrice = (TextView) itemView.findViewById(R.id.item_ranking_home_goods_price);
        }
    }
    /**********************************************************************************************
     ** RecyclerView Event Listener
     **********************************************************************************************/
    public interface OnItemClickListener {
        void onItemClick(V2Goods data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
