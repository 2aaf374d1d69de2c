/*
 * Renders one product in a list grid: a picture sized from the screen width, a title with an
 * optional badge, prices, stock overlays, up to three size chips and a brand logo. The
 * constructors inflate the layout and then look up its child views. setData then fills those views
 * from a GoodList, or shows a blank placeholder when productId is empty. Every call to setData
 * resets each view it touches, so one instance can be bound to a new item many times. Clicks are
 * passed to listener fields, which are read when the click happens.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.helper.FontHelper;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.base.widget.VerticalImageSpan;
import com.jalsalia.vshhc.sale.model.GoodList;
import com.jalsalia.vshhc.sale.model.response.SizeModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class ProductItemView extends RelativeLayout {


    /**
     * Read inside the click handler each time, so a listener set after setData still receives
     * clicks.
     */
    protected OnItemClickListener mOnItemClickListener;

    /**
     * Its return value becomes the long-click result; with no listener the long click is not
     * consumed.
     */
    protected OnItemLongClickListener mOnItemLongClickListener;

    protected ImageView mIvlargeImage;

    protected TextView mTvGoodTitle;

    protected TextView mTvGoodVipPrice;

    protected TextView mTvGoodOldPrice;

    protected TextView mTvGoodDiscount;

    protected TextView mTvDiscountPrice;

    protected ImageView mIvGoodBrand;

    protected ImageView mIvStock;

    protected TextView mIvLack;

    protected LinearLayout lackLayout;
    protected  View mImageLargeView, mProductInfoView;

    /**
     * Read only during setData, so a change shows up on the next bind.
     */
    protected boolean mHideBrandLogo;

    protected RelativeLayout mItemLayout;

    public interface OnItemClickListener {
        public void onItemClick(final GoodList goodData, int position);
    }


    public interface OnItemLongClickListener {
        public boolean onItemLongClick(final GoodList goodData, int position);
    }


    public ProductItemView(Context context) {
        this(context, null);
    }


    public ProductItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Inflation must come before initView, because initView looks up children of the inflated
     * layout; a subclass that overrides inflaterView must supply a layout with the same ids.
     */
    public ProductItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflaterView();
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setHideBrandLogo(boolean hide) {
        mHideBrandLogo = hide;
    }

    protected void inflaterView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.adapter_goodlist_item_middle, this);
    }

    protected void initView() {
        mIvlargeImage = (ImageView) getView(R.id.iv_good_item_middle_good);
        mTvGoodTitle = (TextView) getView(R.id.tv_good_item_middle_title);
        mTvGoodVipPrice = (TextView) getView(R.id.tv_good_item_middle_vip_price);
        mTvGoodOldPrice = (TextView) getView(R.id.tv_good_item_middle_old_price);
        // Setting the flags replaces the paint's existing flags, so anti-aliasing is listed again
        // next to the strike-through.
        mTvGoodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvGoodDiscount = (TextView) getView(R.id.tv_good_item_middle_discount);
        mTvDiscountPrice = (TextView) getView(R.id.tv_good_item_discountprice);
        mIvGoodBrand = (ImageView) getView(R.id.iv_good_item_middle_brand);
        mIvStock = (ImageView) getView(R.id.iv_good_item_middle_out);
        mIvLack = (TextView) getView(R.id.tv_good_lack);
        lackLayout = (LinearLayout) getView(R.id.goodlist_item_lack_layout);
        FontHelper.applyFont(getContext(),mTvGoodVipPrice, "font/flower.ttf");
        ViewGroup.LayoutParams para = mIvlargeImage.getLayoutParams();
        // Picture width is half the display and height is five quarters of that, with integer
        // math: a 1080 px wide screen gives 540 x 675.
        para.width = AndroidUtils.getDisplayWidth() / 2;
        para.height = para.width * 5 / 4;
        mImageLargeView = getView(R.id.good_item_middle_image_layout);
        mProductInfoView = getView(R.id.product_info_layout);
        mItemLayout = (RelativeLayout) getView(R.id.good_list_item_middle_layout);
    }


    /**
     * The unchecked generic cast lets callers skip a cast; a view of the wrong type fails with
     * ClassCastException where the result is assigned.
     */
    protected <K extends View> K getView(int id) {
        // noinspection unchecked
        return (K) findViewById(id);
    }

    /**
     * Binds the item and resets every child view it touches; the early return for placeholder data
     * skips all of that and leaves the child views as the last real bind set them.
     */
    public void setData(final GoodList goodData, final int position) {
        if(TextUtils.isEmpty(goodData.productId)){//是空白页数据
            setOnClickListener(null);
            setOnLongClickListener(null);
            setEmptyData();
            return;
        }
        // Undoes the hiding and background change that setEmptyData makes when this view last
        // showed a placeholder.
        mImageLargeView.setVisibility(View.VISIBLE);
        mProductInfoView.setVisibility(View.VISIBLE);
        mItemLayout.setBackgroundResource(R.drawable.item_layout_bg);
        // The handler keeps goodData and position from this bind, so the listener always receives
        // the item that is currently shown.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(goodData, position);
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(goodData, position);
            }
        });

        setProductDisplayName(goodData);
        mTvGoodVipPrice.setText(String.valueOf(goodData.jalsaliaPrice));

        // For a fixed price the old price stays INVISIBLE rather than GONE, so it keeps its space
        // and the row does not shift.
        if (goodData.isFixedPrice) {
            mTvGoodOldPrice.setVisibility(View.INVISIBLE);
            mTvGoodDiscount.setText(R.string.fixed_price_text);
        } else {
            mTvGoodOldPrice.setVisibility(View.VISIBLE);
            mTvGoodOldPrice.setText(String.format(getContext().getString(R.string.good_list_item_price),String.valueOf(goodData.marketPrice)));
            mTvGoodDiscount.setText(goodData.agio);
        }

        // Being off the shelf takes priority over stockType and always shows the sold-out overlay.
        if (goodData.offShelf) {
            mIvStock.setVisibility(VISIBLE);
            mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);

        } else {
            // Hidden first, so a stockType outside 0–2 ends up with no overlay.
            mIvStock.setVisibility(GONE);
            switch (goodData.stockType) {
                case 0://有货
                    mIvStock.setVisibility(GONE);
                    break;
                case 1://售罄
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.drawable.goodlist_sale_out_double);
                    break;
                case 2://有机会抢到
                    mIvStock.setVisibility(VISIBLE);
                    mIvStock.setImageResource(R.drawable.goodlist_has_chance);
                    break;
            }
        }

        if (!TextUtils.isEmpty(goodData.discountPrice)) {
            mTvDiscountPrice.setVisibility(View.VISIBLE);
            mTvDiscountPrice.setText(goodData.discountPrice);
        } else {
            mTvDiscountPrice.setVisibility(View.GONE);
        }

        // The lack label is hidden when a stock overlay is showing; a ptype other than 0 or 1
        // leaves the visibility from the previous bind.
        if (1 == goodData.stockType || 2 == goodData.stockType) {
            mIvLack.setVisibility(View.GONE);
        } else {
            switch (goodData.ptype) {
                case 0:
                    mIvLack.setVisibility(View.GONE);
                    break;
                case 1:
                    mIvLack.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Clears chips from an earlier bind before new ones are added.
        lackLayout.removeAllViews();
        List<String> stringList = null;
        if(goodData.sizes!=null&&goodData.sizes.size()>0){
            stringList = new ArrayList<>();
            for(SizeModel model:goodData.sizes){
                // Keeps only sizes of type 0 or POSSIBLE_TYPE that have a name other than the
                // fixed one-size label.
                if((model.type == 0 || model.type == SizeModel.POSSIBLE_TYPE) && !TextUtils.isEmpty(model.name) && !"均码".equals(model.name)){
                    stringList.add(model.name);
                }
            }
        }
        // Chips are drawn only when one to three names pass the filter; with none, or with four or
        // more, the size row stays empty.
        if(stringList !=null &&stringList.size()>0&&stringList.size()<=3){
                for(String size:stringList){
                    if(TextUtils.isEmpty(size)){
                        continue;
                    }
                    // strip the last bracketed part (ASCII or full-width brackets) from the size name
                    int start1 = size.lastIndexOf("(");
                    int start2 = size.lastIndexOf("（");
                    int end1 = size.lastIndexOf(")");
                    int end2 = size.lastIndexOf("）");
                    int start = -1;
                    int end = -1;
                    // When both bracket styles are present, the full-width one wins because it is
                    // assigned second.
                    start = -1<start1?start1:start;
                    start = -1<start2?start2:start;
                    end = -1<end1?end1:end;
                    end = -1<end2?end2:end;

                    // Needs an opening bracket and a closing bracket past index 1. "(S)XL" has
                    // start 0 and end 2, so it becomes "XL"; "(S)" alone is bracketed end to end
                    // and is skipped; "M(165/88A)" has start 1 and end 9, which is the last index,
                    // so it becomes "M".
                    if(-1<start&&1<end){
                        if(0 == start){
                            if(size.length()-1!=end){
                                size = size.substring(end+1,size.length());
                            }else{
                                continue;
                            }
                        }else{
                            if(size.length()-1!=end){
                                size = size.substring(0,start)+size.substring(end+1,size.length());
                            }else{
                                size = size.substring(0,start);
                            }
                        }
                    }
                    // Names of five or more characters left after stripping get no chip.
                    if(size.length()>=5){
                        continue;
                    }
                    // Inflated with a null parent, so the chip's root layout params from the XML
                    // are not applied when it is added.
                    View lackView = LayoutInflater.from(getContext()).inflate(R.layout.size_layout,null);
                    TextView textView = (TextView) lackView.findViewById(R.id.tv_size);
                    textView.setText(size);
                    lackLayout.addView(lackView);
                }


        }

        if (goodData.imagePrefixURL != null) {
            // The prefix is passed through resizeGoodsListImageUrl before loading; a null prefix
            // shows the error drawable directly with no request.
            String urlPrefix = StringUtil.resizeGoodsListImageUrl(goodData.imagePrefixURL);
            GlideUtils.loadImage(getContext(), mIvlargeImage, urlPrefix,  R.drawable.goodlist_image_default_bg,
                    R.drawable.goodlist_image_error, 0, false,false);
        } else {
            mIvlargeImage.setImageResource(R.drawable.goodlist_image_error);
        }

        // The logo is loaded only when hiding is off and a URL exists; otherwise it is GONE and
        // takes no space.
        if (mHideBrandLogo || TextUtils.isEmpty(goodData.brandLogoUrl)) {
            mIvGoodBrand.setVisibility(View.GONE);
        } else {
            mIvGoodBrand.setVisibility(View.VISIBLE);
            GlideUtils.loadNoneScaleImage(getContext(), mIvGoodBrand, goodData.brandLogoUrl, R.color.transparent);
        }
    }

    /**
     * Placeholder look for items with no productId: the image and info sections are hidden and the
     * item background is replaced with a guide drawable.
     */
    private void setEmptyData(){
        mImageLargeView.setVisibility(View.GONE);
        mProductInfoView.setVisibility(View.GONE);
        mItemLayout.setBackgroundResource(R.drawable.list_empty_guide);
    }

    /**
     * Puts the Chinese brand-store name in front of the product name, falling back to the English
     * name, for example "Brand | Shirt". At most one badge is added, in this order of priority:
     * promotion tip, free shipping and tax, then free shipping.
     */
    protected void setProductDisplayName(GoodList goodData){
        String productName = goodData.productName;
        if(!TextUtils.isEmpty(goodData.brandStoreName)){
            productName = goodData.brandStoreName + " | " +productName;
        }else if(!TextUtils.isEmpty(goodData.brandStoreEngName)){
            productName = goodData.brandStoreEngName + " | " + productName;
        }

        if (goodData.hasPmsTip) {
            // A leading space is added so the image span can replace that one character, span
            // [0,1), which keeps the title text whole.
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " + productName);
            VerticalImageSpan imageSpan = new VerticalImageSpan(getContext(), R.drawable.good_detail_sale_icon);
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(ssb);
        } else if (goodData.isFreeShippingAndTax) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " + productName);
            VerticalImageSpan imageSpan = new VerticalImageSpan(getContext(), R.drawable.good_detail_free_and_tax_icon);
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(ssb);
        } else if (goodData.isFreeShipping) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(" " + productName);
            VerticalImageSpan imageSpan = new VerticalImageSpan(getContext(), R.drawable.good_detail_free_icon);
            ssb.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGoodTitle.setText(ssb);
        } else {
            mTvGoodTitle.setText(productName);
        }

    }

}
