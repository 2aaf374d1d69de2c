/*
 * Binds one cart-goods row for a multi-type list and sends the row's actions to the shared cart
 * controller. The view holder's constructor stores the parent's context and the money format
 * string in fields of the enclosing provider, so each new holder overwrites them. The quantity,
 * check and delete helpers then use whichever context was stored last. setValue reads the goods
 * model together with the controller's editing, delete and selection state to decide what is shown
 * and which listeners are attached. Network calls show a progress indicator and hide it in both
 * callbacks, and failures show the server's message.
 */
package com.jalsalia.vshhc.sdk.cart.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.LocalBroadcasts;
import com.synerel.sdk.base.utils.NumberUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.CartCreator;
import com.synerel.sdk.cart.control.CartActionConstants;
import com.synerel.sdk.cart.model.entity.cart.V2GoodsModel;
import com.synerel.sdk.cart.ui.view.CartProgressCounterButton;
import com.synerel.sdk.custom.CartSupport;
import com.synerel.sdk.startup.StartUpInfoConfiguration;
import com.synerel.sdk.statisticsv2.CpEventV2;
import com.synerel.sdk.statisticsv2.StatisticsV2;
import com.synerel.sdk.vippms.model.V2CouponItem;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.support.FLowerSupport;
import com.jalsalia.vshhc.base.utils.ABTestConfig;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.FindSimilarGoodsActivity;
import com.jalsalia.vshhc.sdk.cart.fragment.FlowerCartGoodsSizeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.tsz.afinal.db.utils.GlideUtils;

public class V4CartGoodsProvider extends IQuickItemProvider {

    /**
     * Shared by every holder this provider creates and reassigned in each holder's constructor;
     * the request helpers below use it for progress, error and resource lookups.
     */
    Context mContext;
    /**
     * Money format string loaded in the holder constructor and used with String.format for the
     * sale price.
     */
    String goodsMoneyFormat;

    @Override
    public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
        return new CartGoodViewHolder(parent);
    }

    /**
     * Asks the controller to set the checked flag of the item with this id. The row is not updated
     * here; the checkbox shows goodsModel.isChecked again on the next bind.
     */
    private void setCartItemCheck(final String id, boolean isChecked) {
        FLowerSupport.showProgress((mContext));
        CartCreator.getCartController().checkCartItem(id, isChecked, new VipAPICallback() {
            @Override
            public void onSuccess(Object responseObject) {
                FLowerSupport.hideProgress((mContext));
            }

            @Override
            public void onFailed(VipAPIStatus errorVO) {
                FLowerSupport.hideProgress((mContext));
                FLowerSupport.showError(mContext, errorVO.getMessage());
            }
        });
    }

    /**
     * Guards locally before any request. With num 5 and buyNumMax 5, the max-count tip is shown
     * and no call is made. With num 4, "5" is sent as the new quantity for the model's sizeId.
     */
    protected void incProductNum(final V2GoodsModel goodsModel) {
        int num = NumberUtils.getInt(goodsModel.num);
        if (num >= NumberUtils.getInt(goodsModel.buyNumMax)) {
            CartSupport.showError(mContext, mContext.getResources().getString(R.string.cart_count_max_tip, goodsModel.buyNumMax));
            return;
        }
        CartSupport.showProgress(mContext);
        CartCreator.getCartController().updateProductNumber(mContext, goodsModel.sizeId, String.valueOf(num + 1), new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(mContext);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(mContext);
                CartSupport.showError(mContext, error.getMessage());
            }
        });
    }

    /**
     * Mirrors incProductNum against buyNumMin. With num 1 and buyNumMin 1, the below-minimum tip
     * is shown. Otherwise num - 1 is sent as the new quantity.
     */
    protected void decProductNum(final V2GoodsModel goodsModel) {
        int num = NumberUtils.getInt(goodsModel.num);
        if (num <= NumberUtils.getInt(goodsModel.buyNumMin)) {
            CartSupport.showError(mContext, mContext.getResources().getString(R.string.cart_tip_below_buymin));
            return;
        }
        CartSupport.showProgress((mContext));
        CartCreator.getCartController().updateProductNumber(mContext, goodsModel.sizeId, String.valueOf(num - 1), new VipAPICallback() {

            @Override
            public void onSuccess(Object response) {
                CartSupport.hideProgress(mContext);
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                CartSupport.hideProgress(mContext);
                CartSupport.showError(mContext, error.getMessage());
            }
        });
    }

    /**
     * Deletes the item by sizeId and shows a fixed success tip on success or the server message on
     * failure.
     */
    protected void doDeleteProduct(final V2GoodsModel goodsModel) {
        CartSupport.showProgress(mContext);
        CartCreator.getCartController().deleteProduct(mContext, goodsModel.sizeId, new VipAPICallback() {
            @Override
            public void onSuccess(Object responseObject) {
                CartSupport.hideProgress(mContext);
                CartSupport.showTip(mContext, "删除成功");
            }

            @Override
            public void onFailed(VipAPIStatus errorVO) {
                CartSupport.hideProgress(mContext);
                CartSupport.showError(mContext, errorVO.getMessage());
            }
        });
    }


    /**
     * List model for a goods row, wrapping the cart goods entity.
     */
    static public class DataWrapper implements QuickItemModel.ItemModel {

        /**
         * Type id for this row kind; it differs from the 0x1030 used by the Haitao tips row.
         */
        public static int TYPE = 0x1010;

        public V2GoodsModel goodsModel;
        public boolean isHaitao;

    }

    /**
     * Holds the views of one goods row. The views are looked up once in findView and rebound on
     * every setValue call.
     */
    class CartGoodViewHolder extends QuickMultiViewHolder<DataWrapper> {

        ImageView selected_cb;
        ImageView product_iv;
        TextView productName_tv;
        View sizeInfo_ll;
        TextView sizeInfo_tv;

        TextView num_show_tv;
        TextView price_sale_tv;
        View product_del_iv;
        View product_opt_layout;

        CartProgressCounterButton mIncreaseProgressButton;
        CartProgressCounterButton mReduceProgessButton;

        View afterActiveFavFeeLL;
        TextView afterActiveFavFeeTv;
        TextView afterActiveFavFeeDotTv;
        TextView activeNameTv;

        TextView mCouponTextView;
        View mCouponView;

        ImageView mIvStock;
        View mOperatorLayout;
        View mSizeInfoTriangle;

        TextView mTvSaleMessage;
        TextView mTvSaleMessageMinPrice;
        View mSaleMessageDash;
        View mLayoutSaleMessage;

        TextView mTvStockTips;

        View mFindSimilarBtn;


        /**
         * Stores the context into the provider before findView and the format lookup, which both
         * depend on it.
         */
        public CartGoodViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_cart_goods_info, parent, false));

            mContext = parent.getContext();
            findView();
            goodsMoneyFormat = mContext.getResources().getString(R.string.cart_money);
        }

        @Override
        public void setValue(final DataWrapper itemViewModel, int position) {
            // Editing flag captured at bind time and used for visibility and enablement below. The
            // click and long-press listeners query the controller again, so they follow the
            // current mode even without a rebind.
            final boolean isEditing = CartCreator.getCartController().isEditting();
            // On any touch-down this clears the pending delete row. It returns false so the click
            // and long-click listeners still receive the gesture.
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            CartCreator.getCartController().resetDeleteStatus();
                            break;
                    }
                    return false;
                }
            });

            // item的触摸点击事件
            itemView.setOnClickListener(v -> {
                // In editing mode a tap toggles selection both visually and in the controller.
                // Otherwise it opens product detail, records a statistics event and clears any
                // pending delete row.
                if (CartCreator.getCartController().isEditting()) {
                    selected_cb.setSelected(!selected_cb.isSelected());
                    CartCreator.getCartController().toggleGoodsSelect(itemViewModel.goodsModel);
                } else {
                    if (itemViewModel != null) {
                        CartSupport.showProductDetail(mContext, itemViewModel.goodsModel.goodsId, itemViewModel.goodsModel.sizeId);
                        StatisticsV2.getInstance().uploadCpEventV2(mContext, CpEventV2.cart_goods);
                    }
                    CartCreator.getCartController().resetDeleteStatus();
                }
            });

            // item的长按事件
            if (CartCreator.getCartController().isEditting()) {
                itemView.setOnLongClickListener(null);
            } else {
                // Long press marks this row's sizeId as the one awaiting deletion and broadcasts a
                // cart refresh. When the list rebinds, the matching row shows its delete options
                // through isDelete below. The inner editing check covers a mode change made after
                // binding.
                itemView.setOnLongClickListener(v -> {
                    if (CartCreator.getCartController().isEditting()) {
                        return false;
                    }
                    if (itemViewModel != null && itemViewModel.goodsModel != null) {
                        CartCreator.getCartController().setCartDeleteingSizeId(itemViewModel.goodsModel.sizeId);
                        LocalBroadcasts.sendLocalBroadcast(CartActionConstants.CART_REFRESH);
                    }
                    return true;
                });
            }

            final V2GoodsModel goodsModel = itemViewModel.goodsModel;

            productName_tv.setText(goodsModel.goodsName);

            // Color and size are joined with a full-width semicolon and empty parts are skipped.
            // For example, color "Red" and size "M" become "Red；M". If both are empty, the layout
            // is hidden.
            List<String> sizeTextList = new ArrayList<>();
            if (!TextUtils.isEmpty(goodsModel.color)) {
                sizeTextList.add(goodsModel.color);
            }
            if (!TextUtils.isEmpty(goodsModel.sizeName)) {
                sizeTextList.add(goodsModel.sizeName);
            }
            sizeInfo_tv.setText(TextUtils.join("；", sizeTextList));
            sizeInfo_ll.setVisibility(sizeTextList.size() == 0 ? View.GONE : View.VISIBLE);
            sizeInfo_ll.setOnClickListener(v -> {
                CartCreator.getCartController().resetDeleteStatus();
                if (CartCreator.getCartController().isEditting() ) {
                    return;
                }
                // Size can only be changed while stockState is 0. Choosing the same sizeId reports
                // success without a request; otherwise the controller swaps the old size for the
                // new one and the picker's callback receives the result.
                if (goodsModel.stockState == 0) {
                    FlowerCartGoodsSizeFragment.startMe(mContext, goodsModel.goodsId, goodsModel.sizeId, (skuResult, newSize, callback) -> {
                        if (goodsModel.sizeId.equals(newSize.sizeId)) {
                            callback.onSuccess(null);
                            return;
                        }
                        FLowerSupport.showProgress((mContext));
                        CartCreator.getCartController().updateGoodSize(goodsModel.sizeId, newSize.sizeId, new VipAPICallback() {

                            @Override
                            public void onSuccess(Object responseObject) {
                                FLowerSupport.hideProgress((mContext));
                                callback.onSuccess(responseObject);
                            }

                            @Override
                            public void onFailed(VipAPIStatus errorVO) {
                                // On failure the picker's callback is notified first, then the
                                // progress indicator is hidden and the error message shown.
                                callback.onFailed(errorVO);
                                FLowerSupport.hideProgress((mContext));
                                FLowerSupport.showError(mContext, errorVO.getMessage());
                            }
                        });

                     });
                }
            });

            price_sale_tv.setText(String.format(goodsMoneyFormat, goodsModel.jalsaliaPrice));
            num_show_tv.setText(goodsModel.num);

            // The stock tip is shown only when stockView is non-empty, and the text is set in
            // every case so that a recycled row never keeps an old tip.
            mTvStockTips.setVisibility(!TextUtils.isEmpty(goodsModel.stockView) ? View.VISIBLE : View.GONE);
            mTvStockTips.setText(goodsModel.stockView);

            String imgUrl = goodsModel.squareImages;
            // The image is fitted inside the view, then its corners are rounded by 5dp converted
            // to pixels. The placeholder and error images cover loading and failure.
            Glide.with(mContext).load(GlideUtils.getGlideUrl(imgUrl))
                    .apply(new RequestOptions()
                    .placeholder(R.mipmap.goodlist_image_loading_gray)
                    .error(R.mipmap.ic_goodlist_image_error)
                    .transforms(new FitCenter(), new RoundedCorners(Utils.dip2px(mContext, 5))))
                    .into(product_iv);

            product_del_iv.setOnClickListener(v -> {
                CartCreator.getCartController().resetDeleteStatus();
                doDeleteProduct(goodsModel);
            });

            // Only the row whose sizeId equals the controller's pending delete id shows the delete
            // options layout. An empty sizeId never matches.
            boolean isDelete = !TextUtils.isEmpty(itemViewModel.goodsModel.sizeId)
                    && itemViewModel.goodsModel.sizeId.equals(CartCreator.getCartController().getCartDeleteingSizeId());

            product_opt_layout.setVisibility(isDelete ? View.VISIBLE : View.GONE);

            // The after-discount price is split at the first dot so that the fraction can be shown
            // in its own view. For example, "12.50" gives dotIndex 2, so the main text is the
            // money format applied to "12" and the dot view shows ".50". For "12" the dot view
            // becomes INVISIBLE. The whole block is hidden while editing or when the value is
            // empty.
            if (!TextUtils.isEmpty(goodsModel.afterActiveFavFee) && !isEditing) {
                afterActiveFavFeeLL.setVisibility(View.VISIBLE);

                int dotIndex = goodsModel.afterActiveFavFee.indexOf(".");
                if (dotIndex > -1) {
                    afterActiveFavFeeTv.setText(mContext.getString(R.string.cart_money, goodsModel.afterActiveFavFee.substring(0, dotIndex)));
                    afterActiveFavFeeDotTv.setVisibility(View.VISIBLE);
                    afterActiveFavFeeDotTv.setText(goodsModel.afterActiveFavFee.substring(dotIndex));
                } else {
                    afterActiveFavFeeTv.setText(mContext.getString(R.string.cart_money, goodsModel.afterActiveFavFee));
                    afterActiveFavFeeDotTv.setVisibility(View.INVISIBLE);
                }
            } else {
                afterActiveFavFeeLL.setVisibility(View.INVISIBLE);
            }

            // True only for stockState 0. It gates the quantity buttons' look and their click
            // listeners.
            boolean drawable = goodsModel.stockState == 0;

            CartProgressCounterButton increaseProgressButton = mIncreaseProgressButton;
            CartProgressCounterButton reduceProgessButton = mReduceProgessButton;
            int num = NumberUtils.getInt(goodsModel.num);
            int max = NumberUtils.getInt(goodsModel.buyNumMax);
            int min = NumberUtils.getInt(goodsModel.buyNumMin);
            // Each button is drawn as active only if the item is in state 0, the quantity is
            // inside its limit and the cart is not in editing mode. For example, num 2, max 5 and
            // min 2 activate increase and not decrease.
            increaseProgressButton.setDrawable(drawable && num < max && !isEditing);
            reduceProgessButton.setDrawable(drawable && num > min && !isEditing);
            // One listener serves both buttons and tells them apart by view id. The helpers still
            // check the limits, so a tap on an inactive-looking button at its limit only shows a
            // tip.
            View.OnClickListener onClickListener = view -> {
                CartCreator.getCartController().resetDeleteStatus();
                if (view.getId() == R.id.cart_listitem_num_inc_tv) {
                    incProductNum(goodsModel);
                } else if (view.getId() == R.id.cart_listitem_num_red_tv) {
                    decProductNum(goodsModel);
                }
            };

            // Listeners are detached (null) while editing or when stockState is not 0, so recycled
            // rows cannot trigger quantity changes.
            mIncreaseProgressButton.setOnClickListener(!isEditing && drawable ? onClickListener : null);
            mReduceProgessButton.setOnClickListener(!isEditing && drawable ? onClickListener : null);

            activeNameTv.setText(goodsModel.activeName);
            activeNameTv.setVisibility(!TextUtils.isEmpty(goodsModel.activeName) && goodsModel.isChecked ? View.VISIBLE : View.GONE);
            mCouponView.setVisibility(View.GONE);
            // The coupon is looked up by the goods' couponSn in the cart manager's coupon map, and
            // its fav amount is shown with a "¥" prefix. When there is no entry, the view is
            // hidden and its text cleared.
            V2CouponItem item = CartCreator.getCartManager().getCouponMap().get(goodsModel.couponSn);
            if (item != null) {
                mCouponView.setVisibility(View.VISIBLE);
                mCouponTextView.setText("¥" + item.fav);
            } else {
                mCouponView.setVisibility(View.GONE);
                mCouponTextView.setText("");
            }

            // The message needs a non-zero sellPointType and text; the minimum-price line needs
            // only its own text. The dash appears only when both are shown, and the container
            // appears when either is. For example, type 0 with both texts shows the minimum price
            // alone without the dash.
            final boolean isShowSellPointMsg = goodsModel.sellPointType != 0 && !TextUtils.isEmpty(goodsModel.sellPointMsg);
            final boolean isShowSellPointMsgMinPrice = !TextUtils.isEmpty(goodsModel.sellPointMsg4nDaysMinPrice);
            mTvSaleMessage.setVisibility(isShowSellPointMsg ? View.VISIBLE : View.GONE);
            mTvSaleMessage.setText(!TextUtils.isEmpty(goodsModel.sellPointMsg) ? goodsModel.sellPointMsg : "");
            // Types 1 and 2 each get a leading icon; any other type clears it so a recycled row
            // loses the old icon.
            if (goodsModel.sellPointType == 1) {
                mTvSaleMessage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_cart_ranking, 0, 0, 0);
            } else if (goodsModel.sellPointType == 2) {
                mTvSaleMessage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_cart_price_down, 0, 0, 0);
            } else {
                mTvSaleMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            mTvSaleMessageMinPrice.setText(goodsModel.sellPointMsg4nDaysMinPrice);
            mSaleMessageDash.setVisibility(isShowSellPointMsg && isShowSellPointMsgMinPrice ? View.VISIBLE : View.GONE);
            mTvSaleMessageMinPrice.setVisibility(isShowSellPointMsgMinPrice ? View.VISIBLE : View.GONE);
            mLayoutSaleMessage.setVisibility(isShowSellPointMsg || isShowSellPointMsgMinPrice ? View.VISIBLE : View.GONE);

            mIvStock.setVisibility(View.GONE);
            // State 0 has no overlay image; states 1, 2 and 3 each set their own image. Any other
            // value leaves the overlay hidden by the reset just above.
            switch (goodsModel.stockState) {
                case 0:
                    mIvStock.setVisibility(View.GONE);
                    break;
                case 1:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_sale_out_double);
                    break;
                case 2:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_has_chance);
                    break;
                case 3:
                    mIvStock.setVisibility(View.VISIBLE);
                    mIvStock.setImageResource(R.mipmap.goodlist_invalidate);
                    break;
            }

            // In editing mode the checkbox tracks the controller's selected sizeIds, and a tap
            // toggles it locally and in the controller. Outside editing it is enabled only for
            // stockState 0, shows goodsModel.isChecked and sends the inverse flag to the server.
            if (CartCreator.getCartController().isEditting()) {
                mSizeInfoTriangle.setVisibility(View.GONE);
                selected_cb.setImageResource(R.drawable.selector_cart_checkbox_long_red);
                Set<String> selectGoods = CartCreator.getCartController().getSelectGoods();
                selected_cb.setEnabled(true);
                selected_cb.setSelected(selectGoods.contains(goodsModel.sizeId));
                selected_cb.setOnClickListener(v -> {
                    selected_cb.setSelected(!selected_cb.isSelected());
                    CartCreator.getCartController().toggleGoodsSelect(goodsModel);
                });
            } else {
                mSizeInfoTriangle.setVisibility(goodsModel.stockState == 0 ? View.VISIBLE : View.GONE);
                selected_cb.setImageResource(goodsModel.stockState == 0 ? R.drawable.selector_cart_checkbox_long : R.mipmap.icon_cart_checkbox_long_unable);
                selected_cb.setEnabled(goodsModel.stockState == 0);
                selected_cb.setSelected(goodsModel.isChecked);
                selected_cb.setOnClickListener(v -> {
                    CartCreator.getCartController().resetDeleteStatus();
                    setCartItemCheck(goodsModel.sizeId, !goodsModel.isChecked);
                });
            }

            boolean isOnAbtest = StartUpInfoConfiguration.getInstance().abTestCheck(ABTestConfig.FIND_SIMILAR_GOODS);
            // States 1 and 3 hide the quantity controls. The find-similar button replaces them
            // only outside editing mode and when the FIND_SIMILAR_GOODS A/B check passes. The
            // string "0" is passed as the third argument.
            mOperatorLayout.setVisibility(goodsModel.stockState == 1 || goodsModel.stockState == 3 ? View.GONE : View.VISIBLE);
            mFindSimilarBtn.setVisibility((goodsModel.stockState == 1 || goodsModel.stockState == 3) && !isEditing && isOnAbtest ? View.VISIBLE : View.GONE);
            mFindSimilarBtn.setOnClickListener(v -> FindSimilarGoodsActivity.startMe(mContext, itemViewModel.goodsModel.goodsId, "0"));
        }

        /**
         * Looks up every row view once. The ids of the increase and decrease buttons must stay the
         * ones the shared quantity listener compares against.
         */
        private void findView() {
            selected_cb = (ImageView) itemView.findViewById(R.id.cart_listitem_product_checkbox);
            product_iv = (ImageView) itemView.findViewById(R.id.cart_listitem_product_image_iv);
            productName_tv = (TextView) itemView.findViewById(R.id.cart_listitem_product_name_tv);
            sizeInfo_ll = itemView.findViewById(R.id.cart_listitem_size_layout);
            sizeInfo_tv = (TextView) itemView.findViewById(R.id.cart_listitem_color_size_info_tv);

            num_show_tv = (TextView) itemView.findViewById(R.id.cart_listitem_num_show_tv);

            price_sale_tv = (TextView) itemView.findViewById(R.id.cart_listitem_price_sale_tv);

            product_del_iv = itemView.findViewById(R.id.cart_listitem_product_del_iv);
            product_opt_layout = itemView.findViewById(R.id.cart_listitem_product_opt_layout);

            mIncreaseProgressButton = (CartProgressCounterButton) itemView.findViewById(R.id.cart_listitem_num_inc_tv);
            mReduceProgessButton = (CartProgressCounterButton) itemView.findViewById(R.id.cart_listitem_num_red_tv);
            afterActiveFavFeeLL = itemView.findViewById(R.id.after_active_favFee_ll);
            afterActiveFavFeeTv = (TextView) itemView.findViewById(R.id.after_active_favFee_tv);
            afterActiveFavFeeDotTv = (TextView) itemView.findViewById(R.id.after_active_favFee_dot_tv);
            activeNameTv = (TextView) itemView.findViewById(R.id.cart_listitem_price_active);
            mCouponView = itemView.findViewById(R.id.cart_listitem_price_coupon_layout);
            mCouponTextView = (TextView) itemView.findViewById(R.id.cart_listitem_price_coupon_price);
            mIvStock = (ImageView) itemView.findViewById(R.id.cart_listitem_product_image_iv_out);
            mOperatorLayout = itemView.findViewById(R.id.cart_listitem_num_modify_ll);

            mSizeInfoTriangle = itemView.findViewById(R.id.cart_listitem_size_info_triangle);
            mTvSaleMessage = (TextView) itemView.findViewById(R.id.cart_listitem_sale_message);
            mTvSaleMessageMinPrice = (TextView) itemView.findViewById(R.id.cart_listitem_sale_message_min_price);
            mSaleMessageDash = itemView.findViewById(R.id.cart_listitem_sale_message_dash);
            mLayoutSaleMessage = itemView.findViewById(R.id.cart_listitem_sale_message_layout);

            mTvStockTips = (TextView) itemView.findViewById(R.id.cart_listitem_product_stock_tips);
            mFindSimilarBtn = itemView.findViewById(R.id.cart_listitem_size_similar);
        }
    }


}
