/*
 * A read-only row for a goods item that cannot be returned. The constructor inflates the layout
 * and caches its image, name, size, count and price views. setValue copies the goods fields into
 * them, loading the small image with placeholder and error drawables and formatting the name and
 * price with strings inherited from the base holder. Unlike the returnable row, it attaches no
 * listeners and never writes back to the item data, so binding changes nothing beyond the views.
 * When backGoods.goods is null, nothing is set, so a recycled row keeps the previous item's text
 * and image.
 */
package com.synerel.sdk.returngoods.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synerel.sdk.base.adapter.ViewHolderUtil;
import com.synerel.sdk.cart.R;
import com.synerel.sdk.cart.common.view.CustomLoadingImageView;
import com.synerel.sdk.returngoods.ui.adapter.ReturnGoodsListData;

import net.tsz.afinal.db.utils.GlideUtils;

public class UnReturnableViewHolder extends ReturnApplyBaseViewHolder<ReturnGoodsListData.UnReturnableGoodsItemData> {

    protected View mUnReturnableGoodsRootView;
    protected CustomLoadingImageView mUnReturnableGoodsIcon_IV;
    protected TextView mUnReturnableGoodsName_TV;
    protected TextView mUnReturnableGoodsSize_TV;
    protected TextView mUnReturnableGoodsNum_TV;
    protected TextView mUnReturnableGoodsMoney_TV;


    public UnReturnableViewHolder(ViewGroup parent) {
        super(parent, R.layout.sdk_return_goodslist_unreturnable_item);
        View convertView = itemView;
        mUnReturnableGoodsRootView = convertView;
        mUnReturnableGoodsIcon_IV = ViewHolderUtil.get(convertView, R.id.img);
        mUnReturnableGoodsName_TV = ViewHolderUtil.get(convertView, R.id.name);
        mUnReturnableGoodsSize_TV = ViewHolderUtil.get(convertView, R.id.goods_size_tv);
        mUnReturnableGoodsNum_TV = ViewHolderUtil.get(convertView, R.id.goods_num_tv);
        mUnReturnableGoodsMoney_TV = ViewHolderUtil.get(convertView, R.id.goods_price_tv);
    }

    @Override
    public void setValue(ReturnGoodsListData.UnReturnableGoodsItemData itemData) {
        if (itemData.backGoods.goods != null) {
            GlideUtils.loadImage(mContext, mUnReturnableGoodsIcon_IV, itemData.backGoods.goods.smallImage, R.mipmap.goodlist_image_loading_gray, R.mipmap.ic_goodlist_image_error, 0f, false, false);
            mUnReturnableGoodsName_TV.setText(String.format(order_productlist_product_name, itemData.backGoods.goods.goodsName));
            mUnReturnableGoodsSize_TV.setText(itemData.backGoods.goods.sizeName);
            mUnReturnableGoodsNum_TV.setText(itemData.backGoods.goods.goodsNum);
            mUnReturnableGoodsMoney_TV.setText(String.format(cart_money, itemData.backGoods.goods.jalsaliaPrice));
        }
    }
}
