/*
 * Supplies the card image for a mini-program share by loading a bundled background through Glide
 * and passing the bitmap to the render callback.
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

public class ShareCpsRegisterCardView implements IShareView {
    private Context context;

    public ShareCpsRegisterCardView(Context context) {
        this.context = context;
    }
    @Override
    public void render(OnCompleteCallback onCompleteCallback) {
        // The view has no setData because the image is fixed, so render needs no prior setup.
        Glide.with(context).asBitmap().load(R.mipmap.bg_share_cps_register_card).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if(null!=onCompleteCallback){
                    // The fallback is the shared active placeholder rather than the card
                    // background, so a failed load yields a different image. Failures still reach
                    // onComplete and never onError.
                    Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_active_placeholder);
                    onCompleteCallback.onComplete(defaultBitmap);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(null!=onCompleteCallback){
                    onCompleteCallback.onComplete(resource);
                }
            }
        });
    }
}
