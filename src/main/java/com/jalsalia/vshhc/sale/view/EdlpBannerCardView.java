/*
 * Draws one promotion card: a background image from an ad item plus up to two goods rows, each
 * with image, name, discount and price. setAdItem parses the item's props into MainCombineGridData
 * and calls refreshView, which binds the rows and sets clicks. refreshView also runs from init
 * before any item is set and then stops early. The static hasEdlpGoods lets a list decide
 * beforehand whether an item is worth a card. A tap on the card or on either row sends the same ad
 * dispatch.
 */
package com.jalsalia.vshhc.sale.view;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.manager.AdDispatchManager;
import com.jalsalia.vshhc.sale.model.MainCombineGridData;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class EdlpBannerCardView extends ConstraintLayout {

    /**
     * This is parsed from adItem in setAdItem and is null when adItem is null or has no matching
     * props.
     */
    private MainCombineGridData gridData;
    private SalesADDataItemV2 adItem;

    ImageView ivBg;
    View rowTop;

    View rowBottom;
    View divider;

    public EdlpBannerCardView(Context context) {
        super(context);
        init(context);
    }

    public EdlpBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EdlpBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.edlp_banner_card_item, this, true);
        findView();
        refreshView();
    }

    /**
     * 将广告数据设置给这个View，解析
     */
    public void setAdItem(SalesADDataItemV2 adItem) {
        // Both fields are replaced together, so gridData always matches the current adItem.
        this.adItem = adItem;
        if (adItem != null) {
            this.gridData = adItem.getPropsWithClass(MainCombineGridData.class);
        } else {
            this.gridData = null;
        }
        refreshView();
    }

    private void findView() {
        this.ivBg = findViewById(R.id.edlp_banner_card_bg);
        this.rowTop = findViewById(R.id.edlp_banner_row_0);
        this.rowBottom = findViewById(R.id.edlp_banner_row_1);
        this.divider = findViewById(R.id.edlp_banner_card_divider);
    }

    private void refreshView() {
        // 初始化每一行
        resetRow(rowTop);
        resetRow(rowBottom);

        // With no item, only the row resets run. This is the path taken from init.
        if (adItem == null) {
            return;
        }

        // The background falls back to the default card image when loading fails and is
        // fit-centered into the view.
        RequestOptions options = new RequestOptions().error(R.mipmap.img_edlp_banner_card_default).fitCenter();
        GlideUrl imgUrl = GlideUtils.getGlideUrl(adItem.getImageUrl());
        Glide.with(getContext()).load(imgUrl).apply(options).into(ivBg);

        List<MainCombineGridData.EdlpGoods> edlpGoods = getEdlpGoodsList();
        View[] rows = new View[]{rowTop, rowBottom};
        // Binds at most two rows. For example, with one goods only the top row is bound. With no
        // goods the loop does not run.
        for (int i = 0; i < rows.length && i < edlpGoods.size(); i++) {
            bindGoodsRow(rows[i], edlpGoods.get(i));
        }
        // With fewer than two goods, the bottom row and divider become INVISIBLE rather than GONE,
        // so the card keeps the same height.
        boolean two = edlpGoods.size() >= 2;
        rowBottom.setVisibility(two ? VISIBLE : INVISIBLE);
        divider.setVisibility(two ? VISIBLE : INVISIBLE);

        // 点击事件
        setOnClickListener(v -> {
            // Card and both rows dispatch the same ad. When gridData is null, null goods ids are
            // passed.
            AdDispatchManager.dispatchAd(getContext(), adItem, gridData != null ? gridData.getGoodsIds() : null);
        });
        rowTop.setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(getContext(), adItem, gridData != null ? gridData.getGoodsIds() : null);
        });
        rowBottom.setOnClickListener(v -> {
            AdDispatchManager.dispatchAd(getContext(), adItem, gridData != null ? gridData.getGoodsIds() : null);
        });
    }

    /**
     * adItem是否有商品
     */
    public static boolean hasEdlpGoods(SalesADDataItemV2 adItem) {
        // Returns false for a null item, for props that do not parse to MainCombineGridData, or
        // for an empty goods list.
        if (adItem == null) {
            return false;
        }
        MainCombineGridData gridData = adItem.getPropsWithClass(MainCombineGridData.class);
        if (gridData == null) {
            return false;
        }
        return !gridData.getEdlpGoodsList().isEmpty();
    }

    /**
     * 获取所有的goods
     */
    private List<MainCombineGridData.EdlpGoods> getEdlpGoodsList() {
        // Returning a fresh empty list instead of null lets refreshView loop and test size without
        // a null check.
        if (this.gridData == null) {
            return new ArrayList<>();
        }
        return this.gridData.getEdlpGoodsList();
    }

    private void resetRow(View row) {
    }

    private void bindGoodsRow(View row, MainCombineGridData.EdlpGoods edlpGoods) {
        RoundImageView ivImg = row.findViewById(R.id.row_goods_img);
        TextView tvName = row.findViewById(R.id.row_goods_name);
        TextView tvDiscount = row.findViewById(R.id.row_goods_discount);
        TextView tvPrice = row.findViewById(R.id.row_goods_price);

        // Prefers the cover image and falls back to the goods image when the cover is null or
        // empty.
        String imgUrl = edlpGoods.sysImgCover;
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = edlpGoods.sysImgGoodsImg;
        }
        loadImage(ivImg, imgUrl);
        String name = edlpGoods.sysContentTitle;
        // A title such as "Snacks" is shown as "#Snacks". A missing title shows an empty name.
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            name = "#" + name;
        }
        tvName.setText(name);

        String price = edlpGoods.sysContentPrice;
        // An empty price hides the view with GONE. Otherwise "19.9" shows as "¥19.9". The discount
        // text below follows the same rule with no prefix.
        if (TextUtils.isEmpty(price)) {
            tvPrice.setVisibility(GONE);
        } else {
            tvPrice.setVisibility(VISIBLE);
            tvPrice.setText("¥" + price);
        }

        String discount = edlpGoods.sysContentPmsMsg;
        if (TextUtils.isEmpty(discount)) {
            tvDiscount.setVisibility(GONE);
        } else {
            tvDiscount.setVisibility(VISIBLE);
            tvDiscount.setText(discount);
        }
    }

    private void loadImage(ImageView img, @Nullable String url) {
        // Casts the context to FragmentActivity, so this card must sit inside a FragmentActivity
        // or the cast throws.
        GlideUtils.loadImageCompat((FragmentActivity) getContext(), url, R.drawable.goodlist_image_error, img);
    }
}
