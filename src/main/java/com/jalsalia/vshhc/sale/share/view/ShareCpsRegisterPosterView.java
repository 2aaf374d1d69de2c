/*
 * Renders a poster layout holding a single QR code image into a bitmap for sharing. setData
 * decodes a Base64 string into a bitmap, passes it through BitmapUtils.getCircleBitmap and puts it
 * in the inflated ImageView. render then measures, lays out and snapshots the whole view through
 * its drawing cache and hands the bitmap to the callback. Call setData before render, or the
 * snapshot shows the layout without a QR code.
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

public class ShareCpsRegisterPosterView extends LinearLayout implements IShareView {

    /**
     * Looked up once in findView right after inflation; setData relies on it being set.
     */
    ImageView share_cps_register_poster_qrcode;
    private String qrcode;

    public ShareCpsRegisterPosterView(Context context) {
        super(context);
        init(context);
    }

    public ShareCpsRegisterPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_cps_register_poster, this, true);
        findView();
    }

    /**
     * A null or empty string is still stored but leaves the image view untouched. Otherwise the
     * string is read as UTF-8 bytes and decoded with Base64.DEFAULT before BitmapFactory turns the
     * result into a bitmap.
     */
    public void setData(String qrcode) {
        this.qrcode = qrcode;
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] qrcodeBase64 = qrcode.getBytes(StandardCharsets.UTF_8);
            if (qrcodeBase64 != null) {
                byte[] qrcodeByte = Base64.decode(qrcodeBase64, Base64.DEFAULT);
                Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(qrcodeByte, 0, qrcodeByte.length);
                share_cps_register_poster_qrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrcodeBitmap));
            }
        }
    }

    @Override
    public void render(OnCompleteCallback callback) {
        // When no callback is given, nothing is measured or drawn at all.
        if (callback != null) {
            setDrawingCacheEnabled(true);
            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            setDrawingCacheBackgroundColor(Color.WHITE);
            // UNSPECIFIED in both directions lets the layout take its full wanted size, and laying
            // out at the origin fixes that size, so getDrawingCache returns a bitmap with those
            // dimensions.
            measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
            callback.onComplete(bitmap);
        }
    }

    private void findView() {
        share_cps_register_poster_qrcode = (ImageView) findViewById(R.id.share_cos_register_poster_qrcode);
    }
}
