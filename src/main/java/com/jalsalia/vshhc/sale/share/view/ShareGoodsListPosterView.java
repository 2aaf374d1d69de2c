/*
 * Builds a share poster from a fixed frame, a QR code image and a nested
 * ShareGoodsListPosterContentView, then renders the whole poster into a bitmap. setData must run
 * before render: it decodes the QR string, makes the QR image round and rebuilds the content child
 * from the title and list. render waits for the child's image downloads to finish, then measures,
 * lays out and captures this view through its drawing cache, and passes the bitmap to the
 * callback. If setData was never called, contentView is null and render returns without calling
 * the callback.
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
import com.jalsalia.vshhc.sale.model.V2Goods;

import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Poster with a goods list and a QR code, rendered into a bitmap for sharing.
 */
public class ShareGoodsListPosterView extends LinearLayout implements IShareView {

    LinearLayout share_goods_list_content;
    ImageView share_goods_list_qrcode;
    ShareGoodsListPosterContentView contentView;

    String title;
    List<V2Goods> goodsList;
    /**
     * Receives every bitmap the content view's downloads emit during render.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    String qrcode;

    public ShareGoodsListPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareGoodsListPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_goods_list_poster, this, true);
        findView();
    }

    public void setData(String title, List<V2Goods> list, String qrCode) {
        this.title = title;
        this.goodsList = list;
        this.qrcode = qrCode;

        // A null or empty QR string skips decoding, so the QR view keeps whatever the layout gave
        // it.
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes != null) {
                // The QR string is read as Base64 text, and its decoded bytes must form an encoded
                // image that BitmapFactory can read.
                byte[] decode = Base64.decode(bytes, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                bitmap = BitmapUtils.getCircleBitmap(bitmap);
                share_goods_list_qrcode.setImageBitmap(bitmap);
            }
        }
        // Clearing the container first means a repeat call replaces the goods block instead of
        // adding a second one below it.
        share_goods_list_content.removeAllViews();
        contentView = new ShareGoodsListPosterContentView(getContext(), title, list);
        share_goods_list_content.addView(contentView);
    }

    @Override
    public void render(OnCompleteCallback callback) {
        if (contentView != null) {
            // The same goodsList that built contentView is passed here, so the downloads match the
            // slots that setData filled.
            contentView.downloadGoodsImgs(getContext(), goodsList)
                    .subscribe(new DisposableObserver<Bitmap>() {
                        @Override
                        public void onNext(Bitmap bitmap) {
                            bitmaps.add(bitmap);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // One failed image ends the merged stream, so the callback gets the
                            // error and no bitmap is made.
                            callback.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // UNSPECIFIED specs let the poster take its full preferred size with
                            // no parent limit, so the capture covers the whole poster even when it
                            // is not on screen. Layout then places it at the origin with that size
                            // before the drawing cache is read.
                            setDrawingCacheEnabled(true);
                            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            setDrawingCacheBackgroundColor(Color.WHITE);
                            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
                            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                            callback.onComplete(bitmap);
                        }
                    });
        }
    }

    private void findView() {
        share_goods_list_qrcode = (ImageView) findViewById(R.id.share_goods_list_poster_qrcode);
        share_goods_list_content = (LinearLayout) findViewById(R.id.share_goods_list_poster_content);
    }
}
