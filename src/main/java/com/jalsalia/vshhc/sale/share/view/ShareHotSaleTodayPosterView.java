/*
 * Renders a share poster whose only dynamic content is a QR image, then captures it as a Bitmap.
 * setData decodes the QR from Base64 text into the QR view. render snapshots the whole view
 * through the drawing cache after the download stage completes.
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

public class ShareHotSaleTodayPosterView extends LinearLayout implements IShareView {

    ImageView ivQrcode;

    String qrcode;

    public ShareHotSaleTodayPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareHotSaleTodayPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_hotsale_today_poster, this, true);
        findView();

    }

    /**
     * Null or empty text leaves the QR view unchanged; invalid Base64 makes Base64.decode throw
     * out of this method.
     */
    public void setData(String qrcodeImage) {
        this.qrcode = qrcodeImage;
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] bytes2 = qrcode.getBytes(StandardCharsets.UTF_8);
            if (bytes2 != null) {
                byte[] decode = Base64.decode(bytes2, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                ivQrcode.setImageBitmap(BitmapUtils.getCircleBitmap(bitmap));
            }
        }
    }

    /**
     * No downloads are queued, and merging an empty list completes at once, so render snapshots
     * right away.
     */
    public Observable<Bitmap> downloadGoodsImgs(Context context) {
        List<Observable<Bitmap>> observables = new ArrayList<>();


        return Observable.merge(observables);
    }


    @Override
    public void render(OnCompleteCallback callback) {

        // The snapshot happens in onComplete, so setData must run before render for the QR to
        // appear in the bitmap.
        downloadGoodsImgs(getContext()).subscribe(new DisposableObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }

            @Override
            public void onComplete() {
                setDrawingCacheEnabled(true);
                setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                setDrawingCacheBackgroundColor(Color.WHITE);
                // Zero-size UNSPECIFIED specs let the view measure to its natural size, and layout
                // applies that size so the drawing cache draws at full dimensions on a white
                // background.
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

    /**
     * Runs after inflation in init, since the QR id resolves only within the inflated layout.
     */
    private void findView() {
        ivQrcode = findViewById(R.id.share_hotsale_today_poster_qrcode);
    }
}
