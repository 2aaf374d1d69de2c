/*
 * Renders a share poster made of one product image, loaded with Glide from a URL, and a circular
 * QR code decoded from a Base64 string. setData fills in the QR code at once but only stores the
 * URL. render then loads the image and, on success or failure, lays the view out off-screen, puts
 * the scaled and rounded image or a bundled placeholder in place, and hands a drawing-cache bitmap
 * to the callback. A completed flag stops the callback from firing twice.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.utils.BitmapUtils;

import java.nio.charset.StandardCharsets;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareNovaPosterView extends LinearLayout implements IShareView {

    private String url;
    private String qrcode;
    /**
     * Becomes true once a snapshot has been handed over. From then on both handlers return early,
     * including on any later render call.
     */
    private boolean completed = false;

    ImageView share_goods_detail_img;
    ImageView share_nova_poster_qrcode;

    public ShareNovaPosterView(Context context) {
        this(context, null);
    }

    public ShareNovaPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_nova_poster, this, true);
        findView();
    }

    /**
     * The URL must be set here before render. qrcode is also kept in a field, but the QR image is
     * built right away.
     */
    public void setData(String url, String qrcode) {
        this.url = url;
        this.qrcode = qrcode;
        // A null or empty qrcode leaves the QR image view untouched. Otherwise the text's UTF-8
        // bytes are Base64-decoded into image bytes, decoded to a bitmap and cut to a circle.
        if (!TextUtils.isEmpty(qrcode)) {
            byte[] byteArray = qrcode.getBytes(StandardCharsets.UTF_8);
            if (byteArray != null) {
                byteArray = Base64.decode(byteArray, Base64.DEFAULT);
                Bitmap qrcodeBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                share_nova_poster_qrcode.setImageBitmap(BitmapUtils.getCircleBitmap(qrcodeBitmap));
            }
        }
    }

    @Override
    public void render(OnCompleteCallback callback) {
        Glide.with(this).asBitmap()
                .load(GlideUtils.getGlideUrl(url))
                .into(new SimpleTarget<Bitmap>(){
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (completed){
                            return;
                        }
                        // With no callback, nothing is drawn and completed stays false.
                        if (callback != null) {
                            setDrawingCacheEnabled(true);
                            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            setDrawingCacheBackgroundColor(Color.WHITE);
                            // The view measures itself with unspecified specs and then lays out at
                            // the measured size. This is needed because the image view's width and
                            // height stay zero until layout, and the placeholder is scaled to
                            // them.
                            measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED));
                            layout(0, 0, getMeasuredWidth(),getMeasuredHeight());
                            int width = share_goods_detail_img.getWidth();
                            int height = share_goods_detail_img.getHeight();
                            Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.mipmap.share_goods_placeholder);
                            placeholder = BitmapUtils.scaleBitmap(placeholder, width, height);
                            // Failure and success both round the corners with a 10 dp radius.
                            placeholder = BitmapUtils.getRoundedCornerBitmap(placeholder, Utils.dip2px(getContext(),10));
                            share_goods_detail_img.setImageBitmap(placeholder);
                            // The result bitmap is built from the drawing cache enabled above,
                            // with white as the cache background.
                            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                            callback.onComplete(bitmap);
                            completed = true;
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (completed){
                            return;
                        }
                        if (callback != null) {
                            setDrawingCacheEnabled(true);
                            setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            setDrawingCacheBackgroundColor(Color.WHITE);
                            measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED));
                            layout(0, 0, getMeasuredWidth(),getMeasuredHeight());
                            // As on the placeholder path, the loaded image is scaled to the image
                            // view's laid-out size before rounding.
                            resource = BitmapUtils.scaleBitmap(resource, share_goods_detail_img.getWidth(), share_goods_detail_img.getHeight());
                            resource = BitmapUtils.getRoundedCornerBitmap(resource, Utils.dip2px(getContext(),10));
                            share_goods_detail_img.setImageBitmap(resource);
                            Bitmap bitmap = Bitmap.createBitmap(getDrawingCache());
                            callback.onComplete(bitmap);
                            completed = true;
                        }
                    }
                });
    }


    /**
     * Must run after init inflates the layout, because setData dereferences the QR view assigned
     * here.
     */
    private void findView(){
        share_goods_detail_img = (ImageView)findViewById(R.id.share_nova_poster_img);
        share_nova_poster_qrcode = (ImageView)findViewById(R.id.share_nova_poster_qrcode);
    }
}
