/*
 * Shows a product's colour variants as wrapping thumbnail chips, plus a button that opens the
 * big-image gallery for the selected variant. setGoodsDetails and setSelectColor each store their
 * value and call refresh. refresh does nothing until a selection and a non-empty list are both
 * present, then rebuilds every chip from scratch. Each chip's style depends on its stock and on
 * whether its goodsId matches the selected variant, and taps on a chip go to the
 * OnItemClickListener. videoData is taken from the selected variant during refresh and read when
 * the gallery button is clicked.
 */
package com.jalsalia.vshhc.sale.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.synerel.sdk.base.utils.Utils;
import com.synerel.sdk.cart.ui.view.AutoNewLineLayout;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.activity.GoodsDetailBigImageActivity;
import com.jalsalia.vshhc.base.model.page.GalleryExtra;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailColorView extends LinearLayout {
    View btnBigImage;
    AutoNewLineLayout mGoodsColorLayout;
    List<V2GoodsDetail> goodsDetails;
    V2GoodsDetail mSelectColor;
    OnItemClickListener onItemClickListener;
    List<V2GoodsDetail.VideoInfo> videoData;
    int newLineItemWidth;

    public interface OnItemClickListener {
        void onItemClick(V2GoodsDetail item);
    }

    public GoodsDetailColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.detail_color_layout, this, true);
        findView();
        // Chip width that fits three chips per row after 54dp of padding. Example: a 1080 px
        // screen at density 3 gives 54dp = 162 px, and (1080 − 162) / 3 = 306 px.
        newLineItemWidth = (AndroidUtils.getDisplayWidth() - Utils.dip2px(context, 54)) / 3;
    }

    public void setGoodsDetails(List<V2GoodsDetail> goodsDetails) {
        this.goodsDetails = goodsDetails;
        refresh();
    }

    public void setSelectColor(V2GoodsDetail selectColor) {
        this.mSelectColor = selectColor;
        refresh();
    }

    private void refresh() {
        // Either setter can be called first; rendering waits until both the selection and a
        // non-empty list are set.
        if (mSelectColor == null || goodsDetails == null || goodsDetails.size() == 0)
            return;

        // The gallery button shows only when the selected variant has big images. This assumes
        // goodsBigImage is non-null whenever baseInfo is present.
        if (mSelectColor.baseInfo != null && mSelectColor.baseInfo.goodsBigImage.size() != 0) {
            btnBigImage.setVisibility(VISIBLE);
            btnBigImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GalleryExtra galleryExtra = new GalleryExtra();
                    galleryExtra.justShowImage = true;
                    // videoData is read at click time. It is assigned later in refresh, so a
                    // click sees the value from the latest refresh.
                    galleryExtra.videoData = videoData;
                    // The gallery opens on the first image of the selected variant and also
                    // receives the full colour list and its goodsId.
                    galleryExtra.mUrls = mSelectColor.baseInfo.goodsBigImage;
                    galleryExtra.mPosition = 0;
                    galleryExtra.colorList = goodsDetails;
                    galleryExtra.goodsId = mSelectColor.baseInfo.goodsId;
                    // The cast requires this view to be hosted in an Activity context.
                    GoodsDetailBigImageActivity.entryGallery((Activity) getContext(), galleryExtra);
                }
            });
        } else {
            btnBigImage.setVisibility(GONE);
            btnBigImage.setOnClickListener(null);
        }

        // Any exception while building chips is printed and swallowed, and chips added before the
        // failure stay in the layout.
        try {
            mGoodsColorLayout.removeAllViews();
            List<V2GoodsDetail> temp = goodsDetails;
            if (temp == null) {
                return;
            }
            // A single variant with an empty colour name hides the grid, but videoData is still
            // set so the gallery button keeps its videos.
            if (temp.size() == 1 && TextUtils.isEmpty(temp.get(0).baseInfo.color)) {
                mGoodsColorLayout.setVisibility(GONE);
                videoData = mSelectColor.extInfo != null ? mSelectColor.extInfo.videoInfoList : null;
                return;
            } else {
                mGoodsColorLayout.setVisibility(VISIBLE);
            }
            for (final V2GoodsDetail item : temp) {
                // Inflated with no parent, so the item's root layout params from XML are not
                // applied before addView.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gooddetail_color_img_item, null);
                TextView tv = (TextView) itemView.findViewById(R.id.detail_color_text_tv);
                ImageView img = (ImageView) itemView.findViewById(R.id.detail_color_icon);
                View colorLayout = itemView.findViewById(R.id.detail_color_layout_selected);


                String url = item.baseInfo.thumbnailImage;
                GlideUtils.loadImage(getContext(), img, url, R.drawable.goodlist_image_error);


                if (!TextUtils.isEmpty(item.baseInfo.color)) {
                    tv.setText(item.baseInfo.color);
                }
                // The minimum width keeps at most three chips per row in AutoNewLineLayout.
                colorLayout.setMinimumWidth(newLineItemWidth);
                mGoodsColorLayout.addView(itemView);
                // Stock decides the default text colour and which selector background the chip
                // uses.
                boolean hasStock = item.baseInfo.hasStock();
                if (hasStock) {
                    tv.setTextColor(Color.parseColor("#333333"));
                    colorLayout.setBackgroundResource(R.drawable.selector_goods_detail_color_selected);
                } else {
                    tv.setTextColor(Color.parseColor("#dddddd"));
                    colorLayout.setBackgroundResource(R.drawable.selector_goods_detail_color_stockless_selected);
                }

                //颜色选中优先级最高
                if (!TextUtils.isEmpty(mSelectColor.baseInfo.color) && mSelectColor.baseInfo.goodsId.equals(item.baseInfo.goodsId)) {
                    // Matching is by goodsId and only when the selected variant has a colour name.
                    // An in-stock match turns red, while an out-of-stock match stays grey.
                    if (hasStock) {
                        tv.setTextColor(Color.parseColor("#dd2628"));
                    } else {
                        tv.setTextColor(Color.parseColor("#dddddd"));
                    }
                    // The selected state switches the selector background to its selected
                    // drawable.
                    colorLayout.setSelected(true);
                }

                // Each lambda captures its own item. The listener field is read at click time, so
                // it can be set after refresh.
                colorLayout.setOnClickListener(v -> {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(item);
                });
            }
            // mSelectColor is already non-null here because of the guard at the top; only extInfo
            // can be missing.
            if (mSelectColor != null && mSelectColor.extInfo != null) {
                videoData = mSelectColor.extInfo.videoInfoList;
            } else {
                videoData = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void findView() {
        mGoodsColorLayout = (AutoNewLineLayout) findViewById(R.id.detail_color_layout);
        btnBigImage = findViewById(R.id.detail_color_big_image);
    }
}
