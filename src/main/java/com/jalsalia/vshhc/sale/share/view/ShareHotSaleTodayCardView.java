/*
 * Supplies a share card image by loading a fixed background resource as a Bitmap through Glide,
 * with no layout of its own.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalsalia.vshhc.R;

public class ShareHotSaleTodayCardView implements IShareView {
    /**
     * Used both for the Glide request and for reading resources in the failure path.
     */
    private Context context;

    public ShareHotSaleTodayCardView(Context context) {
        this.context = context;
    }

    @Override
    public void render(OnCompleteCallback callback) {
        // On success the loaded bitmap goes to onComplete. On failure a placeholder resource is
        // decoded and also sent to onComplete, so onError is never called from here. A null
        // callback receives nothing.
        Glide.with(context)
                .asBitmap()
                .load(R.mipmap.bg_share_hotsale_today_card)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (callback != null) {
                            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_active_placeholder);
                            callback.onComplete(bitmap);
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (callback != null) {
                            callback.onComplete(resource);
                        }
                    }
                });

    }
}
