/*
 * Renders a poster layout with one QR code image into a shareable bitmap. setData decodes the
 * Base64 QR string and shows it through BitmapUtils.getCircleBitmap. render measures, lays out and
 * captures the view from its drawing cache, then passes the bitmap to the callback, so setData is
 * expected to run before render.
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

import java.nio.charset.StandardCharsets;

public class ShareEdlpPosterView extends LinearLayout implements IShareView {

    ImageView ivQrcode;
    private String qrcode;

    public ShareEdlpPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareEdlpPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_edlp_poster, this, true);
        findView();
    }

    /**
     * A null or empty string changes nothing on screen. If the decoded bytes are not an image
     * BitmapFactory can read, the result is a null bitmap, which is skipped and leaves the
     * previous image in place.
     */
    public void setData(String qrcode) {
        this.qrcode = qrcode;
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] qrcodeBase64 = qrcode.getBytes(StandardCharsets.UTF_8);
            byte[] qrcodeByte = Base64.decode(qrcodeBase64, Base64.DEFAULT);
            Bitmap leaderQrcode = BitmapFactory.decodeByteArray(qrcodeByte, 0, qrcodeByte.length);
            if (leaderQrcode != null) {
                ivQrcode.setImageBitmap(BitmapUtils.getCircleBitmap(leaderQrcode));
            }
        }
    }

    @Override
    public void render(OnCompleteCallback callback) {
        // The snapshot is taken even when callback is null; only the delivery is skipped.
        setDrawingCacheEnabled(true);
        setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        setDrawingCacheBackgroundColor(Color.WHITE);
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
        if (callback != null) {
            callback.onComplete(bitmap);
        }
    }

    private void findView() {
        ivQrcode = (ImageView) findViewById(R.id.share_edlp_poster_qrcode);
    }

}
