/*
 * Composes a titled share poster of up to three ranked goods cards, each with a goods image and a
 * brand image, plus a QR image, and converts it into a Bitmap. setData fills the title, the QR
 * view and the card views. render then downloads each card's images through downloadGoodsImgs.
 * Once all downloads complete, it measures, lays out and snapshots the view via the drawing cache
 * and hands the result to the callback.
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
import com.jalsalia.vshhc.sale.model.V2Goods;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShareGoodsRankingPosterView extends LinearLayout implements IShareView {

    ImageView ivQrcode;
    /**
     * Receives the title text in setData; the title is part of the snapshot, so it must be set
     * before render.
     */
    TextView tvTitle;
    ShareGoodsRankingCardItemView cartItem1;
    ShareGoodsRankingCardItemView cartItem2;
    ShareGoodsRankingCardItemView cartItem3;

    List<V2Goods> goodsList;
    String title;
    String qrcode;

    public ShareGoodsRankingPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsRankingPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_ranking_poster, this, true);
        findView();

    }

    /**
     * Call before render, because downloadGoodsImgs reads image and brand URLs from the card
     * views. goodsList must be non-null, and only its first three entries are used. Slots are
     * shown for present goods and hidden (GONE) for missing ones on every call.
     */
    public void setData(String title, List<V2Goods> goodsList, String qrcodeImage) {
        this.title = title;
        this.goodsList = goodsList;
        this.qrcode = qrcodeImage;
        // Null or empty qrcodeImage leaves the QR view as it was; otherwise the text is
        // Base64-decoded to image bytes, and invalid Base64 makes Base64.decode throw out of
        // setData.
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes2 = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes2 != null) {
                byte[] decode = Base64.decode(bytes2, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ivQrcode.setImageBitmap(BitmapUtils.getCircleBitmap(bitmap));
            }
        }
        tvTitle.setText(title);
        // Each slot is set in its own if/else, so every call decides all three visibilities; for
        // example, a list of one good shows the first card and hides the other two.
        if (goodsList.size() > 0) {
            cartItem1.setVisibility(VISIBLE);
            cartItem1.setData(goodsList.get(0));
            cartItem1.setStyle(1);
        } else {
            cartItem1.setVisibility(GONE);
        }
        if (goodsList.size() > 1) {
            cartItem2.setVisibility(VISIBLE);
            cartItem2.setData(goodsList.get(1));
            cartItem2.setStyle(1);
        } else {
            cartItem2.setVisibility(GONE);
        }
        if (goodsList.size() > 2) {
            cartItem3.setVisibility(VISIBLE);
            cartItem3.setData(goodsList.get(2));
            cartItem3.setStyle(1);
        } else {
            cartItem3.setVisibility(GONE);
        }
    }

    /**
     * Queues two downloads per filled slot, goods image then brand image, so three goods give six
     * observables; URLs are read from the card views, which setData must already have filled.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context, List<V2Goods> goodsList) {
        List<Observable<Bitmap>> observables = new ArrayList<>();

        if (goodsList.size() > 0) {
            observables.add(ShareUtils.downloadImage(context, cartItem1.getImageView(), cartItem1.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
            // Brand downloads pass 0 where the goods downloads pass the placeholder resource.
            observables.add(ShareUtils.downloadImage(context, cartItem1.getBrandImageView(), cartItem1.getBrandUrl(), 0, 0, false));
        }

        if (goodsList.size() > 1) {
            observables.add(ShareUtils.downloadImage(context, cartItem2.getImageView(), cartItem2.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
            observables.add(ShareUtils.downloadImage(context, cartItem2.getBrandImageView(), cartItem2.getBrandUrl(), 0, 0, false));
        }

        if (goodsList.size() > 2) {
            observables.add(ShareUtils.downloadImage(context, cartItem3.getImageView(), cartItem3.getImageUrl(), 0, R.mipmap.share_goods_placeholder, false));
            observables.add(ShareUtils.downloadImage(context, cartItem3.getBrandImageView(), cartItem3.getBrandUrl(), 0, 0, false));
        }

        // Completes once all goods and brand downloads complete; the first error ends it, and an
        // empty list completes immediately.
        return Observable.merge(observables);
    }


    @Override
    public void render(OnCompleteCallback callback) {

        // onNext ignores each emitted bitmap; only completion of the whole merge triggers the
        // snapshot.
        downloadGoodsImgs(getContext(), this.goodsList).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
            }

            @Override
            public void onError(Throwable e) {
                // A single failed download lands here, and no bitmap is produced.
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                // Measuring with UNSPECIFIED specs gives the view its full natural height, so the
                // snapshot holds all visible cards rather than a parent-limited size.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                measure(w, h);
                layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                // The drawing cache reflects the layout just done, so the callback gets the poster
                // at its measured size with a white cache background.
                Bitmap bp = Bitmap.createBitmap(getDrawingCache());
                callback.onComplete(bp);
            }
        });
    }

    /**
     * Runs after inflation in init, since these ids resolve only inside the inflated layout.
     */
    private void findView() {
        ivQrcode = findViewById(R.id.share_goods_ranking_poster_qrcode);
        tvTitle = findViewById(R.id.share_goods_ranking_poster_title);
        cartItem1 = findViewById(R.id.share_goods_ranking_1);
        cartItem2 = findViewById(R.id.share_goods_ranking_2);
        cartItem3 = findViewById(R.id.share_goods_ranking_3);
    }
}
