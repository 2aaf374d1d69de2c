/*
 * Shows goods in a single-column list as a subclass of V2ProductItemView, filling its hooks for
 * inflating the layout, sizing and loading a fixed square image, and looking up extra views. On
 * top of the inherited binding, setData shows an add-to-cart button only for goods with stockState
 * 0 and passes clicks on it to an optional listener. setUpdateTime separately shows or hides a
 * browsing-date header.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.StringUtil;
import com.jalsalia.vshhc.sale.model.V2Goods;

import net.tsz.afinal.db.utils.GlideUtils;

/**
 * 商品列表单列类型View
 */
public class V2ProductItemSingleView extends V2ProductItemView {
    private ImageView mAddCartIV;
    private OnAddCartListener mOnAddCartListener;
    public V2ProductItemSingleView(Context context) {
        super(context);
    }

    public void setOnAddCartListener(OnAddCartListener onAddCartListener) {
        this.mOnAddCartListener = onAddCartListener;
    }

    @Override
    protected void inflaterView() {
        LayoutInflater.from(getContext()).inflate(R.layout.adapter_goodlist_item_single, this);
    }

    @Override
    protected void measureImage() {
        // The image is always a square, 128 dp on each side, converted to pixels for the current
        // display.
        ViewGroup.LayoutParams image = mIvlargeImage.getLayoutParams();
        mImageWidth = AndroidUtils.dip2px(getContext(), 128);
        image.width = mImageWidth;
        image.height = mImageWidth;
        mIvlargeImage.setLayoutParams(image);
    }

    @Override
    protected void setProductImage(V2Goods goodData) {
        if (goodData.goodsImage != null) {
            // Asks for the larger of the measured size and mImageWidth on each side. Before layout
            // both measured sizes are 0, so the 128 dp pixel width is used for width and height.
            String imageUrl = StringUtil.resizeImageUrl(goodData.goodsImage, Math.max(mIvlargeImage.getMeasuredWidth(), mImageWidth), Math.max(mIvlargeImage.getMeasuredHeight(), mImageWidth));
            GlideUtils.loadImage(getContext(), mIvlargeImage, imageUrl, R.drawable.goodlist_image_default_bg, R.drawable.goodlist_image_error, 0, false, false);
        } else {
            // Goods without an image get the error drawable straight away instead of going through
            // Glide.
            mIvlargeImage.setImageResource(R.drawable.goodlist_image_error);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAddCartIV = (ImageView) findViewById(R.id.image_add_cart);
    }

    @Override
    public void setData(final V2Goods goodData, int position) {
        super.setData(goodData, position);

        // A new listener is set on each bind and captures this call's goodData. mOnAddCartListener
        // is read only at click time, so it may be set after setData.
        if (goodData.stockState == 0) {
            mAddCartIV.setVisibility(VISIBLE);
            mAddCartIV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddCartListener != null) {
                        mOnAddCartListener.addCart(goodData);
                    }
                }
            });

        } else {
            mAddCartIV.setVisibility(GONE);
        }

    }


    /**
     * The day the goods was browsed, shown above the first goods of that day; null hides it.
     */
    public void setUpdateTime(String updateTime) {
        // Looked up on every call rather than cached.
        TextView tvUpdateTime = (TextView) findViewById(R.id.goods_item_update_time);
        // Only null hides the header; an empty string still leaves it visible with no text.
        tvUpdateTime.setVisibility(updateTime == null ? GONE : VISIBLE);
        tvUpdateTime.setText(updateTime);
    }

    public interface OnAddCartListener {
        void addCart(V2Goods goodData);
    }
}
