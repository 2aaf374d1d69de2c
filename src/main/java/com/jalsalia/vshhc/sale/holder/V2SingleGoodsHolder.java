/*
 * Binds a single-goods ad row: the row's model wraps an ad item whose props are read as a
 * MainSingleGoodsModel, and when those props are missing the whole row is hidden. Otherwise it
 * fills the supplier label, title and intro from the ad value, the goods image, the promotion and
 * discount badges, the buy button text and a price split into whole and decimal views. Tapping the
 * row hands the whole ad item to AdDispatchManager. findView must run before bindView, because it
 * caches the view fields that bindView writes.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.MainSingleGoodsDataWrapper;
import com.jalsalia.vshhc.sale.model.MainSingleGoodsModel;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;
import com.jalsalia.vshhc.sale.view.RoundImageView;

import net.tsz.afinal.db.utils.GlideUtils;

public class V2SingleGoodsHolder extends V2BaseHolder<V2SingleGoodsHolder> {

    TextView btnBuy;

    TextView tvPrice, tvPricePoint;
    TextView tvTitle, tvDesc;
    ImageView ivLabel;
    RoundImageView ivGoods;

    View layoutDiscount;
    TextView tvDiscount;

    View pmsLayout;
    TextView tvPms;

    public V2SingleGoodsHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    @Override
    public void findView(Context context, View layout, View converView) {
        findViewByIdImpl(layout);
    }

    @Override
    public void bindView(Context context, V2SingleGoodsHolder holder, WrapperModel model, int position) {
        // The data is assumed to be a MainSingleGoodsDataWrapper whose ad is not null; otherwise
        // the cast or the later calls throw.
        MainSingleGoodsDataWrapper wrapper = (MainSingleGoodsDataWrapper) model.data;
        SalesADDataItemV2 adDataItem = wrapper.ad;

        // The listener is set before the props check, so it is attached even when the row ends up
        // hidden.
        itemView.setOnClickListener((v) -> {
            AdDispatchManager.dispatchAd(context, adDataItem);
        });

        // A null result means the ad's props could not be read as this model, and the row is
        // hidden in the else branch.
        MainSingleGoodsModel goods = adDataItem.getPropsWithClass(MainSingleGoodsModel.class);
        if (goods != null) {
            itemView.setVisibility(View.VISIBLE);
            // A supplier of "1" or "2" picks its label icon; any other value sets a transparent
            // image and hides the label, so a recycled row shows no stale icon.
            if ("1".equals(goods.sysContentSupplier)) {
                ivLabel.setImageResource(R.mipmap.icon_main_ziying);
                ivLabel.setVisibility(View.VISIBLE);
            } else if ("2".equals(goods.sysContentSupplier)) {
                ivLabel.setImageResource(R.mipmap.icon_main_haitao);
                ivLabel.setVisibility(View.VISIBLE);
            } else {
                ivLabel.setImageResource(R.drawable.transparent);
                ivLabel.setVisibility(View.GONE);
            }
            // When adValue is null, title and description are cleared.
            if(adDataItem.adValue != null) {
                tvTitle.setText(adDataItem.adValue.adInfoDesc);
                tvDesc.setText(adDataItem.adValue.adIntro);
            } else {
                tvTitle.setText("");
                tvDesc.setText("");
            }
            // The gray drawable serves as both placeholder and error image, and FitCenter keeps
            // the whole goods image inside the view.
            Glide.with(context).load(GlideUtils.getGlideUrl(goods.sysImgGoodsImg))
                    .apply(new RequestOptions().placeholder(R.drawable.goodlist_image_load_bg_gray)
                            .error(R.drawable.goodlist_image_load_bg_gray)
                            .transform(new FitCenter())
                    ).into(ivGoods);

            boolean hasPms = false;

            // The promotion badge shows only when the message is non-empty and its type is "2",
            // "3" or "405"; any other type hides it and clears the text.
            if (!TextUtils.isEmpty(goods.sysContentPmsMsg)) {
                if ("2".equals(goods.sysContentPmsType) || "3".equals(goods.sysContentPmsType) || "405".equals(goods.sysContentPmsType)) {
                    hasPms = true;
                }
            }

            pmsLayout.setVisibility(hasPms ? View.VISIBLE : View.GONE);
            if (hasPms) {
                if ("405".equals(goods.sysContentPmsType)) {
                    // Type "405" gets a prefix and yuan sign, e.g. message "20" shows "券¥20"; the
                    // other two types show the message as is.
                    tvPms.setText("券\u00A5" + goods.sysContentPmsMsg);
                } else {
                    tvPms.setText(goods.sysContentPmsMsg);
                }
            } else {
                tvPms.setText("");
            }

            // The discount text is set even when its layout is hidden, so an empty title leaves
            // empty text behind.
            layoutDiscount.setVisibility(TextUtils.isEmpty(goods.sysContentPriceTitle) ? View.GONE : View.VISIBLE);
            tvDiscount.setText(goods.sysContentPriceTitle);

            // buyNum stays 0 when the field is blank or not a number; only a value above 1, e.g.
            // "3", gives "3件起售", while 0 or 1 give "立即购买".
            int buyNum = 0;
            if (!TextUtils.isEmpty(goods.sysContentBuyMinNum)) {
                try {
                    buyNum = Integer.parseInt(goods.sysContentBuyMinNum);
                } catch (Exception e) {

                }
            }
            btnBuy.setText(buyNum > 1 ? buyNum + "件起售" : "立即购买");

            if (!TextUtils.isEmpty(goods.sysContentPrice)) {
                if (goods.sysContentPrice.contains(".")) {
                    // The dot is escaped because split takes a regex. "99.90" shows "¥99" plus
                    // ".90". With fewer than two parts the decimal view is cleared.
                    String array[] = goods.sysContentPrice.split("\\.");
                    try {
                        // A leading dot, as in ".5", yields an empty first part, so the views show
                        // "¥" and ".5".
                        tvPrice.setText("\u00A5" + array[0]);
                        tvPricePoint.setText(array.length > 1 ? "." + array[1] : "");
                    } catch (Exception e) {

                    }
                } else {
                    // A price without a dot, e.g. "99", shows "¥99" with the decimal view cleared.
                    tvPrice.setText("\u00A5" + goods.sysContentPrice);
                    tvPricePoint.setText("");
                }
            } else {
                // With no price both views are cleared so no value from an earlier bind remains.
                tvPrice.setText("");
                tvPricePoint.setText("");
            }
        } else {
            // Hiding the root view only sets it to GONE; the item may still take up space
            // depending on its layout parameters.
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the itemView field, so the lookups run on whichever layout findView
     * was given.
     */
    private void findViewByIdImpl(View itemView) {
        btnBuy = (TextView) itemView.findViewById(R.id.main_single_goods_buy);
        tvPrice = (TextView) itemView.findViewById(R.id.main_single_goods_price);
        tvPricePoint = (TextView) itemView.findViewById(R.id.main_single_goods_price_point);
        tvTitle = (TextView) itemView.findViewById(R.id.main_single_goods_title);
        tvDesc = (TextView) itemView.findViewById(R.id.main_single_goods_desc);
        ivLabel = (ImageView) itemView.findViewById(R.id.main_single_goods_label);
        ivGoods = (RoundImageView) itemView.findViewById(R.id.main_single_goods_img);
        layoutDiscount = itemView.findViewById(R.id.main_single_goods_bottom_layout_discount);
        tvDiscount = (TextView) itemView.findViewById(R.id.main_single_goods_discount);

        pmsLayout = itemView.findViewById(R.id.main_single_goods_pms_layout);
        tvPms = (TextView) itemView.findViewById(R.id.main_single_goods_pms_text);
    }
}
