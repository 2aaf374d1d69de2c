/*
 * Shows a list of goods as rows, each with an image, a title that may carry a promotion or
 * shipping icon, prices or a fixed-price label, and a stock badge. Callers hand in the goods with
 * setDatas and the two category names with their setters. getView reuses row views and has
 * SizeViewHolder fill each one. SizeViewHolder also tags the row with its item and position and
 * attaches the one shared click listener. On a click, that listener opens the good's detail page
 * and sends a click event carrying the category names and position.
 */
package com.jalsalia.vshhc.sale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.synerel.sdk.statistics.CpEvent;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.CpBaseDefine;
import com.jalsalia.vshhc.base.model.page.GoodDetailExtra;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.cp.ClickGoodsProperty;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class SizeProductListAdapter extends HHCBaseAdapter {

    /**
     * The adapter keeps its own list. setDatas copies the caller's goods into it, so later changes
     * to the caller's list do not reach the rows until setDatas is called again.
     */
    private List<GoodList> datas = new ArrayList<>();
    /**
     * Both category names are read only when a row is clicked, so they may be set before or after
     * the data. They stay null in the event until set.
     */
    private String mCategoryOneName;
    private String mCategoryThreeName;

    public SizeProductListAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces all rows at once. The argument must not be null, because ArrayList.addAll throws on
     * a null collection.
     */
    public void setDatas(List<GoodList> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setCategoryOneName(String categoryOneName) {
        this.mCategoryOneName = categoryOneName;
    }

    public void setCategoryThreeName(String categoryThreeName) {
        this.mCategoryThreeName = categoryThreeName;
    }

    @Override
    public int getCount() {
        return null == datas ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodList item = datas.get(position);
        SizeViewHolder viewHolder = null;
        // The holder is stored under the R.id.convertView key because bindView uses the view's
        // plain tag for the GoodList item. A plain-tag holder would be overwritten.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_product_list_size_item, null);
            viewHolder = new SizeViewHolder(convertView);
            convertView.setTag(R.id.convertView, viewHolder);
        } else {
            viewHolder = (SizeViewHolder) convertView.getTag(R.id.convertView);
        }
        // Binding runs for new and recycled views alike, so every field bindView sets must be
        // reset for each row.
        viewHolder.bindView(mContext, item, mProductItemClickListener, position);

        return convertView;
    }

    /**
     * One listener serves all rows. It reads the item from the plain tag and the index from the
     * R.id.adapterItemPosition tag, both set in bindView.
     */
    private View.OnClickListener mProductItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            GoodList goodlist = (GoodList) v.getTag();
            Integer position = (Integer) v.getTag(R.id.adapterItemPosition);
            // Navigation needs only the item. The statistics event is sent only when a position
            // tag is also present.
            if (goodlist != null) {
                GoodDetailExtra extra = new GoodDetailExtra();
                extra.goodList = goodlist;
                extra.pageFrom = MineController.PAGE_FROM_RECOMMONDED_LIST;
                extra.fromGood = true;
                extra.originPageName = "commodity_list_small";
                extra.makeUp = goodlist.makeUp;
                MineController.gotoGoodDetailPage(v.getContext(), extra);

                if (position != null) {
                    ClickGoodsProperty property = new ClickGoodsProperty();
                    property.dianjishangpin1 = mCategoryOneName;
                    property.dianjishangpin3 = mCategoryThreeName;
                    // Sent as 1 when the item has a promotion tip and 0 otherwise, matching the
                    // sale icon choice in bindView.
                    property.cuxiaobiaozhi = goodlist.hasPmsTip ? 1 : 0;
                    // This is the zero-based adapter row index, not an id from the goods data.
                    property.dianjishangpin = position;
                    String json = new Gson().toJson(property);
                    CpEvent.trig(CpBaseDefine.EVENT_DUANMALIEBIAO_DIANJISHANGPIN, json);
                }
            }
        }
    };

    static class SizeViewHolder {
        ImageView productImage;
        ImageView productLeaveOne;
        ImageView productState;
        TextView productName;
        TextView productVipPrice;
        TextView productDiscount;
        TextView productMarkerPrice;
        View rootView;
        TextView marketPriceLabel;

        public SizeViewHolder(View itemView) {
            this.rootView = itemView;
            productImage = itemView.findViewById(R.id.product_img);
            productLeaveOne = itemView.findViewById(R.id.product_leaving_one);
            productState = itemView.findViewById(R.id.product_state);
            productName = itemView.findViewById(R.id.product_name);
            productVipPrice = itemView.findViewById(R.id.product_vip_price);
            productDiscount = itemView.findViewById(R.id.product_discount);
            productMarkerPrice = itemView.findViewById(R.id.product_market_price);
            marketPriceLabel = itemView.findViewById(R.id.marketPriceLabel);
        }

        void bindView(Context context, GoodList item, View.OnClickListener listener, int position) {
            // For a null item nothing is set, so a recycled view keeps the previous row's content
            // and click target.
            if (null != item) {

                rootView.setTag(item);
                rootView.setTag(R.id.adapterItemPosition, position);
                rootView.setOnClickListener(listener);

                // Without an image URL, the white color resource is shown so a recycled row does
                // not keep another good's picture.
                if (item.imagePrefixURL != null) {
                    GlideUtils.loadImage(context, productImage, item.imagePrefixURL, R.color.white, 0, false, false);
                } else {
                    productImage.setImageResource(R.color.white);
                }
                // Only a stock value of exactly 1 shows the low-stock badge. Any other value hides
                // it.
                if (1 == item.stock) { // 1 表示紧张
                    productLeaveOne.setVisibility(View.VISIBLE);
                } else {
                    productLeaveOne.setVisibility(View.GONE);
                }

                // 标题拼接
                String fullProductName = item.productName;
                // The Chinese brand name wins over the English one. For example, brand "A" and
                // name "Shirt" give "A|Shirt", and with neither brand the name stays "Shirt".
                if (!TextUtils.isEmpty(item.brandStoreName)) {
                    fullProductName = item.brandStoreName + "|" + fullProductName;
                } else if (!TextUtils.isEmpty(item.brandStoreEngName)) {
                    fullProductName = item.brandStoreEngName + "|" + fullProductName;
                }

                // Only one icon is shown, in this order: promotion first, then free shipping and
                // tax, then free shipping. The leading space is a slot that the image span at
                // index 0 to 1 draws over. For example, "A|Shirt" becomes " A|Shirt" with the icon
                // in place of the space.
                if(item.hasPmsTip){//存在活动
                    String nameStr = " " + fullProductName;
                    SpannableStringBuilder promotionNameSpb = null;
                    promotionNameSpb = new SpannableStringBuilder(nameStr);
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, R.drawable.good_detail_sale_icon);
                    promotionNameSpb.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productName.setText(promotionNameSpb);
                }else if (item.isFreeShippingAndTax) {
                    String nameStr = " " + fullProductName;
                    SpannableStringBuilder promotionNameSpb = null;
                    promotionNameSpb = new SpannableStringBuilder(nameStr);
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, R.drawable.good_detail_free_and_tax_icon);
                    promotionNameSpb.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productName.setText(promotionNameSpb);
                } else if (item.isFreeShipping) {
                    String nameStr = " " + fullProductName;
                    SpannableStringBuilder promotionNameSpb = null;
                    promotionNameSpb = new SpannableStringBuilder(nameStr);
                    VerticalImageSpan verticalImageSpan = new VerticalImageSpan(context, R.drawable.good_detail_free_icon);
                    promotionNameSpb.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    productName.setText(promotionNameSpb);
                }else {
                    productName.setText(fullProductName);
                }

                productVipPrice.setText(String.valueOf(item.jalsaliaPrice));

                // INVISIBLE hides the market price but keeps its space, so the row layout does not
                // shift. The else branch must set VISIBLE again because recycled views may come
                // from a fixed-price row.
                if (item.isFixedPrice) {
                    marketPriceLabel.setVisibility(View.INVISIBLE);
                    productMarkerPrice.setVisibility(View.INVISIBLE);
                    productDiscount.setText(R.string.fixed_price_text);
                } else {
                    marketPriceLabel.setVisibility(View.VISIBLE);
                    productMarkerPrice.setVisibility(View.VISIBLE);
                    productMarkerPrice.setText(String.format(context.getString(R.string.good_list_item_price), String.valueOf(item.marketPrice)));
                    // The flags are OR-ed into the existing paint flags, so rebinding the same
                    // view does not change them further.
                    productMarkerPrice.getPaint().setFlags(productMarkerPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    productDiscount.setText(item.agio);
                }

                // Only stock types 0, 1 and 2 are handled. Any other value leaves the state image
                // as the recycled view last had it.
                switch (item.stockType) {
                    case 0: //正常
                        productState.setVisibility(View.GONE);
                        break;
                    case 1: //sale out
                        productState.setVisibility(View.VISIBLE);
                        productState.setImageResource(R.drawable.goodlist_sale_out_double);
                        break;
                    case 2: //有货获取
                        productState.setVisibility(View.VISIBLE);
                        productState.setImageResource(R.drawable.goodlist_has_chance);
                        break;
                }
            }
        }
    }
}
