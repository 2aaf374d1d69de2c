/*
 * Builds a poster bitmap from an inflated layout whose only dynamic part is a QR code passed as a
 * Base64 string. setData decodes the string into a bitmap, crops it to a circle and sets it on the
 * QR image view. render then measures and lays out the view off-screen and snapshots it through
 * the drawing cache. Call setData before render, since the snapshot captures whatever the layout
 * holds at that moment.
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

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShareBoomGoodsPosterView extends LinearLayout implements IShareView {


    ImageView ivQrcode;
    String qrcode;

    public ShareBoomGoodsPosterView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructor for inflation from XML. Both constructors inflate the layout and bind the QR
     * view, so setData can be called right after either one.
     */
    public ShareBoomGoodsPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_boom_goods_poster, this, true);
        findView();
    }

    public void setData(String qrcode) {
        this.qrcode = qrcode;
        // A null or empty string leaves the QR view unchanged.
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes != null) {
                byte[] bitmapArray = Base64.decode(bytes, Base64.DEFAULT);
                Bitmap qrbitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                ivQrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrbitmap));
            }
        }
    }

    /**
     * Merges no sources. Merging an empty list completes at once without items, so render's
     * onComplete runs as soon as it subscribes.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context) {
        List<Observable<Bitmap>> observables = new ArrayList<>();


        return Observable.merge(observables);
    }

    @Override
    public void render(OnCompleteCallback onCompleteCallback) {
        downloadGoodsImgs(getContext()).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {

            }

            @Override
            public void onError(Throwable e) {
                onCompleteCallback.onError(e);
            }

            @Override
            public void onComplete() {
                ShareBoomGoodsPosterView.this.setDrawingCacheEnabled(true);
                ShareBoomGoodsPosterView.this.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                ShareBoomGoodsPosterView.this.setDrawingCacheBackgroundColor(Color.WHITE);
                // Both specs are UNSPECIFIED with size 0, so the view measures at its natural
                // content size without needing parent constraints.
                int specWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int specHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                ShareBoomGoodsPosterView.this.measure(specWidth, specHeight);
                ShareBoomGoodsPosterView.this.layout(0, 0, ShareBoomGoodsPosterView.this.getMeasuredWidth(), ShareBoomGoodsPosterView.this.getMeasuredHeight());
                // Copies the drawing cache into a new bitmap, so the result is separate from the
                // cache the view keeps.
                Bitmap resultBmp = Bitmap.createBitmap(ShareBoomGoodsPosterView.this.getDrawingCache());
                onCompleteCallback.onComplete(resultBmp);
            }
        });

    }

    private void findView() {
        ivQrcode = this.findViewById(R.id.share_boom_goods_poster_qrcode);
    }
}
