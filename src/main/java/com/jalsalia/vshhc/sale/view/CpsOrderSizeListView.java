/*
 * A non-scrolling nested list of one order's goods lines, used inside an order row. setListData
 * stores the goods and the grant status, and setExpandGoods stores the expansion flag. Each setter
 * rebuilds the adapter through refreshList, which shows only the first two goods unless the list
 * is expanded. Every row reads the stored grant status when it binds.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class CpsOrderSizeListView extends RecyclerView {
    List<OrderDetail.OrderGoods> sizeInfos = new ArrayList<>();
    QuickMultiAdapter adapter;
    /**
     * Copied from the parent order and read by every row bind to choose the reward prefix.
     */
    private int cpsRewardGrantStatus;
    private boolean expandGoods;

    public CpsOrderSizeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuickMultiAdapter();
        adapter.registerProvider(OrderDetail.OrderGoods.class, new CpsOrderSizeListView.CpsOrderSizeProvider());
        setAdapter(adapter);
        // With nested scrolling off, drags inside this list scroll the outer order list instead.
        setNestedScrollingEnabled(false);
    }

    /**
     * The goods are replaced and the list is rebuilt with the current expansion flag. The order
     * row then calls setExpandGoods, which rebuilds a second time with that row's own flag.
     */
    public void setListData(List<OrderDetail.OrderGoods> data, int cpsRewardGrantStatus) {
        this.cpsRewardGrantStatus = cpsRewardGrantStatus;
        sizeInfos.clear();
        if (data != null) {
            sizeInfos.addAll(data);
        }
        refreshList();
    }

    public void setExpandGoods(boolean value) {
        expandGoods = value;
        refreshList();
    }

    public boolean getExpandGoods() {
        return expandGoods;
    }

    /**
     * Keeps index i only when the list is expanded or i is 0 or 1. For example, 5 goods give 2
     * rows collapsed and 5 expanded, and an empty list gives no rows.
     */
    private void refreshList() {
        List<QuickItemModel> list = new ArrayList<>();
        for (int i = 0; i < sizeInfos.size(); i++) {
            OrderDetail.OrderGoods goods = sizeInfos.get(i);
            if (expandGoods || i < 2) {
                //未展开时只显示前两个商品
                list.add(new QuickItemModel(goods));
            }
        }
        adapter.refreshListData(list);
    }

    public class CpsOrderSizeProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new CpsOrderSizeViewHolder(parent);
        }
    }

    class CpsOrderSizeViewHolder extends QuickMultiViewHolder<OrderDetail.OrderGoods> {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvCount;
        TextView mTvColorSize;
        TextView mTvPrice;
        TextView mTvReward;

        public CpsOrderSizeViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cps_order_size_item, parent, false));
            findView();
        }

        private void findView() {
            mIvIcon = itemView.findViewById(R.id.item_recy_cps_order_size_icon_iv);
            mTvName = itemView.findViewById(R.id.item_recy_cps_order_size_name);
            mTvCount = itemView.findViewById(R.id.item_recy_cps_order_size_count);
            mTvColorSize =  itemView.findViewById(R.id.item_recy_cps_order_size_colorsize);
            mTvPrice =  itemView.findViewById(R.id.item_recy_cps_order_size_price);
            mTvReward =  itemView.findViewById(R.id.item_recy_cps_order_size_reward);

        }

        @Override
        public void setValue(OrderDetail.OrderGoods bindData, int pos) {
            // Image loading is wrapped so that an exception there skips only the image, and the
            // text fields below still bind. A placeholder shows while loading and an error
            // drawable on failure.
            String imgUrl = bindData.smallImage;

            try {
                Glide.with(getContext())
                        .load(GlideUtils.getGlideUrl(imgUrl))
                        .apply(new RequestOptions().placeholder(R.mipmap.goodlist_image_loading_white)
                                .error(R.drawable.goodlist_image_error))
                        .into(mIvIcon);
            } catch (Exception e) {
            }
            String goodsName = "";
            // The brand is prefixed with " | " only when both name and brand are present. For
            // example, brand "A" and name "Shirt" give "A | Shirt", while a null name gives empty
            // text even if a brand exists.
            if (null != bindData.goodsName) {
                goodsName = bindData.goodsName;
                if (!TextUtils.isEmpty(bindData.brandName)) {
                    goodsName = bindData.brandName + " | " + goodsName;
                }
            }
            mTvName.setText(goodsName);
            mTvCount.setText("×" + NumberUtils.getInt(bindData.goodsNum, 1));
            // Only status 1 gets a prefix here; unlike the order row, status 2 gets none.
            String rewardName = cpsRewardGrantStatus == 1//预估
                    ? "预计" : "";

            String colorSize = String.format("%s；%s", bindData.color,bindData.sizeName);
            String price = String.format("商品金额：¥%s", bindData.jalsaliaPrice);
            // An empty goods reward replaces the reward line with a fixed notice rather than
            // showing a zero.
            String rewardMoney = TextUtils.isEmpty(bindData.goodsReward) ? "此商品不参与收益" : String.format("%s收益：%s个花生米",rewardName, bindData.goodsReward);
            mTvColorSize.setText(colorSize);
            mTvPrice.setText(price);
            mTvReward.setText(rewardMoney);
        }
    }
}
