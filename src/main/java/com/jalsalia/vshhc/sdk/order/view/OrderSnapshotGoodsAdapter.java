/*
 * Renders recommended goods (V2Goods) in an order-detail list and handles two kinds of tap per
 * row. Binding fills the image, name, price, an optional extra price label and a stock badge. The
 * add-to-cart button opens a size picker and then adds the chosen size to the cart. A tap on the
 * row tags the current statistics page stack with order-detail areas, opens the goods detail page
 * and uploads a goods-list click event. setOrderDetail supplies the order whose goods ids go into
 * that event, so it has to be called before rows are tapped for the ids to be sent.
 */
package com.jalsalia.vshhc.sdk.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.order.model.entity.OrderDetail;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.CpPageV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.statisticsv2.activeparam.ActiveGoodsListGoodsParam;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.BaseActivity;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.V2GoodsDetailActivity;
import com.jalsalia.vshhc.sale.manager.AddToCartManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import net.tsz.afinal.db.utils.GlideUtils;

public class OrderSnapshotGoodsAdapter extends QuickMultiAdapter {
    /**
     * Order read only at click time; while it is null the event's recommended_goodsId is left
     * unset.
     */
    OrderDetail mOrderDetail;

    /**
     * Reads the stack time from either BaseActivity type the context may be; any other context,
     * such as an application context, yields 0.
     */
    public static long getPut2StackTime(Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getPut2StackTime();
        } else if (context instanceof com.synerel.sdk.customui.activity.BaseActivity) {
            return ((com.synerel.sdk.customui.activity.BaseActivity) context).getPut2StackTime();
        }
        return 0;
    }

    public OrderSnapshotGoodsAdapter() {
        super();
        // Registering the provider under V2Goods is what lets the base adapter route V2Goods items
        // to this row layout.
        registerProvider(V2Goods.class, new Provider());
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        mOrderDetail = orderDetail;
    }

    class Provider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false so the RecyclerView attaches the row itself while the parent's
            // layout params still apply.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recy_order_recommend_snapshot_goods, viewGroup, false);
            return new ViewHolder(itemView);
        }
    }

    class ViewHolder extends QuickMultiViewHolder<V2Goods> {
        ImageView mProductIv;
        View mBtnAddCart;
        TextView mProductName, mProductPriceTv, mProductPriceQi;
        ImageView mIvStock;

        public ViewHolder(View itemView) {
            super(itemView);
            findView();
        }

        @Override
        public void setValue(V2Goods goods, int position) {
            String goodImage = goods.goodsImage;
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.goodlist_image_error)
                    .placeholder(R.mipmap.goodlist_image_loading_white);
            // An exception while starting the load is caught, so the rest of the row still binds
            // and the placeholder or previous image stays.
            try {
                Glide.with(itemView.getContext()).load(GlideUtils.getGlideUrl(goodImage)).apply(options).into(mProductIv);
            } catch (Exception e) {
            }
            mProductName.setText(goods.goodsName);
            // The price string is appended after a yuan sign as-is, e.g. minJalsaliaPrice "12.5"
            // shows "¥12.5".
            mProductPriceTv.setText("¥" + goods.priceSummary.minJalsaliaPrice);
            mProductPriceQi.setVisibility(goods.priceSummary.isShowQi() ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind because holders are recycled and must act on
            // the goods currently shown.
            mBtnAddCart.setOnClickListener(v -> {
                // The size picker gets only the goods id; its callback gives the loaded detail,
                // the chosen size and a callback that is passed through to AddToCartManager.
                FlowerCartGoodsSizeFragment.startMe(itemView.getContext(), goods.goodsId, null, (detail, sizeInfo, addToCartCallback) -> {
                    String sizeId = sizeInfo.sizeId;
                    // The quantity added is the size's minimum buy number, turned into a string,
                    // e.g. buyMinNum 2 becomes "2".
                    String countStr = "" + sizeInfo.buyMinNum;
                    String price = sizeInfo.jalsaliaPrice;
                    AddToCartManager.addToCart(itemView.getContext(), detail.baseInfo.goodsId, sizeId, detail.getCouponNos(), countStr, price, addToCartCallback);
                });
            });
            itemView.setOnClickListener(v -> {
                // The page stack is found by the activity's stack time; if none matches, the area
                // tags are skipped but navigation and the event still go ahead.
                CpPageV2.Stack stack = StatisticsV2.getInstance().getPageStackByTimeStack(AdDispatchManager.getPut2StackTime(itemView.getContext()));
                if(stack != null){
                    stack.area_one = new CpPageV2.Area().areaName("orderDetail");
                    stack.area_two = new CpPageV2.Area().orderDetailArea("recommend");
                }
                V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
                extra.goodsId = goods.goodsId;
                V2GoodsDetailActivity.startMe(itemView.getContext(), extra);

                // position is zero-based while the event position is one-based, so the first row
                // reports "1".
                ActiveGoodsListGoodsParam param = new ActiveGoodsListGoodsParam( "" + (position + 1), "", goods.goodsId);
                param.area = "orderdetail";
                if(mOrderDetail!=null){
                    param.recommended_goodsId = mOrderDetail.getGoodsIdListFromOrder();
                }
                StatisticsV2.getInstance().uploadCpEventV2(itemView.getContext(), CpEventV2.goodsList_goods, param);
            });
            // Hiding first clears a badge left by a recycled row; a stockState other than 0, 1 or
            // 2 leaves the badge hidden.
            mIvStock.setVisibility(View.GONE);
            switch (goods.stockState) {
                // State 0 shows the sold-out badge only when the goods have no sizes (null or
                // empty list); with sizes the badge stays hidden.
                case 0:
                    if (goods.sizes == null || goods.sizes.size() == 0) {
                        mIvStock.setVisibility(View.VISIBLE);
                        mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    } else {
                        mIvStock.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
                // State 1 always shows the sold-out badge, whatever the sizes.
                case 1:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
            }
        }

        private void findView() {
            mProductIv = (ImageView) itemView.findViewById(R.id.item_recy_order_recommend_snapshot_icon);
            mProductName = (TextView) itemView.findViewById(R.id.item_recy_order_recommend_snapshot_name);
            mProductPriceTv = (TextView) itemView.findViewById(R.id.item_recy_order_recommend_snapshot_price);
            mProductPriceQi = (TextView) itemView.findViewById(R.id.item_recy_order_recommend_snapshot_price_qi);
            mBtnAddCart = itemView.findViewById(R.id.item_recy_order_recommend_snapshot_add_cart);
            mIvStock = (ImageView) itemView.findViewById(R.id.item_recy_order_recommend_snapshot_icon_layout_middle_out);
        }
    }
}
