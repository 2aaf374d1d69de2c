/*
 * Loads the card image for a mini-program share from the URL given to setData, through Glide, and
 * passes the bitmap to the render callback. If loading fails it uses a bundled placeholder
 * instead, and a completed flag limits the callback to a single report.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsalia.vshhc.R;

import net.tsz.afinal.db.utils.GlideUtils;

public class ShareActiveCardView implements IShareView {
    private String url;
    private Context context;
    /**
     * Set on the first Glide outcome and never cleared, so one instance reports at most once, even
     * across repeated render calls.
     */
    boolean completed;

    public ShareActiveCardView(Context context) {
        this.context = context;
    }
    /**
     * Supplies the URL that render loads through GlideUtils.getGlideUrl; call it before render.
     */
    public void setData(String url){
        this.url = url;
    }
    @Override
    public void render(OnCompleteCallback onCompleteCallback) {
        Glide.with(context).asBitmap().load(GlideUtils.getGlideUrl(url)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if(completed){
                    return;
                }
                completed=true;
                if(null!=onCompleteCallback){
                    // A failure still completes normally, with the placeholder decoded from
                    // resources, so callers never receive onError from this view.
                    Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_active_placeholder);
                    onCompleteCallback.onComplete(defaultBitmap);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(completed){
                    return;
                }
                completed=true;
                if(null!=onCompleteCallback){
                    onCompleteCallback.onComplete(resource);
                }
            }
        });
    }
}
