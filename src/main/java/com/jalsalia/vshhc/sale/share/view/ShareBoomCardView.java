/*
 * Supplies the card image for a mini-program share by loading a bundled resource through Glide and
 * passing the bitmap to the render callback. If the load fails, it decodes the same resource
 * directly.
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

public class ShareBoomCardView implements IShareView {
    private Context context;

    public ShareBoomCardView(Context context) {
        this.context = context;
    }
    @Override
    public void render(OnCompleteCallback onCompleteCallback) {
        // There is no completed guard here, unlike ShareActiveCardView, so each Glide outcome is
        // forwarded as it arrives.
        Glide.with(context).asBitmap().load(R.mipmap.bg_share_card_boom_goods).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if(null!=onCompleteCallback){
                    // This is the same resource as the Glide request, so the fallback image
                    // matches the normal result and onError is never called.
                    Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_share_card_boom_goods);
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
