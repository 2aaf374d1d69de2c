/*
 * Shows the order goods picked for a return in an embedded list, along with the discount and paid
 * totals from a ReturnOrderPreview. The constructor inflates the panel and wires the RecyclerView
 * with a provider for OrderDetail.OrderGoods. setGoodsList replaces the rows, and
 * setReturnOrderPreview writes the two totals. The two setters are independent, so the list and
 * the totals can be refreshed separately. Tapping a row passes its goods to the
 * OnItemClickListener if one is set.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.returngoods.model.entity.ReturnOrderPreview;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 选中商品列表
 */
public class ReturnGoodsListView extends LinearLayout {
    RecyclerView goodsListView;
    TextView tvFavMoney, tvPayTotal;
    QuickMultiAdapter adapter;
    OnItemClickListener onItemClickListener;
    ReturnOrderPreview returnOrderPreview;

    public ReturnGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's children part of this view, which is
        // why findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.include_return_goods_list_view, this, true);
        goodsListView = (RecyclerView) findViewById(R.id.order_return_goods_list_view);
        tvFavMoney = (TextView) findViewById(R.id.order_return_fav_money);
        tvPayTotal = (TextView) findViewById(R.id.order_return_pay_total);
        adapter = new QuickMultiAdapter();
        // Only OrderDetail.OrderGoods items get a provider, so the list expects elements of that
        // type.
        adapter.registerProvider(OrderDetail.OrderGoods.class, new OrderGoodsProvider());
        goodsListView.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsListView.setAdapter(adapter);
    }

    public void setReturnOrderPreview(ReturnOrderPreview returnOrderPreview) {
        this.returnOrderPreview = returnOrderPreview;
        // A null preview is stored, but the totals already shown are left as they were.
        if(returnOrderPreview != null){
            // Raw string values are concatenated without number formatting, e.g. totalFavMoney
            // "5.00" shows "优惠：¥5.00".
            String favMoney = "优惠：¥"+returnOrderPreview.totalFavMoney;
            tvFavMoney.setText(favMoney);
            String payAmount = "实付：¥"+returnOrderPreview.payAmount;
            tvPayTotal.setText(payAmount);
        }
    }

    public void setGoodsList(List<OrderDetail.OrderGoods> newData) {
        // The list is handed straight to the adapter and replaces whatever rows were shown before.
        adapter.refreshList(newData);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OrderDetail.OrderGoods goods);
    }

    class OrderGoodsProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new OrderGoodsHolder(parent);
        }

        class OrderGoodsHolder extends QuickMultiViewHolder<OrderDetail.OrderGoods> {
            ImageView ivGoods;
            TextView tvGoodsName, tvGoodsColor, tvGoodsSize, tvGoodsCount, tvGoodsPrice;


            public OrderGoodsHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_return_goods_list_view, parent, false));
                findView();
            }

            @Override
            public void setValue(OrderDetail.OrderGoods orderGoods, int position) {

                // The image loads through GlideUtils with a gray loading placeholder and an error
                // image set for this row.
                GlideUtils.loadImage(ReturnGoodsListView.this.getContext(), ivGoods, orderGoods.smallImage, R.mipmap.goodlist_image_loading_gray, R.mipmap.ic_goodlist_image_error, 0, false, false);
                tvGoodsName.setText(orderGoods.goodsName);
                tvGoodsColor.setText("颜色：" + orderGoods.color);
                tvGoodsSize.setText("尺码：" + orderGoods.sizeName);
                tvGoodsPrice.setText("金额：¥" + orderGoods.jalsaliaPrice);
                tvGoodsCount.setText("数量：" + orderGoods.goodsNum);
                // Set on every bind so a recycled holder reports the goods it currently shows.
                itemView.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(orderGoods);
                    }
                });
            }

            private void findView() {
                ivGoods = (ImageView) itemView.findViewById(R.id.item_recy_return_goods_image);
                tvGoodsName = (TextView) itemView.findViewById(R.id.item_recy_return_goods_name);
                tvGoodsColor = (TextView) itemView.findViewById(R.id.item_recy_return_goods_color);
                tvGoodsSize = (TextView) itemView.findViewById(R.id.item_recy_return_goods_size);
                tvGoodsCount = (TextView) itemView.findViewById(R.id.item_recy_return_goods_count);
                tvGoodsPrice = (TextView) itemView.findViewById(R.id.item_recy_return_goods_money);
            }
        }
    }
}
