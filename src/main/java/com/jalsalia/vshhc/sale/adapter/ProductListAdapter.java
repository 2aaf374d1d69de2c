/*
 * Binds rows of paired products to a two-column product list, one adapter row per
 * DoubleProductDataItem, whose goodDouble array holds the left and right products. getView reuses
 * or inflates a row view that carries a DoubleProductViewHoler tag, then fills each of the two
 * cells through initProductViewData. Each cell gets a title, prices, stock and lack badges, size
 * chips, images and a click listener that opens the goods detail page through MineController. The
 * row is rebuilt from the model on every bind because views are recycled, and brandName,
 * mHideBrandLogo, zoneId, shareModel and fromType are read from the adapter at bind or click time.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.session.common.utils.Utils;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.helper.FontHelper;
import com.jalsalia.vshhc.base.model.ShareUrlModel;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.utils.CpUtils;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.DoubleProductDataItem;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.cp.CategoryProperty;
import com.jalsalia.vshhc.sale.model.request.GoodListParam;

import java.util.ArrayList;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductListAdapter extends BaseAdapter {

    LayoutInflater mInflater = null;
    /**
     * Holds the list reference passed to the constructor without copying it, so the caller's later
     * changes to it show after notifyDataSetChanged.
     */
    private ArrayList<DoubleProductDataItem> totalList = new ArrayList<>();
    private Context mContext;
    private String zoneId;
    private String brandName;
    /**
     * Read on each bind, so a change only affects cells bound after it.
     */
    private boolean mHideBrandLogo;
    private ShareUrlModel shareModel ;
    private GoodListParam param;
    /**
     * Chooses which conversion event a cell click fires: 102 and 101 each fire their own event,
     * and any other value fires none.
     */
    private int fromType = 0;

    public ProductListAdapter(Context mContext, ArrayList<DoubleProductDataItem> totalList,
                              ShareUrlModel shareModel, String zoneId, GoodListParam param, int fromType
    ) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.totalList = totalList;
        this.shareModel = shareModel;
        this.zoneId = zoneId;
        this.param = param;
        this.fromType = fromType;
    }

    public void setHideBrandLogo(boolean hideBrandLogo) {
        mHideBrandLogo = hideBrandLogo;
    }

    public void clear(ArrayList<GoodList> goodListList) {
        goodListList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so the list shows nothing instead of failing.
        return totalList != null && totalList.size() > 0 ? totalList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end, or a null list, give null instead of throwing.
        return totalList != null && position < totalList.size() ? totalList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = getDoubleProductView(position, convertView, parent);
        return convertView;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Inflates the row and builds its two cell holders only when no recycled view is offered; a
     * recycled view already carries its DoubleProductViewHoler as its tag.
     */
    private View getDoubleProductView(final int position, View convertView, ViewGroup pparent) {
        DoubleProductViewHoler productViewHoler;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_list_double_item, null);
            ProductViewHolder viewHolder1 = new ProductViewHolder(convertView.findViewById(R.id.content_item));
            ProductViewHolder viewHolder2 = new ProductViewHolder(convertView.findViewById(R.id.content_itemEx));
            productViewHoler = new DoubleProductViewHoler(viewHolder1, viewHolder2);
            convertView.setTag(productViewHoler);
        }
        // Rebinds on every call, because a recycled view still shows whatever row it last
        // displayed.
        initDoubleProductViewData(convertView, position);
        return convertView;
    }

    private void initDoubleProductViewData(View convertView, final int position) {
        DoubleProductViewHoler productViewHoler = (DoubleProductViewHoler) convertView.getTag();

        if (totalList != null && position < totalList.size() && totalList.get(position) != null) {
            final GoodList[] goodDouble = totalList.get(position).goodDouble;
            if (goodDouble != null) {
                if (goodDouble[0] != null) {
                    // Cells are numbered from 1 across rows: row 0 gives cells 1 and 2, and row 3
                    // gives cells 7 and 8.
                    initProductViewData(productViewHoler.firstViewHolder, goodDouble[0], position * 2 + 1);
                }
                if (goodDouble[1] == null) {
                    // INVISIBLE rather than GONE keeps the empty right cell's space, so a lone
                    // last product keeps half the width instead of stretching.
                    productViewHoler.secondViewHolder.contentView.setVisibility(View.INVISIBLE);
                } else {
                    productViewHoler.secondViewHolder.contentView
                            .setVisibility(View.VISIBLE);
                    initProductViewData(productViewHoler.secondViewHolder, goodDouble[1], position * 2 + 2);
                }
            }
        }
    }

    private void initProductViewData(ProductViewHolder holder, final GoodList productResult, final int position) {

        // The listener is replaced on each bind, so on a recycled view the closure captures the
        // current product and position, not those of an earlier row.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryProperty categoryProperty = new CategoryProperty();
                categoryProperty.leixing_id = 0;
                categoryProperty.liebiaomingcheng = brandName;
                GoodDetailExtra goodDetailExtra = new GoodDetailExtra();
                goodDetailExtra.goodList = productResult;
                goodDetailExtra.shareUrlModel = shareModel;
                goodDetailExtra.pageFrom = 1;
                // The rank is zero-based while the cell number is one-based: cell 1 is sent as
                // rank "0" and cell 8 as "7".
                goodDetailExtra.goodsRank = String.valueOf(position - 1);
                if (zoneId != null) {
                    goodDetailExtra.adId = zoneId;
                }
                goodDetailExtra.isGift = false;
                goodDetailExtra.fromGood = false;
                goodDetailExtra.categoryProperty = categoryProperty;
                goodDetailExtra.originPageName = "commodity_list_small";
                goodDetailExtra.makeUp = productResult.makeUp;
                MineController.gotoGoodDetailPage(mContext, goodDetailExtra);
                if(fromType == 102) {
                    CpEvent.trig(CpBaseDefine.EVENT_XIANGQINGYE_PMSZHUANHUA);
                } else if(fromType == 101) {
                    CpEvent.trig(CpBaseDefine.EVENT_GOUWUCHE_COUDANZHUANHUA);
                }

                // Gets the one-based cell number, unlike goodsRank above.
                CpUtils.cpClickGoods(position);
            }
        });
        String productName = productResult.productName;
        // The store name wins over the English store name, and neither is added when both are
        // empty: store "Acme" and name "Coat" give "【Acme】Coat".
        if (!TextUtils.isEmpty(productResult.brandStoreName)) {
            productName = "【" + productResult.brandStoreName + "】" + productName;
        } else if (!TextUtils.isEmpty(productResult.brandStoreEngName)) {
            productName = "【" + productResult.brandStoreEngName + "】" + productName;
        }
        if (productResult.hasPmsTip) {
            // The leading space is a placeholder that the image span covering character 0 to 1
            // draws over, so the icon sits before the title text.
            String spanString = " " + productName;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(spanString);

            spannableString.setSpan(new VerticalImageSpan(mContext, R.drawable.good_detail_sale_icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mTvGoodTitle.setText(spannableString);
        } else {
            holder.mTvGoodTitle.setText(productName);
        }

        holder.mTvGoodVipPrice.setText(String.valueOf(productResult.jalsaliaPrice));
        // With a fixed price the original price is hidden and the discount view shows a fixed
        // label instead of agio.
        if (productResult.isFixedPrice) {
            // 一口价
            holder.mTvGoodOldPrice.setVisibility(View.INVISIBLE);
            holder.mTvGoodDiscount.setText(R.string.fixed_price_text);
        } else {
            holder.mTvGoodOldPrice.setVisibility(View.VISIBLE);
            holder.mTvGoodOldPrice.setText(String.format(mContext.getString(R.string.good_list_item_price), String.valueOf(productResult.marketPrice)));
            // ORs the strike-through bit into the current paint flags, keeping any flags already
            // set.
            holder.mTvGoodOldPrice.getPaint().setFlags(holder.mTvGoodOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvGoodDiscount.setText(productResult.agio);
        }

        // Stock type 0 hides the badge; 1 and 2 show different badge images.
        switch (productResult.stockType) {
            case 0://正常显示
                holder.mIvStock.setVisibility(View.GONE);
                break;
            case 1:
                holder.mIvStock.setVisibility(View.VISIBLE);
                holder.mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);//售罄
                break;
            case 2:
                holder.mIvStock.setVisibility(View.VISIBLE);
                holder.mIvStock.setImageResource(R.drawable.goodlist_has_chance);//有机会
                break;
        }

        // The lack marker can only show when no stock badge is shown, and then only when ptype is
        // 1.
        if (1 != productResult.stockType && 2 != productResult.stockType) {
            switch (productResult.ptype) {
                case 0:
                    holder.mIvLack.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.mIvLack.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            holder.mIvLack.setVisibility(View.GONE);//不缺货
        }

        // Clears the size chips left from the view's previous binding; without this a recycled
        // cell would pile up old and new sizes.
        holder.lackLayout.removeAllViews();

        if (!TextUtils.isEmpty(productResult.goodsSize)) {

            // Sizes come as one comma-separated string, and empty pieces such as those from "S,,M"
            // get no chip.
            String[] sizes = productResult.goodsSize.split(",");
            for (String size : sizes) {
                if (!TextUtils.isEmpty(size)) {
                    // A size of "0" or "*" is shown as the fixed one-size label.
                    if (!TextUtils.isEmpty(size) && ("0".equals(size) || "*".equals(size))) {
                        size = "均码";
                    }
                    // lastIndexOf finds the last bracket of each kind, so only the final bracketed
                    // part is taken out.
                    int indexStartBracket = size.lastIndexOf("(");
                    int indexStartFullAngleBracket = size.lastIndexOf("（");
                    int indexEndBracket = size.lastIndexOf(")");
                    int indexEndFullAngleBracket = size.lastIndexOf("）");

                    // 全角括号优先
                    int indexStart = indexStartFullAngleBracket > -1 ? indexStartFullAngleBracket : indexStartBracket;
                    int indexEnd = indexEndFullAngleBracket > -1 ? indexEndFullAngleBracket : indexEndBracket;

                    // 去掉 () 内的文字 如：S(150CM-155CM) to S；整个尺码都在括号内的不显示
                    if (indexStart > -1 && indexEnd > 1) {
                        if (indexStart == 0) {  // 第一个字符是（
                            if (size.length() - 1 == indexEnd) {
                                continue;
                            }
                            size = size.substring(indexEnd + 1, size.length());
                        } else {
                            // "S(150CM-155CM)" has its start at 1 and end at 13, the last index,
                            // so this branch is skipped and the else branch keeps "S"; "S(a)X"
                            // keeps "S" plus "X".
                            if (size.length() - 1 != indexEnd) {
                                size = size.substring(0, indexStart) + size.substring(indexEnd + 1, size.length());
                            } else {
                                size = size.substring(0, indexStart);
                            }
                        }
                    }

                    // Keeps the text before the last hyphen: "160-165" becomes "160".
                    if (size.contains("-")) {
                        size = size.substring(0, size.lastIndexOf("-"));
                    }

                    // Keeps the text before the last slash: "M/165" becomes "M". This runs after
                    // the hyphen step, so "A-B/C" first becomes "A" and is then left alone.
                    if (size.contains("/")) {
                        size = size.substring(0, size.lastIndexOf("/"));
                    }

                    // Each size gets its own inflated chip, added in the order the sizes appear in
                    // the string.
                    View inflateView = LayoutInflater.from(mContext).inflate(R.layout.size_layout, null);
                    TextView textView = (TextView) inflateView.findViewById(R.id.tv_size);
                    textView.setText(size);
                    holder.lackLayout.addView(inflateView);
                }
            }
        }

        // A null image prefix sets the default background directly instead of starting a load.
        if (productResult.imagePrefixURL != null) {
            GlideUtils.loadImage(mContext, holder.mIvlargeImage, productResult.imagePrefixURL, R.drawable.goodlist_image_default_bg, 0, false, false);
        } else {
            holder.mIvlargeImage.setImageResource(R.drawable.goodlist_image_default_bg);
        }

        // The brand logo is hidden either by the adapter-wide flag or by a missing logo URL; loads
        // use a transparent placeholder so no box shows while loading.
        if (mHideBrandLogo || TextUtils.isEmpty(productResult.brandLogoUrl)) {
            holder.mIvGoodBrand.setVisibility(View.GONE);
        } else {
            holder.mIvGoodBrand.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(mContext, holder.mIvGoodBrand, productResult.brandLogoUrl, R.color.transparent, 0, false, false);
        }
    }

    /**
     * Pairs the left and right cell holders of one row; it is stored as the row view's tag and
     * read back on each bind.
     */
    private class DoubleProductViewHoler {

        public ProductViewHolder firstViewHolder;
        public ProductViewHolder secondViewHolder;

        DoubleProductViewHoler(ProductViewHolder firstViewHolder, ProductViewHolder secondViewHolder) {
            this.firstViewHolder = firstViewHolder;
            this.secondViewHolder = secondViewHolder;
        }
    }

    /**
     * Looks up one cell's child views once, so later binds skip the findViewById calls.
     */
    public class ProductViewHolder {
        public View contentView;
        private ImageView mIvlargeImage;
        private TextView mTvGoodTitle;
        private TextView mTvGoodVipPrice;
        private TextView mTvGoodOldPrice;
        private TextView mTvGoodDiscount;
        private ImageView mIvGoodBrand;
        private ImageView mIvStock;
        private LinearLayout lackLayout;
        private TextView mIvLack;

        public ProductViewHolder(View contentView) {
            this.contentView = contentView;
            findView(contentView);
            // Applies the font once when the holder is built, so recycled cells keep it without
            // applying it again.
            FontHelper.applyFont(mContext, mTvGoodVipPrice, "font/flower.ttf");
            ViewGroup.LayoutParams layoutParams = mIvlargeImage.getLayoutParams();
            // Sizes the image to half the screen width minus a 20dp total margin, at a 4:5
            // width-to-height ratio. For a 1080px screen where 20dp is 60px, the width is (1080 -
            // 60) / 2 = 510 and the height is 510 * 5 / 4 = 637 with integer division.
            layoutParams.width = (AndroidUtils.getDisplayWidth() - Utils.dp2px(mContext, 20)) / 2;
            layoutParams.height = layoutParams.width * 5 / 4;
            mIvlargeImage.setLayoutParams(layoutParams);
        }

        private void findView(View contentView) {
            this.mIvlargeImage = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_good);
            this.mTvGoodTitle = (TextView) contentView.findViewById(R.id.tv_good_item_middle_title);
            this.mTvGoodVipPrice = (TextView) contentView.findViewById(R.id.tv_good_item_middle_vip_price);
            this.mTvGoodOldPrice = (TextView) contentView.findViewById(R.id.tv_good_item_middle_old_price);
            this.mTvGoodDiscount = (TextView) contentView.findViewById(R.id.tv_good_item_middle_discount);
            this.mIvGoodBrand = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_brand);
            this.mIvStock = (ImageView) contentView.findViewById(R.id.iv_good_item_middle_out);
            this.mIvLack = (TextView) contentView.findViewById(R.id.tv_good_lack);
            this.lackLayout = (LinearLayout) contentView.findViewById(R.id.goodlist_item_lack_layout);
        }
    }
}
