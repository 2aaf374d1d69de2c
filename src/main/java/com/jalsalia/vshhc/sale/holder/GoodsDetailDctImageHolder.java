/*
 * Binds one detail image row of the goods detail list and sizes its ImageView to the display
 * width, keeping the image's aspect ratio. setValue reads a DctImageModel from the wrapper. If the
 * model's width and height are known, it sizes the view and loads through GlideUtils; if not,
 * downloadFile fetches the bitmap, stores its size on the model and then sizes and fills the view.
 * The model is stored as the view's tag so that an asynchronous result can check whether the view
 * still shows that model.
 */
package com.jalsalia.vshhc.sale.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.adapter.GoodsDetailAdapterV3;
import com.jalsalia.vshhc.sale.model.DctImageModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.utils.GlideUtils;

public class GoodsDetailDctImageHolder extends  QuickMultiViewHolder<WrapperModel> {

    GoodsDetailAdapterV3 adapter;

    public GoodsDetailDctImageHolder(ViewGroup parent, GoodsDetailAdapterV3 adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_goods_deatil_dct_image, parent, false));
        this.adapter = adapter;
    }

    public static class Provider extends IQuickItemProvider {
        GoodsDetailAdapterV3 adapter;
        public Provider(GoodsDetailAdapterV3 adapter){
            this.adapter = adapter;
        }

        public QuickMultiViewHolder<WrapperModel> createViewHolder(ViewGroup parent) {
            return new GoodsDetailDctImageHolder(parent, adapter);
        }
    }

    @Override
    public void setValue(WrapperModel value, int position) {
        DctImageModel dctImageModel = (DctImageModel) value.data;
        ImageView view = (ImageView) itemView.findViewById(R.id.item_goods_detail_big_photo_image);
        view.setTag(R.id.item_goods_detail_big_photo_image, dctImageModel);
        String imageUrl = dctImageModel.imageUrl;
        List sizeImageUrls = new ArrayList();
        if (adapter.getSelectColor() != null && adapter.getSelectColor().baseInfo != null) {
            sizeImageUrls.addAll(adapter.getSelectColor().baseInfo.dcImageURLs);
        }

        // A zero in either dimension means the size is not yet known. downloadFile fills in both,
        // so later binds of the same model take the else branch.
        if (dctImageModel.imageHeight == 0 || dctImageModel.imageWidth == 0) {
            // 第一张图片占满屏幕
            if (!adapter.isRecommendOpen()) {
                // With recommendations closed, the first image (model position 0) is sized before
                // loading to the screen height minus topOffset, 55dp and 36.5dp. Because the width
                // passed is the display width, resizeView's ratio makes the view exactly that
                // tall.
                if (dctImageModel.position == 0) {
                    int height = AndroidUtils.getDisplayHeight() - adapter.topOffset - AndroidUtils.dip2px(itemView.getContext() , 55.0F) - AndroidUtils.dip2px(itemView.getContext() , 36.5F);
                    resizeView(view, AndroidUtils.getDisplayWidth(), height);
                }
            }
            downloadFile(itemView.getContext(), imageUrl, view, dctImageModel);
        } else {
            resizeView(view, dctImageModel.imageWidth, dctImageModel.imageHeight);
            GlideUtils.loadImage(view.getContext(), view, imageUrl);
        }
    }


    void downloadFile(Context context, String imageUrl, ImageView imageView,  DctImageModel item) {
        Glide.with(context).asBitmap().load(GlideUtils.getGlideUrl(imageUrl)).into(new SimpleTarget<Bitmap>(){
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The size is cached on the model before the tag check, so it is kept even when
                // this view has since been rebound to another model.
                item.imageWidth = resource.getWidth();
                item.imageHeight = resource.getHeight();
                // A recycled holder may reuse this ImageView for a different model before the
                // download ends. Comparing the tag by identity keeps a late bitmap out of the
                // wrong row.
                if (imageView.getTag(R.id.item_goods_detail_big_photo_image) != item) {
                    return;
                }
                resizeView(imageView, item.imageWidth,item.imageHeight);
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (imageView.getTag(R.id.item_goods_detail_big_photo_image) == item) {
                    // Passing 0 by 0 makes the ratio 0/0, which is NaN as a float and casts to 0,
                    // so the failed row collapses to zero height.
                    resizeView(imageView, 0 ,0);
                }
            }
        });
    }

    /**
     * Sets the view to the full display width and a height that keeps the given ratio. For
     * example, a 750 by 1000 image on a display 1080 pixels wide gives scale 1.333 and height
     * 1440. Only ConstraintLayout and LinearLayout parameters are changed; any other kind leaves
     * the view as it is.
     */
    void resizeView(ImageView imageView, float width, float height) {
        float displayWidth = AndroidUtils.getDisplayWidth();
        float scale = height / width;
        int displayHeight = (int) (scale * displayWidth);
        if (imageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) displayWidth;
                layoutParams.height = displayHeight;
                imageView.setLayoutParams(layoutParams);
            }
        }
        if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = (int) displayWidth;
                layoutParams.height = displayHeight;
                imageView.setLayoutParams(layoutParams);
            }
        }

    }
}
