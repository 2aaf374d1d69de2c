/*
 * Renders a product share poster into a bitmap after its images are fetched: name, up to three
 * product images, brand logo, price and a QR code. init hides all three image slots. setData
 * reveals as many slots as the product has images, toggles the baseline, decodes the Base64 QR
 * code and fills in the text. render merges one ShareUtils download per filled slot plus the brand
 * logo, and only on completion measures, lays out and snapshots the view from its drawing cache.
 * setData must come before render, since render reads the goodsDetail it stores.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShareGoodsDetailPosterView extends LinearLayout implements IShareView{

    ImageView share_goods_detail_img_brand;
    /**
     * Shown when exactly one product image is present and hidden when there are two or more.
     */
    View baseline;
    TextView share_goods_detail_name;
    ImageView share_goods_detail_img_1;
    ImageView share_goods_detail_img_2;
    ImageView share_goods_detail_img_3;
    TextView share_goods_detail_price;
    View share_goods_detail_price_qi;
    ImageView share_goods_detail_qrcode;

    V2GoodsDetail goodsDetail;
    String qrcode;

    public ShareGoodsDetailPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsDetailPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_detail_poster, this, true);
        findView();
        // All slots start hidden, so setData only needs to reveal the slots that have an image.
        share_goods_detail_img_1.setVisibility(View.GONE);
        share_goods_detail_img_2.setVisibility(View.GONE);
        share_goods_detail_img_3.setVisibility(View.GONE);
    }

    /**
     * Slots map to list indexes 0, 1 and 2, and any images after the third are ignored. The brand
     * logo download is always added, so even with a null or empty image list the merged stream has
     * one source and still completes.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, V2GoodsDetail goodsDetail) {
        List<Observable<Bitmap>> observables = new ArrayList<>();
        List<String> goodsImgList = goodsDetail.baseInfo.goodsBigImage;
        if (goodsImgList != null) {
            if (goodsImgList.size() >= 1) {
                observables.add(ShareUtils.downloadImage(context, share_goods_detail_img_1, goodsImgList.get(0)));
            }
            if (goodsImgList.size() >= 2) {
                observables.add(ShareUtils.downloadImage(context, share_goods_detail_img_2, goodsImgList.get(1)));
            }
            if (goodsImgList.size() >= 3) {
                observables.add(ShareUtils.downloadImage(context, share_goods_detail_img_3, goodsImgList.get(2)));
            }
        }
        observables.add(ShareUtils.downloadImage(context, share_goods_detail_img_brand, goodsDetail.brandStoreInfo.brandLogo, 0, 0, false));
        return Observable.merge(observables);
    }

    public void setData(V2GoodsDetail goodsDetail, String qrcode) {
        this.goodsDetail = goodsDetail;
        this.qrcode = qrcode;
        // With no images, slot 1 is shown with the placeholder and the baseline keeps whatever
        // visibility the layout gave it. For example, three images show slots 1 to 3 and hide the
        // baseline, while one image shows slot 1 and the baseline.
        List<String> goodsImgList = goodsDetail.baseInfo.goodsBigImage;
        if (goodsImgList == null || goodsImgList.size() == 0) {
            share_goods_detail_img_1.setVisibility(View.VISIBLE);
            share_goods_detail_img_1.setImageResource(R.mipmap.share_goods_placeholder);
        } else {
            share_goods_detail_img_1.setVisibility(View.VISIBLE);
            if (goodsImgList.size() == 1) {
                baseline.setVisibility(View.VISIBLE);
            }
            if (goodsImgList.size() >= 2) {
                share_goods_detail_img_2.setVisibility(View.VISIBLE);
                baseline.setVisibility(View.GONE);
            }
            if (goodsImgList.size() >= 3) {
                share_goods_detail_img_3.setVisibility(View.VISIBLE);
                baseline.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] qrcodeBase64 = qrcode.getBytes(StandardCharsets.UTF_8);
            // The decoded QR bitmap passes through BitmapUtils.getCircleBitmap before display; a
            // null or empty string leaves the QR view as inflated.
            if (qrcodeBase64 != null) {
                byte[] qrcodeByte = Base64.decode(qrcodeBase64, Base64.DEFAULT);
                Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(qrcodeByte, 0, qrcodeByte.length);
                share_goods_detail_qrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrcodeBitmap));
            }
        }
        share_goods_detail_name.setText(goodsDetail.baseInfo.goodsName);
        // The price is the minimum price with a ¥ sign in front, and the marker beside it follows
        // priceSummary.isShowQi.
        share_goods_detail_price.setText("¥" + goodsDetail.priceSummary.minJalsaliaPrice);
        if (goodsDetail.priceSummary.isShowQi()) {
            share_goods_detail_price_qi.setVisibility(View.VISIBLE);
        } else {
            share_goods_detail_price_qi.setVisibility(View.GONE);
        }
    }

    @Override
    public void render(OnCompleteCallback callback) {
        downloadGoodsImgs(getContext(), goodsDetail).subscribe(new DisposableObserver<Bitmap>() {
            // Bitmaps are not used one by one; the capture waits for every merged download to
            // complete.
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
                // Measuring with UNSPECIFIED sizes and laying out at the origin gives the view its
                // full wanted size before getDrawingCache is read, so the captured bitmap matches
                // the poster's content.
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
        baseline = findViewById(R.id.share_goods_detail_baseline);
        share_goods_detail_name = (TextView) findViewById(R.id.share_goods_detail_name);
        share_goods_detail_img_1 = (ImageView) findViewById(R.id.share_goods_detail_img_1);
        share_goods_detail_img_2 = (ImageView) findViewById(R.id.share_goods_detail_img_2);
        share_goods_detail_img_3 = (ImageView) findViewById(R.id.share_goods_detail_img_3);
        share_goods_detail_price = (TextView) findViewById(R.id.share_goods_detail_price);
        share_goods_detail_qrcode = (ImageView) findViewById(R.id.share_goods_detail_qrcode);
        share_goods_detail_price_qi = findViewById(R.id.share_goods_detail_price_qi);
    }
}
