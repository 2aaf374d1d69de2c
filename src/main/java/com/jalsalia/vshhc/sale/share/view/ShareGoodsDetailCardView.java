/*
 * Renders a product share card with a brand logo, a main image and the lowest price into a bitmap
 * once its images have loaded. setData fills in the price text and the price marker from
 * goodsDetail. render then calls downloadImgs, which builds one ShareUtils download Observable per
 * image view and merges them. The view is measured, laid out and captured from its drawing cache
 * only when the merged stream completes, so the snapshot includes the loaded images. setData must
 * run before render, because render reads the goodsDetail stored there.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.NumberUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class ShareGoodsDetailCardView extends LinearLayout implements IShareView {

    ImageView share_goods_detail_img_brand;
    ImageView share_goods_detail_img;
    TextView share_goods_detail_detail_price;
    View share_goods_detail_img_qi;

    private V2GoodsDetail goodsDetail;

    public ShareGoodsDetailCardView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsDetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_detail_card, this, true);
        findView();
    }

    /**
     * goodsDetail and its priceSummary must be non-null. The price is shown as the raw
     * minJalsaliaPrice string, with no currency sign.
     */
    public void setData(V2GoodsDetail goodsDetail) {
        this.goodsDetail = goodsDetail;
        share_goods_detail_detail_price.setText(goodsDetail.priceSummary.minJalsaliaPrice);
        // The marker is shown when the highest and lowest prices parse to different floats: min
        // "9.9" and max "19.9" give VISIBLE, while two strings that NumberUtils.getFloat maps to
        // the same value hide it.
        if (NumberUtils.getFloat(goodsDetail.priceSummary.maxJalsaliaPrice) != NumberUtils.getFloat(goodsDetail.priceSummary.minJalsaliaPrice)) {
            share_goods_detail_img_qi.setVisibility(View.VISIBLE);
        } else {
            share_goods_detail_img_qi.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first big image is used. With no images the placeholder is set right away and no
     * download is added for it. The brand logo download is always added, so the merged stream is
     * never empty. The extra 0, 0, false arguments are passed to ShareUtils as they stand.
     */
    public Observable<Bitmap> downloadImgs(Context context, V2GoodsDetail goodsDetail) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        if (goodsDetail.baseInfo.goodsBigImage == null || goodsDetail.baseInfo.goodsBigImage.size() == 0) {
            share_goods_detail_img.setImageResource(R.mipmap.share_goods_placeholder);
        } else {
            observables.add(ShareUtils.downloadImage(context, share_goods_detail_img, goodsDetail.baseInfo.goodsBigImage.get(0)));
        }
        observables.add(ShareUtils.downloadImage(context, share_goods_detail_img_brand, goodsDetail.brandStoreInfo.brandLogo, 0, 0, false));
        return Observable.merge(observables);
    }

    @Override
    public void render(OnCompleteCallback callback) {
        downloadImgs(getContext(), goodsDetail).subscribe(new DisposableObserver<Bitmap>() {
            // Individual bitmaps are not used here; only the completion of every merged download
            // triggers the capture.
            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                // The first failing download ends the merged stream, so the callback receives the
                // error and no bitmap.
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bitmap);
            }
        });
    }

    private void findView() {
        share_goods_detail_img_brand = (ImageView) findViewById(R.id.share_goods_detail_img_brand);
        share_goods_detail_img = (ImageView) findViewById(R.id.share_goods_detail_img);
        share_goods_detail_detail_price = (TextView) findViewById(R.id.share_goods_detail_price);
        share_goods_detail_img_qi = findViewById(R.id.share_goods_detail_price_qi);
    }
}
