/*
 * Composes a share poster of up to three ranked goods and a QR image, then turns the whole view
 * into a Bitmap. setData fills the QR view and the three item views and hides the empty slots.
 * render then calls downloadGoodsImgs, which reads image URLs back from those item views. Once
 * every download completes, render snapshots the view through the drawing cache. Calling render
 * before setData throws, because goodsList is still null.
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

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;
import com.jalsalia.vshhc.base.utils.ShareUtils;
import com.jalsalia.vshhc.sale.model.V2Goods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShareGoodsRankingHomePosterView extends LinearLayout implements IShareView {

    ImageView ivQrcode;
    ShareGoodsRankingHomeItemView cartItem1;
    ShareGoodsRankingHomeItemView cartItem2;
    ShareGoodsRankingHomeItemView cartItem3;

    List<V2Goods> goodsList;
    String qrcode;

    public ShareGoodsRankingHomePosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsRankingHomePosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so the QR and item fields are resolved before setData uses
     * them.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_home_poster, this, true);
        findView();

    }

    /**
     * goodsList must be non-null. qrcodeImage is read as Base64 text: null or empty leaves the QR
     * view unchanged, and text that is not valid Base64 makes Base64.decode throw out of this
     * method.
     */
    public void setData(List<V2Goods> goodsList, String qrcodeImage) {
        this.goodsList = goodsList;
        this.qrcode = qrcodeImage;
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes2 = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes2 != null) {
                byte[] decode = Base64.decode(bytes2, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ivQrcode.setImageBitmap(BitmapUtils.getCircleBitmap(bitmap));
            }
        }

        // reset
        cartItem1.setVisibility(GONE);
        cartItem2.setVisibility(GONE);
        cartItem3.setVisibility(GONE);

        // A slot is shown only when the list has an entry at its index, so two goods show slots
        // one and two and leave the third GONE from the reset above; the second setValue argument
        // is that zero-based index.
        if (goodsList.size() > 0) {
            cartItem1.setVisibility(VISIBLE);
            cartItem1.setValue(goodsList.get(0),0);
            cartItem1.setStyle(0);
        }
        if (goodsList.size() > 1) {
            cartItem2.setVisibility(VISIBLE);
            cartItem2.setValue(goodsList.get(1),1);
            cartItem2.setStyle(0);
        }
        if (goodsList.size() > 2) {
            cartItem3.setVisibility(VISIBLE);
            cartItem3.setValue(goodsList.get(2),2);
            cartItem3.setStyle(0);
        }
    }

    /**
     * Adds one download per filled slot and takes the URLs from the item views, so setData must
     * run first; the size checks mirror setData so that only visible slots are fetched.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> goodsList) {
        List<Observable<Bitmap>> observables = new ArrayList<>();

        if (goodsList.size() > 0) {
            observables.add(ShareUtils.downloadImage(context, cartItem1.getImageView(), cartItem1.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
        }

        if (goodsList.size() > 1) {
            observables.add(ShareUtils.downloadImage(context, cartItem2.getImageView(), cartItem2.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
        }

        if (goodsList.size() > 2) {
            observables.add(ShareUtils.downloadImage(context, cartItem3.getImageView(), cartItem3.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
        }

        // The merged stream completes only after every download completes, fails at the first
        // error, and completes at once for an empty list.
        return Observable.merge(observables);
    }


    @Override
    public void render(OnCompleteCallback callback) {

        downloadGoodsImgs(getContext(), this.goodsList).subscribe(new DisposableObserver<Bitmap>() {
            // Emitted bitmaps are ignored; only completion of the whole merge matters.
            @Override
            public void onNext(Bitmap bitmap) {
            }

            // An error ends the merged stream before onComplete, so no snapshot is made and the
            // caller receives only the error.
            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                // Zero-size UNSPECIFIED specs let the view measure to its natural content size,
                // independent of any parent; layout then gives it those bounds so getDrawingCache
                // has a sized view to draw.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                measure(w, h);
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                Bitmap bp = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bp);
            }
        });
    }

    private void findView() {
        ivQrcode = findViewById(R.id.share_goods_ranking_poster_qrcode);
        cartItem1 = findViewById(R.id.share_goods_ranking_1);
        cartItem2 = findViewById(R.id.share_goods_ranking_2);
        cartItem3 = findViewById(R.id.share_goods_ranking_3);
    }
}
